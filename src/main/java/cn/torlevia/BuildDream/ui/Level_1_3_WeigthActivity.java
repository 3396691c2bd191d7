/*
 * An Android activity for a balance-scale puzzle level. The player builds a number on an on-screen
 * keypad and submits it with OK; only "4" counts as correct. A correct answer computes a score
 * from the wrong-answer count, scoreFactor and remainingTime. It keeps the best mark and grade in
 * the "BuildDream" SharedPreferences, may unlock the time and hint tools, and plays slide-in
 * animations. A wrong answer shows a custom toast and adds a time penalty. onResume builds a fresh
 * Timer and GameTimerTask2, and onPause cancels it, so the countdown only runs while the screen is
 * in front.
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

/**
 * 用天平称物品的关卡
 */
public class Level_1_3_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {
	String randomResult;
	String timeToolStatus;
	String hintToolStatus;
	private EditText answerField;
	ProgressBar timeSeekBar;
	String gradeCode;
	Dialog dialog;
	Display display;
	String formattedMark;
	ImageButton toolTimeButton;
	ImageButton toolHintButton;
	Timer timer;
	TimerTask timerTask;
	Intent intent;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private RelativeLayout leftAnimLayout;
	private RelativeLayout rightAnimLayout;
	ImageView firstNumImage;
	ImageView lastNumImage;
	ImageView highStarImage;
	private String logTag = "Level_1_2";
	private LinearLayout animationLayout = null;
	private ImageView leftGoods = null;
	private ImageView rightGoods = null;
	private ImageView scales = null;

	/**
	 * The pattern keeps at most two decimals, and Locale.US symbols make the separator a dot, so
	 * Float.parseFloat can read the stored "w1mark" string back, e.g. 412.5 is stored as "412.5".
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	Dialog timeoutDialog = null;
	float mark = 0;
	/**
	 * Level code saved under the "continue" key in onPause.
	 */
	String currentLevelCode = "w";
	
	/**
	 * Full time for the level in seconds; it is the divisor in the score formula and the base of
	 * the per-mistake penalty.
	 */
	int totalTime = 180;
	
	/**
	 * 得分系数
	 */
	private float scoreFactor = 1.0f;
	int penalty = 0;// 秒数
	/**
	 * Evaluated once when the activity object is built, giving 180 - 0 = 180; the score reads this
	 * field, not penalty.
	 */
	int remainingTime = totalTime - penalty;

	float score = 0;
	int counter = 0;
	private int wrongCount = 0;

	Handler resultHandler = new Level13MessageHandler(this);
	ImageView weightPartA;
	ImageView weightPartB;
	ImageView weightPartC;
	ImageView weightPartD;
	ImageView weightPartE;
	ImageView weightPartF;
	ImageView weightPartG;
	ImageView weightPartH;
	ImageView weightPartI;
	ImageView weightPartJ;
	ImageView weightPartK;
	ImageView weightPartL;
	TextView timeHighScoreText;
	TextView highScoreText;
	TextView scoreText;
	private Animation slideInLeft;
	private Animation slideInRight;
	AnimationDrawable levelAnimation;

	/**
	 * Must run after setContentView, which onCreate ensures by calling it last; the OK branch of
	 * onClick uses these views and the two slide animations.
	 */
	private void initViews() {

		leftAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_left);
		rightAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_right);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		scales = (ImageView) findViewById(R.id.scales);
		slideInLeft = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom);
		slideInRight = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom2);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/*
	 * 随机选择数组中的一个数
	 */
	public String pickRandomNumber(int[] numArray) {
		Random rand = new Random();
		// Picks a uniformly random index, so each element is equally likely; an empty array makes
		// nextInt(0) throw IllegalArgumentException.
		int result = numArray[rand.nextInt(numArray.length)];
		return String.valueOf(result);
	}

	public void startTimer() {
		// First tick after one second, then one per second; timer and timerTask must already be
		// set, which onResume does just before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}

	public void setHintToolListener() {
		toolHintButton.setOnClickListener(new WeightHintCloseClickListener(this));
	}

	public void setTimeToolListener() {
		toolTimeButton.setOnClickListener(new TimeToolClickListener5(this));
	}

	public void setAnimationEndListener() {
		// Attached after both layouts have started animating, but before slideInLeft finishes, so
		// the listener still receives the end callback.
		slideInLeft.setAnimationListener(new SendEndMessageAnimationListener(
				this));
	}

	public void startGameSoundService() {
		Intent gameSoundService = new Intent(this, GameSoundEvent.class);
		this.startService(gameSoundService);
	}

	public void startErrorSoundService() {
		Intent errorSoundService = new Intent(this, GameErrorSoundEvent.class);
		this.startService(errorSoundService);
	}

	@Override
	public void onClick(View v) {
		// Text before this click; the digit cases append one character to it and write it back.
		String result = answerField.getText().toString();
		switch (v.getId()) {

		case R.id.ok_button:
			randomResult = pickRandomNumber(new int[] { 1, 2, 3 });

			if (answerField.getText().toString().equals("")) {
				Toast.makeText(Level_1_3_WeigthActivity.this,
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
				break;
			}
			// 判断答案是否正确
			if (answerField.getText().toString().equals("4")) {// 如果结果正确

				Thread.currentThread().interrupt();
				// The int part times the float factor gives float arithmetic throughout. With no
				// mistakes, factor 1.0 and remainingTime 180, the score is 1000 * 180 / 180 =
				// 1000. With two mistakes it is 800 * 180 / 180 = 800. Each wrong answer removes
				// 100 points before scaling.
				score = ((1000 - wrongCount * 100) * scoreFactor) * (remainingTime)
						/ totalTime;
				formattedMark = markFormat.format(score);
				
				// On a first win the key is unset, so the default makes mark the current score
				// rounded to two decimals. The branches below then store that same value either
				// way.
				mark = Float.parseFloat(prefs.getString("w1mark", formattedMark));
				
				//已有成绩和当前成绩比较，存入成绩较好的成绩
				if (prefs.getString("w1mark", formattedMark) == null) {
					prefsEditor.putString("w1mark", formattedMark);
					prefsEditor.commit();
					System.out.println("null-==>realMark");
				} else if (mark < score) {
					prefsEditor.putString("w1mark", formattedMark);
					prefsEditor.commit();
					System.out.println("beforrealMark-==>" + mark);
					System.out.println("realMark----==>" + prefs.getString("w1mark", formattedMark));
				} else {
					prefsEditor.putString("w1mark", mark + "");
					prefsEditor.commit();
				}
				
				System.out.println("beforrealMark-==>" + mark);
				System.out.println("realMark-==>" + prefs.getString("w1mark", formattedMark));
				/*
				 * 根据得分评定等级，并判断是否获得工具
				 */
				randomResult = pickRandomNumber(new int[] { 1, 2, 3, 4, 5 });
				
				// The default here is "haven't", as in onCreate. A key that was never written
				// therefore counts as not owned, so the tool can be granted for it.
				timeToolStatus = prefs.getString("time_tool_status", "haven't");
				
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");
				
				// Grade bands scale with scoreFactor: A is (900, 1000], B is (500, 900], C is up
				// to 500, a score below 0 included.
				if (score > 900 * scoreFactor && score <= 1000 * scoreFactor) {
					gradeCode = "A";
					prefsEditor.putString("level_1_Weight_grade", gradeCode);
					prefsEditor.commit();
					System.out.println("level_1_Weight_gradesp-==>"
							+ prefs.getString("level_1_Weight_grade", "c"));
				}
				Log.d("dbug", prefs.getString("level_1_Weight_grade", "C"));
				// B is stored only when the saved grade is B, C or unset (the default is "C"). An
				// earlier A is therefore not downgraded; e.g. a score of 700 after a past A leaves
				// "A" stored.
				if (score > 500 * scoreFactor && score <= 900 * scoreFactor) {
					gradeCode = "B";
					if (prefs.getString("level_1_Weight_grade", "C") == null) {
						prefsEditor.putString("level_1_Weight_grade", gradeCode);
						prefsEditor.commit();
						 System.out.println("bbbbbbbb");
					} else if (prefs.getString("level_1_Weight_grade", "C")
							.equals("B")
							|| prefs.getString("level_1_Weight_grade", "C")
									.equals("C")) {
						prefsEditor.putString("level_1_Weight_grade", gradeCode);
						prefsEditor.commit();
						 System.out.println("bbbbbbbb" +"----====" + "ddfdsfs");
					}
					
				}
				// C is stored only when the saved grade is C or unset, so neither an A nor a B is
				// replaced.
				if (score <= 500 * scoreFactor) {
					gradeCode = "C";
					if (prefs.getString("level_1_Weight_grade", "C").equals("C")) {
						prefsEditor.putString("level_1_Weight_grade", gradeCode);
						prefsEditor.commit();
					}
					
				}

				// This check and the next cover randomResult being "1" and not "1", so any A
				// grants the time tool when it is not yet owned.
				if ("A".equalsIgnoreCase(gradeCode)
						&& !randomResult.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
					
				}

				if ("A".equalsIgnoreCase(gradeCode)
						&& randomResult.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
					
				}

				// The hint tool needs an A, a randomResult of "1" and no hint tool yet.
				if ("A".equalsIgnoreCase(gradeCode)
						&& randomResult.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
					
				}

				
				// The animation layouts and scales are shown, and the goods images hidden, before
				// the slide-in animations start.
				leftAnimLayout.setVisibility(View.VISIBLE);
				rightAnimLayout.setVisibility(View.VISIBLE);
				scales.setVisibility(View.VISIBLE);

				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				leftAnimLayout.startAnimation(slideInLeft);
				rightAnimLayout.startAnimation(slideInRight);

				setAnimationEndListener();
				// Set on every correct answer, whatever the grade.
				prefsEditor.putString("level_1_weigthispass", "pass");
				prefsEditor.commit();
				

			} else {
				// 输错提示界面
				View wrong = getLayoutInflater().inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView image = (ImageView) wrong
						.findViewById(R.id.wrong_image);
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(wrong);
				toast.show();
				// 记录错误次数并扣除时间
				wrongCount++;
				// Integer division gives 180 / 10 = 18 seconds per wrong answer; penalty keeps
				// growing for the whole visit.
				penalty = penalty + totalTime / 10;
				Log.i(logTag,wrongCount+"");
				Log.i(logTag,penalty+"");
				// Clears the field so the next attempt starts empty.
				answerField.setText("");
				Thread.interrupted();

			}
			break;

		case R.id.backout:
			String deleteString = answerField.getText().toString();
			// On an empty field nothing is removed; otherwise exactly one trailing character is
			// dropped, e.g. "45" becomes "4".
			if (deleteString == null || deleteString.equals("")) {
				answerField.setText("");
			} else {
				deleteString = deleteString.substring(0,
						deleteString.length() - 1);
				answerField.setText(deleteString);
			}
			break;

		case R.id.num1:

			result += "1";
			answerField.setText(result);

			break;

		case R.id.num2:
			result += "2";
			answerField.setText(result);
			break;

		case R.id.num3:
			result += "3";
			answerField.setText(result);
			break;

		case R.id.num4:
			result += "4";
			answerField.setText(result);
			break;

		case R.id.num5:
			result += "5";
			answerField.setText(result);
			break;

		case R.id.num6:
			result += "6";
			answerField.setText(result);
			break;

		case R.id.num7:
			result += "7";
			answerField.setText(result);
			break;

		case R.id.num8:
			result += "8";
			answerField.setText(result);
			break;

		case R.id.num9:
			result += "9";
			answerField.setText(result);
			break;

		case R.id.num0:
			result += "0";
			answerField.setText(result);
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 获取系统SharedPreferences
		prefs = this.getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		// 获取编辑器
		prefsEditor = prefs.edit();
		// This is committed before super.onCreate and the layout, so the flag is stored as soon as
		// the level opens.
		prefsEditor.putString("played", "played");
		prefsEditor.commit();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_1_3_weigth);
		
		//播放关卡入场动画
		Animation anim = AnimationUtils
		.loadAnimation(this, R.anim.activity_anim);
		View ll = findViewById(R.id.update_body);
		ll.startAnimation(anim);

		display = getWindowManager().getDefaultDisplay();
		Log.d("dbug", "chang+kuang" + display.getHeight()
				+ display.getWidth());

		ImageButton backoutButton = (ImageButton) findViewById(R.id.backout);
		ImageButton num0Button = (ImageButton) findViewById(R.id.num0);
		ImageButton num1Button = (ImageButton) findViewById(R.id.num1);
		ImageButton num2Button = (ImageButton) findViewById(R.id.num2);
		ImageButton num3Button = (ImageButton) findViewById(R.id.num3);
		ImageButton num4Button = (ImageButton) findViewById(R.id.num4);
		ImageButton num5Button = (ImageButton) findViewById(R.id.num5);
		ImageButton num6Button = (ImageButton) findViewById(R.id.num6);
		ImageButton num7Button = (ImageButton) findViewById(R.id.num7);
		ImageButton num8Button = (ImageButton) findViewById(R.id.num8);
		ImageButton num9Button = (ImageButton) findViewById(R.id.num9);
		toolTimeButton = (ImageButton) findViewById(R.id.tool1);
		toolHintButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton answerOkButton = (ImageButton) findViewById(R.id.ok_button);
		answerField = (EditText) findViewById(R.id.result);
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// 得到是否获得提示工具的状态
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		
		//是否开启时间工具
		if (timeToolStatus.equalsIgnoreCase("have")) {
			toolTimeButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();
		} else {
			toolTimeButton.setVisibility(View.INVISIBLE);
		}
		
		//是否开启提示工具
		if (hintToolStatus.equalsIgnoreCase("have")) {
			toolHintButton.setImageResource(R.drawable.tool_hint);
			setHintToolListener();
		} else {
			toolHintButton.setVisibility(View.INVISIBLE);
		}

		// Every keypad, tool and OK button gets the touch listener for the press animation. Click
		// listeners are added here only for the digits, backout and OK; the tool buttons get
		// theirs in the two setters above.
		num0Button.setOnTouchListener(this);
		num1Button.setOnTouchListener(this);
		num2Button.setOnTouchListener(this);
		num3Button.setOnTouchListener(this);
		num4Button.setOnTouchListener(this);
		num5Button.setOnTouchListener(this);
		num6Button.setOnTouchListener(this);
		num7Button.setOnTouchListener(this);
		num8Button.setOnTouchListener(this);
		num9Button.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		toolTimeButton.setOnTouchListener(this);
		toolHintButton.setOnTouchListener(this);
		answerOkButton.setOnTouchListener(this);

		backoutButton.setOnClickListener(this);
		num0Button.setOnClickListener(this);
		num1Button.setOnClickListener(this);
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		answerOkButton.setOnClickListener(this);

		// Runs last, after setContentView, so every findViewById inside it can find the layout's
		// views.
		initViews();

	}

	// 屏蔽部分按键，返回键打开菜单
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Listed keys keep flag true and so are consumed with no action. Back opens
		// translucentMenu and returns false. Any other key goes to the default handling.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(Level_1_3_WeigthActivity.this,
					translucentMenu.class));
			flag = false;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// The menu key opens the same overlay as back, and the event is still passed on to
			// super.
			startActivity(new Intent(Level_1_3_WeigthActivity.this,
					translucentMenu.class));
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {

		if (GameSound.playing) {
			GameSound.togglePause();
		}
		// The level code is recorded each time the screen leaves the foreground.
		SharedPreferences.Editor ed = prefs.edit();
		ed.putString("continue", currentLevelCode);
		ed.commit();
		// A cancelled java.util.Timer cannot schedule again, which is why onResume builds a new
		// Timer and TimerTask each time.
		timer.cancel();
		super.onPause();

	}

	@Override
	protected void onResume() {

		// Resumes the sound only if it was paused, mirroring the toggle in onPause.
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		timer = new Timer();
		timerTask = new GameTimerTask2(this);
		startTimer();
		super.onResume();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Assumes every registered view is an ImageButton, which holds for all buttons wired in
		// onCreate.
		ImageButton transButton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			transButton.startAnimation(animation);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires
		// after the scale-up animation.
		return false;
	}
}
