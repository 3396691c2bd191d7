/*
 * Runs one weighing-puzzle level. onCreate reads the wrong-answer count, used time and level
 * status from the launching intent, and loads the stored mark and tool flags from the "BuildDream"
 * preferences. It then picks one of three puzzle variants at random, shows its left and right
 * texts, and binds the OK button to a listener holding that variant's answer. An on-screen keypad
 * builds the answer in the result field. Each onResume creates a fresh Timer and task that tick
 * once per second, and onPause cancels them, so the countdown runs only while the screen is in the
 * foreground.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.ads.PopupAds;
import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_4_2_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {
	String levelName = "Level_1_2";
	float mark;
	LinearLayout goodsLayout = null;
	float storedMark = 0f;
	ImageView scaleImageB, scaleImageC, scaleImageD, scaleImageE, scaleImageF,
			scaleImageG, scaleImageH, scaleImageI, scaleImageJ, scaleImageK,
			scaleImageL, scaleImageM, scaleImageN, scaleImageO, scaleImageP;
	String timeToolStatus;
	String hintToolStatus;
	String chosenVariant;
	String markText;
	String grade;
	String randomChoice;
	ImageView leftGoods;
	ImageView rightGoods = null;
	TextView scaleLabelQ, scaleLabelR, scaleLabelS;
	/**
	 * Pattern ".##" with US symbols always uses '.' as the separator and keeps at most two
	 * decimals, with no forced integer digit. For example, 3.456 gives "3.46" and 0.5 gives ".5".
	 */
	DecimalFormat df = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	Handler stateHandler = new ResultHandler3(this);
	String continueFlag = "w";
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	ImageButton okButton;
	TextView textViewLeftSum;
	TextView textViewRightSum;
	Timer timer;
	TimerTask task;
	/**
	 * Seconds available for the level, used with consumedTime to derive restTime.
	 */
	int totalTime = 150;
	float scoreFactor = 1.9f;
	int consumedTime = 0;
	/**
	 * Evaluated once at construction, while consumedTime is still 0, so it starts at 150. The
	 * later assignment of consumedTime in onCreate does not update it.
	 */
	int restTime = totalTime - consumedTime;
	String status;
	int i = 0;
	EditText result;
	int wrongTimes = 0;
	Dialog dialog = null;
	Dialog resultDialog;
	GameConstants playRecord = new GameConstants();
	AnimationDrawable animationDrawable;
	Intent intent;
	ProgressBar timeSeekBar;
	ImageView show_anim = null;
	AnimationDrawable show_anim_drawable = null;
	int hintId;

	private void init() {
		goodsLayout = (LinearLayout) findViewById(R.id.linear_animation);
		show_anim = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * @param array
	 *            产生随机数
	 */
	public String getRandom(int[] array) {
		// nextInt(length) returns an index from 0 to length-1, so {1, 2, 3} yields "1", "2" or "3"
		// with equal odds. An empty array makes nextInt throw IllegalArgumentException.
		Random random = new Random();
		return String.valueOf(array[random.nextInt(array.length)]);
	}

	/**
	 * TimerTask线程开始
	 */
	public void timerStart() {
		// The first run comes after 1000 ms, then one run every 1000 ms. timer and task must
		// already be assigned, which onResume does just before calling this.
		timer.schedule(task, 1000, 1000);
	}

	/*
	 * 提示
	 */
	public void hint(int hintId) {
		// Replaces any earlier click listener, so the hint shown is the one passed in the last
		// call.
		hintToolButton.setOnClickListener(new HintClickListener2(this, hintId));
	}

	/**
	 * 
	 * @param string_id1
	 *            left div
	 * @param string_id2
	 *            right div
	 * @param result
	 *            correct answer
	 */
	public void setWords(String string_id1, String string_id2, String result) {
		textViewLeftSum.setText(string_id1);
		textViewRightSum.setText(string_id2);
		// The expected answer is captured in the listener, and a later call replaces it. onCreate
		// calls this exactly once, with the chosen variant's answer.
		okButton.setOnClickListener(new AnswerClickListener(this, result));
	}

	/**
	 * 时间工具
	 */
	public void timeToolSetListener() {
		timeToolButton.setOnClickListener(new TimeToolClickListener16(this));
	}

	/** 开启线程 */
	public void threadStart() {
		new DelayedMessageThread4(this).start();
	}

	/**
	 * 启动游戏声音
	 */
	public void startGameSound() {
		startService(new Intent(this, GameSoundEvent.class));
	}

	/*
	 * Error 发出
	 */
	public void startErrorSound() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	@Override
	public void onClick(View v) {
		String s;
		// Read once before the switch, so each digit key appends to the text as it was when the
		// click happened.
		s = result.getText().toString();

		switch (v.getId()) {
		case R.id.num1:
			result.setText(s + "1");
			break;
		case R.id.num2:
			result.setText(s + "2");
			break;
		case R.id.num3:
			result.setText(s + "3");
			break;
		case R.id.num4:
			result.setText(s + "4");
			break;
		case R.id.num5:
			result.setText(s + "5");
			break;
		case R.id.num6:
			result.setText(s + "6");
			break;
		case R.id.num7:
			result.setText(s + "7");
			break;
		case R.id.num8:
			result.setText(s + "8");
			break;
		case R.id.num9:
			result.setText(s + "9");
			break;
		case R.id.num0:
			result.setText(s + "0");
			break;
		case R.id.backout:
			String str = result.getText().toString();
			// getText().toString() does not return null, so the empty check is what matters. It
			// stops substring(0, -1) from throwing on an empty field. Otherwise the last character
			// is dropped: "123" becomes "12".
			if (str == null || str.equals("")) {
				result.setText("");
			} else {
				String str_sub = str.substring(0, str.length() - 1);
				result.setText(str_sub);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this, 1);
		// 取得从其他Activity传来的数据
		Bundle bundle = getIntent().getExtras();
		// The activity must be started with extras, or getExtras returns null and this line fails.
		// A missing int key reads as 0.
		wrongTimes = bundle.getInt("wrongTimes");
		consumedTime = bundle.getInt("usedTime");
		status = bundle.getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		editor = prefs.edit();
		// Defaults to 0 when no mark has been saved yet.
		mark = prefs.getFloat("mark", 0.0f);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.level_4_2_weigth);

		// 动画设置
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		View myView = findViewById(R.id.update_body);
		myView.startAnimation(animation);

		ImageButton backout = (ImageButton) findViewById(R.id.backout);
		ImageButton num_0 = (ImageButton) findViewById(R.id.num0);
		ImageButton num_1 = (ImageButton) findViewById(R.id.num1);
		ImageButton num_2 = (ImageButton) findViewById(R.id.num2);
		ImageButton num_3 = (ImageButton) findViewById(R.id.num3);
		ImageButton num_4 = (ImageButton) findViewById(R.id.num4);
		ImageButton num_5 = (ImageButton) findViewById(R.id.num5);
		ImageButton num_6 = (ImageButton) findViewById(R.id.num6);
		ImageButton num_7 = (ImageButton) findViewById(R.id.num7);
		ImageButton num_8 = (ImageButton) findViewById(R.id.num8);
		ImageButton num_9 = (ImageButton) findViewById(R.id.num9);

		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		okButton = (ImageButton) findViewById(R.id.ok_button);

		result = (EditText) findViewById(R.id.result);
		// 游戏时间进度条
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		// A missing key gives "haven't", which fails the case-insensitive "have" test below and
		// hides the tool.
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			timeToolSetListener();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		textViewLeftSum = (TextView) findViewById(R.id.text1);
		textViewRightSum = (TextView) findViewById(R.id.text2);
		// Touch listeners only play the press animation. Digit and backspace clicks go to onClick,
		// while the tool and OK buttons get their click listeners from the helper methods.
		num_0.setOnTouchListener(this);
		num_1.setOnTouchListener(this);
		num_2.setOnTouchListener(this);
		num_3.setOnTouchListener(this);
		num_4.setOnTouchListener(this);
		num_5.setOnTouchListener(this);
		num_6.setOnTouchListener(this);
		num_7.setOnTouchListener(this);
		num_8.setOnTouchListener(this);
		num_9.setOnTouchListener(this);
		backout.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);
		backout.setOnClickListener(this);
		num_0.setOnClickListener(this);
		num_1.setOnClickListener(this);
		num_2.setOnClickListener(this);
		num_3.setOnClickListener(this);
		num_4.setOnClickListener(this);
		num_5.setOnClickListener(this);
		num_6.setOnClickListener(this);
		num_7.setOnClickListener(this);
		num_8.setOnClickListener(this);
		num_9.setOnClickListener(this);

		// Must follow setContentView, because findViewById returns null before the layout is
		// inflated.
		init();
		int[] array = { 1, 2, 3 };
		chosenVariant = getRandom(array);
		// Variant "1" expects "12", "2" expects "14", and anything else (only "3" here) expects
		// "16". Each variant also sets its own hint string resource.
		if (chosenVariant.equalsIgnoreCase("1")) {
			hintId = R.string.weight_4_1_1;
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				hint(hintId);
			} else
				hintToolButton.setVisibility(View.INVISIBLE);
			setWords(getString(R.string.level_4_2_weight_left),
					getString(R.string.level_4_2_weight_right), "12");
		} else if (chosenVariant.equalsIgnoreCase("2")) {
			hintId = R.string.weight_4_2_2;
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				hint(hintId);
			} else
				hintToolButton.setVisibility(View.INVISIBLE);
			setWords(getString(R.string.level_4_2_weight_left2),
					getString(R.string.level_4_2_weight_right2), "14");
		} else {
			hintId = R.string.weight_4_3_3;
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				hint(hintId);
			} else
				hintToolButton.setVisibility(View.INVISIBLE);
			setWords(getString(R.string.level_4_2_weight_left3),
					getString(R.string.level_4_2_weight_right3), "16");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning true consumes these keys, so the default handling for them does not run.
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			return true;
		// Opens the translucent menu and returns without calling super for the back key.
		case KeyEvent.KEYCODE_BACK:
			Intent translucentIntent = new Intent(this, translucentMenu.class);
			startActivity(translucentIntent);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key, on release, opens the same translucent menu as back.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent myIntent = new Intent(this, translucentMenu.class);
			startActivity(myIntent);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Pauses game sound only when it is flagged as playing. onResume resumes it only when it
		// is flagged as paused.
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor ed = prefs.edit();
		// commit writes synchronously, so the flag is stored before the activity leaves the
		// foreground.
		ed.putString("continue", continueFlag);
		ed.commit();
		// A cancelled Timer cannot schedule again, which is why onResume builds a new Timer and
		// task each time.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A new task is needed along with the new timer, because a TimerTask can be scheduled only
		// once.
		timer = new Timer();
		task = new CountdownTask13(this);
		timerStart();
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every view registered with this listener in onCreate is an ImageButton, so the cast
		// holds for them.
		ImageButton mImageButton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			mImageButton.startAnimation(animation);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires
		// after the press animation.
		return false;
	}
}
