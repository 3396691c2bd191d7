/*
 * Runs one answer-entry level: the player builds a number on an on-screen keypad, and OK checks it
 * against the fixed answer "30". A wrong answer shows an image toast, raises wrongCount and
 * penalty, and clears the input. A right answer scores from wrongCount, keeps the best score and
 * grade in the "BuildDream" shared preferences, may grant the time and hint tools, then plays a
 * one-shot animation and starts a delay thread. onCreate reads the same tool flags to decide which
 * tool buttons appear. onResume and onPause create and cancel a one-second Timer around each
 * visible period.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.ads.PopupAds;
import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_3_1_AreaActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {
	private LinearLayout animationLayout;

	String randomDigit = null;
	ProgressBar timeProgressBar;
	private EditText resultInput;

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
	ImageView sceneImage14;
	ImageView sceneImage15;
	TextView infoText1;
	TextView infoText2;
	TextView infoText3;

	Intent intent;

	Dialog lostDialog;

	ImageButton timeToolButton;
	ImageButton hintToolButton;

	String hintToolStatus;
	String timeToolStatus;

	String grade;
	float score;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	Timer timer;
	TimerTask timerTask;

	/**
	 * US symbols make the decimal separator a dot, so the formatted score can be read back by
	 * Float.parseFloat in the "a3mark" comparison; at most two fraction digits are kept.
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	private ImageView leftGoodsImage;
	private ImageView rightGoodsImage;
	AnimationDrawable backgroundAnimation;

	private String logTag = "Level_1_2";

	/**
	 * Written under the "continue" key on every onPause.
	 */
	String continueState = "a";

	/**
	 * Sets both the per-wrong-answer penalty step and the denominator of the score's time ratio.
	 */
	int timeLimit = 160;
	/**
	 * Scales both the score and the grade band limits, so changing it moves every band with it.
	 */
	private float multiplier = 3.8f;
	int penalty = 0;

	/**
	 * This is evaluated once at construction, so it stays 160 even as penalty grows, and the
	 * score formula sees a factor of 160 / 160.
	 */
	int remainingTime = timeLimit - penalty;

	@SuppressWarnings("unused")
	int extraCounter = 0;

	/**
	 * Each wrong answer costs 100 of the base 1000 before the multiplier is applied.
	 */
	private int wrongCount = 0;

	GameConstants gameState = new GameConstants();
	private ImageView showAnimImage = null;
	AnimationDrawable showAnimDrawable = null;

	/**
	 * Best previous score parsed back from the "a3mark" preference string.
	 */
	float storedScore = 0;
	String formattedScore;
	Dialog dialog = null;
	Handler handler = new Level31AreaHandler(this);

	private void findViews() {
		showAnimImage = (ImageView) findViewById(R.id.show_anim);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoodsImage = (ImageView) findViewById(R.id.left_goods);
		rightGoodsImage = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * Picks a uniformly random element and returns it as a string, so { 1, 2, 3, 4, 5 } yields "1"
	 * one time in five; an empty array makes nextInt throw.
	 */
	public String pickRandomValue(int[] arr) {
		Random r = new Random();
		return String.valueOf(arr[r.nextInt(arr.length)]);
	}

	/**
	 * The first run comes after one second, then once a second; a TimerTask can be scheduled only
	 * once, so onResume builds a fresh timer and task before calling this.
	 */
	public void startTimer() {
		timer.schedule(timerTask, 1000, 1000);
	}

	@SuppressWarnings("deprecation")
	public void bindHintTool() {
		hintToolButton.setOnClickListener(new AreaHintClickListener(this));
	}

	@SuppressWarnings("deprecation")
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new AreaTimeToolClickListener(this));
	}

	public void startDelayThread() {
		Thread delayThread = new AreaDelayThread2(this);
		delayThread.start();
	}

	public void startSoundService() {
		Intent launchService = new Intent(this, GameSoundEvent.class);
		startService(launchService);
	}

	public void startErrorSoundService() {
		Intent launchService = new Intent(this, GameErrorSoundEvent.class);
		startService(launchService);
	}

	@SuppressWarnings("deprecation")
	public void onClick(View view) {
		String tempString = resultInput.getText().toString();
		switch (view.getId()) {
		case R.id.num1:
			tempString += "1";
			resultInput.setText(tempString);
			break;
		case R.id.num2:
			tempString += "2";
			resultInput.setText(tempString);
			break;
		case R.id.num3:
			tempString += "3";
			resultInput.setText(tempString);
			break;
		case R.id.num4:
			tempString += "4";
			resultInput.setText(tempString);
			break;
		case R.id.num5:
			tempString += "5";
			resultInput.setText(tempString);
			break;
		case R.id.num6:
			tempString += "6";
			resultInput.setText(tempString);
			break;
		case R.id.num7:
			tempString += "7";
			resultInput.setText(tempString);
			break;
		case R.id.num8:
			tempString += "8";
			resultInput.setText(tempString);
			break;
		case R.id.num9:
			tempString += "9";
			resultInput.setText(tempString);
			break;
		case R.id.num0:
			tempString += "0";
			resultInput.setText(tempString);
			break;
		case R.id.backout:
			if (tempString == null || tempString.equals("")) {
				resultInput.setText("");
			} else {
				// Drops only the last character, e.g. "305" becomes "30".
				tempString = tempString.substring(0, tempString.length() - 1);
				resultInput.setText(tempString);
			}
			break;
		case R.id.ok_button:
			randomDigit = pickRandomValue(new int[] { 1, 2, 3 });
			if (resultInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();

			} else if (resultInput.getText().toString().equals("30")) {
				Thread.currentThread().interrupt();
				view.setEnabled(false);
				// With remainingTime equal to timeLimit the score depends only on wrongCount: two
				// wrong answers give (1000 - 200) * 3.8 = 3040, grade B, and eleven or more make
				// the base negative, grade C.
				score = (1000 - (wrongCount * 100)) * multiplier
						* remainingTime / timeLimit;
				formattedScore = scoreFormat.format(score);

				// When "a3mark" is absent the default is the current formatted score, so
				// storedScore equals score and the last branch stores the current result.
				storedScore = Float.parseFloat(prefs.getString("a3mark",
						formattedScore));

				// The last branch keeps the stored score, so "a3mark" holds the best result.
				if (prefs.getString("a3mark", formattedScore) == null) {
					prefsEditor.putString("a3mark", formattedScore);
					prefsEditor.commit();
				} else if (storedScore < score) {
					prefsEditor.putString("a3mark", formattedScore);
					prefsEditor.commit();
				} else {
					prefsEditor.putString("a3mark", prefs.getString("a3mark", formattedScore));
					prefsEditor.commit();
				}

				randomDigit = pickRandomValue(new int[] { 1, 2, 3, 4, 5 });

				// The default here is "haven't", as in onCreate, so a tool whose status was never
				// stored can be granted below.
				timeToolStatus = prefs.getString("time_tool_status", "haven't");
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");

				// The grade bands scale with multiplier: A is above 3420 up to 3800, B is above
				// 1900 up to 3420, and C is up to 1900.
				if (score > multiplier * 900.0f && score <= multiplier * 1000.0f) {
					grade = "A";

					prefsEditor.putString("level_3_area_grade", grade);
					prefsEditor.commit();
				}
				// A B grade replaces a stored B or C, with C as the default when none is stored,
				// but never a stored A.
				if (score > multiplier * 500.0f && score <= multiplier * 900.0f) {
					grade = "B";

					if (prefs.getString("level_3_area_grade", "C") == null) {
						prefsEditor.putString("level_3_area_grade", grade);
						prefsEditor.commit();
					} else if (prefs.getString("level_3_area_grade", "C")
							.equals("B")
							|| prefs.getString("level_3_area_grade", "C")
									.equals("C")) {
						prefsEditor.putString("level_3_area_grade", grade);
						prefsEditor.commit();
					}
				}
				if (score <= multiplier * 500.0f) {
					grade = "C";

					// A C grade is written only over a stored C, so any better stored grade stays.
					if (prefs.getString("level_3_area_grade", "C").equals("C")) {
						prefsEditor.putString("level_3_area_grade", grade);
						prefsEditor.commit();
					}
				}

				// Together with the next check this grants the time tool on any A grade whenever
				// it is not already held, whatever randomDigit drew.
				if (grade.equalsIgnoreCase("A")
						&& !randomDigit.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}
				if (grade.equalsIgnoreCase("A")
						&& randomDigit.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {

					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}
				// The hint tool needs an A grade plus the draw of "1" from five values, a
				// one-in-five chance per A.
				if (grade.equalsIgnoreCase("A")
						&& randomDigit.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}

				Toast.makeText(getApplicationContext(),
						scoreFormat.format(score), Toast.LENGTH_SHORT).show();
				// Swaps in the result screen: the goods images go away and the animation image
				// shows. Its background must be an AnimationDrawable or the cast below throws.
				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));
				leftGoodsImage.setVisibility(android.view.View.GONE);
				rightGoodsImage.setVisibility(android.view.View.GONE);
				showAnimImage.setVisibility(android.view.View.VISIBLE);
				showAnimDrawable = (AnimationDrawable) showAnimImage
						.getBackground();
				showAnimDrawable.setOneShot(true);
				showAnimDrawable.start();
				startDelayThread();
				gameState.levelProgress = 32;
				// Marks the level passed on every correct answer, regardless of grade.
				prefsEditor.putString("level_3_areaispass", "pass");
				prefsEditor.commit();

			} else {
				LayoutInflater inflater = getLayoutInflater();
				// Inflates the custom "wrong" layout so the toast shows an image rather than plain
				// text.
				View layout = inflater.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));

				ImageView cuoWu = (ImageView) layout
						.findViewById(R.id.wrong_image);
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

				++wrongCount;
				// Each wrong answer adds 16, a tenth of timeLimit.
				penalty += timeLimit / 10;
				Log.i(logTag, String.valueOf(wrongCount));
				Log.i(logTag, String.valueOf(penalty));
				resultInput.setText("");
				Thread.interrupted();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Preferences are opened before super.onCreate, so they are ready for everything below; score
	 * is seeded from "mark" but replaced when a correct answer is scored.
	 */
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this, 1);

		prefs = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		score = prefs.getFloat("mark", 0f);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.level_3_1_area);

		final Animation animationHP = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(animationHP);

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

		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		resultInput = (EditText) findViewById(R.id.result);

		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		// A held tool gets its image and click handler; otherwise the button is hidden, though it
		// still receives the touch listener below.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else {
			timeToolButton.setVisibility(android.view.View.INVISIBLE);
		}

		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else {
			hintToolButton.setVisibility(android.view.View.INVISIBLE);
		}

		// Touch listeners only play the press animation; the click listeners further down send the
		// actual input to onClick.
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
		okButton.setOnClickListener(this);

		// Must follow setContentView, since it looks up views in the inflated layout.
		findViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These keys are swallowed; back opens the in-game menu
		boolean returnBoolean = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent(this, translucentMenu.class);
			startActivity(i);
			returnBoolean = false;
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		default:
			// Any key not listed gets the default Activity handling.
			returnBoolean = super.onKeyDown(keyCode, event);
			break;
		}
		return returnBoolean;
	}

	/**
	 * Releasing the menu key opens translucentMenu; every key release is still passed to the
	 * superclass afterwards.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_MUTE:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_MENU:
			Intent i = new Intent(this, translucentMenu.class);
			startActivity(i);
			break;
		case KeyEvent.KEYCODE_BACK:
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Pauses music if it is playing, saves continueState under "continue", and cancels the timer;
	 * the timer is created in onResume, so it exists by the time this runs.
	 */
	protected void onPause() {
		if (GameSound.playing == true) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor continueEditor = prefs.edit();
		continueEditor.putString("continue", continueState);
		continueEditor.commit();
		timer.cancel();
		super.onPause();
	}

	/**
	 * Resumes music paused in onPause. A cancelled Timer cannot schedule again, so a new Timer and
	 * AreaTimerTask2 are built on each resume.
	 */
	protected void onResume() {
		if (GameSound.paused == true) {
			GameSound.togglePause();
		}
		timer = new Timer();
		timerTask = new AreaTimerTask2(this);
		startTimer();
		super.onResume();
	}

	@SuppressWarnings("deprecation")
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton keyButton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation p = AnimationUtils.loadAnimation(this, R.anim.change_big);
			keyButton.startAnimation(p);
		}
		return false;
	}
}
