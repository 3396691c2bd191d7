/*
 * Runs one weight puzzle screen. On creation it reads the carried-over wrong count, used time and
 * level status from the launching intent, picks one of three questions at random, fills the left
 * and right labels and hands the expected answer string to the OK button's listener. Digit and
 * delete buttons edit the answer field through onClick, while onTouch only plays a press animation
 * and lets the click continue. A one-second countdown task is started in onResume and cancelled in
 * onPause, which also saves the "continue" flag. The time and hint tool buttons appear only when
 * the shared preferences mark them as owned.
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

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_6_2_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {
	String levelName = "Level_1_2";
	ImageButton timeToolButton, hintToolButton;
	ImageButton okButton;
	// 提示
	int hintResId;

	String timeStatus, hintStatus, randomChoice;
	/**
	 * The handler receives this activity, so the result handler can reach its fields and views.
	 */
	Handler handler = new WeightResultHandler3(this);
	Intent launchIntent;
	// 页面左右图片
	ImageView leftGoods = null;
	ImageView rightGoods = null;
	// 两边的文字
	TextView text1View;
	TextView text2View;

	float storedMark = 0;

	/**
	 * Pattern ".##" keeps at most two fraction digits and forces no integer digit, and Locale.US
	 * fixes the separator to a dot; for example 3.14159 formats as "3.14" and 0.5 as ".5".
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	// 对话框
	Dialog timeoutDialog = null;
	Dialog passDialog;
	// 游戏参数定义
	int initialTime = 130;// 题目限时
	float scoreFactor = (float) 2.5;
	int usedTime = 0;// 完成该题目所用的时间
	/**
	 * Evaluated once at construction, when usedTime is still 0, so this holds 130; the usedTime
	 * read from the intent in onCreate does not change it.
	 */
	int timeLeft = initialTime - usedTime;
	int spareIntJ = 0;
	String continueFlag = "w";

	// 计时器
	ProgressBar timeSeekBar;
	int wrongTimes = 0;// 记录该题答错次数
	Timer timer;
	TimerTask timerTask;
	GameConstants helper = new GameConstants();
	String levelStatus;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	float mark;// 保存的分数

	ImageView lastNumImage, highStarImage, starImage, returnHomeImage, restartImage,
			nextLevelImage, standingsImage, keyImage, timeFirstNumImage;
	String grade, markText;
	ImageView timeLastNumImage, timeHighStarImage, timeReturnHomeImage, timeRestartImage, timeStandingsImage;
	TextView timeHighScoreText, highScoreText, scoreText;
	// 答案
	EditText resultInput;

	ImageView firstNumImage;

	AnimationDrawable keyAnimation;

	Animation gopassAnim;

	private String currentLevelChoice;

	@Override
	public void onClick(View v) {
		// Every branch rebuilds the text from the current field content, so a digit press appends
		// one character at the end; for "20" plus num0 the field becomes "200".
		String input = resultInput.getText().toString();
		switch (v.getId()) {
		case R.id.num0:
			input = input + "0";
			resultInput.setText(input);
			break;
		case R.id.num1:
			input = input + "1";
			resultInput.setText(input);
			break;
		case R.id.num2:
			input = input + "2";
			resultInput.setText(input);
			break;
		case R.id.num3:
			input = input + "3";
			resultInput.setText(input);
			break;
		case R.id.num4:
			input = input + "4";
			resultInput.setText(input);
			break;
		case R.id.num5:
			input = input + "5";
			resultInput.setText(input);
			break;
		case R.id.num6:
			input = input + "6";
			resultInput.setText(input);
			break;
		case R.id.num7:
			input = input + "7";
			resultInput.setText(input);
			break;
		case R.id.num8:
			input = input + "8";
			resultInput.setText(input);
			break;
		case R.id.num9:
			input = input + "9";
			resultInput.setText(input);
			break;
		case R.id.backout:
			// 删除最后一个字符
			String text = resultInput.getText().toString();
			// Deleting from an empty field leaves it empty instead of calling substring with -1;
			// "25" becomes "2".
			if (text != null && !text.equals("")) {
				text = text.substring(0, text.length() - 1);
				resultInput.setText(text);
			} else {
				resultInput.setText("");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Extras are read before super.onCreate and setContentView; these three values come from
		// the screen that launched this one.
		wrongTimes = bundle.getInt("wrongTimes");
		usedTime = bundle.getInt("usedTime");
		levelStatus = bundle.getString("levelStatus");

		// Mode 0 is private mode; the stored mark defaults to 0 when it has never been saved.
		prefs = getSharedPreferences("BuildDream", 0);
		prefsEditor = prefs.edit();
		mark = prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState); // 参数savedInstanceState 用于回复动态改变的内容，例如文本框的用户输入。若第一次运行，则为null
		setContentView(R.layout.level_6_2_weigth); // 设置程序使用的布局资源
		// 处于暂停游戏状态则启动声音
		if (GameSound.paused) {
			GameSound.togglePause();
		}

		Animation anim = AnimationUtils.loadAnimation(
				Level_6_2_WeigthActivity.this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anim);

		// 绑定各个控件
		ImageButton backout = (ImageButton) findViewById(R.id.backout);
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
		// 时间工具
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		// 提示工具
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		okButton = (ImageButton) findViewById(R.id.ok_button);
		// 左右两边控件
		text1View = (TextView) findViewById(R.id.text1);
		text2View = (TextView) findViewById(R.id.text2);
		// 输入结果
		resultInput = (EditText) findViewById(R.id.result);
		// 进度条
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		timeStatus = prefs.getString("time_tool_status", "haven't");
		hintStatus = prefs.getString("hint_tool_status", "haven't");

		// A tool shows only when its preference value equals "have", ignoring case; a missing key
		// reads as "haven't" and hides the button, which keeps its place in the layout because it
		// is INVISIBLE, not GONE.
		if (timeStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		// 监听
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
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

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
		// This listener on the OK button is replaced when setWeightLabels runs later in onCreate,
		// so onClick never sees ok_button and the AnswerClickListener2 is what handles it.
		okButton.setOnClickListener(this);

		// Must run before bindGopassListener is used, because it loads the gopass animation that
		// method attaches to.
		initViews();
		int[] c = { 1, 2, 3 };
		// Each of the three questions is equally likely; the chosen value decides the hint
		// resource, the label pair and the expected answer.
		currentLevelChoice = pickRandomValue(c);
		// 随机选择题目并设置左右两边的文字
		if (currentLevelChoice.equalsIgnoreCase("1")) {
			hintResId = R.string.weight_6_1_1;
			if (hintStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(hintResId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			// "2000" is the value handed to the OK button's answer listener for this question; the
			// other branches pass "2500" and "3000".
			setWeightLabels(getString(R.string.level_6_2_weight_left),
					getString(R.string.level_6_2_weight_right), "2000");

		} else if (currentLevelChoice.equalsIgnoreCase("2")) {
			hintResId = R.string.weight_6_2_2;
			if (hintStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(hintResId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			setWeightLabels(getString(R.string.level_6_2_weight_left2),
					getString(R.string.level_6_2_weight_right2), "2500");
		} else {
			hintResId = R.string.weight_6_3_3;
			if (hintStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(hintResId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			setWeightLabels(getString(R.string.level_6_2_weight_left3),
					getString(R.string.level_6_2_weight_right3), "3000");

		}
	}

	/**
	 * 初始化控件
	 * 
	 * @param 无
	 * @return 无
	 */
	private void initViews() {
		gopassAnim = AnimationUtils.loadAnimation(this, R.anim.gopass);

		// 动画涵层
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnim = (ImageView) findViewById(R.id.show_anim);

		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * 随机提取数组中的一个数
	 * 
	 * @param values
	 *            数值数组
	 * 
	 * @return number 提取到的数值所对应的数字型字符串
	 */
	public String pickRandomValue(int[] values) {
		// nextInt returns an index from 0 to length-1, so for {1, 2, 3} the result is "1", "2" or
		// "3"; an empty array makes nextInt throw IllegalArgumentException.
		Random rand = new Random();
		int pick = rand.nextInt(values.length);
		String number = String.valueOf(values[pick]);
		return number;
	}

	public void startTimer() {
		// The first tick comes after one second, then one per second. A Timer or TimerTask cannot
		// be scheduled again after cancel, which is why onResume creates both anew before calling
		// this.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * 绑定提示工具
	 * 
	 * @param id
	 *            提示对应的字符串资源ID号
	 * @return 无
	 */
	public void bindHintTool(int id) {
		// The listener gets the activity and the hint string id, so the hint shown matches the
		// question chosen in onCreate.
		hintToolButton.setOnClickListener(new Level62HintToolListener(this, id));
	}

	/**
	 * 用于更新题目左右两边的文字
	 * 
	 * @param label1
	 *            左边标签
	 * @param label2
	 *            右边标签
	 * @param label3
	 *            交给确认按钮监听器的值
	 * @return 无
	 */
	public void setWeightLabels(String label1, String label2, String label3) {
		text1View.setText(label1);
		text2View.setText(label2);
		// Replaces any earlier click listener on the OK button; the answer string is held by the
		// listener, not by this activity.
		okButton.setOnClickListener(new AnswerClickListener2(this, label3));
	}

	/**
	 * 绑定时间工具,点击时转入该工具的执行函数。
	 * 
	 * @param 无
	 * @return 无
	 */
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new Level62TimeToolListener(this));
	}

	/**
	 * 为跳转动画设置监听器
	 */
	public void bindGopassListener() {
		// Requires initViews to have loaded gopassAnim first, otherwise there is no animation to
		// attach to.
		gopassAnim.setAnimationListener(new AnimationEndListener(this));
	}

	/**
	 * 启动GameSoundService服务
	 * 
	 * @param 无
	 * @return 无
	 */
	public void startSoundService() {
		Intent soundIntent = new Intent(this, GameSoundEvent.class);
		startService(soundIntent);
	}

	/**
	 * 启动GameErrorSoundService服务
	 * 
	 * @param 无
	 * @return 无
	 */
	public void startErrorSoundService() {
		Intent soundIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(soundIntent);
	}

	/**
	 * 监听按键
	 * 
	 * @param i
	 *            键码
	 * @param event
	 *            事件对象
	 * @return 是否拦截事件
	 */
	@Override
	public boolean onKeyDown(int i, KeyEvent event) {
		// Returning true for these keys marks them as consumed, so they are not passed on to the
		// default key handling.
		switch (i) {
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_STAR:
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true;
		case KeyEvent.KEYCODE_SYM:
			return true;
		case KeyEvent.KEYCODE_BACK:
			// Back opens the translucent menu; super is not called, so Activity's own back
			// handling in onKeyDown does not run for this press.
			Intent in = new Intent(this, translucentMenu.class);
			startActivity(in);
			return false;
		default:
			return super.onKeyDown(i, event);
		}

	}

	/**
	 * 监听菜单键
	 * 
	 * @param keyCode
	 *            键码
	 * @param event
	 *            事件对象
	 * @return 是否拦截事件
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key is handled on release and still passed to super afterwards.
			Intent in = new Intent(this, translucentMenu.class);
			startActivity(in);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 在活动处于后台时调用
	 * 
	 * @param 无
	 * @return 无
	 */
	@Override
	protected void onPause() {
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// commit writes synchronously, so the flag is stored before the activity leaves the
		// foreground.
		prefsEditor.putString("continue", continueFlag);
		prefsEditor.commit();
		// Stops the countdown while paused; onResume builds a new timer because this one cannot be
		// restarted.
		timer.cancel();

		super.onPause();
	}

	/**
	 * 在活动处于运行时调用
	 * 
	 * @param 无
	 * @return 无
	 */
	@Override
	protected void onResume() {
		// Creating the task here ties the countdown to the visible lifecycle, so each resume
		// starts ticking again one second later.
		timer = new Timer();
		timerTask = new Level62CountdownTask(this);
		startTimer();

		super.onResume();
	}

	ImageView showAnim = null;
	LinearLayout animationLayout = null;

	AnimationDrawable animFrames = null;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Animation bigger = null;
		switch (v.getId()) {
		case R.id.num0:
		case R.id.num1:
		case R.id.num2:
		case R.id.num3:
		case R.id.num4:
		case R.id.num5:
		case R.id.num6:
		case R.id.num7:
		case R.id.num8:
		case R.id.num9:
		case R.id.backout:
		case R.id.tool1:
		case R.id.tool2:
		case R.id.ok_button:
			ImageButton imagebutton = (ImageButton) v;
			// Only the press itself triggers the grow animation; moves and releases are ignored.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				bigger = AnimationUtils.loadAnimation(this, R.anim.change_big);
				imagebutton.startAnimation(bigger);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the button still receives the click and
		// its click listener runs.
		return false;
	}
}
