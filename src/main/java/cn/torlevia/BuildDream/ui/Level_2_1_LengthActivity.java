/*
 * A number-pad answering screen for one level. Digit buttons append to an EditText, and the OK
 * button checks whether the text is exactly "4". A correct answer computes a score, keeps the best
 * mark, grade and earned tools in the "BuildDream" shared preferences, then starts the first of
 * four chained animations. A wrong answer shows a custom toast and raises the wrong count and the
 * used time. onCreate must set display before initViews picks animations by screen width; onResume
 * builds a fresh Timer that onPause cancels.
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
import android.view.Menu;
import android.view.MenuInflater;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_2_1_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	// private variables and constants
	private String logTag = "Level_2_1";
	GameConstants gameProgress = new GameConstants();

	private EditText answerEditText;

	String timeToolStatus;

	String hintToolStatus;

	private LinearLayout animationLayout = null;

	String lengthGrade;

	/**
	 * Holds the stored "l2mark" parsed as a float, compared against the new score to decide
	 * whether the best mark is replaced.
	 */
	float bestMark = 0;

	private ImageView goodsView1 = null;
	ImageView goodsView2 = null;
	ImageView goodsView3 = null;
	ImageView goodsView4 = null;

	ImageButton hintToolButton;

	/**
	 * Holds "1" to "5" as a string from pickRandom; the value "1" unlocks the hint tool on an A
	 * grade.
	 */
	String randomValue;

	private Animation rabbitAnimation1;
	Animation rabbitAnimation2;
	Animation rabbitAnimation3;
	Animation rabbitAnimation4;

	ImageButton timeToolButton;

	ImageView leftGoods = null;

	ImageView rightGoods;

	Intent launchIntent;

	Dialog confirmDialog = null;

	SharedPreferences.Editor preferencesEditor;

	/**
	 * The pattern ".##" keeps at most two fraction digits and no forced integer digit, so 0.5
	 * formats as ".5" and 2300 as "2300". US symbols keep the decimal point a '.', which
	 * Float.parseFloat in onClick can read back.
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	SharedPreferences preferences;

	ProgressBar timeProgressBar;

	Timer countDownTimer;

	TimerTask countDownTask;

	private float scaleFactor = 2.3f;

	Dialog passDialog;

	AnimationDrawable animationDrawable;

	/**
	 * Grows by totalTime / 10 = 17 (integer division) on each wrong answer, so three wrong answers
	 * give 51.
	 */
	int usedTime = 0;

	/**
	 * Each wrong answer takes 100 off the 1000 base in the score formula.
	 */
	private int wrongCount = 0;

	private ImageView showAnimView = null;

	/**
	 * Written under the "continue" key in every onPause.
	 */
	String continueValue = "l";

	int counter = 0;

	Display display;

	ImageView slotImageA;

	ImageView slotImageB;

	ImageView slotImageC;

	ImageView slotImageD;

	ImageView slotImageE;

	ImageView slotImageF;

	ImageView slotImageG;

	ImageView slotImageH;

	ImageView slotImageI;

	ImageView slotImageJ;

	ImageView slotImageK;

	ImageView slotImageW;

	ImageView slotImageX;

	ImageView slotImageY;

	ImageView slotImageZ;

	TextView labelTextL;

	TextView labelTextM;

	TextView labelTextN;


	int totalTime = 170;

	/**
	 * Evaluated once when the activity is constructed, while usedTime is still 0, so it holds
	 * 170 unless something reassigns it. Later increments of usedTime in onClick do not change
	 * it.
	 */
	int remainingTime = totalTime - usedTime;

	Handler handler = new Level21MessageHandler(this);

	/**
	 * Starts as the stored "mark" float (0 if absent) and is overwritten when a correct answer is
	 * scored.
	 */
	float score;

	String markText;

	/**
	 * initialize the needed widget according to screen information
	 * */
	private void initViews() {

		// add the image view to add animation
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);

		showAnimView = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);

		rightGoods = (ImageView) findViewById(R.id.right_goods);

		goodsView3 = (ImageView) findViewById(R.id.goods_3);

		goodsView1 = (ImageView) findViewById(R.id.goods_1);

		goodsView2 = (ImageView) findViewById(R.id.goods_2);

		goodsView4 = (ImageView) findViewById(R.id.goods_4);

		// Display.getWidth is in pixels. Screens wider than 320 use the four XML animations;
		// narrower ones build translations that keep x at 160 and move down 140, 102, 64 and 26
		// pixels over 500 ms each.
		if (display.getWidth() > 320) {
			rabbitAnimation1 = AnimationUtils.loadAnimation(this,
					R.anim.rabbit_corrot1);

			rabbitAnimation2 = AnimationUtils.loadAnimation(this,
					R.anim.rabbit_corrot2);

			rabbitAnimation3 = AnimationUtils.loadAnimation(this,
					R.anim.rabbit_corrot3);

			rabbitAnimation4 = AnimationUtils.loadAnimation(this,
					R.anim.rabbit_corrot4);

		} else {
			rabbitAnimation1 = new TranslateAnimation(160, 160, 0, 140);
			rabbitAnimation1.setDuration(500);

			rabbitAnimation2 = new TranslateAnimation(160, 160, 0, 102);
			rabbitAnimation2.setDuration(500);

			rabbitAnimation3 = new TranslateAnimation(160, 160, 0, 64);
			rabbitAnimation3.setDuration(500);

			rabbitAnimation4 = new TranslateAnimation(160, 160, 0, 26);
			rabbitAnimation4.setDuration(500);

		}

	}

	/**
	 * pick a number randomly from the int constants array
	 * */
	public String pickRandom(int[] ints) {

		// Random.nextInt(length) picks a uniform index; an empty array makes nextInt throw
		// IllegalArgumentException. For {1, 2, 3} the result is "1", "2" or "3".
		int aRandomInt = new Random().nextInt(ints.length);

		return (String.valueOf(ints[aRandomInt]));
	}

	/**
	 * start the countdown timer
	 * */
	public void startTimer() {

		// The first run is one second after scheduling, then once per second. A TimerTask can be
		// scheduled only once and a cancelled Timer accepts no tasks, which is why onResume
		// creates both fresh before calling this.
		countDownTimer.schedule(countDownTask, 1000, 1000);

	}

	/**
	 * press hint tool
	 * */
	public void setHintListener() {
		hintToolButton.setOnClickListener(new HintToolClickListener5(this));
	}

	/*
	 * press time tool
	 */
	public void setTimeToolListener() {

		timeToolButton.setOnClickListener(new TimeToolClickListener7(this));
	}

	/**
	 * add animation listeners
	 * */
	public void setAnimationListeners() {

		// Needs initViews to have created the four animations first. onClick calls this right
		// after starting rabbitAnimation1.
		rabbitAnimation1.setAnimationListener(new FirstDigitAnimationListener(
				this));

		rabbitAnimation2.setAnimationListener(new SecondDigitAnimationListener(
				this));

		rabbitAnimation3.setAnimationListener(new ThirdDigitAnimationListener(
				this));

		rabbitAnimation4.setAnimationListener(new AnimationEndMessageListener3(
				this));
	}

	public void startBackgroundSound() {
		// Each call sends a start request to the sound service class.
		Intent soundServiceIntent = new Intent(this, GameSoundEvent.class);
		startService(soundServiceIntent);
	}

	public void startErrorSound() {
		Intent soundServiceIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(soundServiceIntent);
	}

	/**
	 * the main game flow
	 * */
	@Override
	public void onClick(View v) {

		// Read once before the switch, so a digit press appends to the text as it was when the
		// click arrived. No length limit is applied.
		String inputRes = answerEditText.getText().toString();
		switch (v.getId()) {
		case R.id.num1:

			answerEditText.setText(inputRes + "1");

			break;
		case R.id.num2:
			answerEditText.setText(inputRes + "2");
			break;
		case R.id.num3:
			answerEditText.setText(inputRes + "3");
			break;
		case R.id.num4:
			answerEditText.setText(inputRes + "4");
			break;
		case R.id.num5:
			answerEditText.setText(inputRes + "5");
			break;
		case R.id.num6:
			answerEditText.setText(inputRes + "6");
			break;
		case R.id.num7:
			answerEditText.setText(inputRes + "7");
			break;
		case R.id.num8:
			answerEditText.setText(inputRes + "8");
			break;
		case R.id.num9:
			answerEditText.setText(inputRes + "9");
			break;
		case R.id.num0:
			answerEditText.setText(inputRes + "0");
			break;
		case R.id.backout:

			inputRes = answerEditText.getText().toString();

			// On empty text the field stays empty; otherwise the last character goes, so "42"
			// becomes "4".
			if (inputRes == null || inputRes.equals("")) {
				answerEditText.setText("");
			} else {
				String backoutStr = inputRes.substring(0,
						inputRes.length() - 1);
				answerEditText.setText(backoutStr);
			}

			break;
		case R.id.ok_button:

			int[] ints3 = { 1, 2, 3 };

			randomValue = pickRandom(ints3);

			// Only an exact string match counts, so "04" or "44" take the wrong-answer branch.
			if (answerEditText.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			} else if (answerEditText.getText().toString().equals("4")) {

				// Sets the interrupt flag of the UI thread; the wrong-answer branch clears it with
				// Thread.interrupted().
				Thread.currentThread().interrupt();
				// Disabling OK stops a second tap from scoring again and rewriting the
				// preferences.
				v.setEnabled(false);

				// Worked example with remainingTime at 170: 0 wrong answers gives 1000 * 2.3 * 170
				// / 170 = 2300. 3 wrong answers gives 700 * 2.3 = 1610. Ten or more wrong answers
				// make the score 0 or negative.
				score = ((1000 - wrongCount * 100) * scaleFactor * remainingTime)
						/ totalTime;

				markText = markFormat.format(score);

				// The current mark is the default, so on a first pass bestMark equals this score.
				// A lower mark keeps the stored value, so "l2mark" holds the best mark.
				bestMark = Float.parseFloat(preferences.getString("l2mark",
						markText));

				if (preferences.getString("l2mark", markText) == null) {
					preferencesEditor.putString("l2mark", markText);
					preferencesEditor.commit();
				} else {
					// Example: stored "1610" and a new score of 2300 give bestMark 1610, so "2300"
					// replaces it. A stored "2300" with a new 1610 is written back unchanged.
					if (bestMark < score) {
						preferencesEditor.putString("l2mark", markText);
						preferencesEditor.commit();
					} else {
						preferencesEditor.putString("l2mark",
								preferences.getString("l2mark", markText));
						preferencesEditor.commit();
					}
				}
				int[] ints = { 1, 2, 3, 4, 5 };

				randomValue = pickRandom(ints);

				// These defaults are "haven't", as used in onCreate. So a missing key is treated
				// as "haven't", and a tool can be awarded for it.
				timeToolStatus = preferences.getString("time_tool_status",
						"haven't");

				hintToolStatus = preferences
						.getString("hint_tool_status", "haven't");

				// The grade bands are scaled by scaleFactor. A is above 2070 up to 2300, B is
				// above 1150 up to 2070, and C is up to 1150.
				if (score > (scaleFactor * 900.0f) && score <= (1000 * scaleFactor)) {
					lengthGrade = "A";
					preferencesEditor.putString("level_2_length_grade",
							lengthGrade);
					preferencesEditor.commit();
				}

				if (score > (scaleFactor * 500.0f) && score <= (scaleFactor * 900.0f)) {
					lengthGrade = "B";

					// Both checks use "C" as the default, so a missing grade counts as "C". A "B"
					// is written over a stored B or C, but a stored "A" is kept.
					if (preferences.getString("level_2_length_grade", "C") == null) {
						preferencesEditor.putString("level_2_length_grade",
								lengthGrade);
						preferencesEditor.commit();
					} else {
						if (preferences.getString("level_2_length_grade", "C")
								.equals("B")
								|| preferences.getString(
										"level_2_length_grade", "C").equals(
										"C")) {
							preferencesEditor.putString("level_2_length_grade",
									lengthGrade);
							preferencesEditor.commit();
						}
					}

				}

				// A "C" is written only when the stored grade is already C or missing, so an
				// earlier A or B is never lowered. Example: stored "A" and 3 wrong answers give
				// 1610, grade B, and the stored grade stays "A".
				if (score <= (scaleFactor * 500.0f)) {
					lengthGrade = "C";

					if (preferences.getString("level_2_length_grade", "C")
							.equals("C")) {
						preferencesEditor.putString("level_2_length_grade",
								lengthGrade);
						preferencesEditor.commit();
					}

				}
				// Taken together with the next block, an A grade always grants the time tool when
				// it is not yet held, whatever randomValue is.
				if (lengthGrade != null && lengthGrade.equalsIgnoreCase("A")
						&& !randomValue.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {

					preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
				}

				if (lengthGrade != null && lengthGrade.equalsIgnoreCase("A")
						&& randomValue.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
				}

				// The hint tool needs an A grade and randomValue "1", a one in five chance from
				// the pick above.
				if (lengthGrade != null && lengthGrade.equalsIgnoreCase("A")
						&& randomValue.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					preferencesEditor.putString("hint_tool_status", "have");
					preferencesEditor.commit();
				}

				Toast.makeText(getApplicationContext(),
						markFormat.format(score), Toast.LENGTH_SHORT).show();

				// Swaps the scene for the animation: both goods images are hidden and the
				// animation view and goods_1 are shown before goods_1 moves.
				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnimView.setVisibility(View.VISIBLE);

				goodsView1.setVisibility(View.VISIBLE);

				// Fill-after keeps goods_1 at the end position of the move instead of snapping
				// back. ZORDER_TOP draws it above the other views while it moves.
				rabbitAnimation1.setFillEnabled(true);

				rabbitAnimation1.setFillAfter(true);

				rabbitAnimation1.setZAdjustment(Animation.ZORDER_TOP);

				goodsView1.startAnimation(rabbitAnimation1);
				setAnimationListeners();

				gameProgress.fortyNineValue = 43;

				// Marks this level passed in the shared preferences regardless of the grade.
				preferencesEditor.putString("level_2_lengthispass", "pass");
				preferencesEditor.commit();

			} else {
				LayoutInflater inflater = getLayoutInflater();

				// Inflates the "wrong" layout into a toast centred on screen, replacing the
				// default text toast.
				View toastLayout = inflater.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView imageView = (ImageView) toastLayout
						.findViewById(R.id.wrong_image);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(toastLayout);

				toast.show();
				wrongCount++;

				// Example: after two wrong answers, wrongCount is 2 and usedTime is 34.
				usedTime = usedTime + totalTime / 10;

				Log.i(logTag, wrongCount + "");

				Log.i(logTag, usedTime + "");

				// Clears the input so the next attempt starts empty.
				answerEditText.setText("");

				Thread.interrupted();

			}

			break;

		}

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Preferences are read before super.onCreate; preferencesEditor is the one editor that
		// onClick commits through.
		preferences = getSharedPreferences("BuildDream", Activity.MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		score = preferences.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_2_1_length);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		View v = findViewById(R.id.update_body);
		v.startAnimation(animation);

		// Must be set before initViews at the end of this method, which reads its width.
		display = getWindowManager().getDefaultDisplay();

		ImageButton backoutButton = (ImageButton) findViewById(R.id.backout);
		ImageButton numberButton0 = (ImageButton) findViewById(R.id.num0);
		ImageButton numberButton1 = (ImageButton) findViewById(R.id.num1);
		ImageButton numberButton2 = (ImageButton) findViewById(R.id.num2);
		ImageButton numberButton3 = (ImageButton) findViewById(R.id.num3);
		ImageButton numberButton4 = (ImageButton) findViewById(R.id.num4);
		ImageButton numberButton5 = (ImageButton) findViewById(R.id.num5);
		ImageButton numberButton6 = (ImageButton) findViewById(R.id.num6);
		ImageButton numberButton7 = (ImageButton) findViewById(R.id.num7);
		ImageButton numberButton8 = (ImageButton) findViewById(R.id.num8);
		ImageButton numberButton9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);

		answerEditText = (EditText) findViewById(R.id.result);

		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");

		// A tool button is shown with its click listener only when its status is "have". Otherwise
		// it becomes INVISIBLE, so it keeps its layout space and gets no click listener.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();
		} else
			timeToolButton.setVisibility(View.INVISIBLE);

		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			setHintListener();
		} else
			hintToolButton.setVisibility(View.INVISIBLE);

		// Every view given this touch listener is an ImageButton, which the cast in onTouch relies
		// on.
		numberButton1.setOnTouchListener(this);
		numberButton2.setOnTouchListener(this);
		numberButton3.setOnTouchListener(this);
		numberButton4.setOnTouchListener(this);
		numberButton5.setOnTouchListener(this);
		numberButton6.setOnTouchListener(this);
		numberButton7.setOnTouchListener(this);
		numberButton8.setOnTouchListener(this);
		numberButton9.setOnTouchListener(this);
		numberButton0.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		backoutButton.setOnClickListener(this);
		numberButton1.setOnClickListener(this);
		numberButton2.setOnClickListener(this);
		numberButton3.setOnClickListener(this);
		numberButton4.setOnClickListener(this);
		numberButton5.setOnClickListener(this);
		numberButton6.setOnClickListener(this);
		numberButton7.setOnClickListener(this);
		numberButton8.setOnClickListener(this);
		numberButton9.setOnClickListener(this);
		numberButton0.setOnClickListener(this);
		okButton.setOnClickListener(this);

		initViews();

	}

	/**
	 * create the menu
	 * */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.i(logTag, "onCreateOptionsMenu(Menu menu)");
		MenuInflater menuInflater = getMenuInflater();
		// Returning true lets the menu inflated from R.menu.menum be shown.
		menuInflater.inflate(R.menu.menum, menu);

		return true;
	}

	/**
	 * define the key events
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean eatIt = true;
		switch (keyCode) {

		// These keys keep eatIt true, so they are consumed with no action.
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:

			break;
		// Back opens the translucent menu activity and returns false without calling super.
		case KeyEvent.KEYCODE_BACK:

			Intent menuIntent = new Intent(Level_2_1_LengthActivity.this,
					translucentMenu.class);
			startActivity(menuIntent);
			eatIt = false;

			break;
		default:
			eatIt = super.onKeyDown(keyCode, event);
			break;
		}

		return eatIt;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu opens the same translucent menu on key release and still passes the event to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			Intent menuIntent = new Intent(Level_2_1_LengthActivity.this,
					translucentMenu.class);
			startActivity(menuIntent);

		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * when the activity pauses
	 * */
	@Override
	protected void onPause() {

		// Pauses the game sound only when it is playing; onResume toggles it back only when it is
		// paused.
		if (GameSound.playing == true) {
			GameSound.togglePause();
		}

		SharedPreferences.Editor editor = preferences.edit();

		// A new editor is used here, and its commit writes continueValue under the "continue" key.
		editor.putString("continue", continueValue);
		editor.commit();

		// countDownTimer always exists here because onResume runs before every onPause. Cancelling
		// it stops the countdown ticks while the screen is away.
		countDownTimer.cancel();

		super.onPause();

	}

	/**
	 * when the activity resumes
	 * */
	@Override
	protected void onResume() {

		if (GameSound.paused == true) {
			GameSound.togglePause();
		}

		// A cancelled Timer cannot be reused, so every resume builds a new Timer and task before
		// startTimer schedules them.
		countDownTimer = new Timer();

		countDownTask = new LevelCountdownTask(this);

		startTimer();

		super.onResume();
	}

	/**
	 * make buttons grow when pressed
	 * */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton numberButton = (ImageButton) v;
		// The grow animation plays only on touch-down. Returning false leaves the event
		// unconsumed, so the click listener still fires.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation numberAnimation = AnimationUtils.loadAnimation(this,
					R.anim.change_big);

			numberButton.startAnimation(numberAnimation);

		}

		return false;
	}
}
