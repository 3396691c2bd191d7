/*
 * Runs one weighing puzzle level. The player builds a number on an on-screen keypad and submits
 * it, and only "2" is accepted. onCreate loads the layout, reads the saved tool flags from the
 * "BuildDream" preferences and wires the keypad, and initViews then caches the views for the
 * result animation. onResume starts a fresh one-second countdown that onPause cancels. A correct
 * answer scores the run from wrong tries and remaining time, saves the best mark and grade, may
 * grant tools and plays the result animation; a wrong answer adds a time penalty.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

import cn.torlevia.BuildDream.ads.PopupAds;

/**
 * Acts as both click and touch listener for the keypad: touch plays the press animation and click
 * edits or submits the answer.
 */
public class Level_1_1_WeigthActivity extends Activity implements OnClickListener,OnTouchListener{

	//dialog
	Dialog dialog ;

	//Display
	Display display;

	private String logTag = "Level_1_2";

	private ImageView leftGoodsImage;
	private ImageView rightGoodsImage = null;
	private ImageView scalesImage = null;
	private LinearLayout animationLayout = null;
	private Animation slideBottomAnimation;
	private Animation slideBottom2Animation;
	private RelativeLayout leftAnimLayout;
	private RelativeLayout rightAnimLayout;

	//images
	ImageView firstNumImage, lastNumImage, firstImage,secondImage,thirdImage,fourthImage,fifthImage,sixthImage,seventhImage,eighthImage,ninthImage,tenthImage,eleventhImage,twelfthImage;
	TextView firstLabel,secondLabel,thirdLabel;

	/***********very import variables************/
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	/**
	 * Written to the "continue" preference key each time onPause runs.
	 */
	String gameState = "w";
	Dialog timeoutDialog = null;
	String randomChoice;
	int totalTime = 180;
	/**
	 * Scales both the score and every grade threshold, so the grade depends only on score divided
	 * by this factor.
	 */
	private float scoreFactor = (float) 1;
	int penaltyTime = 0;
	/**
	 * Starts at 180, since penaltyTime is still 0 when the fields are initialised; onClick reads
	 * it only in the score formula.
	 */
	int remainingTime = totalTime - penaltyTime;
	float score = 0;
	float bestScore = 0;
	int pointValue = 0;
	/**
	 * Each wrong submission takes 100 points off the 1000 base and adds a time penalty.
	 */
	private int wrongCount = 0;

	/**
	 * Replaced in every onResume, because a cancelled Timer cannot schedule again and a TimerTask
	 * can be scheduled only once.
	 */
	Timer timer;
	TimerTask timerTask;	

	//use preferences to save mark
	SharedPreferences preferences;
	Editor editor;
	String markDig;

	//progressBar
	ProgressBar timeProgressBar;

	//grade judgments
	String grade;
	//tools status
	String timeToolStatus;
	String hintToolStatus;
	//time and hint tools
	ImageButton timeToolButton,hintToolButton;
	//EditText
	private EditText answerEditText;

	//intent
	Intent intent;

	//animation
	AnimationDrawable animDrawable;

	//Handler
	Handler handler = new LevelResultHandler(this);
	
	/**
	 * Caches the views that the correct-answer branch of onClick animates, so it must run after
	 * setContentView and before any submit.
	 */
	private void initViews() {
		//new initializations
		leftAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_left);
		rightAnimLayout = (RelativeLayout) findViewById(R.id.start_anim_right);
		leftGoodsImage = (ImageView) findViewById(R.id.left_goods);
		rightGoodsImage = (ImageView) findViewById(R.id.right_goods);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		scalesImage = (ImageView) findViewById(R.id.scales);
		slideBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_bottom);
		slideBottom2Animation = AnimationUtils.loadAnimation(this, R.anim.translate_bottom2);
	}
	
	//function to get random test numbers
	public String pickRandomValue(int[] p){		
		// Picks one element uniformly and returns it as a string; an empty array makes nextInt(0)
		// throw IllegalArgumentException.
		Random randomInt = new Random();		
		int randomNumber =  p[randomInt.nextInt(p.length)];		
		return String.valueOf(randomNumber);
	}



	
	public void startTimer(){
		// First tick after one second, then every second; needs timer and timerTask from onResume.
		timer.schedule(timerTask, 1000, 1000);
	}
	
	public void bindHintButton() {
		// Called only when the hint tool is held, so without it the button has no click listener.
		hintToolButton.setOnClickListener(new HintDismissClickListener(this));
	}
	
	public void bindTimeButton() {
		timeToolButton.setOnClickListener(new TimeToolClickListener(this));
	}
	
	public void bindSlideListener() {
		// Only the left slide gets an end listener; the right slide runs without one.
		slideBottomAnimation.setAnimationListener(new AnimationEndListener2(this));
	}




	/************** stop background sound *************/
	public void stopBackgroundSound() {
		stopService(new Intent(this, GameSound.class));
	}

	/************** event sound ******************/

	public void startSoundEvent(){
		startService(new Intent(this, GameSoundEvent.class));
	}

	public void stopSoundEvent(){
		stopService(new Intent(this, GameSoundEvent.class));
	}



	/*************************** error sound ***********************/
	public void startErrorSound(){
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	public void stopErrorSound(){
		stopService(new Intent(this, GameErrorSoundEvent.class));
	}


	@Override
	public void onClick(View v) {	
		// Digit keys append to the current text, so pressing 1 then 2 gives "12".
		String s = answerEditText.getText().toString();		
		switch(v.getId())  {  
		case R.id.num1:			
			answerEditText.setText(s+"1");
			break;
		case R.id.num2:			
			answerEditText.setText(s+"2");
			break;
		case R.id.num3:		
			answerEditText.setText(s+"3");
			break;
		case R.id.num4:			
			answerEditText.setText(s+"4");
			break;
		case R.id.num5:		
			answerEditText.setText(s+"5");
			break;
		case R.id.num6:			
			answerEditText.setText(s+"6");
			break;
		case R.id.num7:			
			answerEditText.setText(s+"7");
			break;
		case R.id.num8:		
			answerEditText.setText(s+"8");
			break;
		case R.id.num9:			
			answerEditText.setText(s+"9");
			break;
		case R.id.num0:			
			answerEditText.setText(s+"0");
			break;
		case R.id.ok_button:
			// Only the empty and wrong cases keep this pick; the correct-answer branch replaces it
			// with a pick from 1 to 5.
			randomChoice = pickRandomValue(new int[]{1,2,3});
			if(answerEditText.getText().toString().equals("")){
				Toast.makeText(this,R.string.pleaseprintanswer ,Toast.LENGTH_SHORT).show();
			}
			else if (answerEditText.getText().toString().equals("2")){
				// code for right answer from here
				Thread.currentThread().interrupt();
				// Example: two wrong tries and 90 of 180 seconds left give (1000 - 200) * 1 * 90 /
				// 180 = 400; ten or more wrong tries clamp to 0.
				score = Math.max(0f, (1000 - wrongCount * 100) * scoreFactor * remainingTime / totalTime);
				// Locale.US keeps '.' as the decimal separator, so the Float.parseFloat calls that
				// read the mark back can parse it.
				markDig = markFormat.format(score);
				// With no stored mark, the default is the current mark, so bestScore equals score
				// on a first win.
				bestScore = Float.parseFloat(preferences.getString("w1mark", markDig));

				/**************** keep the best mark *************/
				if(preferences.getString("w1mark", markDig) == null){
					editor.putString("w1mark", markDig);
					editor.commit();
					System.out.println("null-==>realMark");
				}else if(bestScore < score){
					editor.putString("w1mark", markDig);
					editor.commit();
					System.out.println("beforrealMark-==>"+bestScore);
					System.out.println("realMark-==>"+markDig);
				}else{
					// Rewrites the old best as a float string, e.g. "950.0".
					editor.putString("w1mark", bestScore + "");
					editor.commit();
				}
				System.out.println("beforrealMark-==>"+bestScore);
				System.out.println("realMark----==>"+preferences.getString("w1mark", markDig));	
				randomChoice = pickRandomValue(new int[]{1,2,3,4,5});
				// These reads default to "haven't", as onCreate does. A tool that was never stored
				// can therefore be granted here.
				timeToolStatus = preferences.getString("time_tool_status", "haven't");
				hintToolStatus = preferences.getString("hint_tool_status", "haven't");

				/******************** judge the grade start ****************/
				if ((score > (900.0 * scoreFactor) && score <= (1000 * scoreFactor))){
					grade = "A";
					editor.putString("level_1_Weight_grade", grade);
					editor.commit();
				}
				Log.d("dbug", preferences.getString("level_1_Weight_grade", "C"));
				// A B is stored only over a stored B or C (C when absent), so a saved A is never
				// lowered.
				if((score > (500.0 * scoreFactor) && score <= (900.0 * scoreFactor))){
					grade = "B";
					if(preferences.getString("level_1_Weight_grade", "C") ==null){
						editor.putString("level_1_Weight_grade", grade);
						editor.commit();
						System.out.println("bbbbbbbb");
					}else if(preferences.getString("level_1_Weight_grade", "C").equals("B") || preferences.getString("level_1_Weight_grade", "C").equals("C")){
						editor.putString("level_1_Weight_grade", grade);
						editor.commit();
						System.out.println("bbbbbbbb----====ddfdsfs");
					}

				}
				// A C is stored only when the saved grade is already C or absent.
				if((score >= 0 && score <= (500.0 * scoreFactor))){
					grade = "C";
					if(preferences.getString("level_1_Weight_grade", "C").equals("C")){
						editor.putString("level_1_Weight_grade", grade);
						editor.commit();
					}
				}
				/**********judge grade end*******************/

				/***************** tools status start *******************/
				if(grade.equalsIgnoreCase("A") && !randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")){
					editor.putString("time_tool_status", "have");
					editor.commit();
				}
				if(grade.equalsIgnoreCase("A") && randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")){
					editor.putString("time_tool_status", "have");
					editor.commit();
				}
				// The hint tool needs an A plus a 1-in-5 draw of "1".
				if(grade.equalsIgnoreCase("A") && randomChoice.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")){
					editor.putString("hint_tool_status", "have");
					editor.commit();
				}
				/**************** tools status end *******************/
				//add anim dynamic
				leftAnimLayout.setVisibility(View.VISIBLE);
				rightAnimLayout.setVisibility(View.VISIBLE);
				scalesImage.setVisibility(View.VISIBLE);
				animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
				leftGoodsImage.setVisibility(View.GONE);
				rightGoodsImage.setVisibility(View.GONE);
				leftAnimLayout.startAnimation(slideBottomAnimation);
				rightAnimLayout.startAnimation(slideBottom2Animation);
				// Attaches the end listener after the left slide has been started.
				bindSlideListener();
				// Marks the level passed on every correct submission, whatever the grade.
				editor.putString("level_1_weigthispass", "pass");
				editor.commit();
			}
			else{
				//short Toast
				LayoutInflater show_wrong = getLayoutInflater();
				//find the id
				View Layout = show_wrong.inflate(R.layout.wrong,
						(ViewGroup)findViewById(R.id.toast_wrong));
				ImageView image = (ImageView) Layout.findViewById(R.id.wrong_image);
				Toast result_wrong = new Toast(getApplicationContext());
				result_wrong.setGravity(Gravity.CENTER, 0, 0);
				result_wrong.setDuration(Toast.LENGTH_SHORT);
				result_wrong.setView(Layout);
				result_wrong.show();
				//time penalty
				wrongCount++;
				// Each wrong answer adds totalTime / 10 = 18 seconds of penalty.
				penaltyTime += (totalTime / 10);
				Log.i(logTag, wrongCount+"");
				Log.i(logTag, penaltyTime+"");
				// Clears the input so the next try starts empty.
				answerEditText.setText("");
				// Clears the current thread's interrupt flag, which the correct-answer branch
				// sets.
				Thread.interrupted();
			}
			break;  
		case R.id.backout:

			String wasTypedIn0 = answerEditText.getText().toString();
			// Drops the last character, e.g. "12" becomes "1"; empty input stays empty.
			if (wasTypedIn0 != null && !wasTypedIn0.equals("")) {
				String newString0 = wasTypedIn0.substring(0, wasTypedIn0.length() - 1);
				answerEditText.setText(newString0);
			}
			else {
				answerEditText.setText("");
			}

			break;

		}//end of switch statment
	}//end of onClick



	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Shows the pop-up ad before super.onCreate and before the layout is set.
		PopupAds.showPopupAd(this, 1);
		//preferences for mark
		preferences = getSharedPreferences("BuildDream", MODE_PRIVATE);
		editor = preferences.edit();
		// Records that a level has been opened at least once.
		editor.putString("played", "played");
		editor.commit();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_1_1_weigth);
		//animation
		Animation animation =AnimationUtils.loadAnimation(this,R.anim.activity_anim); 
		View activity = findViewById(R.id.update_body);
		activity.startAnimation(animation);

		//Display
		display = getWindowManager().getDefaultDisplay();
		Log.d("dbug","chang+kuang"+display.getHeight()+display.getWidth());

		//buttons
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
		ImageButton ok_button = (ImageButton) findViewById(R.id.ok_button);

		//EditText
		answerEditText=(EditText)findViewById(R.id.result);	

		//progressBar
		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		/*********************** initiate tools buttons start ************************/
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");
		// A tool button is shown and made clickable only when its flag reads "have"; otherwise it
		// stays invisible.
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

		// Every button, including the tool buttons, gets the press animation from onTouch.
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
		ok_button.setOnTouchListener(this);
		
		// The tool buttons are left out here; their clicks come only from bindTimeButton and
		// bindHintButton.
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
		ok_button.setOnClickListener(this);

		// Runs last, once the layout from setContentView is in place.
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Stops all three sound services and consumes the key.
		case KeyEvent.KEYCODE_HOME:
			stopBackgroundSound();
			stopErrorSound();
			stopSoundEvent();
			return true;
		// Opens the menu activity on top and returns without calling super.onKeyDown, so the
		// default back handling is skipped.
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(this,translucentMenu.class);
			startActivity(intent);
			return false;
		
		// These keys are consumed and do nothing in this level.
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:

			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	//menu
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {  
		// MENU opens the same menu activity as BACK, then falls through to the default key-up
		// handling.
		if(keyCode==KeyEvent.KEYCODE_MENU){  
			Intent intent = new Intent(this,translucentMenu.class);
			startActivity(intent);
		}
		return super.onKeyUp(keyCode, msg);  
	} 

	@Override
	@SuppressWarnings("deprecation")
	protected void onPause() {
		// Pauses the shared background sound only if it is playing, so onResume can resume it
		// through the paused flag.
		if(GameSound.playing) GameSound.togglePause();
		SharedPreferences.Editor editor = preferences.edit();
		// Stores the gameState marker so it survives the pause.
		editor.putString("continue", gameState);
		editor.commit();
		// Stops the countdown while the activity is in the background; onResume builds a new one.
		timer.cancel();
		super.onPause();
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onResume() {
		if(GameSound.paused) GameSound.togglePause();				
		// Fresh Timer and CountdownTask each time, since the old pair was cancelled in onPause.
		timer = new Timer();		 
		timerTask = new CountdownTask(this);	
		startTimer();
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Safe only because every view registered for touch in onCreate is an ImageButton.
		ImageButton animButton = (ImageButton) v;
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			animButton.startAnimation(AnimationUtils.loadAnimation(Level_1_1_WeigthActivity.this, R.anim.change_big));
		}
		// Returning false leaves the event unconsumed, so onClick still fires after the animation
		// starts.
		return false;
	}

}
