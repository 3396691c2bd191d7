/*
 * Runs one weighing puzzle level: an on-screen keypad builds an answer in an EditText, and the OK
 * button checks it against "2". A right answer scores the try from the number of wrong answers,
 * keeps the best score and best grade in the "BuildDream" SharedPreferences, may unlock the time
 * and hint tools, plays the scale animations and marks the level passed. A wrong answer shows a
 * custom toast and counts the miss. onCreate wires every keypad button to this activity for both
 * clicks and press animations, and shows a tool button only when its stored status is "have". The
 * countdown task is created and scheduled in onResume and cancelled in onPause, so it runs only
 * while the activity is in the foreground.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_3_1_WeigthActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	ImageView sceneImage1;
	ImageView sceneImage2;
	ImageView sceneImage3;
	ImageView sceneImage4;
	ImageView sceneImage5;
	ImageView sceneImage6;
	ImageView sceneImage7;
	ImageView sceneImage8;
	ImageView sceneImage9;
	ImageView sceneImage10;
	ImageView sceneImage11;
	ImageView sceneImage12;
	ImageView sceneImage13;

	TextView textView1;
	TextView textView2;
	TextView textView3;
	ImageView leftGoods;
	private Animation leftAnimation;
	private Animation rightAnimation;
	String hintToolStatus;
	float score;
	String randomValue;
	ProgressBar timeProgressBar;
	private EditText resultInput;
	String timeToolStatus;
	String grade;
	String markText;
	Intent intent;
	Display display;
	Dialog dialog;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	Timer timer;
	TimerTask timerTask;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	private RelativeLayout leftAnimLayout;
	private RelativeLayout rightAnimLayout;
	ImageView imageY;
	ImageView imageZ;
	private String logTag = "Level_1_2";
	private LinearLayout animationLayout = null;

	float mark = 0;

	ImageView rightGoods = null;
	private ImageView scales = null;
	AnimationDrawable animationDrawable = null;
	Dialog alertDialog = null;

	// views of the pass and time-out dialogs
	Dialog passDialog;
	ImageView firstNumView, lastNumView, standingsImage, highStar, starImage;
	ImageView returnHome, restartButton, nextLevelButton, keyImage;
	TextView highScoreText, scoreText;
	ImageView timeShowFirstNum, timeShowLastNum, timeStandings, timeStar;
	ImageView timeReturnHome, timeRestart;
	TextView timeHighScoreText;
	/**
	 * Locale.US fixes '.' as the decimal separator, so text stored under w3mark can be read back
	 * by Float.parseFloat in onClick. With the pattern .## whole values print without decimals,
	 * e.g. 1600.0 becomes "1600".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	/**
	 * Saved under the "continue" key each time onPause runs.
	 */
	String continueState = "w";

	int totalTime = 160;
	/**
	 * Multiplies the base score, so a perfect answer scores 1600 rather than 1000, and the grade
	 * thresholds in onClick are scaled by the same factor.
	 */
	private float scaleFactor = 1.6f;
	int penaltyValue = 0;
	/**
	 * The initializer runs once when the instance is built, so later increments of penaltyValue in
	 * onClick do not by themselves change this value.
	 */
	int remainingTime = totalTime - penaltyValue;
	int spareValue = 0;
	/**
	 * Each wrong answer takes 100 off the 1000-point base before scaling.
	 */
	private int wrongCount = 0;
	GameConstants gameConstants = new GameConstants();

	Handler handler = new WeightResultHandler(this);

	// 查找动画相关的视图并加载动画
	private void findViews() {
		leftAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_left);
		rightAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_right);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		scales = (ImageView) findViewById(R.id.scales);
		leftAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom);
		rightAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom2);
	}

	// 用于生成一个随机数的算法
	public String pickRandom(int[] arr) {
		// Gives each index an equal chance and returns the element as text; an empty array makes
		// nextInt throw IllegalArgumentException.
		return String.valueOf(arr[new Random().nextInt(arr.length)]);
	}

	// 用于控制倒计时
	public void startTimer() {
		// The first tick runs one second after the call, then every second. timer and timerTask
		// must be set first, which onResume does; a cancelled Timer, or a task that is already
		// scheduled, cannot be scheduled again.
		timer.schedule(timerTask, 1000, 1000);
	}

	// 设置hint工具按钮的监听器
	public void setHintToolListener() {
		// onCreate calls this only when the stored hint tool status is "have".
		hintToolButton.setOnClickListener(new Area31HintListener(this));
	}

	// 设置time工具按钮的监听器
	public void setTimeToolListener() {
		// onCreate calls this only when the stored time tool status is "have".
		timeToolButton.setOnClickListener(new Area31TimeToolListener(this));
	}

	public void setAnimationListener() {
		// Attaches AnimationEndListener5 to the left drop animation; onClick calls this right
		// after starting both animations on a right answer.
		leftAnimation.setAnimationListener(new AnimationEndListener5(this));
	}

	// 音效的服务
	public void startSoundEventService() {
		Intent intent = new Intent(this, GameSoundEvent.class);
		startService(intent);
	}

	// 错误音效的服务
	public void startErrorSoundService() {
		Intent intent = new Intent();
		intent.setClass(this, GameErrorSoundEvent.class);
		startService(intent);
	}

	// 设置点击事件的监听
	public void onClick(View v) {
		// Read before the switch, so each digit case appends to the text shown at the moment of
		// the click.
		String resultValue = resultInput.getText().toString();

		switch (v.getId()) {
		// 点击0-9和退格事件的处理
		case R.id.num1:
			resultInput.setText(resultValue + "1");
			break;
		case R.id.num2:
			resultInput.setText(resultValue + "2");
			break;
		case R.id.num3:
			resultInput.setText(resultValue + "3");
			break;
		case R.id.num4:
			resultInput.setText(resultValue + "4");
			break;
		case R.id.num5:
			resultInput.setText(resultValue + "5");
			break;
		case R.id.num6:
			resultInput.setText(resultValue + "6");
			break;
		case R.id.num7:
			resultInput.setText(resultValue + "7");
			break;
		case R.id.num8:
			resultInput.setText(resultValue + "8");
			break;
		case R.id.num9:
			resultInput.setText(resultValue + "9");
			break;
		case R.id.num0:
			resultInput.setText(resultValue + "0");
			break;
		case R.id.backout:
			if (resultValue == null || resultValue.equals("")) {
				resultInput.setText("");
			} else {// 回退一位
				// Drops only the last character, e.g. "12" becomes "1".
				String str = resultValue.substring(0, resultValue.length() - 1);
				resultInput.setText(str);
			}
			break;
		// 点击确定按钮事件的处理
		case R.id.ok_button:

			// 生成的随机数的处理
			int[] choices = {1, 2, 3};
			randomValue = pickRandom(choices);
			// An empty answer only shows a prompt and leaves wrongCount unchanged.
			if (resultInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			} else {
				// 答对result
				if (resultInput.getText().toString().equals("2")) {
					// 中断线程
					Thread.currentThread().interrupt();
					// With remainingTime fixed at 160 when the instance is built, this is (1000 -
					// wrongCount * 100) * 1.6. For example, 0 wrong gives 1600, 1 wrong gives 1440
					// and 4 wrong give 960.
					score = (1000 - wrongCount * 100) * scaleFactor
							* remainingTime / totalTime;
					markText = scoreFormat.format(score);
					// When w3mark is absent, getString returns markText itself, so mark equals the
					// new score and the final else branch stores it as the first saved score.
					mark = Float.parseFloat(preferences.getString("w3mark",
							markText));
					// w3mark is replaced only when the new score beats the stored one, so it
					// keeps the best score.
					if (preferences.getString("w3mark", markText) == null) {
						preferencesEditor.putString("w3mark", markText);
						preferencesEditor.commit();
					} else if (mark < score) {
						preferencesEditor.putString("w3mark", markText);
						preferencesEditor.commit();
					} else {
						preferencesEditor.putString("w3mark",
								preferences.getString("w3mark", markText));
						preferencesEditor.commit();
					}
					// 随机数
					int[] rate = {1, 2, 3, 4, 5};
					// This draw from 1 to 5 affects only the tool unlocks below.
					randomValue = pickRandom(rate);
					timeToolStatus = preferences.getString("time_tool_status",
							"haven't");
					hintToolStatus = preferences.getString("hint_tool_status",
							"haven't");

					// A 级
					if (score > scaleFactor * 900.0 && score <= 1000.0f * scaleFactor) {
						grade = "A";
						preferencesEditor.putString("level_3_Weight_grade",
								grade);
						preferencesEditor.commit();
					}
					Log.d("dbug",
							preferences.getString("level_3_Weight_grade", "C"));
					// B级
					if (score > scaleFactor*500.0 && score <= scaleFactor*900.0) {
						grade = "B";
						if (preferences.getString("level_3_Weight_grade", "C") == null) {
							preferencesEditor.putString(
									"level_3_Weight_grade", grade);
							preferencesEditor.commit();
						} else if (preferences.getString(
								"level_3_Weight_grade", "C").equals("B")
								|| preferences.getString(
										"level_3_Weight_grade", "C").equals("C")) {
							preferencesEditor.putString(
									"level_3_Weight_grade", grade);
							preferencesEditor.commit();
							Log.d("dbug", "fddsfds");
						}

					}
					// C级
					if (score <= scaleFactor*500.0) {
						grade = "C";
						if (preferences.getString("level_3_Weight_grade", "C").equals(
								"C")) {
							preferencesEditor.putString(
									"level_3_Weight_grade", grade);
							preferencesEditor.commit();
							Log.d("dbug", "fddsfds");
						}
					}

					// A级后解锁time工具
					if (grade.equalsIgnoreCase("A")
							&& !randomValue.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						preferencesEditor.putString("time_tool_status", "have");
						preferencesEditor.commit();
					}

					// A级且随机数为1时解锁time工具
					if (grade.equalsIgnoreCase("A")
							&& randomValue.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						preferencesEditor.putString("time_tool_status", "have");
						preferencesEditor.commit();
					}

					// A级且随机数为1时解锁hint工具
					if (grade.equalsIgnoreCase("A")
							&& randomValue.equalsIgnoreCase("1")
							&& hintToolStatus.equalsIgnoreCase("haven't")) {
						preferencesEditor.putString("hint_tool_status", "have");
						preferencesEditor.commit();
					}


					Toast.makeText(getApplicationContext(),
                            scoreFormat.format(score),
							Toast.LENGTH_SHORT).show();
					// Reveals the animation layers and hides the static goods before both drop
					// animations start.
					leftAnimLayout.setVisibility(View.VISIBLE);
					rightAnimLayout.setVisibility(View.VISIBLE);
					scales.setVisibility(View.VISIBLE);
					animationLayout
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.level_anim_background));
					leftGoods.setVisibility(View.GONE);
					rightGoods.setVisibility(View.GONE);
					leftAnimLayout.startAnimation(leftAnimation);
					rightAnimLayout.startAnimation(rightAnimation);
					setAnimationListener();
					// 通关条件的设置
					gameConstants.sixtyTwoValue = 56;
					// Recorded on every right answer, whatever the grade.
					preferencesEditor.putString("level_3_weigthispass", "pass");
					preferencesEditor.commit();
				} else {
					/**
					 * 错误toast的设置
					 */
					LayoutInflater inflaterw = getLayoutInflater();
					// Inflates the wrong layout and shows it as a custom toast centred on screen.
					View viewPopup = inflaterw.inflate(R.layout.wrong,
							(ViewGroup) findViewById(R.id.toast_wrong));
					ImageView imagePopup = (ImageView) viewPopup
							.findViewById(R.id.wrong_image);
					Toast toastw = new Toast(getApplicationContext());
					toastw.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL, 0, 0);
					toastw.setDuration(Toast.LENGTH_SHORT);
					toastw.setView(viewPopup);
					toastw.show();

					wrongCount++;
					// Adds 16 per wrong answer with totalTime 160. The score uses wrongCount, not
					// this value.
					penaltyValue += totalTime / 10;
					Log.i(logTag, wrongCount + "");
					Log.i(logTag, penaltyValue + "");
					// Clears the answer so the next try starts empty.
					resultInput.setText("");
					Thread.interrupted();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 软件运行的初始化以及读取首选项的操作
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// use SharedPreferences to save the mark
		preferences = getSharedPreferences("BuildDream", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// Obtain the mark of user
		score = preferences.getFloat("mark", 0.0f);
		// score starts from the stored float "mark" but is replaced in onClick when the answer is
		// right.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_3_1_weigth);
		display = getWindowManager().getDefaultDisplay();
		// loading the animation effect
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		View linearLayout = findViewById(R.id.update_body);
		linearLayout.startAnimation(animation);
		// 软键盘全部按钮的声明
		ImageButton backoutButton = (ImageButton) findViewById(R.id.backout);
		ImageButton b0 = (ImageButton) findViewById(R.id.num0);
		ImageButton b1 = (ImageButton) findViewById(R.id.num1);
		ImageButton b2 = (ImageButton) findViewById(R.id.num2);
		ImageButton b3 = (ImageButton) findViewById(R.id.num3);
		ImageButton b4 = (ImageButton) findViewById(R.id.num4);
		ImageButton b5 = (ImageButton) findViewById(R.id.num5);
		ImageButton b6 = (ImageButton) findViewById(R.id.num6);
		ImageButton b7 = (ImageButton) findViewById(R.id.num7);
		ImageButton b8 = (ImageButton) findViewById(R.id.num8);
		ImageButton b9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		resultInput = (EditText) findViewById(R.id.result);
		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");
		// A locked tool stays INVISIBLE, which keeps its layout space, and gets no click listener.
		// The touch animation below is still attached to it.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();

		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			setHintToolListener();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}
		// The touch handler only plays the press animation and returns false, so the click
		// listeners below still receive each tap.
		b1.setOnTouchListener(this);
		b2.setOnTouchListener(this);
		b3.setOnTouchListener(this);
		b4.setOnTouchListener(this);
		b5.setOnTouchListener(this);
		b6.setOnTouchListener(this);
		b7.setOnTouchListener(this);
		b8.setOnTouchListener(this);
		b9.setOnTouchListener(this);
		b0.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);
		backoutButton.setOnClickListener(this);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		b7.setOnClickListener(this);
		b8.setOnClickListener(this);
		b9.setOnClickListener(this);
		b0.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// Runs last, loading the animation views and animations that a right answer in onClick
		// relies on.
		findViews();
	}

	/**
	 * 重写关于退出键的功能覆写
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// flag stays true for the listed keys, so they are consumed without any action.
		boolean flag = true;
		switch (keyCode) {
		// 以下按键被屏蔽
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back opens translucentMenu instead of leaving. super.onKeyDown is not called for it,
			// and false is returned.
			startActivity(new Intent(Level_3_1_WeigthActivity.this,
					translucentMenu.class));
			flag = false;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	// 对menu事件的覆写操作
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// Menu opens the same translucentMenu as Back, and the event is still passed to
			// super.onKeyUp.
			startActivity(new Intent(Level_3_1_WeigthActivity.this,
					translucentMenu.class));
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 暂停声音播放并保存进度
	 */
	@Override
	protected void onPause() {
		// Pauses the shared GameSound only if it is playing, so onResume can resume it through its
		// paused flag.
		if (GameSound.playing) {
			GameSound.togglePause();
		}

		SharedPreferences.Editor pref = preferences.edit();
		pref.putString("continue", continueState);
		pref.commit();
		// Stops the countdown. A cancelled Timer cannot be reused, which is why onResume builds a
		// new one.
		timer.cancel();
		super.onPause();
	}

	/**
	 * 恢复声音播放并重启计时器
	 */
	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// Builds a fresh Timer and CountdownTask10 on every resume, since the previous pair was
		// cancelled in onPause. This also covers the first start after onCreate.
		timer = new Timer();
		timerTask = new CountdownTask10(Level_3_1_WeigthActivity.this);
		startTimer();
		super.onResume();
	}

	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because onCreate registers this listener only on ImageButtons. Both paths
		// return false, so the same tap still reaches onClick.
		ImageButton ib = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 加载动画
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			ib.startAnimation(animation);
			return false;

		}
		return false;
	}
}
