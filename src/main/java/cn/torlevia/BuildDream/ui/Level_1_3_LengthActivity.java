/*
 * Runs one level of a number puzzle: the player types digits on an on-screen keypad and presses OK
 * to check whether the answer is "4". A correct answer computes a score from wrong attempts and
 * remaining time, stores the best mark, a grade, tool ownership and a pass flag in the
 * "BuildDream" shared preferences, then starts a drop animation whose listeners carry on the
 * result display. A wrong answer shows a custom toast and raises the wrong-attempt count and
 * penalty. onResume starts a fresh one-second Timer and onPause cancels it and saves the continue
 * state. Tool buttons are shown and given click handlers only when preferences mark them as owned.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.torlevia.BuildDream.ads.PopupAds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both click and touch listener for the keypad, so each button press first runs onTouch,
 * then onClick.
 */
public class Level_1_3_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	private String levelTag = "Level_1_2";
	private LinearLayout animationLayout = null;
	ImageView leftGoods, rightGoods = null;
	ImageView slotA, slotB, slotC, slotD, slotE, slotF, slotG, slotH, slotI,
			slotJ;
	ImageView labelV, labelW, labelX, labelY, labelZ;
	TextView labelQ, labelR, labelS;

	ImageButton timeToolButton, hintToolButton;

	float previousMark = 0;
	private ImageView goods1 = null;

	ProgressBar timeBar;

	ImageView goods2, goods3, goods4 = null;
	private Animation lemonAnim1;
	Animation lemonAnim2, lemonAnim3, lemonAnim4;
	AnimationDrawable animDrawable = null;
	Dialog dialog, dialogAlt = null;
	// 过关和超时对话框中的控件
	ImageView firstNumImage, lastNumImage, standingsButton, highStarImage, starImage;
	ImageView returnHomeButton, restartButton, nextLevelButton, keyImage;
	TextView highScoreText, scoreText;
	ImageView timeFirstNumImage, timeLastNumImage, timeStandingsButton, timeHighStarImage;
	ImageView timeReturnHomeButton, timeRestartButton;
	TextView timeHighScoreText;
	Display display;

	String randomResult;

	/**
	 * US symbols keep '.' as the decimal separator, so the stored mark can be read back with
	 * Float.parseFloat whatever the device locale.
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String markText;
	String continueState = "l";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Intent intent = null;
	TimerTask timerTask;
	Timer timer;
	String hintToolStatus, timeToolStatus, grade;
	int timeLimit = 180;
	private float scaleFactor = 2;
	int penalty = 0;
	/**
	 * Computed once when the instance is built, from timeLimit 180 and penalty 0, so it starts at
	 * 180; later changes to penalty do not change it on their own.
	 */
	int remainingTime = timeLimit - penalty;
	float score = 0;
	int unusedCounter = 0;
	private int wrongAttempts = 0;
	private ImageView showAnim = null;
	Handler handler = new LengthResultHandler2(this);

	private void initViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		showAnim = (ImageView) findViewById(R.id.show_anim);


		goods3 = (ImageView) findViewById(R.id.goods_3);
		goods1 = (ImageView) findViewById(R.id.goods_1);
		goods2 = (ImageView) findViewById(R.id.goods_2);
		goods4 = (ImageView) findViewById(R.id.goods_4);

		// Display.getWidth is in pixels; wider screens load the XML animations, narrower ones
		// build fixed-pixel translations.
		if (display.getWidth() > 320) {
			lemonAnim1 = AnimationUtils
					.loadAnimation(this, R.anim.length_balsam_lemon1_2_800);
			lemonAnim2 = AnimationUtils
					.loadAnimation(this, R.anim.length_balsam_lemon2_2_800);
			lemonAnim3 = AnimationUtils
					.loadAnimation(this, R.anim.length_balsam_lemon3_2_800);
			lemonAnim4 = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon4_800);
		} else {
			// Small screens: build the drop animations in code
			lemonAnim1 = new TranslateAnimation(230, 230, 0, 150);
			lemonAnim1.setDuration(500);

			// Each drop moves 150 px down over 500 ms while drifting left slightly, e.g.
			// lemonAnim2 goes from x 180 to 163.
			lemonAnim2 = new TranslateAnimation(180, 163, 0, 150);
			lemonAnim2.setDuration(500);

			lemonAnim3 = new TranslateAnimation(120, 93, 0, 150);
			lemonAnim3.setDuration(500);
			lemonAnim4 = new TranslateAnimation(60, 27, 0, 150);
			lemonAnim4.setDuration(500);
		}
	}

	/**
	 * Uniform pick of one element, returned as a string; an empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	public String randomPick(int[] flag) {
		Random rand = new Random();
		int index = rand.nextInt(flag.length);
		String grade = String.valueOf(flag[index]);
		return grade;
	}

	/**
	 * First tick after 1000 ms, then every 1000 ms on the Timer's own thread, not the UI thread;
	 * needs timer and timerTask set by onResume.
	 */
	public void startTimer() {
		timer.schedule(timerTask, 1000, 1000);

	}

	public void bindHintButton() {
		hintToolButton.setOnClickListener(new HintToolClickListener3(this));
	}

	public void bindTimeButton() {
		timeToolButton.setOnClickListener(new TimeToolClickListener4(this));
	}

	/**
	 * Called right after goods1 starts lemonAnim1, so the listeners for all four animations are
	 * attached while the first drop runs.
	 */
	public void setAnimationListeners() {
		lemonAnim3.setAnimationListener(new HighStarAnimationListener(this));
		lemonAnim1.setAnimationListener(new FirstNumAnimationListener(this));
		lemonAnim2.setAnimationListener(new LastNumAnimationListener(this));
		lemonAnim4.setAnimationListener(new ResultMessageAnimationListener(
				this));
	}

	public void startSoundService() {
		startService(new Intent(this, GameSoundEvent.class));
	}

	public void startErrorSoundService() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	public void onClick(View v) {
		int id = v.getId();
		// Read before the switch so digit cases append to the current text and backout trims it.
		String inputStr = answerInput.getText().toString();

		switch (id) {
		case R.id.ok_button:
			int[] intFlag = new int[] { 1, 2 };
			randomResult = randomPick(intFlag);
			String result = answerInput.getText().toString();
			if (result.equals("")) {
				Toast.makeText(this, R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			} else if (result.equals("4")) {

				Thread.currentThread().interrupt();
				v.setEnabled(false);
				// Example: 2 wrong attempts and remainingTime 90 give (1000 - 200) * 2 * 90 / 180
				// = 800.
				score = (1000 - wrongAttempts * 100) * scaleFactor
						* remainingTime / timeLimit;
				markText = markFormat.format(score);

				// With no stored mark the default is markText, so previousMark equals score, the
				// else branch runs and writes markText as the first mark.
				previousMark = Float.parseFloat(prefs.getString("l1mark",
						markText));

				// l1mark takes markText when no mark is stored or the new score is higher;
				// otherwise the stored mark is kept.
				if (prefs.getString("l1mark", markText) == null) {
					prefsEditor.putString("l1mark", markText);
					prefsEditor.commit();

					System.out.println("null-==>realMark");
				} else if (previousMark < score) {
					prefsEditor.putString("l1mark", markText);
					prefsEditor.commit();

				} else {
					prefsEditor.putString("l1mark", prefs.getString("l1mark", markText));
					prefsEditor.commit();

				}

				// A fresh draw from five values for the tool reward; "1" comes up one time in
				// five.
				int[] intFlag2 = new int[] { 1, 2, 3, 4, 5 };
				randomResult = randomPick(intFlag2);

				// The defaults here are "haven't", so a key that was never written can be granted
				// below.
				timeToolStatus = prefs.getString("time_tool_status", "haven't");
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");

				// With scaleFactor 2 the bands are A (1800, 2000], B (1000, 1800] and C up to 1000.
				if (score > (scaleFactor * 900)
						&& score <= (1000 * scaleFactor)) {

					grade = "A";

					prefsEditor.putString("level_1_length_grade", grade);
					prefsEditor.commit();
				}

				// B is written only when the stored grade is B or C, a missing grade counting as
				// C, so a stored A is never lowered.
				if (score > (scaleFactor * 500)
						&& score <= (scaleFactor * 900)) {
					grade = "B";

					if (prefs.getString("level_1_length_grade", "C") == null) {

						prefsEditor.putString("level_1_length_grade", grade);
						prefsEditor.commit();

					} else {

						if (prefs.getString("level_1_length_grade", "C")
								.equals("B")
								|| prefs.getString("level_1_length_grade", "C")
										.equals("C")) {

							prefsEditor.putString("level_1_length_grade", grade);
							prefsEditor.commit();
						}

					}

				}

				// C is written only when the stored grade is C or missing, so a stored A or B
				// stays.
				if (score <= (scaleFactor * 500)) {

					grade = "C";

					if (prefs.getString("level_1_length_grade", "C").equals(
							"C")) {
						prefsEditor.putString("level_1_length_grade", grade);
						prefsEditor.commit();
					}

				}

				// An A grade hands out the tools that are still missing
				if ("A".equalsIgnoreCase(grade)
						&& !randomResult.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {

					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();

				}

				// Together with the previous check this covers every draw, so an A grade grants a
				// missing time tool whatever randomResult is.
				if ("A".equalsIgnoreCase(grade)
						&& randomResult.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {

					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();

				}

				// The hint tool, unlike the time tool, needs the draw to be "1" as well as an A
				// grade.
				if ("A".equalsIgnoreCase(grade)
						&& randomResult.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {

					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}

				Toast.makeText(this, markText, Toast.LENGTH_SHORT).show();

				// The puzzle goods are hidden and the animation background shown before the drop
				// starts.
				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));

				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);

				showAnim.setVisibility(View.VISIBLE);

				goods1.setVisibility(View.VISIBLE);
				// Fill-after keeps goods1 at its end position once the 500 ms drop ends, and
				// ZORDER_TOP draws it above other content.
				lemonAnim1.setFillEnabled(true);
				lemonAnim1.setFillAfter(true);
				lemonAnim1.setZAdjustment(Animation.ZORDER_TOP);

				goods1.startAnimation(lemonAnim1);

				setAnimationListeners();

				// Written on every correct answer, whatever the grade.
				prefsEditor.putString("level_1_lengthispass", "pass");
				prefsEditor.commit();

			} else {

				// The "wrong" layout becomes the view of a centred custom toast.
				View layout = getLayoutInflater().inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView image = (ImageView) layout
						.findViewById(R.id.wrong_image);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

				wrongAttempts++;
				// Example: after two wrong answers wrongAttempts is 2 and penalty is 36 (2 * 180 /
				// 10).
				penalty += timeLimit / 10;

				Log.i(levelTag, wrongAttempts + "");
				Log.i(levelTag, penalty + "");

				// Clears the input so the next try starts empty.
				answerInput.setText("");
				Thread.interrupted();
			}
			break;

		case R.id.num1:
			answerInput.setText(inputStr + "1");
			break;
		case R.id.num2:
			answerInput.setText(inputStr + "2");
			break;
		case R.id.num3:
			answerInput.setText(inputStr + "3");
			break;

		case R.id.num4:
			answerInput.setText(inputStr + "4");
			break;
		case R.id.num5:
			answerInput.setText(inputStr + "5");
			break;
		case R.id.num6:
			answerInput.setText(inputStr + "6");
			break;

		case R.id.num7:
			answerInput.setText(inputStr + "7");
			break;
		case R.id.num8:
			answerInput.setText(inputStr + "8");
			break;
		case R.id.num9:
			answerInput.setText(inputStr + "9");
			break;
		case R.id.num0:
			answerInput.setText(inputStr + "0");
			break;

		case R.id.backout:
			// Empty input stays empty; otherwise the last digit is dropped, e.g. "45" becomes "4".
			if (inputStr == null || inputStr.equals("")) {
				answerInput.setText("");
			} else {
				inputStr = inputStr.substring(0, inputStr.length() - 1);
				answerInput.setText(inputStr);
			}

			break;

		}

	}

	private EditText answerInput;

	public void onCreate(Bundle savedInstanceState) {
		// Prefs and its editor are set up before super.onCreate, and everything later in this
		// class reads them.
		PopupAds.showPopupAd(this, 1);

		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		super.onCreate(savedInstanceState);

		setContentView(R.layout.level_1_3_length);

		Animation rl = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(rl);

		display = getWindowManager().getDefaultDisplay();

		ImageButton buttonbackout = (ImageButton) findViewById(R.id.backout);
		ImageButton button0 = (ImageButton) findViewById(R.id.num0);
		ImageButton button1 = (ImageButton) findViewById(R.id.num1);
		ImageButton button2 = (ImageButton) findViewById(R.id.num2);
		ImageButton button3 = (ImageButton) findViewById(R.id.num3);
		ImageButton button4 = (ImageButton) findViewById(R.id.num4);
		ImageButton button5 = (ImageButton) findViewById(R.id.num5);
		ImageButton button6 = (ImageButton) findViewById(R.id.num6);
		ImageButton button7 = (ImageButton) findViewById(R.id.num7);
		ImageButton button8 = (ImageButton) findViewById(R.id.num8);
		ImageButton button9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton buttonok = (ImageButton) findViewById(R.id.ok_button);
		answerInput = (EditText) findViewById(R.id.result);

		timeBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// Defaults are "haven't", so with no stored status both tool buttons are hidden and get no
		// click handler.
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeButton();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintButton();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}

		// Tool buttons get the touch animation even when they have no click handler.
		button0.setOnTouchListener(this);
		button1.setOnTouchListener(this);
		button2.setOnTouchListener(this);
		button3.setOnTouchListener(this);
		button4.setOnTouchListener(this);
		button5.setOnTouchListener(this);
		button6.setOnTouchListener(this);
		button7.setOnTouchListener(this);
		button8.setOnTouchListener(this);
		button9.setOnTouchListener(this);
		buttonbackout.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		buttonok.setOnTouchListener(this);

		buttonbackout.setOnClickListener(this);
		button0.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		buttonok.setOnClickListener(this);

		// Must run after display is set, since initViews reads its width to choose the animations.
		initViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		// Back opens translucentMenu and returns false without passing the key to super.
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent().setClass(this, translucentMenu.class));
			flag = false;
			break;
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		// Returning true consumes these keys so nothing else handles them.
		case KeyEvent.KEYCODE_SYM:
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}

		return flag;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Menu opens the same overlay on key up; super still sees the event.
		case KeyEvent.KEYCODE_MENU:
			startActivity(new Intent().setClass(this, translucentMenu.class));
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Pauses the game sound, saves continueState under "continue" and cancels the timer so no
	 * ticks run while paused.
	 */
	protected void onPause() {
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueState);
		editor.commit();
		timer.cancel();
		super.onPause();
	}

	protected void onResume() {

		if (GameSound.paused) {
			GameSound.togglePause();
		}

		// A new Timer and task are made on each resume because a cancelled Timer, or a TimerTask
		// already scheduled once, cannot be scheduled again.
		timer = new Timer();
		timerTask = new TimerTickTask(this);

		startTimer();

		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because every view given this listener in onCreate is an ImageButton.
		ImageButton button = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation m = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			button.startAnimation(m);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
