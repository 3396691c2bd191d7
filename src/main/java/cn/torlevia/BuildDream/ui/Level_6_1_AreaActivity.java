/*
 * Runs one area-question level. onCreate reads the saved mark and tool ownership from the
 * "BuildDream" preferences, picks one of three questions at random, shows its two texts and binds
 * the OK button to an answer listener built with that question's expected answer. The digit and
 * back keys edit the answer field through onClick, and onTouch plays a press animation on each
 * button. onResume builds a fresh Timer that runs a per-second task, and onPause cancels it and
 * stores the continue status. Helper listeners, the timer task and the handler all receive this
 * activity to work with its state.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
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

import cn.torlevia.BuildDream.ads.PopupAds;
import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_6_1_AreaActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	String grade;
	ProgressBar timeProgressBar;

	String levelStatus;
	String levelTag = "Level_1_2";
	TimerTask timerTask;
	LinearLayout animationLayout = null;
	ImageView showAnimView = null;
	ImageView timeFirstNumImage;
	SharedPreferences prefs;
	String randomChoice;
	SharedPreferences.Editor prefsEditor;
	Intent launchIntent;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	ImageButton okButton;
	TextView titleText;
	TextView subtitleText;
	private String areaId;
	float savedMark;
	String timeToolStatus;
	String hintToolStatus;
	String continueStatus = "a";
	EditText answerInput;
	Timer timer;
	/**
	 * The pattern allows at most two fractional digits and no forced integer digit, and Locale.US
	 * keeps the separator a period on any device; for example 3.456 formats as "3.46" and 0.5 as
	 * ".5".
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	ImageView leftGoods;
	ImageView rightGoods;
	ImageView timeLastNumImage;
	ImageView timeHighStarImage;
	ImageView timeReturnHomeImage;
	ImageView timeRestartImage;
	ImageView timeStandingsImage;
	TextView timeHighScoreText;
	int areaStringId;
	int maxTime = 130;
	float multiplier = 5.0f;
	int elapsedTime = 0;
	/**
	 * This is evaluated once when the object is built, giving 130 - 0 = 130; it does not follow
	 * later changes to maxTime or elapsedTime unless reassigned.
	 */
	int remainingTime = maxTime - elapsedTime;
	int counter = 0;
	int wrongTimes = 0;
	GameConstants gameState = new GameConstants();
	Dialog dialog;
	AnimationDrawable animationDrawable = null;
	Handler messageHandler = new Level6Handler(this);

	/**
	 * findViews
	 */
	private void findViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);

	}
	
	/**
	 * get the random number
	 * @param area
	 * @return the chosen value as a string
	 */
	public String pickRandomArea(int[] area) {
		Random random = new Random();
		// nextInt(area.length) yields an index from 0 to length - 1, so each entry is equally
		// likely; with {1,2,3}, index 2 returns "3". An empty array makes nextInt throw.
		int randomNumber = area[random.nextInt(area.length)];
		return String.valueOf(randomNumber);
	}

	public void startTimer() {
		// The first run comes one second after scheduling, then one every second after that. A
		// TimerTask can be scheduled only once, so each call needs the fresh timer and task that
		// onResume creates.
		timer.schedule(timerTask, 1000, 1000);
	}
	
	/**
	 * set the click listener of hint tool
	 * @param areaStringId
	 */
	public void setHintListener(int areaStringId){
		hintToolButton.setOnClickListener(new Level6HintClickListener(this, areaStringId));
	}
	
	public void showLevelText(String title, String subtitle, String answer){
		titleText.setText(title);
		subtitleText.setText(subtitle);
		// This replaces any click listener already on the OK button, including the one onCreate
		// set earlier, so answer checking uses the expected answer passed here.
		okButton.setOnClickListener(new Level6AnswerClickListener(this, answer));
	}
	
	public void bindTimeToolListener(){
		timeToolButton.setOnClickListener(new Level6TimeClickListener(this));
	}
	
	public void startWorkerThread() {
		new Level6DelayThread(this).start();
	}
	
	public void startSoundService() {

	    startService(new Intent(this, GameErrorSoundEvent.class));

	}
	
	

	/**
	 * Set onClick method
	 */
	public void onClick(View v) {
		// Digit keys append their character to the current text, so pressing 1 then 2 gives "12".
		String ret = answerInput.getText().toString();
		switch (v.getId()) {
		case R.id.num1:
			answerInput.setText(ret + "1");
			break;
		case R.id.num2:
			answerInput.setText(ret + "2");
			break;
		case R.id.num3:
			answerInput.setText(ret + "3");
			break;
		case R.id.num4:
			answerInput.setText(ret + "4");
			break;
		case R.id.num5:
			answerInput.setText(ret + "5");
			break;
		case R.id.num6:
			answerInput.setText(ret + "6");
			break;
		case R.id.num7:
			answerInput.setText(ret + "7");
			break;
		case R.id.num8:
			answerInput.setText(ret + "8");
			break;
		case R.id.num9:
			answerInput.setText(ret + "9");
			break;
		case R.id.num0:
			answerInput.setText(ret + "0");
			break;
		case R.id.backout:
			String str = answerInput.getText().toString();
			// Backspace on an empty field leaves it empty instead of calling substring with a
			// negative end index; otherwise it drops the last character, turning "12" into "1".
			if (str == null || str.equals("")) {
				answerInput.setText("");
			} else {
				str = str.substring(0, str.length() - 1);
				answerInput.setText(str);
			}
			break;
		}
	}
		
		/**
		 * set the initial method
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {

			PopupAds.showPopupAd(this,1);
			/**
			 * Read the level status passed in
			 */
			Bundle bundle = getIntent().getExtras();
			// The extras bundle is read without a check, so this level expects to be launched with
			// extras that include "levelStatus".
			levelStatus = bundle.getString("levelStatus");
			/**
			 * Load the saved mark
			 */

			prefs = this.getSharedPreferences("BuildDream", 0);
			prefsEditor = prefs.edit();
			savedMark = prefs.getFloat("mark", 0);

			super.onCreate(savedInstanceState);
			setContentView(R.layout.level_6_1_area);
			/**
			 * Initialize the animation
			 */
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.activity_anim);
			this.findViewById(R.id.update_body).startAnimation(animation);
			/**
			 * Show interface view
			 */
			ImageButton backKey = (ImageButton) this.findViewById(R.id.backout);
			ImageButton zeroKey = (ImageButton) this.findViewById(R.id.num0);
			ImageButton oneKey = (ImageButton) this.findViewById(R.id.num1);
			ImageButton twoKey = (ImageButton) this.findViewById(R.id.num2);
			ImageButton threeKey = (ImageButton) this.findViewById(R.id.num3);
			ImageButton fourKey = (ImageButton) this.findViewById(R.id.num4);
			ImageButton fiveKey = (ImageButton) this.findViewById(R.id.num5);
			ImageButton sixKey = (ImageButton) this.findViewById(R.id.num6);
			ImageButton sevenKey = (ImageButton) this.findViewById(R.id.num7);
			ImageButton eightKey = (ImageButton) this.findViewById(R.id.num8);
			ImageButton nineKey = (ImageButton) this.findViewById(R.id.num9);
			timeToolButton = (ImageButton) this.findViewById(R.id.tool1);
			hintToolButton = (ImageButton) this.findViewById(R.id.tool2);
			okButton = (ImageButton) this.findViewById(R.id.ok_button);
			titleText = (TextView) this.findViewById(R.id.text1);
			subtitleText = (TextView) this.findViewById(R.id.text2);
			answerInput = (EditText) this.findViewById(R.id.result);
			timeProgressBar = (ProgressBar) this.findViewById(R.id.timeSeekBar);

			// show the time tool if the player owns it
			timeToolStatus = prefs.getString("time_tool_status", "haven't");
			hintToolStatus = prefs.getString("hint_tool_status", "haven't");

			if (timeToolStatus.equalsIgnoreCase("have")) {
				timeToolButton.setImageResource(R.drawable.tool_time);
				bindTimeToolListener();
			} else {
				// INVISIBLE hides the button but keeps its space in the layout, so the other
				// controls stay where they are.
				timeToolButton.setVisibility(View.INVISIBLE);
			}

			/**
			 * Set buttons to respond to the touch event, and click event
			 */
			zeroKey.setOnTouchListener(this);
			oneKey.setOnTouchListener(this);
			twoKey.setOnTouchListener(this);
			threeKey.setOnTouchListener(this);
			fourKey.setOnTouchListener(this);
			fiveKey.setOnTouchListener(this);
			sixKey.setOnTouchListener(this);
			sevenKey.setOnTouchListener(this);
			eightKey.setOnTouchListener(this);
			nineKey.setOnTouchListener(this);
			backKey.setOnTouchListener(this);
			// The touch listener goes on every button, including tools that may be hidden; it only
			// runs the press animation.
			timeToolButton.setOnTouchListener(this);
			hintToolButton.setOnTouchListener(this);
			okButton.setOnTouchListener(this);
			backKey.setOnClickListener(this);
			oneKey.setOnClickListener(this);
			twoKey.setOnClickListener(this);
			threeKey.setOnClickListener(this);

			fourKey.setOnClickListener(this);
			fiveKey.setOnClickListener(this);
			sixKey.setOnClickListener(this);
			sevenKey.setOnClickListener(this);
			eightKey.setOnClickListener(this);
			nineKey.setOnClickListener(this);
			zeroKey.setOnClickListener(this);
			// This is overwritten by showLevelText below, which always runs after it in one of the
			// three branches.
			okButton.setOnClickListener(this);


			/**
			 * Init Views
			 */
			findViews();
			int[] areaInteger = new int[] {1,2,3};
			areaId = pickRandomArea(areaInteger);
			// Each branch sets the string resource passed to the hint listener, binds or hides the
			// hint tool the same way, then shows its own pair of texts. The expected answer is "5"
			// for the first question and "6" for the other two.
			if (areaId.equalsIgnoreCase("1")) {
				areaStringId = R.string.area_6_1;
				if (hintToolStatus.equalsIgnoreCase("have")) {
					hintToolButton.setImageResource(R.drawable.tool_hint);
					setHintListener(areaStringId);
				} else {
					hintToolButton.setVisibility(View.INVISIBLE);
				}
				showLevelText(getString(R.string.level_6_1_area_left), getString(R.string.level_6_1_area_right), "5");
			} else if(areaId.equalsIgnoreCase("2")) {
				areaStringId = R.string.area_6_2;
				if (hintToolStatus.equalsIgnoreCase("have")) {
					hintToolButton.setImageResource(R.drawable.tool_hint);
					setHintListener(areaStringId);
				} else {
					hintToolButton.setVisibility(View.INVISIBLE);
				}
				showLevelText(getString(R.string.level_6_1_area_left2), getString(R.string.level_6_1_area_right2), "6");
			} else {
				areaStringId = R.string.area_6_3;
				if (hintToolStatus.equalsIgnoreCase("have")) {
					hintToolButton.setImageResource(R.drawable.tool_hint);
					setHintListener(areaStringId);
				} else {
					hintToolButton.setVisibility(View.INVISIBLE);
				}
				showLevelText(getString(R.string.level_6_1_area_left3), getString(R.string.level_6_1_area_right3), "6");
			}
		}

		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The listed keys return true, so they are consumed with no action here; any other
			// key, apart from Back, goes to the default Activity handling.
			boolean ret = true;
			switch (keyCode) {

			// Home
			case KeyEvent.KEYCODE_HOME:
				ret = true;
				break;

			// Call
			case KeyEvent.KEYCODE_CALL:
				ret = true;
				break;

			// Star
			case KeyEvent.KEYCODE_STAR:
				ret = true;
				break;

			// VolumeUp
			case KeyEvent.KEYCODE_VOLUME_UP:
				ret = true;

				break;

			// VolumeDown
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				ret = true;

				break;

			// Symbol
			case KeyEvent.KEYCODE_SYM:
				ret = true;
				break;

			// Back opens the in-game menu
			case KeyEvent.KEYCODE_BACK:
				// Back opens the translucent menu on top of this level, and returning false
				// reports the key as not handled by this method.
				Intent intent = new Intent(this, translucentMenu.class);
				startActivity(intent);
				ret = false;
				break;

			default:
				ret = super.onKeyDown(keyCode, event);
				break;
			}
			return ret;
		}

		public boolean onKeyUp(int keyCode, KeyEvent event) {

			switch (keyCode) {

			// Releasing Menu opens the same translucent menu as Back; the event is still passed on
			// to the superclass.
			case KeyEvent.KEYCODE_MENU:
				Intent intent = new Intent(this, translucentMenu.class);
				startActivity(intent);
				break;
			}
			return super.onKeyUp(keyCode, event);
		}

		/**
		 * Onpause method
		 */
		@Override
		protected void onPause() {
			/**
			 * When onpause, we should turn off the music.
			 */
			if (GameSound.playing) {
				GameSound.togglePause();

			}
			/**
			 * When pause, save the continue status
			 */

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("continue", continueStatus);
			// commit writes synchronously, so the continue status is stored before the activity
			// leaves the foreground.
			editor.commit();

			// A cancelled Timer cannot schedule again, which is why onResume builds a new Timer
			// and task instead of reusing these.
			timer.cancel();
			super.onPause();
		}

		/**
		 * onResume method
		 */
		@Override
		protected void onResume() {
			/**
			 * When resume, then turn on the music if they turn off the music
			 */
			if (GameSound.paused) {
				GameSound.togglePause();
			}
			// Creating the timer here rather than in onCreate means it exists on first start and
			// after every pause, matching the cancel in onPause.
			timer = new Timer();
			timerTask = new Level6TimerTask(this);
			startTimer();
			super.onResume();
		}

		

		/**
		 * Set touch button
		 */
		public boolean onTouch(View view, MotionEvent event) {
			// The cast assumes every view this listener is attached to is an ImageButton, which
			// holds for all the registrations in onCreate.
			ImageButton button = (ImageButton) view;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Animation animation = AnimationUtils.loadAnimation(Level_6_1_AreaActivity.this,
						R.anim.change_big);
				button.startAnimation(animation);
				break;
			}
			// Returning false leaves the event unconsumed, so the button's click listener still
			// fires after the press animation starts.
			return false;
		}
	}
