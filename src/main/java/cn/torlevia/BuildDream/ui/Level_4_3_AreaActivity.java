/*
 * Runs one area-puzzle level. The player types digits on an on-screen keypad and submits with OK,
 * and only the text "2" counts as correct. A correct answer scores the play, keeps the best score
 * and grade in the "BuildDream" shared preferences, may unlock the time and hint tools, plays a
 * one-shot animation and marks the level passed. A wrong answer shows an image toast and adds to
 * wrongCount and penalty. onResume starts a fresh one-second Timer running Level43TimerTask, and
 * onPause cancels it, so ticks only arrive while the screen is in the foreground.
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

/**
 * One instance serves as both listeners: clicks carry the game logic and touches only play the
 * press animation.
 */
public class Level_4_3_AreaActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	private String logTag = "Level_1_2";
	ImageView sceneImage1, sceneImage2, sceneImage3, sceneImage4, sceneImage5;
	ImageView blockImage1, blockImage2, blockImage3, blockImage4, blockImage5,
			blockImage6, blockImage7, blockImage8, blockImage9, blockImage10;
	TextView lostHighScoreText, highScoreText, scoreView;
	ProgressBar timeProgressBar;
	private LinearLayout animationLayout = null;
	ImageView leftGoods = null;
	ImageView rightGoods = null;
	AnimationDrawable keyAnimation;
	Intent intent;
	float score;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Timer timer;
	TimerTask timerTask;
	/**
	 * The US symbols make the decimal separator a dot in any device locale, so the text saved
	 * under "a4mark" can be read back by Float.parseFloat. The pattern keeps at most two decimals
	 * and needs no integer digit, so 0.5 comes out as ".5".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String scoreText;
	float lastMark = 0;
	ImageButton timeToolButton, hintToolButton;
	String grade;
	String continueValue = "a";
	String timeToolStatus, hintToolStatus;
	Dialog dialog;
	Dialog lostDialog = null;
	/**
	 * 150 seconds. It is the divisor in the score formula and the base of the per-miss penalty.
	 */
	int timeLimit = 120 + 30;
	/**
	 * 140 * 0.03 gives 4.2. The grade bands in onClick are 900 and 500 times this, about 3780 and
	 * 2100.
	 */
	private float scoreFactor = 140 * 0.03f; // 此为积分系数
	int penalty = 0;
	/**
	 * Evaluated once when the activity object is built, so it starts at 150. Nothing in this file
	 * reassigns it, and a later rise in penalty does not change it by itself.
	 */
	int remainingTime = timeLimit - penalty;
	int counter = 0;

	/**
	 * Counts wrong submissions in this screen and feeds the score formula when the right answer
	 * comes in.
	 */
	private int wrongCount = 0;
	private ImageView showAnimView = null;
	AnimationDrawable showAnimation = null;
	String randomTag;
	Handler handler = new ResultHandler4(this);
	GameConstants gameState = new GameConstants();;
	private EditText resultEdit;

	private void bindViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * Draws a uniform index with a new Random and returns that element as text, so {1, 2, 3} gives
	 * "1", "2" or "3". An empty array makes nextInt throw IllegalArgumentException.
	 */
	public String pickRandom(int[] choices) {

		Random r = new Random();
		int num = choices[r.nextInt(choices.length)];
		String randomTag = String.valueOf(num);

		return randomTag;
	}

	/**
	 * The first tick comes one second after the call, then one every second. Both timer and
	 * timerTask must already be set, which onResume does just before calling this.
	 */
	public void startTimer() {
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Called only from onCreate when the hint tool is owned, so a hidden, unowned button never
	 * gets a click handler.
	 */
	public void setHintListener() {
		hintToolButton.setOnClickListener(new Area43HintListener(this));
	}

	/**
	 * Same rule as the hint button: it is attached only when the time tool status is "have".
	 */
	public void setTimeListener() {
		timeToolButton.setOnClickListener(new Area43TimeToolListener(this));
	}

	/**
	 * Started after a correct answer, once the finish animation is running.
	 */
	public void startInterruptThread() {
		new Level43DelayedStartThread(this).start();
	}

	public void startSoundService() {
		startService(new Intent(this, GameSoundEvent.class));
	}

	public void startErrorSoundService() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	/**
	 * Digit buttons append their digit to the input. The backout button drops the last character
	 * and leaves an empty field empty. OK checks the answer.
	 */
	public void onClick(View view) {
		String originalContent = resultEdit.getText().toString();

		switch (view.getId()) {
		case R.id.num1:
			resultEdit.setText(originalContent + "1");
			break;
		case R.id.num2:
			resultEdit.setText(originalContent + "2");
			break;
		case R.id.num3:
			resultEdit.setText(originalContent + "3");
			break;
		case R.id.num4:
			resultEdit.setText(originalContent + "4");
			break;
		case R.id.num5:
			resultEdit.setText(originalContent + "5");
			break;
		case R.id.num6:
			resultEdit.setText(originalContent + "6");
			break;
		case R.id.num7:
			resultEdit.setText(originalContent + "7");
			break;
		case R.id.num8:
			resultEdit.setText(originalContent + "8");
			break;
		case R.id.num9:
			resultEdit.setText(originalContent + "9");
			break;
		case R.id.num0:
			resultEdit.setText(originalContent + "0");
			break;

		case R.id.backout:
			if (originalContent == null || originalContent.equals("")) {
				resultEdit.setText("");
				break;
			} else {
				String tempString = originalContent.substring(0, originalContent
						.length() - 1);
				resultEdit.setText(tempString);
				break;
			}
		case R.id.ok_button: {
			randomTag = pickRandom(new int[] { 1, 2, 3 });
			// An empty field only shows a reminder; it counts as neither right nor wrong.
			if (resultEdit.getText().toString().equals(""))
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			else if (resultEdit.getText().toString().equals("2")) {
				Thread.currentThread().interrupt();
				// Disabling OK keeps the best-score, grade and tool writes below from running
				// twice while this view stays disabled.
				view.setEnabled(false);
				// Example with no wrong answers and remainingTime 150: (1000 - 0) * 4.2 * 150 /
				// 150 = 4200, the top of the A band. Each wrong answer takes 100 from the base, so
				// ten give 0, and more give a negative score; both are graded C below.
				score = (1000 - (int) (wrongCount * 100)) * scoreFactor
						* remainingTime / timeLimit;
				scoreText = scoreFormat.format(score);
				// With no mark stored, the default makes lastMark the current score rounded to two
				// decimals, so whichever branch runs saves scoreText. Otherwise the stored mark is
				// replaced only when the new score beats it, e.g. stored "3000" and score 3360
				// saves "3360".
				lastMark = Float.parseFloat(prefs.getString("a4mark", scoreText));
				if (prefs.getString("a4mark", scoreText) == null) {
					prefsEditor.putString("a4mark", scoreText);
					prefsEditor.commit();
				} else if (lastMark < score) {
					prefsEditor.putString("a4mark", scoreText);
					prefsEditor.commit();
				} else {
					prefsEditor.putString("a4mark", prefs.getString("a4mark", scoreText));
					prefsEditor.commit();
				}

				// Redraws from five values, so "1", which gates the hint tool below, has a one in
				// five chance.
				randomTag = pickRandom(new int[] { 1, 2, 3, 4, 5 });

				// The default here is "haven't", as in onCreate, so a missing key can earn a tool.
				timeToolStatus = prefs.getString("time_tool_status", "haven't");
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");

				// 考虑面积关卡的评级参数
				if (score > this.scoreFactor * 900.0 && score <= this.scoreFactor * 1000) {
					grade = "A";
					prefsEditor.putString("level_4_area_grade", grade);
					prefsEditor.commit();
				}

				// The B band runs from about 2100 to 3780. It is written only when the stored
				// grade, read with default "C", is B or C, so a stored A is not downgraded.
				if (score > this.scoreFactor * 500.0f && score <= this.scoreFactor * 900.0) {
					grade = "B";
					if (prefs.getString("level_4_area_grade", "C") == null) {
						prefsEditor.putString("level_4_area_grade", grade);
						prefsEditor.commit();
					} else if (prefs.getString("level_4_area_grade", "C")
							.equals("B")
							|| prefs.getString("level_4_area_grade", "C")
									.equals("C")) {
						prefsEditor.putString("level_4_area_grade", grade);
						prefsEditor.commit();
					}
				}
				// Written only when the stored grade is C or missing, so an earlier A or B stays.
				if (score <= this.scoreFactor * 500.0f) {
					grade = "C";
					if (prefs.getString("level_4_area_grade", "C").equals("C")) {
						prefsEditor.putString("level_4_area_grade", grade);
						prefsEditor.commit();
					}
				}

				// Together with the next check, this grants the time tool on any A grade when it
				// is not yet owned, whatever randomTag holds. The hint tool needs an A plus
				// randomTag "1".
				if ("A".equalsIgnoreCase(grade) && !randomTag.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}

				if ("A".equalsIgnoreCase(grade) && randomTag.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}

				if ("A".equalsIgnoreCase(grade) && randomTag.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}

				Toast.makeText(getApplicationContext(),
						scoreFormat.format(score), Toast.LENGTH_SHORT).show();
				// Swaps the level art for the finish animation. show_anim's background must be an
				// AnimationDrawable for the cast to work, and one-shot makes it stop on its last
				// frame.
				animationLayout
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnimView.setVisibility(View.VISIBLE);
				showAnimation = (AnimationDrawable) showAnimView.getBackground();
				showAnimation.setOneShot(true);
				showAnimation.start();

				this.startInterruptThread();

				gameState.thirtyNineValue = 33;
				// Written on every correct answer, whatever the grade.
				prefsEditor.putString("level_4_areaispass", "pass");
				prefsEditor.commit();

			} else {
				// Inflates the wrong-answer layout and shows it as a centred custom toast.
				View layout = getLayoutInflater().inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView wrong_image = (ImageView) layout
						.findViewById(R.id.wrong_image);
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				wrongCount++;
				// timeLimit / 10 is 15, so each wrong answer adds 15 to penalty.
				penalty = penalty + (timeLimit / 10);
				Log.i(logTag, String.valueOf(wrongCount));
				Log.i(logTag, String.valueOf(penalty));
				// Clears the input so the next attempt starts empty.
				resultEdit.setText("");
				Thread.interrupted();
			}
		}
			break;
		}
	};

	/**
	 * prefs and its editor are set up first because onClick and onPause both read and write
	 * through them. score starts from the float stored under "mark" and is replaced when the
	 * answer is accepted.
	 */
	public void onCreate(Bundle bundle) {

		PopupAds.showPopupAd(this, 1);

		prefs = this.getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		score = prefs.getFloat("mark", 0);
		super.onCreate(bundle);
		setContentView(R.layout.level_4_3_area);

		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anim);

		ImageButton backOutButton = (ImageButton) findViewById(R.id.backout);
		ImageButton numButton0 = (ImageButton) findViewById(R.id.num0);
		ImageButton numButton1 = (ImageButton) findViewById(R.id.num1);
		ImageButton numButton2 = (ImageButton) findViewById(R.id.num2);
		ImageButton numButton3 = (ImageButton) findViewById(R.id.num3);
		ImageButton numButton4 = (ImageButton) findViewById(R.id.num4);
		ImageButton numButton5 = (ImageButton) findViewById(R.id.num5);
		ImageButton numButton6 = (ImageButton) findViewById(R.id.num6);
		ImageButton numButton7 = (ImageButton) findViewById(R.id.num7);
		ImageButton numButton8 = (ImageButton) findViewById(R.id.num8);
		ImageButton numButton9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		resultEdit = (EditText) findViewById(R.id.result);
		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		// A tool shows only when its status equals "have", ignoring case. Otherwise its button is
		// hidden and gets no click listener.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeListener();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			setHintListener();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}

		// Every button gets the press animation through onTouch. The tool buttons get click
		// handlers only from the listeners set above.
		numButton0.setOnTouchListener(this);
		numButton1.setOnTouchListener(this);
		numButton2.setOnTouchListener(this);
		numButton3.setOnTouchListener(this);
		numButton4.setOnTouchListener(this);
		numButton5.setOnTouchListener(this);
		numButton6.setOnTouchListener(this);
		numButton7.setOnTouchListener(this);
		numButton8.setOnTouchListener(this);
		numButton9.setOnTouchListener(this);
		backOutButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		backOutButton.setOnClickListener(this);
		numButton1.setOnClickListener(this);
		numButton2.setOnClickListener(this);
		numButton3.setOnClickListener(this);
		numButton4.setOnClickListener(this);
		numButton5.setOnClickListener(this);
		numButton6.setOnClickListener(this);
		numButton7.setOnClickListener(this);
		numButton8.setOnClickListener(this);
		numButton9.setOnClickListener(this);
		numButton0.setOnClickListener(this);
		okButton.setOnClickListener(this);

		// Must follow setContentView, since bindViews looks its views up in this layout.
		this.bindViews();
	}

	/**
	 * Volume, Home, Call, Star and Sym fall through to break with handled still true, so they are
	 * consumed and do nothing here. Back opens translucentMenu and returns false without calling
	 * super. Other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:

		case KeyEvent.KEYCODE_VOLUME_UP:

		case KeyEvent.KEYCODE_HOME:

		case KeyEvent.KEYCODE_CALL:

		case KeyEvent.KEYCODE_STAR:

		case KeyEvent.KEYCODE_SYM:

			break;

		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(this, translucentMenu.class));
			handled = false;
			break;

		default:
			handled = super.onKeyDown(keyCode, keyevent);
			break;
		}

		return handled;
	}

	public boolean onKeyUp(int keyCode, KeyEvent keyevent) {
		// Menu opens the same translucent menu as Back, and the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, keyevent);
	}

	/**
	 * Pauses any playing music and saves continueValue under "continue" before stopping the timer.
	 */
	protected void onPause() {

		if (GameSound.playing) {
			GameSound.togglePause();
		}

		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("continue", continueValue);
		prefsEditor.commit();
		// A cancelled Timer cannot schedule again, which is why onResume builds a new one.
		timer.cancel();
		super.onPause();
	}

	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}

		// Also runs right after onCreate, so the first timer starts here. A new TimerTask is
		// needed too, since a TimerTask can be scheduled only once.
		timer = new Timer();
		timerTask = new Level43TimerTask(this);
		startTimer();
		super.onResume();
	}

	public boolean onTouch(View view, MotionEvent event) {
		// The cast holds because onCreate registers this listener only on ImageButtons.
		ImageButton imageButton = (ImageButton) view;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			imageButton.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.change_big));
		}
		// Returning false lets the click listener still receive the tap.
		return false;
	}
}
