/*
 * An Android screen for one quiz level. On creation it reads the wrong-answer count and level
 * status from the launching intent, and the saved mark and tool flags from the "BuildDream"
 * preferences. It then picks one of three question variants at random. The variant sets the two
 * text labels, the hint text shown by the hint tool and the expected answer string that the OK
 * button's listener checks. A keypad of digit buttons builds the typed answer in the EditText. The
 * countdown runs on a Timer that onResume creates and onPause cancels, so it only ticks while the
 * screen is in the foreground.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import cn.torlevia.BuildDream.constants.GameConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 此类作用描述：第四章第一关
 */

public class Level_4_1_LengthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	TextView text1, text2;
	Dialog dialog;
	EditText result;
	ImageButton backout, ok, num0, num1, num2, num3, num4, num5, num6, num7,
			num8, num9, tool1, tool2;
	TimerTask task;
	Timer timer;
	/**
	 * The US symbols keep the decimal point as '.' in every locale. The ".##" pattern keeps at
	 * most two decimals and needs no integer digit, so 3.14159 becomes "3.14" and 0.5 becomes
	 * ".5".
	 */
	DecimalFormat df = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));// 用以格式化小数
	float mark;
	SharedPreferences prefs; // 存储该游戏的状态
	SharedPreferences.Editor editor;
	String preLevelName = "Level_1_2";
	LinearLayout ll_animation = null;
	ImageView iv_donghua_left = null;
	ImageView iv_donghua_right = null;
	/**
	 * onPause writes this value under the "continue" preference key.
	 */
	String continueTag = "l";

	private ImageView iv_dongHua0 = null;

	int typeTag = 0;

	ImageView btn_wenhao, iv_title, iv_current_level;
	ProgressBar timeSeekBar;

	int totalTime = 150;

	float timeRatio = 2.9f;

	int usedTime = 0;

	/**
	 * This is computed once, when the field is set up: 150 - 0 = 150. Later changes to totalTime or
	 * usedTime do not update it.
	 */
	int remainingTime = totalTime - usedTime;

	int m1Key = 0;

	int wrongTimes = 0;

	private String type;
	String prop_time;
	String prop_hint;
	int hint_id;
	String levelStatus;
	String firstChoice, secondChoice, defaultGrade;
	Intent launchIntent;
	ImageView topImage, bottomImage, markerImage, middleImage, hintImage, frameImage;
	TextView titleText;

	GameConstants gameConstants = new GameConstants();

	AnimationDrawable adLeft = null;

	AnimationDrawable adRight = null;

	Handler myHandler = new LengthLevelMessageHandler(this);

	// 初始化控件
	private void initView() {
		ll_animation = (LinearLayout) this.findViewById(R.id.linear_animation);
		iv_donghua_left = (ImageView) this.findViewById(R.id.left_goods);
		iv_donghua_right = (ImageView) this.findViewById(R.id.right_goods);

	}

	// 生成一种题目的方法
	public String getType(int[] Types) {
		// Each element of Types is equally likely, and the chosen int is returned as a String. An
		// empty array makes nextInt(0) throw IllegalArgumentException.
		Random rand = new Random();
		String temp = String.valueOf(Types[rand.nextInt(Types.length)]);
		return temp;
	}

	// 启动计时器
	public void createTimer() {
		// The first tick comes 1000 ms after the call, then one every 1000 ms. It needs the timer
		// and task that onResume has just created.
		timer.schedule(task, 1000, 1000);
	}

	// 为提示按钮添加点击事件
	public void setHint(int id) {
		// The listener gets the string resource id of the chosen variant's hint.
		tool2.setOnClickListener(new LengthHintListener2(this, id));
	}

	public void setQuestion(String left, String right, String str) {
		text1.setText(left);
		text2.setText(right);
		// This replaces any earlier click listener on ok, so the expected answer (for example
		// "30") is bound to the submit button.
		ok.setOnClickListener(new AnswerSubmitClickListener(this, str));
	}

	/*
	 * 为时间道具添加点击事件
	 */
	public void settime() {
		// This is only called when the time tool is owned, so a hidden tool1 never gets this
		// listener.
		tool1.setOnClickListener(new LengthTimeToolListener3(this));
	}

	// 创建后台线程
	public void newThread() {
		new LengthSplashThread(this).start();
	}

	// 开启后台进行提示的service
	public void startSoundService() {
		Intent serviceIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(serviceIntent);
	}

	public void onClick(View v) {
		// Digit buttons append to the current text, so pressing 3 and then 0 gives "30", the
		// answer to the first variant.
		String originStr = result.getText().toString();
		switch (v.getId()) {
		case R.id.num1:
			result.setText(originStr + "1");
			break;

		case R.id.num2:
			result.setText(originStr + "2");
			break;

		case R.id.num3:
			result.setText(originStr + "3");
			break;

		case R.id.num4:
			result.setText(originStr + "4");
			break;

		case R.id.num5:
			result.setText(originStr + "5");
			break;

		case R.id.num6:
			result.setText(originStr + "6");
			break;

		case R.id.num7:
			result.setText(originStr + "7");
			break;

		case R.id.num8:
			result.setText(originStr + "8");
			break;

		case R.id.num9:
			result.setText(originStr + "9");
			break;

		case R.id.num0:
			result.setText(originStr + "0");
			break;

		case R.id.backout:
			String string = result.getText().toString();
			// An empty field stays empty instead of failing on substring(0, -1).
			if ((string == null) || (string.equals(""))) {
				result.setText("");
			} else {
				// 用substring方法获得值后再合会设置进去
				String resultStr = string.substring(0, string.length() - 1);
				result.setText(resultStr);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle extraPassed = this.getIntent().getExtras();
		// The launching intent must carry extras, because getExtras() is used here without a
		// check.
		wrongTimes = extraPassed.getInt("wrongTimes");
		levelStatus = extraPassed.getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		editor = prefs.edit();
		mark = prefs.getFloat("mark", 0f);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.level_4_1_length);
		// 以下三个步骤为关卡界面添加动画效果
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anim);
		// 初始化控件
		backout = (ImageButton) findViewById(R.id.backout);
		num0 = (ImageButton) findViewById(R.id.num0);
		num1 = (ImageButton) findViewById(R.id.num1);
		num2 = (ImageButton) findViewById(R.id.num2);
		num3 = (ImageButton) findViewById(R.id.num3);
		num4 = (ImageButton) findViewById(R.id.num4);
		num5 = (ImageButton) findViewById(R.id.num5);
		num6 = (ImageButton) findViewById(R.id.num6);
		num7 = (ImageButton) findViewById(R.id.num7);
		num8 = (ImageButton) findViewById(R.id.num8);
		num9 = (ImageButton) findViewById(R.id.num9);
		tool1 = (ImageButton) findViewById(R.id.tool1);
		tool2 = (ImageButton) findViewById(R.id.tool2);
		ok = (ImageButton) findViewById(R.id.ok_button);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		result = (EditText) findViewById(R.id.result);
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// A missing key defaults to "haven't", which is not "have", so the tool is hidden.
		prop_time = prefs.getString("time_tool_status", "haven't");
		prop_hint = prefs.getString("hint_tool_status", "haven't");
		// 判断逻辑：如果可以加时，那么就将时钟道具显示，并完成相应的监听事件
		if (prop_time.equalsIgnoreCase("have")) {
			tool1.setImageResource(R.drawable.tool_time);
			settime();
		} else {
			tool1.setVisibility(View.INVISIBLE);

		}

		// Every view given this touch listener is an ImageButton, which onTouch relies on when it
		// casts.
		num0.setOnTouchListener(this);
		num1.setOnTouchListener(this);
		num2.setOnTouchListener(this);
		num3.setOnTouchListener(this);
		num4.setOnTouchListener(this);
		num5.setOnTouchListener(this);
		num6.setOnTouchListener(this);
		num7.setOnTouchListener(this);
		num8.setOnTouchListener(this);
		num9.setOnTouchListener(this);
		backout.setOnTouchListener(this);
		tool1.setOnTouchListener(this);
		tool2.setOnTouchListener(this);
		ok.setOnTouchListener(this);

		backout.setOnClickListener(this);
		num0.setOnClickListener(this);
		num1.setOnClickListener(this);
		num2.setOnClickListener(this);
		num3.setOnClickListener(this);
		num4.setOnClickListener(this);
		num5.setOnClickListener(this);
		num6.setOnClickListener(this);
		num7.setOnClickListener(this);
		num8.setOnClickListener(this);
		num9.setOnClickListener(this);
		// This must come before setQuestion below, which replaces this listener with the answer
		// checker. Reversing the order would leave OK bound to onClick, which has no case for it.
		ok.setOnClickListener(this);

		initView();
		// One of 1, 2 or 3 is picked. Each branch sets hint_id, shows the hint tool only if it is
		// owned, and binds that variant's labels and answer: "30", "50" or "70".
		type = getType(new int[] { 1, 2, 3 });// 在这里需要判断是第几种题目
		if (type.equalsIgnoreCase("1")) // 第一种题目
		{
			hint_id = R.string.length_4_1;

			if(prop_hint.equalsIgnoreCase("have"))
			{
				tool2.setImageResource(R.drawable.tool_hint);
				this.setHint(hint_id);
			}else
			{
				tool2.setVisibility(View.INVISIBLE);
			}

			setQuestion(	getString(R.string.level_4_1_length_left),
							getString(R.string.level_4_1_length_right), "30");
		} else if (type.equalsIgnoreCase("2")) {
			hint_id = R.string.length_4_2;

			if(prop_hint.equalsIgnoreCase("have"))
			{
				tool2.setImageResource(R.drawable.tool_hint);
				this.setHint(hint_id);
			}else
			{
				tool2.setVisibility(View.INVISIBLE);
			}

			setQuestion(	getString(R.string.level_4_1_length_left2),
							getString(R.string.level_4_1_length_right2), "50");

		} else {
			hint_id = R.string.length_4_3;

			if(prop_hint.equalsIgnoreCase("have"))
			{
				tool2.setImageResource(R.drawable.tool_hint);
				this.setHint(hint_id);
			}else
			{
				tool2.setVisibility(View.INVISIBLE);
			}

			setQuestion(	getString(R.string.level_4_1_length_left3),
							getString(R.string.level_4_1_length_right3), "70");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			// Returning true consumes these keys, so for example the volume keys do not change the
			// volume on this screen.
			return true;

		case KeyEvent.KEYCODE_BACK:
			// Back opens the translucent menu. It returns false without passing the event to
			// super.onKeyDown.
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_POWER:
			break;

		case KeyEvent.KEYCODE_VOLUME_MUTE:
			break;

		// Only Menu acts on key release, by opening the translucent menu. Every other key falls
		// through to super.onKeyUp.
		case KeyEvent.KEYCODE_MENU:
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
			break;

		case KeyEvent.KEYCODE_BACK:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	protected void onPause() {
		// Music is paused only if it is playing, and onResume resumes it only if it is paused.
		if (GameSound.playing) {
			GameSound.togglePause();
		}

		// This local editor hides the field of the same name. commit() writes the "continue" value
		// before the screen leaves the foreground.
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("continue", continueTag);

		editor.commit();

		// Cancelling stops the countdown while the screen is not visible. A cancelled Timer cannot
		// be scheduled again, which is why onResume makes a new one.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A fresh Timer and a fresh LengthTimerTask3 are needed on every resume, because a
		// TimerTask can only be scheduled once and the old timer was cancelled in onPause.
		timer = new Timer();
		task = new LengthTimerTask3(this);
		// 启动计时器
		this. createTimer();
		super.onResume();
	}

	public boolean onTouch(View v, MotionEvent event) {
		ImageButton ib=(ImageButton) v;
		switch (event.getAction()) {

		case (MotionEvent.ACTION_DOWN):
			// On press, the change_big animation plays on the touched button.
			ib.startAnimation(AnimationUtils.loadAnimation(this, R.anim.change_big));
			break;
		}
		// Returning false leaves the touch unconsumed, so the button's click listener still fires.
		return false;
	}

}
