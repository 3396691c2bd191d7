/*
 * Runs one arithmetic level screen where the player types a number on an on-screen keypad and
 * submits it, and the answer 40 passes the level. onCreate loads preferences, wires the keypad to
 * onClick and onTouch, and then calls initViews, which needs display already set. onResume starts
 * a fresh one-second countdown timer, and onPause cancels it. On a correct answer, onClick
 * computes a score from wrong attempts, keeps the best mark and a grade that is never downgraded,
 * may grant tool items, and starts the first tower drop animation. Wrong answers show an image
 * toast and raise wrongCount and penalty.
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

import cn.torlevia.BuildDream.ads.PopupAds;
import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_2_2_AreaActivity extends Activity implements View.OnClickListener,View.OnTouchListener{
	
	ImageView towerImage1,towerImage2,towerImage3,towerImage4,towerImage5,towerImage6,towerImage7,towerImage8,towerImage9,towerImage10,towerImage11,towerImage12,towerImage13;
	TextView lostHighScoreText;
	TextView highScoreText;
	TextView scoreText;
    private Animation towerAnim1;
	Animation towerAnim2,towerAnim3,towerAnim4,towerAnim5,towerAnim6,towerAnim7,towerAnim8,towerAnim9,
	towerAnim10,towerAnim11,towerAnim12,towerAnim13,towerAnim14;
	AnimationDrawable levelAnimDrawable;
	private EditText answerEdit;
	Dialog passDialog = null;
	Dialog lostDialog = null;
	Intent intent;
	/**
	 * The US symbols keep '.' as the decimal separator, so the score stored under "a2mark" can be
	 * read back by Float.parseFloat whatever the device locale is.
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	
	private String logTag = "Level_1_2";
	 private int wrongCount = 0;
	 /**
	  * Time budget used as the divisor in the score formula and, divided by ten, as the penalty
	  * step (170 / 10 = 17 per wrong answer).
	  */
	 int timeLimit = 170;
	 int penalty; // 评分公式
	 SharedPreferences prefs;
	 SharedPreferences.Editor prefsEditor;
	 Handler handler = new Level22MessageHandler(this);
	 float score;
	 GameConstants constants = new GameConstants();
	 String timeToolStatus, hintToolStatus;

	 Timer timer;
	 ImageButton timeToolButton, hintToolButton;
	 String randomChoice;
	 ImageView lastNumImage;
	 ImageView firstNumImage;
	 ImageView leftGoods;
	 ImageView rightGoods = null;
	 private LinearLayout linearAnimation = null;
	 float bestMark = 0.0F;
	 String grade;
	 
	 private ImageView showAnimImage = null;
	 
	 private ImageView goodsImage1  = null;
	 
	 ImageView goodsImage2  = null;
	 ImageView goodsImage3  = null;
	 ImageView goodsImage4  = null;
	 ImageView goodsImage5  = null;
	 ImageView goodsImage6  = null;
	 ImageView goodsImage7  = null;
	 ImageView goodsImage8  = null;
	 ImageView goodsImage9  = null;
	 ImageView goodsImage10  = null;
	 ImageView goodsImage11  = null;
	 ImageView goodsImage12  = null;
	 ImageView goodsImage13  = null;
	 ImageView goodsImage14  = null;
	 
	 Display display;
	String continueValue = "a";
	
    /**
     * Puts a perfect score at 1000 * 3.4 = 3400; the grade bands in onClick are also written as
     * multiples of this value.
     */
    private float scaleFactor = 3.4F;
	 /**
	  * Field initialisers run in order, so this is evaluated once during construction while
	  * penalty is still 0, giving 170.
	  */
	 int remainingTime = timeLimit - penalty;

	 String formattedScore;

	 int unusedCounter = 0;
	
	/**
	 * Looks up the result-screen views and builds the fourteen tower drop animations. It must run
	 * after display is assigned, because the width test reads it.
	 */
	private void initViews(){
		linearAnimation = (LinearLayout)findViewById(R.id.linear_animation);
		showAnimImage = (ImageView)findViewById(R.id.show_anim);
		leftGoods = (ImageView)findViewById(R.id.left_goods);
		rightGoods = (ImageView)findViewById(R.id.right_goods);
		goodsImage1 = (ImageView)findViewById(R.id.goods_1);
		goodsImage2 = (ImageView)findViewById(R.id.goods_2);
		goodsImage3 = (ImageView)findViewById(R.id.goods_3);
		goodsImage4 = (ImageView)findViewById(R.id.goods_4);
		goodsImage5 = (ImageView)findViewById(R.id.goods_5);
		goodsImage6 = (ImageView)findViewById(R.id.goods_6);
		goodsImage7 = (ImageView)findViewById(R.id.goods_7);
		goodsImage8 = (ImageView)findViewById(R.id.goods_8);
		goodsImage9 = (ImageView)findViewById(R.id.goods_9);
		goodsImage10 = (ImageView)findViewById(R.id.goods_10);
		goodsImage11 = (ImageView)findViewById(R.id.goods_11);
		goodsImage12 = (ImageView)findViewById(R.id.goods_12);
		goodsImage13 = (ImageView)findViewById(R.id.goods_13);
		goodsImage14 = (ImageView)findViewById(R.id.goods_14);
		
		// On screens wider than 320 pixels the animations are built in code. Each one keeps x
		// fixed and moves y from 0 to a target over 500 ms, in two columns whose targets shrink
		// from 240 to 36, so later pieces stop higher. Narrower screens load XML animations
		// instead.
		if (display.getWidth() > 320) {
		    
			towerAnim1 = new TranslateAnimation(165,165,0,240);
			towerAnim1.setDuration(500);
			towerAnim2 = new TranslateAnimation(170,170,0,200);
			towerAnim2.setDuration(500);
			towerAnim3 = new TranslateAnimation(170,170,0,160);
			towerAnim3.setDuration(500);
			towerAnim4 = new TranslateAnimation(174,174,0,130);
			towerAnim4.setDuration(500);
			towerAnim5 = new TranslateAnimation(180,180,0,95);
			towerAnim5.setDuration(500);
			towerAnim6 = new TranslateAnimation(185,185,0,67);
			towerAnim6.setDuration(500);
			towerAnim7 = new TranslateAnimation(190,190,0,36);
			towerAnim7.setDuration(500);
			towerAnim8 = new TranslateAnimation(230,230,0,240);
		    towerAnim8.setDuration(500);
			towerAnim9 = new TranslateAnimation(235,235,0,200);
			towerAnim9.setDuration(500);
			towerAnim10 = new TranslateAnimation(235,235,0,160);
			towerAnim10.setDuration(500);
			towerAnim11 = new TranslateAnimation(240,240,0,130);
			towerAnim11.setDuration(500);
			towerAnim12 = new TranslateAnimation(230,230,0,95);
		    towerAnim12.setDuration(500);
			towerAnim13 = new TranslateAnimation(230,230,0,67);
			towerAnim13.setDuration(500);
			towerAnim14 = new TranslateAnimation(240,240,0,36);
			towerAnim14.setDuration(500);
		} else {
	    towerAnim1 = AnimationUtils.loadAnimation(this, R.anim.house_tower1);
		towerAnim2 = AnimationUtils.loadAnimation(this, R.anim.house_tower2);
		towerAnim3 = AnimationUtils.loadAnimation(this, R.anim.house_tower3);
		towerAnim4 = AnimationUtils.loadAnimation(this, R.anim.house_tower4);
		towerAnim5 = AnimationUtils.loadAnimation(this, R.anim.house_tower5);
		towerAnim6 = AnimationUtils.loadAnimation(this, R.anim.house_tower6);
		towerAnim7 = AnimationUtils.loadAnimation(this, R.anim.house_tower7);
		towerAnim8 = AnimationUtils.loadAnimation(this, R.anim.house_tower8);
		towerAnim9 = AnimationUtils.loadAnimation(this, R.anim.house_tower9);
		towerAnim10 = AnimationUtils.loadAnimation(this, R.anim.house_tower10);
		towerAnim11 = AnimationUtils.loadAnimation(this, R.anim.house_tower11);
		towerAnim12 = AnimationUtils.loadAnimation(this, R.anim.house_tower12);
		towerAnim13 = AnimationUtils.loadAnimation(this, R.anim.house_tower13);
		towerAnim14 = AnimationUtils.loadAnimation(this, R.anim.house_tower14);
		}

	}
	
	/**
	 * Returns one element of the array, chosen uniformly with a fresh Random, as a decimal string;
	 * for example {1,2,3} yields "1", "2" or "3". An empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	public String pickRandom(int[] array){   
	   String num = String.valueOf((array[new Random().nextInt(array.length)] ));
	   	return num;
	   }
	
	/**
	 * The first run comes one second after scheduling, then one every second after that. timer and
	 * timerTask must both be set first, which onResume does; a java.util.Timer cannot schedule
	 * again after cancel, so onResume creates new instances.
	 */
	public void startTimer(){
		timer.schedule(timerTask, 1000,1000);
	}
    TimerTask timerTask ;
    /**
     * Only called from onCreate when the hint tool is owned, so an unowned button stays invisible
     * with no click listener.
     */
    public void bindHintButton(){
		hintToolButton.setOnClickListener(new HintToolClickListener6(this));
	}
	
    public void  bindTimeButton(){
		timeToolButton.setOnClickListener(new TimeToolClickListener9(this));
	}
    /**
     * Attaches listeners to animations 1–7 and 12–14; animations 8–11 get none here. It runs in
     * the same click call that starts towerAnim1, before the UI thread can draw a frame, so that
     * listener is in place before the animation begins.
     */
    public void bindTowerAnimations(){
    	towerAnim1.setAnimationListener(new StarAnimationListener(this));
    	towerAnim2.setAnimationListener(new DoubleStarAnimationListener(this));
    	towerAnim3.setAnimationListener(new DoubleAnimationListenerB(this));
    	towerAnim4.setAnimationListener(new DoubleAnimationListenerC(this));
    	towerAnim5.setAnimationListener(new DoubleAnimationListenerD(this));
    	towerAnim6.setAnimationListener(new AreaFadeListener(this));
    	towerAnim7.setAnimationListener(new ArAnimationListener(this));
    	towerAnim12.setAnimationListener(new AsAnimationListener(this));
    	towerAnim13.setAnimationListener(new AtAnimationListener(this));
    	towerAnim14.setAnimationListener(new SendTickAnimationListener(this));
}

    public void startSoundService(){
    	Intent soundIntent = new Intent(this, GameSoundEvent.class);
		startService(soundIntent);
    }
    
    public void startErrorSoundService(){
    	Intent errorSoundIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(errorSoundIntent);
    }
    
	/**
	 * Digit buttons append to answerEdit, ok_button checks the answer, and backout deletes one
	 * character. Leading zeros are kept, so "040" fails the string comparison with "40".
	 */
	public void onClick(View v) {
		String num = answerEdit.getText().toString();
		switch (v.getId()) {
		
		case R.id.num1:
			
			answerEdit.setText(num + "1");
			break;
		case R.id.num2:
			
			answerEdit.setText(num + "2");
			break;
		case R.id.num3:
			
			answerEdit.setText(num + "3");
			break;
		case R.id.num4:
			
			answerEdit.setText(num + "4");
			break;
		case R.id.num5:
			
			answerEdit.setText(num + "5");
			break;
		case R.id.num6:
			
			answerEdit.setText(num + "6");
			break;
		case R.id.num7:
			
			answerEdit.setText(num + "7");
			break;
		case R.id.num8:
			
			answerEdit.setText(num + "8");
			break;
		case R.id.num9:
			
			answerEdit.setText(num + "9");
			break;
		case R.id.num0:
			
			answerEdit.setText(num + "0");
			break;

		case R.id.ok_button:
			int[] oneToFive = new int[5];
			oneToFive[0] = 1;
			oneToFive[1] = 2;
			oneToFive[2] = 3;
			oneToFive[3] = 4;
			oneToFive[4] = 5;
			int[] oneToThree = new int[3];
			oneToThree[0] = 1;
			oneToThree[1] = 2;
			oneToThree[2] = 3;
			randomChoice = pickRandom(oneToThree);

			// Empty input only shows a prompt and does not count as a wrong attempt.
			if (answerEdit.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			} else {
				if (answerEdit.getText().toString().equals("40")) {
					Thread.currentThread().interrupt();
					// Disabling OK keeps one correct answer from being scored and rewarded twice.
					v.setEnabled(false);
					// each wrong answer costs 100 points before scaling
					score = scaleFactor*(1000-100*wrongCount)*remainingTime /timeLimit;

					// With remainingTime at 170 the time factor is 1, so the score is
					// 3.4*(1000-100*wrongCount): 0 wrong gives 3400, 2 wrong gives 2720 and 6
					// wrong gives 1360. Past 10 wrong answers the score turns negative.
					formattedScore = decimalFormat.format(score);
					// Only a strictly higher score replaces the stored best; otherwise the
					// existing value is written back. When nothing was stored yet, the default
					// makes bestMark equal to score, so the current score is what gets written.
					bestMark = Float.parseFloat(prefs.getString("a2mark", formattedScore));
					
					if (prefs.getString("a2mark", formattedScore) == null) {
						prefsEditor.putString("a2mark", formattedScore);
						prefsEditor.commit();
					} else if (bestMark < score) {
						prefsEditor.putString("a2mark", formattedScore);
						prefsEditor.commit();
					} else {
						prefsEditor.putString("a2mark", prefs.getString("a2mark", formattedScore));
						prefsEditor.commit();
					}

						// Draws from 1–5 for the reward roll below.
						randomChoice = pickRandom(oneToFive);

						// These reads default to "haven't", like onCreate, so a missing key counts
						// as not owned here and can be granted.
						timeToolStatus = prefs.getString("time_tool_status",
								"haven't");
						hintToolStatus = prefs.getString("hint_tool_status",
								"haven't");

						// Grade bands scale with scaleFactor: A above about 3060 up to 3400, B
						// above 1700, C up to 1700. One wrong answer lands right on the
						// A/B boundary, so float rounding decides which band it falls in.
						if (score > scaleFactor*900
								&& score <= 1000*scaleFactor) {
							grade = "A";
							prefsEditor.putString("level_2_area_grade", grade);
							prefsEditor.commit();
						}
						// A B grade overwrites only a stored B or C, and a missing key reads as C,
						// so an earlier A is never downgraded.
						if (score > scaleFactor*500
								&& score <= scaleFactor*900) {
							grade = "B";
							if (prefs.getString("level_2_area_grade", "C") == null) {
								prefsEditor.putString("level_2_area_grade",
										grade);
								prefsEditor.commit();
							} else {
								if (prefs.getString("level_2_area_grade", "C")
										.equals("B")
										|| prefs.getString(
												"level_2_area_grade", "C")
												.equals("C")) {
									prefsEditor.putString(
											"level_2_area_grade", grade);
									prefsEditor.commit();
								}
							}
						}
						// A C grade is written only when the stored grade is already C or absent,
						// which leaves an A or B untouched.
						if (score <= scaleFactor*500) {
							grade = "C";
							if (prefs.getString("level_2_area_grade", "C")
									.equals("C")) {
								prefsEditor.putString("level_2_area_grade",
										grade);
								prefsEditor.commit();
							}
						}

						// On an A, an absent time tool is always restored, whichever branch runs.
						// The hint tool is restored only when randomChoice is "1", which is one
						// chance in five from the array picked at 294.
						if ("A".equalsIgnoreCase(grade)) {
							if (!randomChoice.equalsIgnoreCase("1")) {
								if (timeToolStatus.equalsIgnoreCase("haven't")) {
									prefsEditor.putString("time_tool_status",
											"have");
									prefsEditor.commit();
								}
							} else {

								if (timeToolStatus.equalsIgnoreCase("haven't")) {
									prefsEditor.putString("time_tool_status",
											"have");
									prefsEditor.commit();
								}
							}

							if (randomChoice.equalsIgnoreCase("1")) {
								if (hintToolStatus.equalsIgnoreCase("haven't")) {
									prefsEditor.putString("hint_tool_status",
											"have");
									prefsEditor.commit();
								}
							}

						}

						// Shows the score using the same two-decimal format that was stored.
						Toast.makeText(getApplicationContext(),
								decimalFormat.format(score), Toast.LENGTH_SHORT).show();

						// Switches to the completion view: it hides the two goods pictures, shows
						// the animation image and the first tower piece, then drops that piece.
						linearAnimation.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.level_anim_background));
						
						
						leftGoods.setVisibility(View.GONE);
						rightGoods.setVisibility(View.GONE);
						showAnimImage.setVisibility(View.VISIBLE);
						goodsImage1.setVisibility(View.VISIBLE);
						
						// Fill-after keeps the piece where it landed instead of snapping back, and
						// ZORDER_TOP draws it above other content while it moves.
						towerAnim1.setFillEnabled(true);
						towerAnim1.setFillAfter(true);
						towerAnim1.setZAdjustment(Animation.ZORDER_TOP);
						goodsImage1.startAnimation(towerAnim1);
					
						bindTowerAnimations();
						
						constants.thirtySevenValue = 31;
						// Records in preferences that this level has been passed.
						prefsEditor.putString("level_2_areaispass", "pass");
						prefsEditor.commit();

				}

				else {
					// Wrong answer: the wrong layout is inflated and shown as a centred custom
					// toast.
					LayoutInflater inflater = getLayoutInflater();
					View layoutView = inflater.inflate(
							R.layout.wrong,
							(ViewGroup) findViewById(R.id.toast_wrong));
					ImageView toast2ImageView = (ImageView) layoutView
							.findViewById(R.id.wrong_image);

					Toast toast2 = new Toast(getApplicationContext());
					toast2.setGravity(Gravity.CENTER, 0, 0);
					toast2.setDuration(Toast.LENGTH_SHORT);
					toast2.setView(layoutView);
					toast2.show();

					// Each miss adds timeLimit / 10 = 17 to penalty (integer division), and both
					// running totals are logged.
					wrongCount++;
					penalty += (timeLimit / 10);

					Log
							.i(this.logTag, String.valueOf(wrongCount));
					Log
							.i(this.logTag, String.valueOf(penalty));
					// Clearing the field lets the next attempt start from empty.
					answerEdit.setText("");
					Thread.interrupted();
				}
			}
			break;
		case R.id.backout:
			// Deletes the last character. An empty field is just reset to empty, which avoids
			// calling substring(0, -1).
			String delLastNum = answerEdit.getText().toString();
			if (delLastNum == null || delLastNum.equals("")) {
				answerEdit.setText("");
			} else {
				StringBuffer newNum = new StringBuffer(delLastNum.substring(0,
						delLastNum.length() - 1));
				answerEdit.setText(newNum);
			}
			break;
			
		}
			
	}
	
	
	/**
	 * Preferences are opened before super.onCreate, and prefsEditor is reused for every write in
	 * onClick. score is seeded from "mark" but is replaced whenever a correct answer is scored.
	 * initViews runs last because it needs both the layout and display.
	 */
	public void onCreate(Bundle savedInstanceState){
		PopupAds.showPopupAd(this,1);
	
		prefs = getSharedPreferences("BuildDream", 0);
		prefsEditor = prefs.edit();
		score = prefs.getFloat("mark", 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_2_2_area);
		display = getWindowManager().getDefaultDisplay();
		
		ImageButton backButton = (ImageButton)findViewById(R.id.backout);
		ImageButton oneButton = (ImageButton)findViewById(R.id.num1);
		ImageButton twoButton = (ImageButton)findViewById(R.id.num2);
		ImageButton threeButton = (ImageButton)findViewById(R.id.num3);
		ImageButton fourButton = (ImageButton)findViewById(R.id.num4);
		ImageButton fiveButton = (ImageButton)findViewById(R.id.num5);
		ImageButton sixButton = (ImageButton)findViewById(R.id.num6);
		ImageButton sevenButton = (ImageButton)findViewById(R.id.num7);
		ImageButton eightButton = (ImageButton)findViewById(R.id.num8);
		ImageButton nineButton = (ImageButton)findViewById(R.id.num9);
		ImageButton zeroButton = (ImageButton)findViewById(R.id.num0);
		
		timeToolButton = (ImageButton)findViewById(R.id.tool1);
		hintToolButton = (ImageButton)findViewById(R.id.tool2);
		ImageButton startButton = (ImageButton)findViewById(R.id.ok_button);
		answerEdit = (EditText)findViewById(R.id.result);
		timeProgressBar = (ProgressBar)findViewById(R.id.timeSeekBar);

		
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		// Tool buttons are shown and clickable only when their status reads "have". Otherwise they
		// stay invisible, although they still get the touch listener below.
		if(timeToolStatus.equalsIgnoreCase("have")){
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeButton();
		}else{
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if(hintToolStatus.equalsIgnoreCase("have")){
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintButton();
		}else{
			hintToolButton.setVisibility(View.INVISIBLE);
		}
		
		// The touch listeners only play the press animation; the clicks themselves are handled in
		// onClick.
		zeroButton.setOnTouchListener(this);
		oneButton.setOnTouchListener(this);
		twoButton.setOnTouchListener(this);
		threeButton.setOnTouchListener(this);
		fourButton.setOnTouchListener(this);
		fiveButton.setOnTouchListener(this);
		sixButton.setOnTouchListener(this);
		sevenButton.setOnTouchListener(this);
		eightButton.setOnTouchListener(this);
		nineButton.setOnTouchListener(this);
		backButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		startButton.setOnTouchListener(this);
		
		backButton.setOnClickListener(this);
		zeroButton.setOnClickListener(this);
		oneButton.setOnClickListener(this);
		twoButton.setOnClickListener(this);
		threeButton.setOnClickListener(this);
		fourButton.setOnClickListener(this);
		fiveButton.setOnClickListener(this);
		sixButton.setOnClickListener(this);
		sevenButton.setOnClickListener(this);
		eightButton.setOnClickListener(this);
		nineButton.setOnClickListener(this);
		startButton.setOnClickListener(this);

initViews();

	}
	
	 /**
	  * Consumes the listed keys so they do nothing on this screen. Back opens translucentMenu and
	  * returns false without calling super.
	  */
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        switch (keyCode) {
	            case KeyEvent.KEYCODE_HOME:
	            case KeyEvent.KEYCODE_CALL:
	            case KeyEvent.KEYCODE_STAR:
	            case KeyEvent.KEYCODE_VOLUME_UP:
	            case KeyEvent.KEYCODE_VOLUME_DOWN:
	            case KeyEvent.KEYCODE_SYM:
	                return true;
	            case KeyEvent.KEYCODE_BACK:
	            	startActivity(new Intent(Level_2_2_AreaActivity.this,translucentMenu.class));
	                return false;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	    
	 /**
	  * Releasing the menu key opens the same overlay, then still falls through to the default
	  * handling.
	  */
	 @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		 if(keyCode==KeyEvent.KEYCODE_MENU){
			 startActivity(new Intent(Level_2_2_AreaActivity.this,translucentMenu.class));
		 }
		 return super.onKeyUp(keyCode, event);
	}
	 
	 	ProgressBar timeProgressBar;
		/**
		 * Pauses the game music if it is playing, stores continueValue under "continue", and
		 * cancels the countdown. onResume builds a new timer, so each pause and resume restarts
		 * counting with a fresh CountdownTask6.
		 */
		protected void onPause(){
			if(GameSound.playing){
				GameSound.togglePause();
			}
			SharedPreferences.Editor editor = prefs.edit();   
			editor.putString("continue", continueValue);   
			editor.commit();   
			timer.cancel();
			super.onPause();
		}

		/**
		 * Resumes the music only if it was paused, then schedules a new countdown.
		 */
		protected void onResume(){
			if(GameSound.paused){
				GameSound.togglePause();
			}
			
			timer = new Timer();
			timerTask = new CountdownTask6(this);
			startTimer();
			super.onResume();
			
			
		}
	/**
	 * Plays the change_big animation on press for any ImageButton it is attached to. Returning
	 * false leaves the event unconsumed, so the button's click still reaches onClick.
	 */
	public boolean onTouch(View v, MotionEvent event) {  
		ImageButton img0 = (ImageButton)v;  
		if ( event.getAction()== MotionEvent.ACTION_DOWN){  
			img0.startAnimation(AnimationUtils.loadAnimation(Level_2_2_AreaActivity.this, R.anim.change_big));  
		}  
		return false;  
		
	} 
	
}
