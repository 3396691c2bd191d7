/*
 * Runs one timed level in which the player types a number on an on-screen keypad and checks it
 * against the fixed answer "60". A correct answer works out a score from the wrong-answer count
 * and stores the best score, a letter grade, any tool rewards and a pass flag in the "BuildDream"
 * preferences. It then plays the pan slide animation, and ResultAnimationListener is attached to
 * it. A wrong answer shows a custom toast and raises wrongCount and penalty. onResume creates a
 * new Timer running a CountdownTask5 each second, and onPause cancels it, so the countdown only
 * runs while the screen is in the foreground.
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

/**
 * Listens for both touch and click on the keypad buttons. onTouch only plays a press animation,
 * and onClick holds the input and answer logic.
 */
public class Level_2_1_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {
	ImageView sceneImageB;
	ImageView sceneImageC;
	ImageView sceneImageD;
	ImageView sceneImageE;
	ImageView sceneImageF;
	ImageView sceneImageG;
	ImageView sceneImageH;
	ImageView sceneImageI;
	ImageView sceneImageJ;
	ImageView sceneImageK;
	ImageView sceneImageL;
	ImageView sceneImageM;
	ImageView sceneImageN;
	ImageView sceneImageO;
	ImageView sceneImageP;
	ImageView leftGoods;

	private Animation leftSlideAnim;
	private Animation rightSlideAnim;

	AnimationDrawable frameAnimation;

	/**
	 * Starts as the stored "mark" value in onCreate and is overwritten with the level score when
	 * the answer is correct.
	 */
	float score;
	String hintToolStatus;

	/**
	 * Holds the latest pickRandom result. The OK branch overwrites it, so only the value from the
	 * 1 to 5 draw decides the rewards.
	 */
	String randomValue;
	ProgressBar timeBar;
	private EditText answerInput;
	String timeToolStatus;

	String grade;
	String scoreText;
	Intent intent;
	Dialog dialog;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	Timer timer;
	TimerTask timerTask;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private RelativeLayout startAnimLeft;
	private RelativeLayout startAnimRight;

	TextView labelX;
	TextView labelY;
	TextView labelZ;

	private String logTag = "Level_1_2";

	GameConstants progressData = new GameConstants();

	private LinearLayout animationLayout = null;

	float bestScore = 0;

	ImageView rightGoods = null;

	private ImageView scales = null;
	Dialog timeoutDialog = null;

	// views of the pass and time-out dialogs
	ImageView firstNumImage, lastNumImage, standingsImage, highStarImage, starImage;
	ImageView returnHomeImage, restartImage, nextLevelImage, keyImage;
	TextView highScoreText, currentScoreText;
	ImageView timeFirstNumImage, timeLastNumImage, timeStandingsImage, timeHighStarImage;
	ImageView timeReturnHomeImage, timeRestartImage;
	TextView timeHighScoreText;

	/**
	 * Uses US symbols so the decimal separator is always '.', which Float.parseFloat needs when
	 * the stored score text is read back.
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	/**
	 * Saved under "continue" in onPause.
	 */
	String continueState = "w"; // "w" indicates to come back to weight level

	int totalTime = 170; // Total time
	private float multiplier = (float) 1.3; // The multiplier of the score

	/**
	 * Grows by totalTime / 10, which is 17 with the default of 170, for each wrong answer.
	 */
	int penalty = 0; // the weight penalty
	/**
	 * Computed once when the field is initialised, so it holds 170 when the score is worked out.
	 */
	int remaining = totalTime - penalty; // the weight remaining
	int counter = 0;

	/**
	 * Each wrong answer takes 100 off the 1000 base before the multiplier is applied.
	 */
	private int wrongCount = 0;

	Handler handler = new Level21ResultHandler(this);

	/**
	 * Bind the layout elements with the variables
	 */
	private void bindViews() {
		// Must run after setContentView, or every lookup returns null. onClick needs
		// startAnimLeft, scales and leftSlideAnim from here.
		startAnimLeft = (RelativeLayout) findViewById(R.id.start_anim_left);
		startAnimRight = (RelativeLayout) findViewById(R.id.start_anim_right);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		scales = (ImageView) findViewById(R.id.scales);

		leftSlideAnim = AnimationUtils.loadAnimation(Level_2_1_WeigthActivity.this,
				R.anim.translate_bottom);
		rightSlideAnim = AnimationUtils.loadAnimation(Level_2_1_WeigthActivity.this,
				R.anim.translate_bottom2);
	}

	/**
	 * Randomly get an element in the input array
	 */
	public String pickRandom(int[] array) {
		// Picks an index uniformly in [0, length). An empty array makes nextInt throw
		// IllegalArgumentException.
		Random rgen = new Random();
		return String.valueOf(array[rgen.nextInt(array.length)]);
	}

	/**
	 * Start the timer
	 */
	public void startTimer() {
		// The first tick comes one second after the call, then one each second. timer and
		// timerTask must first be set by onResume.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Attach on click listener to the hint tool
	 */
	public void attachHintListener() {
		// Called only from onCreate, and only when the stored hint tool status is "have".
		hintToolButton.setOnClickListener(new WeightHintClickListener(this));
	}

	/**
	 * Attach on click listener to the time tool
	 */
	public void attachTimeListener() {
		// As with the hint tool, attached only when "time_tool_status" reads "have".
		timeToolButton.setOnClickListener(new TimeToolClickListener8(this));
	}

	/**
	 * Attach on animation listener to the pan tween animation
	 */
	public void attachAnimationListener() {
		// Attached after both slides have started. The listener sits only on the left slide, so
		// the right slide starts no result step.
		leftSlideAnim.setAnimationListener(new ResultAnimationListener(this));
	}

	/**
	 * Start the sound service
	 */
	public void startSoundService() {
		Intent it = new Intent(this, GameSoundEvent.class);
		startService(it);
	}
	
	
	/**
	 * Start the error sound service
	 */
	public void startErrorSoundService() {
		Intent it = new Intent(this, GameErrorSoundEvent.class);
		startService(it);
	}

	/**
	 * The game's major logic is contained in this
	 */
	public void onClick(View v) {
		// Read before the switch so each digit case can append to it.
		String previousText = answerInput.getText().toString();

		switch (v.getId()) {
		// the numeric buttons
		case R.id.num1:
			// Every digit case appends one character to the end. The input is never capped in
			// length.
			answerInput.setText(previousText + "1");
			break;

		case R.id.num2:
			answerInput.setText(previousText + "2");
			break;

		case R.id.num3:
			answerInput.setText(previousText +"3");
			break;

		case R.id.num4:
			answerInput.setText(previousText +"4");
			break;

		case R.id.num5:
			answerInput.setText(previousText +"5");
			break;

		case R.id.num6:
			answerInput.setText(previousText +"6");
			break;

		case R.id.num7:
			answerInput.setText(previousText +"7");
			break;

		case R.id.num8:
			answerInput.setText(previousText +"8");
			break;

		case R.id.num9:
			answerInput.setText(previousText +"9");
			break;

		case R.id.num0:
			answerInput.setText(previousText +"0");
			break;

		case R.id.ok_button:
			int[] array = { 1, 2 };

			// This draw is replaced by the 1 to 5 draw further down before anything reads it.
			randomValue = pickRandom(array);

			// An empty answer only shows a prompt and changes no counter. A non-matching answer
			// lands in the wrong branch below.
			if (answerInput.getText().toString().equals("")) {
				Toast toast = Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT);
				toast.show();
			} else if (answerInput.getText().toString().equals("60")) {
				// Interrupt the current thread and switch to the successful animation

				Thread.currentThread().interrupt();
				// With remaining equal to totalTime this reduces to (1000 - 100 * wrongCount) *
				// 1.3. No wrong answers gives 1300, and each wrong answer takes off 130.
				score = (10 * 100 - wrongCount * 100) * multiplier * remaining
						/ totalTime; // Calculate the final score

				// Format the score
				scoreText = scoreFormat.format(score);

				// Read the stored score
				bestScore = Float.parseFloat(prefs.getString("w2mark",
						scoreText));

				// Save the score
				if (prefs.getString("w2mark", scoreText) == null) {
					// The best score is first read using the new score text as the default. When
					// nothing is stored yet it parses back to the new score, so bestScore < score
					// is false and the else branch stores the new text. A higher score replaces
					// the stored one, and otherwise the stored text is written back unchanged.
					prefsEditor.putString("w2mark", scoreText);
					prefsEditor.commit();
				} else if (bestScore < score) {
					prefsEditor.putString("w2mark", scoreText);
					prefsEditor.commit();
				} else {
					prefsEditor.putString("w2mark", prefs.getString("w2mark", scoreText));
					prefsEditor.commit();
				}

				// calculates the level
				int[] a = { 1, 2, 3, 4, 5 };
				// Decides the tool rewards below. Only "1" unlocks the hint tool, a one-in-five
				// chance.
				randomValue = pickRandom(a);
				// Here a missing key reads as "haven't", as in onCreate, so the rewards below can
				// fire for it.
				timeToolStatus = prefs.getString("time_tool_status", "haven't"); // Default
																				// value
																				// is
																				// "haven't"
				hintToolStatus = prefs.getString("hint_tool_status", "haven't"); // Default
																				// value
																				// is
																				// "haven't"

				// Reward the player according to his/her score
				if (score > multiplier * 900.0f && score <= multiplier * 1000) {
					// A band is above 1170 and up to 1300 with the multiplier at 1.3, which only
					// an answer with no wrong tries reaches. A always overwrites the stored grade.
					grade = "A";

					prefsEditor.putString("level_2_Weight_grade", grade);
					prefsEditor.commit();
				}
				Log.d("dbug", prefs.getString("level_2_Weight_grade", "C"));

				// B band is above 650 and up to 1170. For example, two wrong answers give (1000 -
				// 200) * 1.3 = 1040.
				if (score > multiplier * 500.0f && score <= multiplier * 900.0f) {
					grade = "B";
					if (prefs.getString("level_2_Weight_grade", "C") == null) {
						prefsEditor.putString("level_2_Weight_grade", grade);
						prefsEditor.commit();
					}

				
					else if (prefs.getString("level_2_Weight_grade", "C")
							.equals("B")
							|| prefs.getString("level_2_Weight_grade", "C")
									.equals("C")) {
						// B is stored only over a stored B or C, or when nothing is stored since
						// the default is "C". A stored A is never lowered.
						prefsEditor.putString("level_2_Weight_grade", grade);
						prefsEditor.commit();
						Log.d("dbug", "fddsfds");
					}

				} 

				// Every score of 650 or less lands here, including the zero or negative scores
				// that ten or more wrong answers give. For example, seven wrong answers give 300 *
				// 1.3 = 390.
				if (score <= multiplier * 500.0f) {
					grade = "C";
					// C is only written when the stored grade already reads "C" or is missing, so
					// B and A are kept.
					if (prefs.getString("level_2_Weight_grade", "C").equals("C")) {
						prefsEditor.putString("level_2_Weight_grade", grade);
						prefsEditor.commit();
						Log.d("dbug","retetetetet");
					} 
				} 

				// Together with the next condition, this covers every value of randomValue. The
				// time tool is therefore granted on any A while it has not been earned yet.
				if (grade.equalsIgnoreCase("A")
						&& !randomValue.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}

				if (grade.equalsIgnoreCase("A")
						&& randomValue.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}

				// The hint tool needs both an A and the one-in-five draw of "1".
				if (grade.equalsIgnoreCase("A")
						&& randomValue.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}

				
				
				// Shows the two pan layouts and the scales before they slide in, and hides both
				// goods images.
				startAnimLeft.setVisibility(View.VISIBLE);
				startAnimRight.setVisibility(View.VISIBLE);
				scales.setVisibility(View.VISIBLE);
				animationLayout
						.setBackgroundDrawable(getResources()
								.getDrawable(
										R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				// Both pans start together. The left slide's listener then takes the flow on to
				// the result.
				startAnimLeft.startAnimation(leftSlideAnim); // Start pan slide
																// animation
				startAnimRight.startAnimation(rightSlideAnim);
				attachAnimationListener();
				
				progressData.sixtyOneValue = 55;
				// Marks the level as passed, whatever grade the score earned.
				prefsEditor.putString("level_2_weigthispass", "pass"); 
				prefsEditor.commit();

			} else { // if not correct
				// Inflates the custom wrong-answer layout so the toast can show an image instead
				// of plain text.
				View view2 = getLayoutInflater().inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView wrongImage = (ImageView) view2
						.findViewById(R.id.wrong_image);
				Toast ts1 = new Toast(getApplicationContext());
				ts1.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL, 0, 0);
				ts1.setDuration(Toast.LENGTH_SHORT);
				ts1.setView(view2);
				ts1.show();

				// Only this branch changes wrongCount and penalty, so the score drops by 130 for
				// each failed try.
				wrongCount++;
				penalty += totalTime / 10;
				Log.i(logTag, String.valueOf(wrongCount));
				Log.i(logTag, String.valueOf(penalty));
				// Clears the input so the next try starts from an empty field.
				answerInput.setText("");
				Thread.interrupted();
			}
			break;

		case R.id.backout:
			// Removes the last typed character. An empty field is just set to empty again.
			String temp = answerInput.getText().toString();

			if (temp == null || temp.equals("")) {
				answerInput.setText("");
			} else {
				temp = temp.substring(0, temp.length() - 1);
				answerInput.setText(temp);
			}
			break;
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		// The preferences and editor are opened before anything else, because the tool checks
		// below and the whole OK branch read and write through them.
		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		score = prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_2_1_weigth);

		// load in and start page transition animation
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		// Plays the page entry animation on the root body view.
		View layout = findViewById(R.id.update_body);
		layout.startAnimation(anim);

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

		ImageButton okBtn = (ImageButton) findViewById(R.id.ok_button);
		answerInput = (EditText) findViewById(R.id.result);
		timeBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// A missing key reads as "haven't", so a tool appears only after it has been earned and
		// stored as "have".
		timeToolStatus = prefs.getString("time_tool_status", "haven't"); // Default
																			// to
																			// "haven't"
		hintToolStatus = prefs.getString("hint_tool_status", "haven't"); // Default
																			// to
																			// "haven't"

		if (timeToolStatus.equalsIgnoreCase("have")) {
			// An earned tool gets its icon and click handler. An unearned one stays invisible, so
			// it takes up its space but cannot be seen.
			timeToolButton.setImageResource(R.drawable.tool_time);
			attachTimeListener();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			attachHintListener();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}

		/**
		 * Listening to the touch events.
		 */
		num0.setOnTouchListener(this);
		// Every keypad button, both tools and OK get the same press animation from onTouch.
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
		okBtn.setOnTouchListener(this);

		/**
		 * Listening to the click events.
		 */
		backout.setOnClickListener(this);
		// The tool buttons are not listed here because their own click listeners are attached
		// above.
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
		okBtn.setOnClickListener(this);

		// Binding comes last, so every view used by the OK branch exists before the first click
		// can reach it.
		bindViews();
	}

	/**
	 * Listen to the key down event to take different actions.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Most listed key codes are consumed by returning true and do nothing.
		boolean isKeyDown = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_CALL:
			break;
		case 17:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		// Back opens translucentMenu and returns false instead of closing the level.
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
			isKeyDown = false;
			break;
		default:
			// Every other key goes to the default Activity handling.
			isKeyDown = super.onKeyDown(keyCode, event);
			break;
		}
		return isKeyDown;
	}

	/**
	 * Open the menu
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu opens the same translucentMenu as Back, but still passes the event on to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Pause the sound, save the continue state and stop the timer
	 */
	protected void onPause() {
		// Check if the sound is playing
		if (GameSound.playing) {
			GameSound.togglePause();
		}

		// save continue state
		SharedPreferences.Editor editor = prefs.edit();
		// Stores "w" under "continue" each time the screen leaves the foreground.
		editor.putString("continue", continueState);
		editor.commit();

		// A cancelled Timer cannot be used again, which is why onResume builds a new one.
		timer.cancel();
		super.onPause();
	}

	protected void onResume() {
		// Check if the sound is paused
		if (GameSound.paused) {
			GameSound.togglePause();
		}

		// A new Timer and task are needed on every resume, because a cancelled Timer or an already
		// scheduled TimerTask cannot be scheduled again.
		timer = new Timer();
		timerTask = new CountdownTask5(this);
		startTimer();
		super.onResume();
	}

	/**
	 * How to do when the button is clicked.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		// Only ImageButtons are registered with this listener, so the cast holds.
		ImageButton imageButton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			imageButton.startAnimation(AnimationUtils.loadAnimation(
					Level_2_1_WeigthActivity.this, R.anim.change_big));

		}
		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// press animation.
		return false;
	}
}
