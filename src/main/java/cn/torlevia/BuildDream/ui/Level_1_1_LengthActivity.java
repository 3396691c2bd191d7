/*
 * Runs a timed answer-entry level. A keypad builds a number in an answer field, and the OK button
 * checks it against "3". A correct answer computes a mark from wrong attempts and remaining time,
 * then updates the best mark, grade, tool awards and pass flag in the "BuildDream" preferences
 * before chaining three animations. onCreate wires the views and listeners, and must run bindViews
 * last because it reads display. Each onResume builds a fresh Timer and LengthTimerTask, and
 * onPause cancels them. showResultDialog builds the non-cancelable lost dialog, which shows the
 * stored mark and a star for the stored grade.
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
import android.view.WindowManager;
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

import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

/**
 * <p>
 * Level 1-1 Length Class
 * </p>
 * <p>
 * Including 180 seconds countdown
 * </p>
 * <p>
 * Playing goods animation
 * </p>
 * <p>
 * Calculate answer and store to the preferences
 * </p>
 * 
 */
public class Level_1_1_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	ImageView pieceImageA, pieceImageB, pieceImageC, pieceImageD;
	/*
	 * Balsam animation
	 */
	private Animation lemon1Animation;
	Animation lemon2Animation, lemon3Animation;
	AnimationDrawable answerAnimation;
	String hintToolStatus;
	String randomChoice;
	ProgressBar timeProgressBar;
	private EditText answerField;
	String timeToolStatus;
	String gradeLetter;
	String markText;
	Dialog resultDialog;
	Display display;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	Timer timer;
	TimerTask timerTask;
	Intent launchIntent;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	ImageView decorImageV, decorImageW, decorImageX, starImage,
			decorImageZ;

	/*
	 * Log tag
	 */
	private String logTag = "Level_1_1_l";
	private LinearLayout animationLayout = null;
	float storedMark = 0;
	ImageView rightGoods = null;
	Dialog lostDialog = null;

	private ImageView goodsImage1 = null;
	ImageView goodsImage2 = null, goodsImage3 = null;

	String continueMarker = "l";

	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	/**
	 * Base time in seconds; it divides the mark formula, and a tenth of it (18) is added to
	 * penalty for each wrong answer.
	 */
	int totalTime = 180;
	/**
	 * Scales both the mark and the grade bands: with 2, an answer with no wrong attempts and
	 * remainingTime equal to totalTime scores (1000 - 0) * 2 * 180 / 180 = 2000.
	 */
	private float timeMultiplier = 2;
	int penalty = 0;
	/**
	 * Evaluated once when the object is built, from totalTime 180 and penalty 0, so it starts at
	 * 180; in the code shown, later changes to penalty do not recompute it.
	 */
	int remainingTime = totalTime - penalty;
	float realMark = 0;
	int unusedCounter = 0;

	/**
	 * Each wrong OK press adds one and costs 100 points from the 1000 base in the mark formula.
	 */
	private int wrongCount = 0;

	int unusedExtra = 0;

	private ImageView firstDigitView;

	private ImageView lastDigitView;

	private ImageView starView;

	private ImageView standingsButton;

	private ImageView returnHomeButton;

	private ImageView restartButton;

	private TextView highScoreView;

	private ImageView showAnimView = null;

	TextView leftText, rightText;
	ImageView leftGoods;
	/**
	 * Created with the activity itself as its argument, when the instance is constructed.
	 */
	Handler progressHandler = new LengthResultHandler(this);

	/**
	 * <p>
	 * Bind views to their corresponding instance variables
	 * </p>
	 */
	private void bindViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		goodsImage3 = (ImageView) findViewById(R.id.goods_3);
		goodsImage1 = (ImageView) findViewById(R.id.goods_1);
		goodsImage2 = (ImageView) findViewById(R.id.goods_2);

		// Screens wider than 320 pixels get the _800 animation set. display must already be
		// assigned, which onCreate does before it calls this method.
		if (display.getWidth() > 320) {
			lemon1Animation = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon1_800);
			lemon2Animation = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon2_800);
			lemon3Animation = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon3_800);
		} else {
			lemon1Animation = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon1);
			lemon2Animation = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon2);
			lemon3Animation = AnimationUtils.loadAnimation(this,
					R.anim.length_balsam_lemon3);
		}
	}

	/**
	 * <p>
	 * Method to randomize and return selection
	 * </p>
	 * 
	 * @param longs
	 *            Array of possible selections
	 * @return Result selection as a string
	 */
	public String randomPick(int[] longs) {
		// Picks one entry with a new Random and returns it as text; for example, {1, 2, 3} yields
		// "1", "2" or "3". An empty array makes nextInt(0) throw IllegalArgumentException.
		return String.valueOf(longs[new Random().nextInt(longs.length)]);
	}

	/**
	 * <p>
	 * Schedule the timer task every second, starting after one second
	 * </p>
	 */
	public void scheduleTimer() {
		// Uses fixed-delay scheduling: first run after 1000 ms, then each run 1000 ms after the
		// previous one. timer and timerTask must be fresh, because a cancelled Timer or an already
		// scheduled TimerTask cannot be scheduled again; onResume provides both.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * <p>
	 * hintToolButton setOnClickListener
	 * </p>
	 */
	public void bindHintButton() {
		hintToolButton.setOnClickListener(new LengthHintToolListener(this));
	}

	/**
	 * <p>
	 * timeToolButton setOnClickListener
	 * </p>
	 */
	public void bindTimeButton() {
		timeToolButton.setOnClickListener(new LengthTimeToolListener(this));
	}

	/**
	 * <p>
	 * 1、Balsam Animation Listener
	 * </p>
	 * <p>
	 * 2、Balsam Animation Listener
	 * </p>
	 * <p>
	 * 3、Balsam Animation Listener
	 * </p>
	 */
	public void bindAnimationListeners() {
		// Only the correct-answer path calls this, right after goodsImage1 starts lemon1Animation,
		// so each of the three animations gets its own listener object bound to this activity.
		lemon1Animation.setAnimationListener(new LengthFirstDigitAnimationListener(
						this));
		lemon2Animation.setAnimationListener(new LengthLastDigitAnimationListener(
						this));
		lemon3Animation.setAnimationListener(new LengthAnimationEndListener(this));
	}

	/**
	 * <p>
	 * Stop background music
	 * </p>
	 */
	public void stopBackgroundMusic() {
		stopService(new Intent(this, GameSound.class));
	}

	/**
	 * <p>
	 * Start the sound event service
	 * </p>
	 */
	public void startBackgroundMusic() {
		startService(new Intent(this, GameSoundEvent.class));
	}

	/**
	 * <p>
	 * Stop the sound event service
	 * </p>
	 */
	public void stopSoundEvent() {
		stopService(new Intent(this, GameSoundEvent.class));
	}

	/**
	 * <p>
	 * Lost dialog with standings, return home and restart
	 */
	public void showResultDialog() {
		// Overwrites the shared randomChoice field with "1" or "2" each time the dialog is built.
		randomChoice = randomPick(new int[] { 1, 2 });

		if (SetMusic.soundEventEnabled) {
			startErrorSound();
		}

		if (GameSound.playing) {
			GameSound.togglePause();
		}

		LinearLayout qualityLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.lost, null);
		// Fixes a minimum size of 480 by 800 on the inflated root before the dialog takes it as
		// content.
		qualityLayout.setMinimumHeight(800);
		qualityLayout.setMinimumWidth(480);

		firstDigitView = (ImageView) qualityLayout
				.findViewById(R.id.time_show_firstnum);
		firstDigitView.setBackgroundDrawable(getResources().getDrawable(
				LevelResources.levelTwoIcon));

		lastDigitView = (ImageView) qualityLayout
				.findViewById(R.id.time_show_lastnum);
		lastDigitView.setBackgroundDrawable(getResources().getDrawable(
				LevelResources.levelOneIcon));

		standingsButton = (ImageView) qualityLayout.findViewById(R.id.time_standings);

		starView = (ImageView) qualityLayout
				.findViewById(R.id.time_hight_star);

		highScoreView = (TextView) qualityLayout
				.findViewById(R.id.time_high_score);

		starImage = (ImageView) qualityLayout.findViewById(R.id.star);

		returnHomeButton = (ImageView) qualityLayout
				.findViewById(R.id.time_return_home);

		restartButton = (ImageView) qualityLayout
				.findViewById(R.id.time_restart);

		lostDialog = new Dialog(this, R.style.dialog);

		lostDialog.setContentView(qualityLayout);

		lostDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		lostDialog.getWindow().setBackgroundDrawableResource(
				R.color.translucent_background);

		lostDialog.show();

		// Not cancelable, so the back key cannot dismiss it; the standings, home and restart
		// listeners bound below are the exits.
		lostDialog.setCancelable(false);

		// The fallback values are this activity's markText and gradeLetter, so a missing key shows
		// this session's values. "0" appears only when a key is absent and its field is still
		// null, which is the case until a correct answer has been scored.
		if (prefs.getString("l1mark", markText) == null
				|| prefs.getString("level_1_length_grade", gradeLetter) == null) {
			highScoreView.setText("0");
		} else {
			highScoreView.setText(prefs.getString("l1mark", markText) + "");
			// Grades map to stars as A to star3, B to star2 and C to star1; any other stored text
			// leaves starView as inflated.
			if (prefs.getString("level_1_length_grade", gradeLetter).equals(
					"B")) {
				starView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.star2));
			}
			if (prefs.getString("level_1_length_grade", gradeLetter).equals(
					"C")) {
				starView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.star1));
			}
			if (prefs.getString("level_1_length_grade", gradeLetter).equals(
					"A")) {
				starView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.star3));
			}
		}

		standingsButton
				.setOnClickListener(new LengthScoreToastListener(this));

		returnHomeButton.setOnClickListener(new LengthReturnHomeListener(this));

		restartButton.setOnClickListener(new LengthRestartListener(this));
	}

	public void startErrorSound() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	public void stopErrorSound() {
		stopService(new Intent(this, GameErrorSoundEvent.class));

	}

	/**
	 * onClick method
	 */
	public void onClick(View view) {
		// Read before the switch, so each digit case appends to the text as it stood when the
		// click arrived.
		String editStr = answerField.getText().toString();
		switch (view.getId()) {
		case R.id.num1:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("1").toString());
			break;
		case R.id.num2:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("2").toString());
			break;
		case R.id.num3:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("3").toString());
			break;
		case R.id.num4:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("4").toString());
			break;
		case R.id.num5:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("5").toString());
			break;
		case R.id.num6:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("6").toString());
			break;
		case R.id.num7:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("7").toString());
			break;
		case R.id.num8:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("8").toString());
			break;
		case R.id.num9:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("9").toString());
			break;
		case R.id.num0:
			answerField.setText(new StringBuilder(String.valueOf(editStr))
					.append("0").toString());
			break;
		case R.id.ok_button:
			// This 1 to 3 pick is replaced by the 1 to 5 pick further down before any award check
			// reads it.
			randomChoice = randomPick(new int[] { 1, 2, 3 });

			/*
			 * If The answer Box Is empty,It Will Be Toast " Please input answer"
			 */
			if (answerField.getText().toString().equals("")) {
				Toast.makeText(this, R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
				break;
			}
			/*
			 * The correct answer is 3: score it and play the balsam animation
			 */
			if (answerField.getText().toString().equals("3")) {
				Thread.currentThread().interrupt();
				// Disables OK so a second press cannot score and write preferences again while the
				// animation runs.
				view.setEnabled(false);

				// The first factor is an int, and multiplying by the float timeMultiplier makes
				// the rest float math. For example, with wrongCount 1 and remainingTime 180: 900 *
				// 2 * 180 / 180 = 1800.
				realMark = (1000 - wrongCount * 100) * timeMultiplier
						* remainingTime / totalTime;

				// The ".##" pattern with US symbols keeps at most two decimals and a dot
				// separator, so Float.parseFloat can read the stored text back; for example,
				// 1234.567 becomes "1234.57" and 1800.0 becomes "1800".
				markText = markFormat.format(realMark);

				// When no mark is stored, the new markText is the default, so storedMark equals
				// realMark. The stored mark is only replaced by a strictly higher one.
				storedMark = Float.parseFloat(prefs.getString("l1mark", markText));

				// The null default tells a missing key apart from a stored one, which the markText
				// default on the line above cannot do.
				if (prefs.getString("l1mark", null) == null) {
					prefsEditor.putString("l1mark", markText);

					prefsEditor.commit();

					System.out.println("null-==>realMark");
				} else if (storedMark < realMark) {
					prefsEditor.putString("l1mark", markText);

					prefsEditor.commit();

					System.out.println("beforrealMark-==>" + storedMark);

					System.out.println("realMark-==>" + markText);
				}

				/*
				 * Check Randomly The Prize List
				 */
				randomChoice = randomPick(new int[] { 1, 2, 3, 4, 5 });

				// These defaults are "haven't", as onCreate uses. So a tool whose status was never
				// stored can be granted here.
				timeToolStatus = prefs.getString("time_tool_status", "haven't");
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");

				// With timeMultiplier 2 the bands are A above 1800 up to 2000, B above 1000 up to
				// 1800, and C up to 1000.
				if (realMark > 900.0 * timeMultiplier
						&& realMark <= 1000 * timeMultiplier) {
					// Grade A is written to preferences whatever grade was stored before.
					gradeLetter = "A";
					prefsEditor.putString("level_1_length_grade", gradeLetter);
					prefsEditor.commit();
				}
				// For a mark in this band, every reachable branch below writes B, so B replaces
				// any stored grade, including A. The worked mark of 1800 lands here, because the A
				// band starts strictly above 1800.
				if (realMark > 500.0 * timeMultiplier
						&& realMark <= 900.0 * timeMultiplier) {
					gradeLetter = "B";
					if (prefs.getString("level_1_length_grade", "C") == null) {
						prefsEditor.putString("level_1_length_grade",
								gradeLetter);
						prefsEditor.commit();
					} else if (!prefs.getString("level_1_length_grade", "C")
							.equals("B")
							&& !prefs.getString("level_1_length_grade", "C")
									.equals("C")) {
						prefsEditor.putString("level_1_length_grade",
								gradeLetter);
						prefsEditor.commit();
					} else {
						prefsEditor.putString("level_1_length_grade",
								gradeLetter);
						prefsEditor.commit();
					}
				}

				// C is written only when the stored grade reads "C" or is absent (the default is
				// "C"), so a stored A or B is kept.
				if (realMark <= 500.0 * timeMultiplier) {
					gradeLetter = "C";
					if (prefs.getString("level_1_length_grade", "C").equals("C")) {
						prefsEditor.putString("level_1_length_grade",
								gradeLetter);
						prefsEditor.commit();
					}
				}

				// This check and the next differ only in whether randomChoice is "1", so together
				// they grant the time tool on any grade-A result while its status is still
				// "haven't".
				if ("A".equalsIgnoreCase(gradeLetter)
						&& !randomChoice.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}
				if ("A".equalsIgnoreCase(gradeLetter)
						&& randomChoice.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}

				// The hint tool needs grade A, a status of "haven't" and randomChoice "1", which
				// is one chance in five from the 1 to 5 pick.
				if ("A".equalsIgnoreCase(gradeLetter)
						&& randomChoice.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}

				animationLayout.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.level_anim_background));

				/*
				 * Set The Goods Of Storage Visibility
				 */
				leftGoods.setVisibility(View.GONE);
				// The stored goods views are hidden, and goodsImage1 is shown, before its
				// animation starts.
				rightGoods.setVisibility(View.GONE);

				showAnimView.setVisibility(View.VISIBLE);
				goodsImage1.setVisibility(View.VISIBLE);

				/*
				 * Set Balsam Animation Parameters
				 */
				lemon1Animation.setFillEnabled(true);
				// Fill-after keeps goodsImage1 at the animation's final position instead of
				// snapping back when it ends.
				lemon1Animation.setFillAfter(true);
				lemon1Animation.setZAdjustment(Animation.ZORDER_TOP);
				// Starts the first of the three animations; the listeners bound just below are
				// attached to all three.
				goodsImage1.startAnimation(lemon1Animation);

				/*
				 * Bind The Animation To Listen
				 */
				bindAnimationListeners();

				// The pass flag is written on every correct answer, whatever the grade.
				prefsEditor.putString("level_1_lengthispass", "pass");
				prefsEditor.commit();

			} else {

				// The custom toast layout is inflated with the toast_wrong view as its parent, if
				// this layout has one.
				View gameLayout = getLayoutInflater().inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));

				ImageView levelSymbol = (ImageView) gameLayout
						.findViewById(R.id.wrong_image);

				Toast gameToast = new Toast(getApplicationContext());

				gameToast.setGravity(Gravity.CENTER, 0, 0);

				gameToast.setDuration(Toast.LENGTH_SHORT);

				gameToast.setView(gameLayout);

				gameToast.show();

				wrongCount++;

				// Each wrong answer adds 18 seconds; for example, two wrong answers make penalty
				// 36.
				penalty += totalTime / 10;

				Log.i(logTag, new StringBuilder(String.valueOf(wrongCount))
						.toString());

				Log.i(logTag, new StringBuilder(String.valueOf(penalty))
						.toString());

				// Clears the field so the next attempt starts from an empty answer.
				answerField.setText("");

				Thread.interrupted();
				break;
			}
			break;
		case R.id.backout:
			String backOut = answerField.getText().toString();
			// Removes the last character when there is text; for example, "31" becomes "3". An
			// empty field stays empty.
			if (backOut != null && !backOut.equals("")) {
				backOut = backOut.substring(0, backOut.length() - 1);
				answerField.setText(backOut);
			} else {
				answerField.setText("");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The popup ad is requested before the preferences are opened and before super.onCreate
		// runs.
		PopupAds.showPopupAd(this, 1);

		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);

		// This editor is shared by the scoring code in onClick; each write there is followed by
		// commit.
		prefsEditor = prefs.edit();

		super.onCreate(savedInstanceState);

		setContentView(R.layout.level_1_1_length);

		Animation updateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);

		findViewById(R.id.update_body).startAnimation(updateAnimation);

		display = getWindowManager().getDefaultDisplay();

		ImageButton back = (ImageButton) findViewById(R.id.backout);
		ImageButton zero = (ImageButton) findViewById(R.id.num0);
		ImageButton first = (ImageButton) findViewById(R.id.num1);
		ImageButton second = (ImageButton) findViewById(R.id.num2);
		ImageButton third = (ImageButton) findViewById(R.id.num3);
		ImageButton fourth = (ImageButton) findViewById(R.id.num4);
		ImageButton fifth = (ImageButton) findViewById(R.id.num5);
		ImageButton sixth = (ImageButton) findViewById(R.id.num6);
		ImageButton seventh = (ImageButton) findViewById(R.id.num7);
		ImageButton eighth = (ImageButton) findViewById(R.id.num8);
		ImageButton ninth = (ImageButton) findViewById(R.id.num9);

		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);

		ImageButton ok = (ImageButton) findViewById(R.id.ok_button);

		answerField = (EditText) findViewById(R.id.result);

		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// A status counts as owned only when it equals "have", ignoring case; a missing key reads
		// as "haven't", so the tool button is hidden.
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

		// Every view given this touch listener is an ImageButton, which the cast in onTouch relies
		// on.
		zero.setOnTouchListener(this);
		first.setOnTouchListener(this);
		second.setOnTouchListener(this);
		third.setOnTouchListener(this);
		fourth.setOnTouchListener(this);
		fifth.setOnTouchListener(this);
		sixth.setOnTouchListener(this);
		seventh.setOnTouchListener(this);
		eighth.setOnTouchListener(this);
		ninth.setOnTouchListener(this);
		back.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		ok.setOnTouchListener(this);

		// The two tool buttons get no click listener here; bindTimeButton and bindHintButton add
		// one only for tools that are owned.
		back.setOnClickListener(this);
		zero.setOnClickListener(this);
		first.setOnClickListener(this);
		second.setOnClickListener(this);
		third.setOnClickListener(this);
		fourth.setOnClickListener(this);
		fifth.setOnClickListener(this);
		sixth.setOnClickListener(this);
		seventh.setOnClickListener(this);
		eighth.setOnClickListener(this);
		ninth.setOnClickListener(this);
		ok.setOnClickListener(this);

		// Runs last because bindViews reads display, which is assigned above.
		bindViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as handled. The home, call, star, volume and sym keys
		// return true, so they get no default handling.
		boolean isKeyDownIgnored = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			stopBackgroundMusic();
			stopErrorSound();
			stopSoundEvent();
			break;
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(this, translucentMenu.class));
			// Back opens translucentMenu and then returns false, so the system may still treat the
			// key as unhandled.
			isKeyDownIgnored = false;
			break;
		default:
			isKeyDownIgnored = super.onKeyDown(keyCode, event);
			break;
		}
		return isKeyDownIgnored;
	}

	/**
	 * <p>
	 * Open the menu when the menu key is released
	 * </p>
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * <p>
	 * Method to pause the background music, save the continue marker and
	 * stop the timer
	 * </p>
	 */
	@Override
	protected void onPause() {
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		// This local editor hides the field of the same name; the "continue" key receives the
		// marker "l".
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("continue", continueMarker);
		prefsEditor.commit();
		// Stops the countdown ticks while paused. A cancelled Timer cannot be reused, so onResume
		// creates a new one.
		timer.cancel();

		super.onPause();
	}

	/**
	 * <p>
	 * Method to continue playing background music and restart the timer
	 * </p>
	 */
	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}

		// A new Timer and task are built on every resume, because the previous pair was cancelled
		// in onPause and a TimerTask cannot be scheduled twice.
		timer = new Timer();
		timerTask = new LengthTimerTask(this);
		scheduleTimer();

		super.onResume();
	}

	public boolean onTouch(View view, MotionEvent motionEvent) {
		ImageButton imageButton = (ImageButton) view;
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			imageButton.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.change_big));
		}
		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// grow animation starts.
		return false;
	}
}
