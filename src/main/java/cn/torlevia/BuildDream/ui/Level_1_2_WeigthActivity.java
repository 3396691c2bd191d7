/*
 * Runs a weighing puzzle screen where the player types a number on an on-screen keypad and presses
 * OK to check it against the fixed answer 30. onCreate wires the keypad to onClick and onTouch,
 * shows the time and hint tool buttons only when shared preferences mark them as held, and then
 * calls initViews to look up the result-animation views. onResume builds a fresh Timer and
 * CountdownTask2 each time and onPause cancels the timer, so the countdown runs only while the
 * screen is in the foreground. A correct answer computes a score from wrongCount, scaleFactor,
 * remainingTime and totalTime, stores the best mark, a letter grade and a pass flag in the
 * "BuildDream" preferences, may grant tools, and plays the closing animations. A wrong answer
 * shows a custom toast and raises wrongCount and wrongPenalty.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
 * Level 1-2 weighing puzzle: the player enters the weight on a keypad.
 */
public class Level_1_2_WeigthActivity extends Activity implements OnClickListener,
		OnTouchListener {
	private String logTag = "Level_1_2";

	private LinearLayout animationLayout = null;
	private ImageView leftGoods = null;
	private ImageView rightGoods = null;
	private ImageView scalesImage = null;
	ImageView decorImageA, decorImageB, decorImageC, decorImageD, decorImageE, decorImageF, decorImageG, decorImageH, decorImageI, decorImageJ,
			decorImageK, decorImageL, decorImageX, decorImageY, decorImageZ ;
   TextView infoTextM, infoTextN,infoTextO;

	Dialog exitDialog = null;

	/**
	 * Uses Locale.US symbols so the decimal separator is always '.', which Float.parseFloat can
	 * read back when the stored mark is loaded. The pattern drops trailing zeros, so 800.0 formats
	 * as "800" and 812.5 as "812.5".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	/**
	 * Divisor of the time ratio in the score and base of the wrong-answer penalty, which is
	 * totalTime / 10 = 18.
	 */
	int totalTime = 180;
	/**
	 * Written to the "continue" preference on every pause.
	 */
	String continueState = "w";
	/**
	 * Multiplies both the score and every grade threshold, so a grade depends on the share of the
	 * maximum reached. At 1.0 the maximum is 1000.
	 */
	private float scaleFactor = 1.0f;
	private EditText resultInput;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	int wrongPenalty = 0;
	AnimationDrawable frameAnimation;
	Intent launchIntent;
	Timer timer;
	TimerTask timerTask;
	float score = 0;
	float savedMark = 0;
	Handler handler = new WeightLevelHandler(this);
	int unusedCount = 0;
	
	Dialog dialog;
	
	Display display;

	private Animation leftSlideAnimation, rightSlideAnimation;
	private RelativeLayout leftAnimLayout, rightAnimLayout;

	/**
	 * Must run after setContentView, which is why onCreate calls it last. The views it finds are
	 * the ones the correct-answer branch of onClick shows, hides and animates.
	 */
	private void initViews() {

		leftAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_left);
		rightAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_right);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		scalesImage = (ImageView) findViewById(R.id.scales);

		leftSlideAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom);
		rightSlideAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom2);

	}

	/**
	 * Picks one element by a uniform random index and returns it as text. onClick passes {1, 2},
	 * so the result is "1" or "2", each about half the time. An empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	public String pickRandom(int[] allNumbers) {
		Random randomGenerator = new Random();
		int index = randomGenerator.nextInt(allNumbers.length);
		String randomNum = String.valueOf(allNumbers[index]);
		return randomNum;
	}

	/**
	 * Counts wrong OK presses for this activity instance. Each one takes 100 off the 1000 base
	 * score, so ten wrong answers bring the base to zero and more make it negative.
	 */
	private int wrongCount = 0;

	/**
	 * Needs timer and timerTask set first, as onResume does. The task first runs after one second
	 * and then every second.
	 */
	public void startCountdown() {
		timer.schedule(timerTask, 1000, 1000);
	}

	String hintToolStatus;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	ProgressBar timeProgressBar;

	/**
	 * Called from onCreate only when the hint tool is held, so an unheld hint button never gets a
	 * click listener.
	 */
	public void bindHintButton() {
		hintToolButton.setOnClickListener(new HintToolListener(
				this));
	}

	/**
	 * Called from onCreate only when the time tool is held, so an unheld time button never gets a
	 * click listener.
	 */
	public void bindTimeButton() {
		timeToolButton.setOnClickListener(new TimeToolListener(
				this));
	}

	/**
	 * onClick calls this right after both slide animations have started on a correct answer.
	 */
	public void bindAnimationListener() {

		leftSlideAnimation
				.setAnimationListener(new AnimationEndListener3(
						this));
	}

	
	

	/**
	 * Stops the service matched by the same class that starts it.
	 */
	public void stopBackgroundSound() {

		Intent backgroundSoundService = new Intent(this, GameSound.class);
		stopService(backgroundSoundService);
	}

 

	/**
	 * onKeyDown stops this service, the error sound and the background sound when HOME is pressed.
	 */
	public void startSoundEvent() {
		Intent eventSoundService = new Intent(this, GameSoundEvent.class);
		startService(eventSoundService);
	}

	public void stopSoundEvent() {
		Intent stopeEventSoundService = new Intent(this, GameSoundEvent.class);
		stopService(stopeEventSoundService);
	}

	public void startErrorSound() {
		Intent errorSoundService = new Intent(this, GameErrorSoundEvent.class);
		startService(errorSoundService);
	}

	public void stopErrorSound() {
		Intent stopErrorSoundService = new Intent(this, GameErrorSoundEvent.class);
		stopService(stopErrorSoundService);
	}

	String randomChoice ;
	String timeToolStatus;
	String grade;
	

	/**
	 * Digit buttons append their digit, backout removes the last character, and OK checks the
	 * answer. The text is read once at the top, so each case builds on the value shown before the
	 * click.
	 */
	public void onClick(View v) {
		String originalEdit = resultInput.getText().toString();

		switch (v.getId()) {
		case R.id.num1:
			resultInput.setText(originalEdit + "1");
			break;
		case R.id.num2:
			resultInput.setText(originalEdit + "2");
			break;
		case R.id.num3:
			resultInput.setText(originalEdit + "3");
			break;
		case R.id.num4:
			resultInput.setText(originalEdit + "4");
			break;
		case R.id.num5:
			resultInput.setText(originalEdit + "5");
			break;
		case R.id.num6:
			resultInput.setText(originalEdit + "6");
			break;
		case R.id.num7:
			resultInput.setText(originalEdit + "7");
			break;
		case R.id.num8:
			resultInput.setText(originalEdit + "8");
			break;
		case R.id.num9:
			resultInput.setText(originalEdit + "9");
			break;
		case R.id.num0:
			resultInput.setText(originalEdit + "0");
			break;

		case R.id.backout:
			// Empty text has nothing to remove, so the field is just set to empty. Otherwise
			// substring drops the final character, e.g. "305" becomes "30".
			if (originalEdit == null
					|| originalEdit.equals("")) {
				resultInput.setText("");
			} else {
				originalEdit = originalEdit.substring(0,
						originalEdit.length() - 1);
				resultInput.setText(originalEdit);
			}
			break;

		case R.id.ok_button:
			// A pick is made on every OK press, but it only matters for tool grants after a
			// grade-A answer.
			int[] allNumbers = {1,2};
			
			randomChoice = pickRandom(allNumbers);

			
			// An empty entry only shows a prompt and does not count as wrong. The answer is
			// compared as text, so "030" counts as wrong.
			if (resultInput.getText().toString()
					.equals("")) {
				Toast.makeText(Level_1_2_WeigthActivity.this,
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT)
						.show();
			} else if (resultInput.getText().toString()
					.equals("30")) {
				Thread.currentThread().interrupt();
				// each wrong answer costs 100 points
				score = (1000 - wrongCount * 100) * scaleFactor
						* remainingTime / totalTime;
				// Example: with scaleFactor 1.0, two wrong answers and remainingTime equal to
				// totalTime, the score is 800 * 180 / 180 = 800, formatted as "800". With no wrong
				// answers and remainingTime 90 it is 1000 * 90 / 180 = 500.
				formattedMark = scoreFormat.format(score);
				// getString returns the passed default when the key is unset, so on a first pass
				// savedMark is the new mark parsed back.
				savedMark = Float.parseFloat(preferences.getString("w1mark", formattedMark));
				if (preferences.getString("w1mark", formattedMark) == null) {
					preferencesEditor.putString("w1mark", formattedMark);
					preferencesEditor.commit();
					System.out.println("null-==>realMark");
				} else {
					// Keeps the higher of the stored and new marks. For example, stored 900 and
					// new 800 writes back savedMark as "900.0".
					if (savedMark < score) {
						preferencesEditor.putString("w1mark", formattedMark);
						preferencesEditor.commit();
						System.out.println("beforrealMark-==>" + savedMark);
						System.out.println("realMark-==>" + formattedMark);
					} else {
						preferencesEditor.putString("w1mark", savedMark + "");
						preferencesEditor.commit();
					}

				}

				// These defaults match onCreate. An unset key reads as "haven't" here, so the
				// grants below also fire when the tool was never held.
				timeToolStatus = preferences.getString("time_tool_status",
						"haven't");
				hintToolStatus = preferences.getString("hint_tool_status", "haven't");

				// Grade bands, each scaled by scaleFactor: above 900 is A, above 500 up to 900 is
				// B, and 500 or less is C, which includes the negative scores that many wrong
				// answers give. A is always stored, B replaces only a stored B or C, and C
				// replaces only a stored C, so these writes never lower a stored grade.
				if (score > scaleFactor * 900 && score <= 1000 * scaleFactor) {
					grade = "A";
					preferencesEditor.putString("level_1_Weight_grade",
							grade);
					preferencesEditor.commit();
				}

				Log.d("dbug", preferences.getString("level_1_Weight_grade", "C"));
				if (score > scaleFactor * 500 && score <= scaleFactor * 900) {
					grade = "B";
					if (preferences.getString("level_1_Weight_grade", "C") == null) {
						preferencesEditor.putString("level_1_Weight_grade",
								grade);
						preferencesEditor.commit();
						System.out.println("bbbbbbbb");
					} else if (preferences.getString("level_1_Weight_grade",
							"C").equals("B")
							|| preferences.getString("level_1_Weight_grade",
									"C").equals("C")) {
						preferencesEditor.putString("level_1_Weight_grade",
								grade);
						preferencesEditor.commit();
					}

				}

				if (score <= scaleFactor * 500) {
					grade = "C";
					if (preferences.getString("level_1_Weight_grade", "C")
							.equals("C")) {

						preferencesEditor.putString("level_1_Weight_grade",
								grade);
						preferencesEditor.commit();
					}

				}

				
					// Grants happen only when this answer's grade is A. A pick of 2 grants the
					// time tool if it is not held, and a pick of 1 grants the time tool and the
					// hint tool, each only if not held. The statuses were read before any of these
					// writes.
					int randomToolInt = Integer.parseInt(randomChoice);
					
					if ("A".equalsIgnoreCase(grade)) { // level grade equals A
						if (randomToolInt == 2
								&& timeToolStatus
										.equalsIgnoreCase("haven't")) {
							// no time tool yet: grant it
							preferencesEditor
									.putString("time_tool_status", "have");
							preferencesEditor.commit();
						}
					}
					if ("A".equalsIgnoreCase(grade)) { // level grade equals A
						if (randomToolInt == 1
								&& timeToolStatus
										.equalsIgnoreCase("haven't")) {

							preferencesEditor
									.putString("time_tool_status", "have");
							preferencesEditor.commit();
						}
					}

					if ("A".equalsIgnoreCase(grade)) { // level grade equals A

						if (randomToolInt == 1
								&& hintToolStatus
										.equalsIgnoreCase("haven't")) {

							preferencesEditor
									.putString("hint_tool_status", "have");
							preferencesEditor.commit();
						}
					}
				

				// Switches the scene from the goods to the scales and the level background, then
				// starts both slide-in animations.
				leftAnimLayout.setVisibility(View.VISIBLE);
				rightAnimLayout.setVisibility(View.VISIBLE);
				scalesImage.setVisibility(View.VISIBLE);
				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);

				leftAnimLayout.startAnimation(leftSlideAnimation);
				rightAnimLayout.startAnimation(rightSlideAnimation);
				bindAnimationListener();
				// The pass flag is written on every correct answer, whatever the grade.
				preferencesEditor.putString("level_1_weigthispass", "pass");
				preferencesEditor.commit();

			} else {

				// Builds a custom toast from the wrong layout and centres it on screen.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));

				ImageView wrongImage = (ImageView) layout
						.findViewById(R.id.wrong_image);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);

				toast.setView(layout);
				toast.show();

				// Each wrong answer adds 1 to wrongCount and totalTime / 10 = 18 to wrongPenalty.
				wrongCount++;
				wrongPenalty += totalTime / 10;
				Log.i(logTag, wrongCount + "");
				Log.i(logTag, wrongPenalty + "");

				// Clears the entry so the next attempt starts empty.
				resultInput.setText("");
				Thread.interrupted();

			}
			break;

		}

	}

	/**
	 * Writes "played" to the private preferences file (mode 0) before the layout is set, then
	 * plays the entry animation on update_body.
	 */
	public void onCreate(Bundle savedInstanceState) {
		preferences = getSharedPreferences("BuildDream", 0);
		preferencesEditor = preferences.edit();
		preferencesEditor.putString("played", "played");
		preferencesEditor.commit();

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.level_1_2_weigth);

		Animation translateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		View view = (View) findViewById(R.id.update_body);
		view.startAnimation(translateAnimation);

		display  = getWindowManager().getDefaultDisplay();
		Log.d("dbug", "chang+kuang"+ (display.getHeight()) + (display.getWidth()));
		ImageButton backoutButton = (ImageButton) findViewById(R.id.backout);

		ImageButton imageButton0 = (ImageButton) findViewById(R.id.num0);
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.num1);
		ImageButton imageButton2 = (ImageButton) findViewById(R.id.num2);
		ImageButton imageButton3 = (ImageButton) findViewById(R.id.num3);
		ImageButton imageButton4 = (ImageButton) findViewById(R.id.num4);
		ImageButton imageButton5 = (ImageButton) findViewById(R.id.num5);
		ImageButton imageButton6 = (ImageButton) findViewById(R.id.num6);
		ImageButton imageButton7 = (ImageButton) findViewById(R.id.num7);
		ImageButton imageButton8 = (ImageButton) findViewById(R.id.num8);
		ImageButton imageButton9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		resultInput = (EditText) findViewById(R.id.result);
		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		
		// A tool button is shown and gets its image and click listener only when its status is
		// "have". Otherwise INVISIBLE hides it but keeps its layout space.
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");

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

		// Every button, tools included, gets the press animation from onTouch, but only the keypad
		// and OK buttons get onClick.
		imageButton0.setOnTouchListener(this);
		imageButton1.setOnTouchListener(this);
		imageButton2.setOnTouchListener(this);
		imageButton3.setOnTouchListener(this);
		imageButton4.setOnTouchListener(this);
		imageButton5.setOnTouchListener(this);
		imageButton6.setOnTouchListener(this);
		imageButton7.setOnTouchListener(this);
		imageButton8.setOnTouchListener(this);
		imageButton9.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		backoutButton.setOnClickListener(this);
		imageButton1.setOnClickListener(this);
		imageButton2.setOnClickListener(this);
		imageButton3.setOnClickListener(this);
		imageButton4.setOnClickListener(this);
		imageButton5.setOnClickListener(this);
		imageButton6.setOnClickListener(this);
		imageButton7.setOnClickListener(this);
		imageButton8.setOnClickListener(this);
		imageButton9.setOnClickListener(this);
		imageButton0.setOnClickListener(this);
		okButton.setOnClickListener(this);

		initViews();
	}

	/**
	 * HOME stops all three sound services and reports the key as handled. BACK opens
	 * translucentMenu and returns false. The call, star, volume and symbol keys return true with
	 * no action, and any other key goes to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			stopBackgroundSound();
			stopErrorSound();
			stopSoundEvent();
			break;

		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(Level_1_2_WeigthActivity.this,
					translucentMenu.class));
			result = false;
			break;
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	/**
	 * MENU opens translucentMenu on release. The key is still passed to super afterwards.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			startActivity(new Intent(Level_1_2_WeigthActivity.this,
					translucentMenu.class));

		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Pauses the background music if it is playing, saves continueState under "continue" and
	 * cancels the countdown timer.
	 */
	protected void onPause() {
		if (GameSound.playing) {
			GameSound.togglePause();
		}

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("continue", continueState);
		editor.commit();
		timer.cancel();
		super.onPause();
	}

	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A Timer cannot be scheduled again after cancel, and a TimerTask cannot be scheduled
		// twice, so both are rebuilt on each resume before startCountdown.
		timer = new Timer();
		timerTask = new CountdownTask2(
				this);
		startCountdown();
		super.onResume();
	}

	/**
	 * Field initializers run in declaration order, so this reads totalTime 180 and wrongPenalty 0
	 * and holds 180. It is set once, when the activity is constructed.
	 */
	int remainingTime = totalTime - wrongPenalty;
	String formattedMark;
	
	/**
	 * Plays change_big on each press. Returning false leaves the event unconsumed, so click
	 * listeners still fire. The cast holds because onCreate registers this listener only on
	 * ImageButtons.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton imageButton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			imageButton.startAnimation(animation);
	
		}
	
		return false;
	}

}
