/*
 * Runs one weight question screen. onCreate reads the level status and saved values from the
 * "BuildDream" preferences, wires a ten-digit keypad and a backspace key that edit the answer
 * field, and picks one of three question variants at random. Each variant pairs two text resources
 * with a fixed answer string, which is handed to the OK button's listener. The time and hint tool
 * buttons are shown and wired only when their preference reads "have". A Timer is rebuilt in
 * onResume and cancelled in onPause, so its one-second ticks run only while the screen is in
 * front; onPause also saves the continue flag.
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

import cn.torlevia.BuildDream.constants.GameConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is both the touch listener and the click listener: onTouch gives every registered
 * button its press animation, while onClick handles only the digit keys and backspace.
 */
public class Level_5_1_WeigthActivity extends Activity implements
	View.OnClickListener, View.OnTouchListener {

	ImageView timeLastNumImage;
	ImageView timeHighStarImage;
	ImageView timeReturnHomeImage;
	ImageView timeRestartImage;
	ImageView timeStandingsImage;
	TextView timeHighScoreText;
	/**
	 * Read in onCreate from the "mark" preference key, falling back to 0 when the key has never
	 * been written.
	 */
	float mark;

	String randomChoice;
	String answerDraw;

	Intent launchIntent;

	private String selectedVariant;
	ProgressBar timeProgressBar;
	EditText resultInput;
	/**
	 * 判断是否有提示功能的字符串，为"have"或"haven't"
	 */
	String hintToolStatus;
	/**
	 * 判断是否有时间工具的字符串，为"have"或"haven't"
	 */
	String timeToolStatus;
	String grade;

	Dialog dialog;
	String levelStatus;

	TextView questionLeftText;
	TextView questionRightText;
	ImageButton okButton;

	/**
	 * 提示工具显示信息的资源Id
	 */
	int weightTextRes;

	/**
	 * 时间工具的ImageButton
	 */
	ImageButton timeToolButton;
	/**
	 * 提示工具的ImageButton
	 */
	ImageButton hintToolButton;

	/**
	 * 时间控制器
	 */
	Timer timer;
	TimerTask timerTask;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	// 题目左边图片
	ImageView leftGoodsImage;
	ImageView timeFirstNumImage;

	String previousLevel;
	ImageView rightGoodsImage;

	LinearLayout animationLayout;

	// 格式化输出结果保留两位小数
	DecimalFormat decimalFormat;

	String continueFlag;

	// 整个大题目的时间，用于计算剩余时间
	int maxTime;
	float ratio;

	// 已经消耗的时间
	int elapsedTime;
	int remainingTime;

	int counter;
	int wrongCount;

	GameConstants dataStore;

	// 显示动画的图片
	ImageView animImage;
	AnimationDrawable animDrawable;

	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The launching Intent must carry an extras Bundle; the "levelStatus" entry is read from
		// it before anything else is set up.
		levelStatus = this.getIntent().getExtras().getString("levelStatus");
		// Mode 0 is Context.MODE_PRIVATE. The same preference file is read for the score, the tool
		// states and the continue flag.
		prefs = this.getSharedPreferences("BuildDream", 0);
		prefsEditor = prefs.edit();

		previousLevel = "Level_1_2";

		mark = prefs.getFloat("mark", 0);

		rightGoodsImage = null;
		animationLayout = null;

		// The ".##" pattern keeps at most two fraction digits and needs no leading integer digit,
		// so 3.14159 formats as "3.14". US symbols force '.' as the separator whatever the device
		// locale is.
		decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

		continueFlag = "w";

		maxTime = 140;
		ratio = 2.2f;

		elapsedTime = 0;
		// The full question time of 140 minus the 0 already used, so the count starts at 140.
		remainingTime = maxTime - elapsedTime;

		counter = 0;
		wrongCount = 0;

		dataStore = new GameConstants();

		animImage = null;
		animDrawable = null;

		// The handler gets a reference to this activity and is created before super.onCreate, like
		// the other field values set above.
		handler = new LengthHandler(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_5_1_weigth);

		/** 页面渐变 */
		Animation anima = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anima);

		// 获得按钮
		ImageButton backoutBtn = (ImageButton) findViewById(R.id.backout);
		ImageButton num0 = (ImageButton) findViewById(R.id.num0);
		ImageButton num1 = (ImageButton) findViewById(R.id.num1);
		ImageButton num2 = (ImageButton) findViewById(R.id.num2);
		ImageButton num3 = (ImageButton) findViewById(R.id.num3);
		ImageButton num4 = (ImageButton) findViewById(R.id.num4);
		ImageButton num5 = (ImageButton) findViewById(R.id.num5);
		ImageButton num6 = (ImageButton) findViewById(R.id.num6);
		ImageButton num7 = (ImageButton) findViewById(R.id.num7);
		ImageButton num8 = (ImageButton) findViewById(R.id.num8);
		ImageButton num9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		okButton = (ImageButton) findViewById(R.id.ok_button);

		// 获得题目两端的文本
		questionLeftText = (TextView) findViewById(R.id.text1);
		questionRightText = (TextView) findViewById(R.id.text2);

		// 获得输入框的EditText
		resultInput = (EditText) findViewById(R.id.result);
		// 获得时间条
		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// 获得时间工具和提示工具的状态，是否有该工具
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		// The match ignores case. Any other value, including the "haven't" default, hides the
		// button, and View.INVISIBLE still keeps its space in the layout.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else
			timeToolButton.setVisibility(View.INVISIBLE);

		// 设置触摸监听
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
		backoutBtn.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		// 设置按键监听函数
		backoutBtn.setOnClickListener(this);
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

		// The lookups must come after setContentView, because findViewById searches the inflated
		// layout.
		initViews();

		int[] numArray = { 1, 2, 3 };
		// nextInt(3) yields an index from 0 to 2, so the variant is "1", "2" or "3", and the final
		// else branch covers "3".
		selectedVariant = pickRandomString(numArray);

		// Each branch picks the hint text resource first, then the question texts and answer. For
		// example, variant "2" shows the left2 and right2 strings and passes "300" to the OK
		// listener.
		if (selectedVariant.equalsIgnoreCase("1")) {
			weightTextRes = R.string.weight_5_1;

			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(weightTextRes);
			} else
				hintToolButton.setVisibility(View.INVISIBLE);
			// 设置题目
			setupQuestion(
					getString(R.string.level_5_1_weight_left),
					getString(R.string.level_5_1_weight_right),
					"230");

		} else if (selectedVariant.equalsIgnoreCase("2")) {
			weightTextRes = R.string.weight_5_2;

			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(weightTextRes);
			} else
				hintToolButton.setVisibility(View.INVISIBLE);
			// 设置题目
			setupQuestion(
					getString(R.string.level_5_1_weight_left2),
					getString(R.string.level_5_1_weight_right2),
					"300");

		} else {
			weightTextRes = R.string.weight_5_3;

			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(weightTextRes);
			} else
				hintToolButton.setVisibility(View.INVISIBLE);
			// 设置题目
			setupQuestion(
					getString(R.string.level_5_1_weight_left3),
					getString(R.string.level_5_1_weight_right3),
					"250");
		}
	}

	/**
	 * 获取动画和题目图片的控件
	 */
	private void initViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		animImage = (ImageView) findViewById(R.id.show_anim);

		leftGoodsImage = (ImageView) findViewById(R.id.left_goods);
		rightGoodsImage = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * 从数组中随机选择一个
	 * 
	 * @param list
	 *            整数数组
	 * @return 随机选择的数字的字符串
	 */
	public String pickRandomString(int[] list) {
		// A new Random is made on each call. An empty array makes nextInt throw
		// IllegalArgumentException, since the bound must be positive.
		Random randomizer = new Random();
		int index = randomizer.nextInt(list.length);
		return String.valueOf(list[index]);
	}

	/**
	 * 开启定时器
	 */
	public void startTimer() {
		// The first run comes after 1000 ms and then every 1000 ms. A cancelled Timer cannot
		// schedule again, and a TimerTask cannot be scheduled twice, so onResume must create both
		// before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * 激活提示工具
	 * 
	 * @param information
	 *            提示工具显示信息的资源ID
	 */
	public void bindHintTool(int information) {
		// This replaces any earlier click listener on the hint button, so only the most recent
		// resource ID stays bound.
		hintToolButton.setOnClickListener(new WeightHintClickListener2(this,
				information));
	}

	/**
	 * 设置题目
	 * 
	 * @param left
	 *            左边显示的文字
	 * @param right
	 *            右边显示的文字
	 * @param answer
	 *            答案
	 */
	public void setupQuestion(String left, String right, String answer) {
		questionLeftText.setText(left);
		questionRightText.setText(right);

		// The answer travels only inside the OK listener; calling setupQuestion again swaps in a
		// new listener with the new answer.
		okButton.setOnClickListener(new WeightAnswerClickListener(this, answer));
	}

	/**
	 * 激活时间工具
	 */
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new WeightTimeToolClickListener(this));
	}

	/**
	 * 启动线程
	 */
	public void startWorker() {
		WeightDelayThread worker = new WeightDelayThread(this);
		worker.start();
	}

	/**
	 * 启动游戏错误音效服务
	 */
	public void startSoundService() {
		Intent intent = new Intent(this, GameErrorSoundEvent.class);
		startService(intent);
	}

	@Override
	public void onClick(View v) {
		// The current text is read once, before the switch, and each digit key appends to it: "23"
		// followed by 0 becomes "230".
		String temp = resultInput.getText().toString();
		switch (v.getId()) {
			case R.id.backout: {
				String res = resultInput.getText().toString();
				// Empty input stays empty. Otherwise the last character is dropped, so "230"
				// becomes "23".
				if (res == null || res.equals("")) {
					resultInput.setText("");
				} else {
					res = res.substring(0, res.length() - 1);
					resultInput.setText(res);
				}
				break;
			}
			case R.id.num1:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("1").toString());
				break;
			case R.id.num2:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("2").toString());
				break;
			case R.id.num3:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("3").toString());
				break;
			case R.id.num4:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("4").toString());
				break;
			case R.id.num5:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("5").toString());
				break;
			case R.id.num6:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("6").toString());
				break;
			case R.id.num7:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("7").toString());
				break;
			case R.id.num8:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("8").toString());
				break;
			case R.id.num9:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("9").toString());
				break;
			case R.id.num0:
				resultInput.setText(new StringBuilder(String.valueOf(temp))
						.append("0").toString());
				break;
		}

	}

	// 按键监听事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b;
		switch (keyCode) {
			// These keys return true, which marks them as handled, so the default handling, such
			// as changing the volume, does not run.
			case KeyEvent.KEYCODE_HOME:
			case KeyEvent.KEYCODE_CALL:
			case KeyEvent.KEYCODE_STAR:
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_SYM:
				b = true;
				break;
			// Back opens the translucent menu and skips the superclass. That means the default
			// back tracking, which would finish this screen on key release, is never started.
			case KeyEvent.KEYCODE_BACK: {
				Intent i = new Intent(this, translucentMenu.class);
				startActivity(i);
				return false;
			}
			default:
				b = super.onKeyDown(keyCode, event);
				break;
		}
		return b;
	}

	/**
	 * 按下MENU
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The Menu key opens the same translucent menu on release, but unlike Back, the superclass
		// is still called afterwards.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent i = new Intent(this, translucentMenu.class);
			startActivity(i);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Music is paused here only if it is playing, and onResume resumes it only if it is
		// paused, which keeps the two toggles paired.
		if (GameSound.playing)
			GameSound.togglePause();

		// This local editor shadows the field of the same name. commit writes synchronously, so
		// the flag is stored before the screen leaves the foreground.
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("continue", continueFlag);
		prefsEditor.commit();

		// 关闭计时器
		timer.cancel();

		// The timer is cancelled just above, so no ticks arrive while the activity is paused;
		// onResume builds a new Timer and task.
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}

		// A fresh Timer and task are needed on every resume because the old Timer was cancelled in
		// onPause and cannot be reused.
		timer = new Timer();
		timerTask = new WeightTimerTask3(this);
		// 开启计时器计时
		startTimer();

		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because every view given this listener in onCreate is an ImageButton.
		ImageButton b = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation anima = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			b.startAnimation(anima);
		}
		// Returning false leaves the event unconsumed, so the click listeners still receive the
		// tap after the grow animation starts.
		return false;
	}
}
