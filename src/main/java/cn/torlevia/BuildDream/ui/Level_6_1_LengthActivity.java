/*
 * Runs one length quiz level. The player types digits on an on-screen keypad into an answer field
 * and submits them with OK. A wrong answer shows a custom toast, counts the miss and adds a time
 * penalty. The answer "4" computes a score, keeps the best score and grade in the "BuildDream"
 * preferences, may grant the time and hint tools, and then starts a chain of elephant animations
 * on the goods views. A one-second countdown timer is rebuilt in onResume and cancelled in
 * onPause, so it runs only while the activity is in the foreground.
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
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.torlevia.BuildDream.constants.GameConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles both click and touch for its buttons: the touch handler only plays a press animation,
 * and the click handler does the real work.
 */
public class Level_6_1_LengthActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	private EditText answerInput;
	private String logTag = "Level_1_2";
	private LinearLayout animationLayout = null;
	ImageView leftGoods;
	ImageView rightGoods = null;
	TextView timeText;
	TextView hintText;
	TextView markText;
	ProgressBar timeBar;
	Dialog dialog;
	float storedMark = 0;
	private ImageView goods1View = null;
	ImageView goodsView;
	ImageView goods2View = null;
	ImageView goods3View = null;
	ImageView goods4View = null;
	Dialog secondDialog = null;
	/**
	 * Locale.US symbols make the decimal separator '.', which Float.parseFloat needs when the
	 * stored score is read back. The pattern ".##" keeps at most two decimals and no leading zero,
	 * so 3500.0 formats as "3500".
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	AnimationDrawable bgAnimation;
	String continueKey = "l";
	int totalTime = 130;
	/**
	 * Scales the 1000-point base and the grade bounds alike, so a perfect score is 3500 and the
	 * A/B/C bounds are 3150 and 1750.
	 */
	private float scaleFactor = 3.5f;
	int penalty = 0;
	/**
	 * Evaluated once, when the instance is built: 130 - 0 = 130. Later changes to penalty do not
	 * recompute it here.
	 */
	int remainingTime = totalTime - penalty;
	int extra = 0;
	private int wrongCount = 0;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	float mark;
	String formattedMark;
	String timeStatus;
	String hintStatus;
	String grade;
	GameConstants gameState = new GameConstants();
	private ImageView showAnimView = null;
	private AnimationDrawable showAnimDrawable = null;

	// 大象动画
	private Animation elephantAnim1;
	Animation elephantAnim2;
	Animation elephantAnim3;
	Animation elephantAnim4;
	String randomPick;
	ImageView sceneView1, sceneView2, sceneView3, sceneView4, sceneView5, sceneView6, sceneView7,
			sceneView8, sceneView9, sceneView10, sceneView11, sceneView12, sceneView13, sceneView14;
	Intent intent;

	// 定义一个定时器

	Timer timer;
	TimerTask timerTask;
	Display display;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The context is already attached before super.onCreate, so preferences can be read here.
		// The loaded mark is replaced when a correct answer is scored.
		prefs = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		mark = prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_6_1_length);

		// 关卡排版动画

		Animation animation = AnimationUtils.loadAnimation(
				Level_6_1_LengthActivity.this, R.anim.activity_anim);
		View view = findViewById(R.id.update_body);
		view.startAnimation(animation);

		// initViews reads this display's width, so it must be set before initViews runs.
		display = getWindowManager().getDefaultDisplay();

		Log.d("Level_6_1_LengthActivity", "height:" + display.getHeight());
		Log.d("Level_6_1_LengthActivity", "width:" + display.getWidth());

		// Press 后退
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
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton ok = (ImageButton) findViewById(R.id.ok_button);
		answerInput = (EditText) findViewById(R.id.result);
		timeBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		/* 根据道具状态显示或隐藏道具按钮 */
		timeStatus = prefs.getString("time_tool_status", "haven't");
		hintStatus = prefs.getString("hint_tool_status", "haven't");
		if (timeStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if (hintStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			setHintToolListener();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}

		// onTouch returns false, so each of these buttons still gets its click after the press
		// animation.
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
		ok.setOnClickListener(this);

		/* 初始化动画视图 */
		initViews();
	}

	private void initViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		goods4View = (ImageView) findViewById(R.id.goods_4);
		goods3View = (ImageView) findViewById(R.id.goods_3);

		goods1View = (ImageView) findViewById(R.id.goods_1);
		goods2View = (ImageView) findViewById(R.id.goods_2);

		// Screens wider than 320 pixels use the _800 animation resources; narrower ones use the
		// plain set.
		if (display.getWidth() > 320) {
			elephantAnim1 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant1_800);
			elephantAnim2 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant2_800);
			elephantAnim3 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant3_800);
			elephantAnim4 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant4_800);
		} else {
			elephantAnim1 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant1);
			elephantAnim2 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant2);
			elephantAnim3 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant3);
			elephantAnim4 = AnimationUtils.loadAnimation(this, R.anim.length_house_elephant4);
		}

	}

	// 从数组中随机取一个值
	public String pickRandomValue(int[] b) {
		Random myRandom = new Random();
		// An empty array makes nextInt(0) throw IllegalArgumentException. The pick is returned as
		// a String, and callers compare it with equalsIgnoreCase.
		int index = myRandom.nextInt(b.length);
		String myRandomToString = String.valueOf(b[index]);
		return myRandomToString;
	}

	// 启动定时器，一秒计时一次

	public void startTimer() {
		// The first tick comes one second after scheduling, then one comes every second. timer and
		// timerTask must already exist, which onResume ensures.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * 设置提示道具的点击功能
	 */
	public void setHintToolListener() {
		hintToolButton.setOnClickListener(new HintToolClickListener11(this));

	}

	/**
	 * 设置时间道具的点击功能
	 */
	public void setTimeToolListener() {

		timeToolButton.setOnClickListener(new TimeToolClickListener17(this));

	}

	/**
	 * The listeners chain the four elephant animations, 1 to 2 to 3 to 4. The end of the fourth
	 * shows the pass dialog.
	 */
	public void setAnimationListeners() {
		// Called in the same click callback that starts elephantAnim1, before any frame is drawn,
		// so that animation's events still reach its listener.
		elephantAnim1.setAnimationListener(new FirstAnimationListener2(this));
		elephantAnim2.setAnimationListener(new SecondAnimationListener2(this));
		elephantAnim3.setAnimationListener(new ThirdAnimationListener2(this));
		elephantAnim4.setAnimationListener(new CompletionAnimationListener(this));
	}

	public void startGameSoundService() {
		Intent intent = new Intent(this, GameSoundEvent.class);
		startService(intent);
	}

	public void startErrorSoundService() {
		Intent intent = new Intent(this, GameErrorSoundEvent.class);
		startService(intent);
	}

	@Override
	public void onClick(View target) {
		// Digit keys append to the current text, so 1 then 2 gives "12". The length is not
		// limited.
		String resultString = answerInput.getText().toString();
		switch (target.getId()) {
		case R.id.num1:
			answerInput.setText(resultString + "1");
			break;
		case R.id.num2:
			answerInput.setText(resultString + "2");
			break;
		case R.id.num3:
			answerInput.setText(resultString + "3");
			break;
		case R.id.num4:
			answerInput.setText(resultString + "4");
			break;
		case R.id.num5:
			answerInput.setText(resultString + "5");
			break;
		case R.id.num6:
			answerInput.setText(resultString + "6");
			break;
		case R.id.num7:
			answerInput.setText(resultString + "7");
			break;
		case R.id.num8:
			answerInput.setText(resultString + "8");
			break;
		case R.id.num9:
			answerInput.setText(resultString + "9");
			break;
		case R.id.num0:
			answerInput.setText(resultString + "0");
			break;
		// 确认答案
		case R.id.ok_button:
			int[] b = new int[] { 1, 2 };
			randomPick = pickRandomValue(b);
			// An empty answer only shows a prompt and changes no counters.
			if (answerInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			} else if (!(answerInput.getText().toString().equals("4"))) {
				// 答错时用wrong.xml布局显示一个自定义Toast
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView imageview = (ImageView) layout
						.findViewById(R.id.wrong_image);
				// 这里使用一个Toast构造器
				Toast toast = new Toast(getApplicationContext());
				// 设置布局居中
				toast.setGravity(Gravity.CENTER, 0, 0);
				// 设置持续时间 于2s
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				// 记录答错次数和扣减的长度
				wrongCount++;
				// With totalTime 130, each miss adds 13, so three misses make penalty 39.
				penalty = penalty + totalTime / 10;
				Log.i(logTag, String.valueOf(wrongCount));
				Log.i(logTag, String.valueOf(penalty));
				// 清空输入，等待下次输入
				answerInput.setText("");
				Thread.interrupted();

			} else if (answerInput.getText().toString().equals("4")) {
				// 设置当前线程的中断标志
				Thread.currentThread().interrupt();
				// Disabling OK stops a second submit from scoring again and restarting the
				// animation.
				target.setEnabled(false);
				// With remainingTime equal to totalTime, 0 misses give 1000 * 3.5 = 3500 and 2
				// misses give 800 * 3.5 = 2800. The int part is promoted to float by scaleFactor,
				// so the division by totalTime keeps its fraction.
				mark = (1000 - wrongCount * 100) * scaleFactor * remainingTime
						/ totalTime;
				formattedMark = markFormat.format(mark);
				// With no stored score, the default is the current formatted score, so the last
				// branch writes it back. Otherwise the stored value is replaced only when the new
				// mark is higher.
				storedMark = Float.parseFloat(prefs.getString("l6mark",
						formattedMark));
				if (prefs.getString("l6mark", formattedMark) == null) {
					prefsEditor.putString("l6mark", formattedMark);
					prefsEditor.commit();
				} else if (storedMark < mark) {
					prefsEditor.putString("l6mark", formattedMark);
					prefsEditor.commit();
				} else {
					prefsEditor.putString("l6mark", prefs.getString("l6mark", formattedMark));
					prefsEditor.commit();
				}
				// 如果道具没有，开始随机获得道具
				b = new int[] { 1, 2, 3, 4, 5 };
				randomPick = pickRandomValue(b);

				// The default here is "haven't", as used in onCreate, so a tool whose key was
				// never written can be granted below.
				timeStatus = prefs.getString("time_tool_status", "haven't");
				hintStatus = prefs.getString("hint_tool_status", "haven't");

				// Bands with scaleFactor 3.5: A is above 3150 up to 3500, B is above 1750 up to
				// 3150, and C is 1750 or less. An A is written unconditionally and overwrites any
				// earlier grade.
				if (mark > scaleFactor * 900 && mark <= 1000 * scaleFactor) {
					grade = "A";
					prefsEditor.putString("level_6_length_grade", grade);
					prefsEditor.commit();
				}
				if (mark > scaleFactor * 500 && mark <= scaleFactor * 900) {
					grade = "B";
					// B is written when the stored grade is B, C or absent (the default is "C"),
					// so an earlier A is not lowered.
					if (prefs.getString("level_6_length_grade", "C") == null) {
						prefsEditor.putString("level_6_length_grade", grade);
						prefsEditor.commit();
					} else if (prefs.getString("level_6_length_grade", "C")
							.equals("B")
							|| prefs.getString("level_6_length_grade", "C")
									.equals("C")) {
						prefsEditor.putString("level_6_length_grade", grade);
						prefsEditor.commit();
					}
				}
				// C covers 5 or more wrong answers. It is written only when the stored grade is C
				// or missing, so a better earlier grade is kept.
				if (mark <= scaleFactor * 500) {
					grade = "C";
					if (prefs.getString("level_6_length_grade", "C")
							.equals("C")) {
						prefsEditor.putString("level_6_length_grade", grade);
						prefsEditor.commit();
					}
				}

				// 得分小于0时没有评级，grade可能为null
				if ("A".equalsIgnoreCase(grade)
						&& (!randomPick.equalsIgnoreCase("1"))
						&& (timeStatus.equalsIgnoreCase("haven't"))) {
					// This block covers picks 2 to 5 and the next covers pick 1, so grade A grants
					// a missing time tool whatever the pick. Only pick 1, one chance in five, also
					// grants the hint tool.
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}

				if ("A".equalsIgnoreCase(grade)
						&& randomPick.equalsIgnoreCase("1")
						&& timeStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}
				if ("A".equalsIgnoreCase(grade)
						&& randomPick.equalsIgnoreCase("1")
						&& hintStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}
				// 显示游戏得分
				Toast.makeText(getApplicationContext(),
						markFormat.format(mark), Toast.LENGTH_SHORT).show();
				// The result scene swaps the two goods images for the animation views. goods1View
				// must be visible for elephantAnim1 to be seen.
				animationLayout
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnimView.setVisibility(View.VISIBLE);
				goods1View.setVisibility(View.VISIBLE);

				// Fill-after keeps goods1View at the animation's end position instead of snapping
				// back, and the top Z order draws it above the other views while it runs.
				elephantAnim1.setFillEnabled(true);
				elephantAnim1.setFillAfter(true);
				elephantAnim1.setZAdjustment(Animation.ZORDER_TOP);
				goods1View.startAnimation(elephantAnim1);
				setAnimationListeners();
				gameState.fiftyThreeValue = 47;
				// The pass flag is written on every correct answer, whatever the grade.
				prefsEditor.putString("level_6_lengthispass", "pass");
				prefsEditor.commit();
			}

			break;
		case R.id.backout:
			String ss = answerInput.getText().toString();
			// Removes the last character. On empty text it just sets empty again, so repeated
			// presses do nothing more.
			if (ss != null && !(ss.equals(""))) {
				ss = ss.substring(0, ss.length() - 1);
				answerInput.setText(ss);
			} else {
				answerInput.setText("");
			}
			break;
		default:
			break;
		}

	}

	// 按下按钮时播放放大动画
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because only ImageButtons register this listener. Returning false leaves
		// the event unconsumed, so the click still fires.
		ImageButton v1 = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			Animation animation = AnimationUtils.loadAnimation(
					Level_6_1_LengthActivity.this, R.anim.change_big);
			v1.startAnimation(animation);

		}
		return false;
	}

	// 按键触发事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent env) {
		// 定义是否还要继续执行方法的变量
		boolean notExec = true;
		// Back opens the translucent menu and consumes the key. The call, home, star, sym and
		// volume keys leave notExec true, so they are consumed with no action. Only other keys
		// reach the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(Level_6_1_LengthActivity.this,
					translucentMenu.class));
			notExec = false;
			break;
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		default:
			// 其他按键交给父类处理
			notExec = super.onKeyDown(keyCode, env);
		}
		return notExec;

	}

	// 按键弹起触发事件
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent env) {
		// Menu opens the same overlay as Back, but its key-up is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(Level_6_1_LengthActivity.this,
					translucentMenu.class));
		}

		return super.onKeyUp(keyCode, env);
	}

	@Override
	protected void onPause() {
		// The shared music is paused only while it plays, and onResume resumes it only if it is
		// paused, so the two stay paired.
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor editor = prefs.edit();
		// Stores continueKey under "continue" each time the level leaves the foreground.
		editor.putString("continue", continueKey);
		editor.commit();
		// Stops the countdown while paused. A cancelled Timer cannot be scheduled again, so
		// onResume builds a new one.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A fresh Timer and task are needed on every resume, because neither a cancelled Timer nor
		// an already scheduled TimerTask can be scheduled again.
		timer = new Timer();
		timerTask = new CountdownTask16(Level_6_1_LengthActivity.this);
		startTimer();
		super.onResume();
	}

	// 自定义一个handler主要用于处理

	Handler handler = new Level6LengthResultHandler(
			Level_6_1_LengthActivity.this);
}
