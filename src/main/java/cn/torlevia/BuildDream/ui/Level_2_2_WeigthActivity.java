/*
 * Runs a weighing puzzle: the player types a number on an on-screen keypad and presses OK, and
 * only the text "40" counts as correct. A correct answer computes a score from the wrong-answer
 * count, the time factor and the remaining time. It keeps the best score and a grade in shared
 * preferences, may grant tool buttons, and plays the sliding victory panels. A wrong answer shows
 * an image toast, counts the miss and adds a time penalty. A countdown Timer is created in
 * onResume and cancelled in onPause, and the tool buttons are shown only when their stored status
 * is "have".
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

public class Level_2_2_WeigthActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{
	String hintToolStatus;
	TextView highScoreText;
	ImageView starImage;
	
	TextView  timeHighScoreText;
	ImageView timeHighStarImage;
	
	ImageView standingsImage;
	ImageView restartImage;
	ImageView timeStandingsImage;
	ImageView timeFirstNumImage;
	ImageView timeLastNumImage;
	ImageView timeReturnHomeImage;
	ImageView keyImage;
	ImageView returnHomeImage;
	ImageView timeRestartImage;
	ImageView nextLevelImage;
	private String levelTag = "Level_1_2";
	String randomPick;
	float score;	
	String grade;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	GameConstants levelData = new GameConstants();

	Dialog dialog;
	Intent intent;

	//Time etc
	Timer timer;
	TimerTask timerTask;
	ProgressBar timeBar;
	TextView currentScoreText;
	
	// victory animation elements
	private LinearLayout animationLayout=null;
	private RelativeLayout leftLayout;
	private RelativeLayout rightLayout;
	ImageView leftGoodsImage;
	ImageView rightGoodsImage=null;
	ImageView lastNumImage;
	ImageView firstNumImage;
	ImageView highStarImage;
	private ImageView scalesImage=null;
	private Animation leftSlideAnim;
	private Animation rightSlideAnim;
	AnimationDrawable frameAnimation;
	
	
	// tool buttons
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	
	float previousScore=0.0f;
	Dialog timeoutDialog = null;
	private EditText resultEdit;
	
	/**
	 * Locale.US symbols keep '.' as the decimal separator, so the saved text can be read back with
	 * Float.parseFloat; the ".##" pattern keeps at most two decimals, e.g. 1300 becomes "1300".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String scoreText;
	
	// Variables for time etc
	String continueValue="w";
	/**
	 * Total seconds for the level; score scales by remainingTime/totalTime and each miss adds
	 * totalTime/10 = 17 to penalty.
	 */
	int totalTime = 170;
	/**
	 * Multiplies the base score and the grade thresholds alike, so a flawless answer with full
	 * time scores 1000 * 1.3 = 1300.
	 */
	private float factor=1.3f;
	int penalty = 0;
	/**
	 * Evaluated once at construction, when penalty is 0, so it starts at 170.
	 */
	int remainingTime = totalTime-penalty;
	
	String timeToolStatus;
	int idleCount=0;
	
	/**wrongCount to drop time*/
	private int wrongCount=0;
	private ImageView highlightImage=null;
	private AnimationDrawable flashDrawable=null;

	
	Handler handler = new Level22WeightResultHandler(this);
	
	  /**
     * Finds the views
     */
	private void bindViews()
	{
		leftLayout=(RelativeLayout)findViewById(R.id.start_anim_left);
		rightLayout=(RelativeLayout)findViewById(R.id.start_anim_right);
		
		animationLayout=(LinearLayout)findViewById(R.id.linear_animation);
		leftGoodsImage=(ImageView)findViewById(R.id.left_goods);
		rightGoodsImage=(ImageView)findViewById(R.id.right_goods);
		
		scalesImage=(ImageView)findViewById(R.id.scales);
		leftSlideAnim=AnimationUtils.loadAnimation(this, R.anim.translate_bottom);
		rightSlideAnim=AnimationUtils.loadAnimation(this, R.anim.translate_bottom2);
	}
	
	
	//Randomly picks number from given array
	public String pickRandom(int[] values)
	{
		Random generator = new Random();
		return String.valueOf(values[generator.nextInt(values.length)]);
	}

	public void startTimer(){
		// First tick after one second, then every second; timer and timerTask must already be set,
		// which onResume does just before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}

	public void setHintListener(){
		hintToolButton.setOnClickListener(new HintClickListener(this));
	}

	public void setTimeListener(){
		timeToolButton.setOnClickListener(new TimeToolClickListener11(this));
	}
	
	// Listens to the left slide animation
	public void setSlideListener(){
	
		
	// Attached after the slide starts in onClick; the listener is still set while the animation is
	// running.
	leftSlideAnim.setAnimationListener(new AnimationEndListener4(this));
		
	
	}
	public void startGameSound()
	{
		//start game sound service
		Intent i = new Intent(this, GameSoundEvent.class);
		startService(i);
	}
	
	public void startErrorSound()
	{
		//start error sound service
		Intent i = new Intent(this, GameErrorSoundEvent.class);
		startService(i);
	}
	
	@Override
	public void onClick(View v) {
		// Current keypad text, read before the switch so each digit case can append to it.
		String SCANNUM1 = resultEdit.getText().toString();
		
		switch(v.getId()){
		
		case R.id.backout:
			// Backspace drops the last character; on empty text it just sets the field to empty
			// again.
			String CANCEL1 = resultEdit.getText().toString();
			if (!(CANCEL1 == null) && !CANCEL1.equals("")) {
			
				String t11 = CANCEL1.substring(0, CANCEL1.length() - 1);
				resultEdit.setText(t11);
				break;
			} else {
				resultEdit.setText("");
			}
			break;
		case R.id.num1:
			resultEdit.setText(SCANNUM1+"1");
			break;
		case R.id.num2:
			resultEdit.setText(SCANNUM1+"2");
			break;
		case R.id.num3:
			resultEdit.setText(SCANNUM1+"3");
			break;
		case R.id.num4:
			resultEdit.setText(SCANNUM1+"4");
			break;
		case R.id.num5:
			resultEdit.setText(SCANNUM1+"5");
			break;
		case R.id.num6:
			resultEdit.setText(SCANNUM1+"6");
			break;
		case R.id.num7:
			resultEdit.setText(SCANNUM1+"7");
			break;
		case R.id.num8:
			resultEdit.setText(SCANNUM1+"8");
			break;
		case R.id.num9:
			resultEdit.setText(SCANNUM1+"9");
			break;
		case R.id.num0:
			resultEdit.setText(SCANNUM1+"0");
			break;
		case R.id.ok_button:
			// Test answer and give feedback
			int[] picks = {1, 2};
			randomPick = pickRandom(picks);
	
			if (resultEdit.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
					R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			} else {
				// Only the exact string "40" wins, so leading zeros such as "040" count as wrong.
				if (resultEdit.getText().toString().equals("40")) {
					Thread.currentThread().interrupt();
					// 1000 is the base score for this level
					// calculate point for getting right answer
					score = (1000 - 100 * (wrongCount))*factor * (remainingTime)/ totalTime;
				
					scoreText = scoreFormat.format(score);
					
					// When no score is stored the default is the new score text, so the first win
					// compares equal and the else branch rewrites that same text.
					previousScore = Float.parseFloat(prefs.getString("w2mark",scoreText));
					if (prefs.getString("w2mark", scoreText) == null) {
						// Save score	
						prefsEditor.putString("w2mark", scoreText);
						prefsEditor.commit();
					} else {
						// Only a strictly higher score replaces the stored best; otherwise the
						// existing value is written back unchanged.
						if (previousScore < score) {

							// Save score to mark when reach new high score
							prefsEditor.putString("w2mark", scoreText);
							prefsEditor.commit();
						} else {
							// save score
							prefsEditor.putString("w2mark", prefs.getString("w2mark", scoreText));
							prefsEditor.commit();
						}
					} // end of updating score
					
					//pick a random number from 1 to 5
					int[] picks5 = {1, 2, 3,4,5};
					randomPick = pickRandom(picks5);
					timeToolStatus = prefs.getString("time_tool_status", "haven't");
					hintToolStatus = prefs.getString("hint_tool_status", "haven't");

					// Grade bands are scaled by factor: A is above 1170 up to 1300, B is above 650
					// up to 1170, and C is up to 650. Only one band can match a given
					// score.
					if (score > factor*900.0f && score <= 1000*factor) {
						grade = "A";

						// save level grade
						prefsEditor.putString("level_2_Weight_grade", grade);
						prefsEditor.commit();
					}
					Log.d("dbug", prefs.getString("level_2_Weight_grade", "C"));
					// With the 1170 example above, 1170 is not above factor*900, so one miss with
					// full time lands in B, not A.
					if (score > factor*500.0f && score <= factor*900.0f) {
						grade = "B";
						if (prefs.getString("level_2_Weight_grade", "C") == null) {
							prefsEditor.putString("level_2_Weight_grade", grade);
							prefsEditor.commit();
						} else {
							// A missing grade reads as "C" through the default, so B is stored
							// over nothing, B or C, but never over A.
							if (prefs.getString("level_2_Weight_grade", "C")
									.equals("B")||
							prefs.getString("level_2_Weight_grade", "C")
							.equals("C")) {
								// store grade unless it is already A

								prefsEditor.putString("level_2_Weight_grade",
										grade);
								prefsEditor.commit();
								Log.d("dbug", "fddsfds");
							}
						}

					} // end of grade B

					// C is stored only when the saved grade is already C or absent, so a stored A
					// or B is never lowered.
					if (score <=factor*500.0f) {
						grade = "C";
						// save level grade
						if (prefs.getString("level_2_Weight_grade", "C")
								.equals("C")) {
							prefsEditor.putString("level_2_Weight_grade", grade);
							prefsEditor.commit();
							Log.d("dbug", "fddsfds");
						}

					} // end of grade C
						// Grade A Tool
					if("A".equalsIgnoreCase(grade)){
							 if(!randomPick.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) //first time to win grade A
								{
									
									prefsEditor.putString("time_tool_status", "have");
									prefsEditor.commit();
								}
							 else if(randomPick.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) //first time to win grade A
								{
									prefsEditor.putString("time_tool_status", "have");
									prefsEditor.commit();
								}
								if(randomPick.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")) //first time to win grade A
								{
									
								prefsEditor.putString("hint_tool_status", "have");
								prefsEditor.commit();
								}
					}
							
							// Shows both slide-in panels and the scales over the level background
							// and hides the goods images before the two slide animations start.
							leftLayout.setVisibility(View.VISIBLE);
							rightLayout.setVisibility(View.VISIBLE);
							scalesImage.setVisibility(View.VISIBLE);
							animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
							leftGoodsImage.setVisibility(View.GONE);
							rightGoodsImage.setVisibility(View.GONE);
							leftLayout.startAnimation(leftSlideAnim);
							rightLayout.startAnimation(rightSlideAnim);	
							setSlideListener();
							
							levelData.weightLevelState = 55;
							
							// Marks the level as passed no matter which grade was reached.
							prefsEditor.putString("level_2_weigthispass", "pass");
							prefsEditor.commit();
			} else {
					// Show wrong gesture
					LayoutInflater inflater = getLayoutInflater();						
					// The wrong layout is inflated with the toast_wrong view as its parent and is
					// then used as the custom view of a centered toast.
					View layout = inflater.inflate(R.layout.wrong,   (ViewGroup) findViewById(R.id.toast_wrong));
				
					
					ImageView image = (ImageView) layout
							.findViewById(R.id.wrong_image);
					Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					
					// Increment wrong count
					wrongCount = wrongCount + 1;
					// add time penalty
					penalty = penalty + (totalTime / 10);

					Log.i(levelTag, wrongCount + "");
					Log.i(levelTag, penalty + "");

					// Clears the field so the next attempt starts from empty.
					resultEdit.setText("");

					Thread.interrupted();
			}
		}
		}
	
		
		
	}


	//onCreate
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		// Retrieve instance
		prefs = getSharedPreferences("BuildDream",
				MODE_PRIVATE);
		// Preferences and the editor are obtained before super.onCreate, so they are ready for all
		// later handlers.
		prefsEditor = prefs.edit();
	
		// Loads a stored "mark" into score; a correct answer later recomputes score from scratch.
		score = prefs.getFloat("mark", 0.0f);
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.level_2_2_weigth);
	
	Animation update2Animation = AnimationUtils.loadAnimation(this,
			R.anim.activity_anim);
	findViewById(R.id.update_body).startAnimation(update2Animation);

		ImageButton bBackSpace = (ImageButton) findViewById(R.id.backout);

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

		ImageButton bOK = (ImageButton) findViewById(R.id.ok_button);

		// Showed and got input
		resultEdit = (EditText) findViewById(R.id.result);

		// Time
		timeBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// tool status
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		// A tool button gets its image and click listener only when its stored status is "have";
		// otherwise it stays invisible but keeps its place in the layout.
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

		// Animation actions listener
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
		bBackSpace.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);

		bOK.setOnTouchListener(this);
		bBackSpace.setOnClickListener(this);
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

		bOK.setOnClickListener(this);

		// victory animation views
		bindViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean probel = true;

		switch (keyCode) {
		// These keys are swallowed: probel stays true and super is not called, so their default
		// handling is skipped.
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			 break;
		case KeyEvent.KEYCODE_BACK:
		    // Back opens the translucent menu activity instead of going through the default back
		    // handling.
		    Intent j = new Intent(Level_2_2_WeigthActivity.this, translucentMenu.class);
			startActivity(j);
			probel = false;
			break;
		default:
			// Every other key goes to the default Activity handling.
			probel = super.onKeyDown(keyCode, event);
			break;
		}

		return probel;
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		    // Menu opens the same menu activity, and super.onKeyUp still runs afterwards.
		    Intent j = new Intent(Level_2_2_WeigthActivity.this, translucentMenu.class);
			startActivity(j);

		}
		return super.onKeyUp(keyCode, event);
	}
	
	
	@Override
	protected void onPause() {
		// Pauses the shared game sound only if it is playing, so onResume can resume it through
		// the paused flag.
		if(GameSound.playing){
			GameSound.togglePause();	
		}

		//SAVE level value
		SharedPreferences.Editor editor = prefs.edit();
		// Saves the fixed value "w" under "continue" each time the activity is paused.
		editor.putString("continue", continueValue);
		editor.commit();
		// A cancelled Timer cannot be scheduled again, which is why onResume builds a new Timer
		// and a new task each time.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// toggle game sound
		if(GameSound.paused){
			GameSound.togglePause();	
		}

		// count down
		timer = new Timer();
		timerTask = new CountdownTask8(this);
		startTimer();
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		// The cast holds because this listener is only registered on ImageButtons in onCreate.
		ImageButton imgBtn = (ImageButton) v;
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
			
			//for animation
		imgBtn.startAnimation(AnimationUtils.loadAnimation(
					Level_2_2_WeigthActivity.this, R.anim.change_big));

		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires
		// after the grow animation starts.
		return false;
	}
}
