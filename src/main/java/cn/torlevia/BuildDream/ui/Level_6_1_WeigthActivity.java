/*
 * Runs one weighing puzzle level: onCreate picks one of three question variants at random, shows
 * its left and right texts, and gives the OK button an AnswerCheckListener holding that variant's
 * expected answer. Digit and backspace buttons build the player's answer in the EditText. The time
 * and hint tool buttons appear only when SharedPreferences records them as "have". A per-second
 * countdown runs on a Timer that onResume creates afresh and onPause cancels, and onPause also
 * saves continueState under "continue".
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.constants.GameConstants;

/**
 * 称重量
 */
public class Level_6_1_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	String previousLevelName = "Level_1_2";
	private String variant;
	String timeToolStatus;
	String hintToolStatus;
	String levelStatus;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	float savedMark;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	ImageButton okButton;
	TextView leftLabel;
	TextView rightLabel;
	EditText answerInput;
	Timer timer;
	TimerTask timerTask;
	Intent i;
	LinearLayout animationLayout = null;
	ProgressBar timeSeekBar;
	Animation go_pass;

	ImageView left_goods, right_goods;

	ImageView timeFirstNumImage;
	ImageView timeLastNumImage;
	ImageView timeHighStarImage;
	ImageView timeReturnHomeImage;
	ImageView timeRestartImage;
	ImageView timeStandingsImage;
	TextView timeHighScoreText;
	String randomChoice;
	String grade;
	Dialog dialog;

	// 计算 公式
	DecimalFormat df = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	int totalTime = 130;
	float scoreFactor = 2.5f;
	int elapsedTime = 0;
	/**
	 * Computed once at field initialisation (130 - 0 = 130); later changes to totalTime or elapsedTime
	 * do not update it.
	 */
	int remaining = totalTime - elapsedTime;
	int counter = 0;
	int wrongCount = 0;
	GameConstants gameConstants = new GameConstants();

	/**
	 * Must run after setContentView, since it looks up views in the inflated layout; it also loads
	 * go_pass, so setAnimationListener would fail if called before this.
	 */
	private void bindViews() {
		go_pass = AnimationUtils.loadAnimation(this, R.anim.gopass);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		left_goods = (ImageView) findViewById(R.id.left_goods);
		right_goods = (ImageView) findViewById(R.id.right_goods);
		showAnimImage = (ImageView) findViewById(R.id.show_anim);
	}

	int titleStringId;

	// 选题
	public String shuffle(int[] ray) {
		// Picks a uniformly random element and returns it as text; with {1, 2, 3} the index is 0
		// to 2, so the result is "1", "2" or "3". An empty array makes nextInt throw.
		Random rnd = new Random();
		int i = rnd.nextInt(ray.length);
		return String.valueOf(ray[i]);
	}

	public void startTimer() {
		// First tick after one second, then every second. A TimerTask can be scheduled only once
		// and a cancelled Timer cannot be reused, so both must be new objects each time, as
		// onResume provides.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * The parameter shadows the field of the same name; the listener receives the string resource
	 * id of the chosen variant.
	 */
	public void setHintListener(final int titleStringId) {
		hintToolButton
				.setOnClickListener(new HintToolListener8(this, titleStringId));
	}

	public void setQuestion(String leftString, String rightString,
			String answer) {
		leftLabel.setText(leftString);
		rightLabel.setText(rightString);
		// Replaces the click listener that onCreate set earlier on the OK button, so OK clicks go
		// to the answer check rather than to onClick, which has no case for the OK button.
		okButton.setOnClickListener(new AnswerCheckListener(this, answer));
	}

	public void setTimeToolListener() {
		timeToolButton.setOnClickListener(new TimeToolListener8(this));
	}

	/**
	 * Written to preferences under "continue" on every pause.
	 */
	String continueState = "w";

	public void setAnimationListener() {
		go_pass.setAnimationListener(new AnimationEndListener8(this));
	}

	public void startSoundService() {
		Intent soundIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(soundIntent);
	}

	public void onClick(View v) {
		// Read once before the switch, so each digit case appends to the text as it was when the
		// click arrived: "12" plus button 3 becomes "123".
		String result = answerInput.getText().toString();
		switch (v.getId()) {
		case R.id.backout:
			String backResult = answerInput.getText().toString();
			// Backspace removes the last character, so "123" becomes "12"; on empty text it leaves
			// the field empty instead of calling substring with a negative end.
			if (backResult != null && !backResult.equals("")) {
				String subString = backResult.substring(0,
						backResult.length() - 1);
				answerInput.setText(subString);
			} else {
				answerInput.setText("");
			}
			break;
		case R.id.num1:
			answerInput.setText(result + "1");
			break;
		case R.id.num2:
			answerInput.setText(result + "2");
			break;
		case R.id.num3:
			answerInput.setText(result + "3");
			break;
		case R.id.num4:
			answerInput.setText(result + "4");
			break;
		case R.id.num5:
			answerInput.setText(result + "5");
			break;
		case R.id.num6:
			answerInput.setText(result + "6");
			break;
		case R.id.num7:
			answerInput.setText(result + "7");
			break;
		case R.id.num8:
			answerInput.setText(result + "8");
			break;
		case R.id.num9:
			answerInput.setText(result + "9");
			break;
		case R.id.num0:
			answerInput.setText(result + "0");
			break;
		}
	}

	ImageView showAnimImage = null;
	AnimationDrawable animationDrawable = null;

	@Override
	public void onCreate(Bundle state) {
		// Read before super.onCreate; the starting Intent must carry extras, or getExtras()
		// returns null and this line throws.
		levelStatus = this.getIntent().getExtras().getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		savedMark = prefs.getFloat("mark", 0.0f);
		super.onCreate(state);
		setContentView(R.layout.level_6_1_weigth);
		Animation a = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(a);
		ImageButton backoutButton = (ImageButton) findViewById(R.id.backout);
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
		okButton = (ImageButton) findViewById(R.id.ok_button);
		leftLabel = (TextView) findViewById(R.id.text1);
		rightLabel = (TextView) findViewById(R.id.text2);
		answerInput = (EditText) findViewById(R.id.result);
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		// Missing keys default to "haven't", so a tool is shown only once "have" has been saved
		// for it.
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();
		} else {
			// INVISIBLE keeps the button's space in the layout, so the other controls do not
			// shift.
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		// The touch listener only plays the press animation and returns false, so the click
		// listeners registered below still receive the taps.
		button1.setOnTouchListener(this);
		button2.setOnTouchListener(this);
		button3.setOnTouchListener(this);
		button4.setOnTouchListener(this);
		button5.setOnTouchListener(this);
		button6.setOnTouchListener(this);
		button7.setOnTouchListener(this);
		button8.setOnTouchListener(this);
		button9.setOnTouchListener(this);
		button0.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);
		backoutButton.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		button0.setOnClickListener(this);
		// Overwritten by setQuestion further down, which gives the OK button its
		// AnswerCheckListener.
		okButton.setOnClickListener(this);
		// Called after setContentView, because bindViews relies on the inflated layout.
		bindViews();
		// Variant "1" expects "10000", "2" expects "20000", and any other value, here "3", expects
		// "30000".
		int[] i = { 1, 2, 3 };
		variant = shuffle(i);
		if (variant.equalsIgnoreCase("1")){

			titleStringId = R.string.weight_6_1;
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintListener(titleStringId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			setQuestion(getString(R.string.level_6_1_weight_left),
					getString(R.string.level_6_1_weight_right), "10000");
		} else if (variant.equalsIgnoreCase("2")) {

			titleStringId = R.string.weight_6_2;
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintListener(titleStringId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			setQuestion(getString(R.string.level_6_1_weight_left2),
					getString(R.string.level_6_1_weight_right2), "20000");
		} else {

			titleStringId = R.string.weight_6_3;
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintListener(titleStringId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			setQuestion(getString(R.string.level_6_1_weight_left3),
					getString(R.string.level_6_1_weight_right3), "30000");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Opens the translucent menu and returns false without calling super, so the default back
		// handling in super.onKeyDown does not run.
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(this, translucentMenu.class));
			return false;

		// Returning true consumes these keys, so they have no effect while the level is open.
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true;
		case KeyEvent.KEYCODE_STAR:
			return true;
		case KeyEvent.KEYCODE_SYM:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key opens the same menu as back, but super is still called here.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Pauses shared game audio only while it plays; onResume undoes this by checking
		// GameSound.paused.
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueState);
		// commit() writes synchronously, so the saved state is on disk before the activity stops.
		editor.commit();
		// Stops the countdown while paused; the cancelled Timer cannot be restarted, so onResume
		// builds a new one.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A fresh Timer and task on every resume, because schedule() rejects a cancelled Timer or
		// an already scheduled task.
		timer = new Timer();
		timerTask = new CountdownTask17(this);
		startTimer();
		super.onResume();
	}

	Handler uiHandler = new WeightResultHandler2(this);

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The cast holds because onCreate registers this listener only on ImageButtons.
		ImageButton ib = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation a = AnimationUtils.loadAnimation(this, R.anim.change_big);
			ib.startAnimation(a);
		}
		// Not consuming the event lets the view go on to deliver the click.
		return false;
	}
}
