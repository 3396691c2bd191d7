/*
 * Runs one round of a weighing puzzle. onCreate reads wrongTimes, usedTime and levelStatus from
 * the launch extras and the stored mark from the "BuildDream" preferences. It then wires a digit
 * keypad into the result field and shows the time and hint tools only when preferences mark them
 * as owned. Finally it picks one of three questions at random and gives the OK button that
 * question's expected answer. Answer checking, hints, the time tool, the slide animation and the
 * timer tick are handed to helper objects that receive this activity. The once-per-second timer is
 * rebuilt in onResume and cancelled in onPause.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.constants.GameConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 第五关第二场，天平称重
 */
public class Level_5_2_WeigthActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
	LinearLayout animationLayout=null;
	ImageView leftGoods,rightGoods=null;
	AnimationDrawable frameAnimation; 
	ImageView firstNumImage;
	ImageView lastNumImage;
	ImageView highStarImage;
	ImageView starImage;
	ImageView returnHomeImage;
	ImageView restartImage;
	ImageView nextLevelImage;
	ImageView standingsImage;
	ImageView keyImage;
	ImageView timeFirstNumImage;
	ImageView timeLastNumImage;
	ImageView timeHighStarImage;
	ImageView timeReturnHomeImage;
	ImageView timeRestartImage;
	ImageView timeStandingsImage;
	
	TextView timeHighScoreText;
	TextView highScoreText;
	TextView scoreText;
	
	String grade;
	String markText;	
	Dialog dialog;
	ImageView scalesImage=null;
	Dialog timeoutDialog=null;
	RelativeLayout leftAnimLayout;
	RelativeLayout rightAnimLayout;
	
	Animation slideInAnimation;
	Animation slideUpAnimation;
	
	TextView leftLabel;
	TextView rightLabel;
	EditText resultInput;
	
	ProgressBar timeBar;
	

	/**
	 * Uses US symbols so the decimal separator is always a dot whatever the device locale; up to
	 * two fraction digits are kept, so 2.456 formats as "2.46".
	 */
	DecimalFormat decimalFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	
	Timer timer;
	TimerTask timerTask;
	String levelStatus;
	/**
	 * Written to the "continue" preference each time the activity pauses.
	 */
	String continueState="w";
	float mark;
	int maxTime=140;
	float ratio=(float) 2.2;
	int usedTime=0;
	/**
	 * Computed once when the instance is built, while usedTime is still 0, so it starts at 140;
	 * reading usedTime in onCreate does not recompute it.
	 */
	int remainingTime=maxTime-usedTime;
	
	int tickCount=0;
	int wrongTimes=0;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	Intent launchIntent;	
	
	int hintResId;
	/**
	 * Both tool statuses are replaced in onCreate from preferences, and a tool is enabled only
	 * when its value equals "have", ignoring case.
	 */
	String hintToolStatus="haven't";
	String timeToolStatus="haven't";
	String randomChoice;
	float storedMark;
	String previousLevelName="Level_1_2";
	
	ImageButton okButton,timeToolButton,hintToolButton;
	
	GameConstants dataStore=new GameConstants();
	
	String weightCase;	
	
	/**
	 * Built during field initialization with a reference to this activity, before onCreate has
	 * run.
	 */
	Handler handler=new LevelWeigthResultHandler(this);
	
	
	/**
	 * Must run before bindAnimationListener, which sets a listener on slideInAnimation and needs
	 * it already loaded.
	 */
	private void bindViews()
	{
		leftAnimLayout=(RelativeLayout) findViewById(R.id.start_anim_left);//start animation layout
		rightAnimLayout=(RelativeLayout) findViewById(R.id.start_anim_right); 
		animationLayout=(LinearLayout) findViewById(R.id.linear_animation);//goods animation layout
		leftGoods=(ImageView) findViewById(R.id.left_goods);
		rightGoods=(ImageView) findViewById(R.id.right_goods);
		scalesImage=(ImageView) findViewById(R.id.scales);
		slideInAnimation=AnimationUtils.loadAnimation(this,R.anim.translate_bottom);
		slideUpAnimation=AnimationUtils.loadAnimation(this,R.anim.translate_bottom2);
	}
	
	/**
	 * Returns one element chosen uniformly as a decimal string; for {1,2,3} the result is "1", "2"
	 * or "3". An empty array makes nextInt(0) throw IllegalArgumentException.
	 */
	public String pickRandomString(int[] choices){
		Random rand=new Random();		
		int i=choices[rand.nextInt(choices.length)];
		return String.valueOf(i);		
		}
	
	/**
	 * First tick comes after one second, then every second. A TimerTask can be scheduled only once
	 * and a cancelled Timer accepts no new tasks, so onResume creates both again before calling
	 * this.
	 */
	public void startTimer()
	{		
		timer.schedule(timerTask,1000,1000);			
	}
	
	
	/**
	 * msgId is the string resource the hint listener receives; it is only bound when the hint tool
	 * is owned.
	 */
	public void bindHintButton(final int msgId){
		hintToolButton.setOnClickListener(new Level5HintClickListener(this,msgId));
	}
	
	public void showQuestion(String leftQuestion,String rightQuestion,String weightAnswer){
		leftLabel.setText(leftQuestion);
		rightLabel.setText(rightQuestion);
		// Each call replaces the OK listener, so only the answer from the latest question is
		// checked.
		okButton.setOnClickListener(new Level5AnswerClickListener(this, weightAnswer));
	}
	
	
	public void bindTimeButton(){
		timeToolButton.setOnClickListener(new Level5TimeClickListener(this));
	}
	public void bindAnimationListener()
	{slideInAnimation.setAnimationListener(new Level5AnimationListener(this));}
	
	/**
	 * Starts the service on every call; a service that is already running receives the new start
	 * request.
	 */
	public void startSoundService()
	{
		Intent soundServiceIntent=new Intent(this, GameSoundEvent.class);
		startService(soundServiceIntent);
	}
	
	
	public void startErrorSoundService()
	{
		Intent soundServiceIntent=new Intent(this, GameErrorSoundEvent.class);
		startService(soundServiceIntent);
	}

	@Override
	public void onClick(View v) 
	{
		// The current text is read before the switch, so each digit button appends one character
		// to it, e.g. "2" then num5 gives "25".
		String buffer=resultInput.getText().toString();
		switch(v.getId()) 
		{
		case R.id.num1:
			resultInput.setText(buffer+"1");
			break;
		case R.id.num2:
			resultInput.setText(buffer+"2");
			break;
		case R.id.num3:
			resultInput.setText(buffer+"3");
			break;
		case R.id.num4:
			resultInput.setText(buffer+"4");
			break;
		case R.id.num5:
			resultInput.setText(buffer+"5");
			break;
		case R.id.num6:
			resultInput.setText(buffer+"6");
			break;
		case R.id.num7:
			resultInput.setText(buffer+"7");
			break;
		case R.id.num8:
			resultInput.setText(buffer+"8");
			break;
		case R.id.num9:
			resultInput.setText(buffer+"9");
			break;
		case R.id.num0:
			resultInput.setText(buffer+"0");
			break;
		case R.id.backout:
			String input=resultInput.getText().toString();
			// getText().toString() does not give null here, so the check that matters is the empty
			// one; with text, the last character is dropped, e.g. "25" becomes "2".
			if(input != null && !input.equals("")){  
				String str = input.substring(0, input.length() - 1);
				resultInput.setText(str);
			}else{
				resultInput.setText("");
			}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		// getInt returns 0 for a missing key, but getExtras returns null when there are no extras,
		// so the launch intent has to carry them.
		wrongTimes=extras.getInt("wrongTimes");
		usedTime=extras.getInt("usedTime");
		levelStatus=extras.getString("levelStatus");	
		
		prefs=getSharedPreferences("BuildDream",MODE_PRIVATE);	
		prefsEditor=prefs.edit();
		// The stored mark defaults to 0 on first run.
		mark=prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_5_2_weigth);
		
		
		Animation myAlphaAnimation = AnimationUtils.loadAnimation(this,R.anim.activity_anim);		
		findViewById(R.id.update_body).startAnimation(myAlphaAnimation);
		
		ImageButton buttonBackout = (ImageButton) findViewById(R.id.backout);
		ImageButton buttonNum0=(ImageButton) findViewById(R.id.num0);
	    ImageButton buttonNum1=(ImageButton) findViewById(R.id.num1);
	    ImageButton buttonNum2=(ImageButton) findViewById(R.id.num2);
	    ImageButton buttonNum3=(ImageButton) findViewById(R.id.num3);	    
	    ImageButton buttonNum4=(ImageButton) findViewById(R.id.num4);
	    ImageButton buttonNum5=(ImageButton) findViewById(R.id.num5); 
	    ImageButton buttonNum6=(ImageButton) findViewById(R.id.num6);
	    ImageButton buttonNum7=(ImageButton) findViewById(R.id.num7);
	    ImageButton buttonNum8=(ImageButton) findViewById(R.id.num8);
	    ImageButton buttonNum9=(ImageButton) findViewById(R.id.num9);
	    	    
	    timeToolButton=(ImageButton) findViewById(R.id.tool1);
	    hintToolButton=(ImageButton) findViewById(R.id.tool2);
	    okButton=(ImageButton) findViewById(R.id.ok_button);
	    
	    leftLabel=(TextView) findViewById(R.id.text1);
	    rightLabel=(TextView) findViewById(R.id.text2);
	    resultInput=(EditText) findViewById(R.id.result);
	    
	    timeBar=(ProgressBar) findViewById(R.id.timeSeekBar);
	    
	    timeToolStatus=prefs.getString("time_tool_status","haven't");
	    hintToolStatus=prefs.getString("hint_tool_status","haven't");

	    
	    // Without the tool the button is hidden but still takes space in the layout, so the other
	    // controls do not move.
	    if(timeToolStatus.equalsIgnoreCase("have")){
		   timeToolButton.setImageResource(R.drawable.tool_time);
		   bindTimeButton();
	    }else{
		   timeToolButton.setVisibility(View.INVISIBLE);	    	
	    }
	    
		// onTouch returns false, so the same buttons still receive the onClick calls registered
		// below.
		buttonNum0.setOnTouchListener(this);
	    buttonNum1.setOnTouchListener(this);
		buttonNum2.setOnTouchListener(this);
		buttonNum3.setOnTouchListener(this);
		buttonNum4.setOnTouchListener(this);
		buttonNum5.setOnTouchListener(this);
		buttonNum6.setOnTouchListener(this);
		buttonNum7.setOnTouchListener(this);
		buttonNum8.setOnTouchListener(this);
		buttonNum9.setOnTouchListener(this);
		buttonBackout.setOnTouchListener(this);
		// The tool buttons get the press animation even when hidden.
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);
		  
		buttonBackout.setOnClickListener(this);
		buttonNum0.setOnClickListener(this);
		buttonNum1.setOnClickListener(this);
		buttonNum2.setOnClickListener(this);
		buttonNum3.setOnClickListener(this);
		buttonNum4.setOnClickListener(this);
		buttonNum5.setOnClickListener(this);
		buttonNum6.setOnClickListener(this);
		buttonNum7.setOnClickListener(this);
		buttonNum8.setOnClickListener(this);
		buttonNum9.setOnClickListener(this);
		
		bindViews();
		
		// The three cases expect the answers "20", "25" and "24", each with its own hint string.
		weightCase=pickRandomString(new int[]{1,2,3});
		
	    if(weightCase.equalsIgnoreCase("1")){
	    	hintResId=R.string.weight_5_1_1;
	    	if(hintToolStatus.equalsIgnoreCase("have")){
	    		hintToolButton.setImageResource(R.drawable.tool_hint);
	    		bindHintButton(hintResId);
	    	 }else{
	    	    hintToolButton.setVisibility(View.INVISIBLE);
	    	}	    	
	    	showQuestion(getString(R.string.level_5_2_weight_left),getString(R.string.level_5_2_weight_right),"20");		  
		}else if(weightCase.equalsIgnoreCase("2")){
			hintResId=R.string.weight_5_2_2;
			 if(hintToolStatus.equalsIgnoreCase("have")){
		    		hintToolButton.setImageResource(R.drawable.tool_hint);
		    		bindHintButton(hintResId);
		    	 }else{
		    	    hintToolButton.setVisibility(View.INVISIBLE);
		    	}		    
		    showQuestion(getString(R.string.level_5_2_weight_left2),getString(R.string.level_5_2_weight_right2),"25");
		}else{
			hintResId=R.string.weight_5_3_3;
			if(hintToolStatus.equalsIgnoreCase("have")){
		    		hintToolButton.setImageResource(R.drawable.tool_hint);
		    		bindHintButton(hintResId);
		    	 }else{
		    	    hintToolButton.setVisibility(View.INVISIBLE);
		    	}
		     showQuestion(getString(R.string.level_5_2_weight_left3),getString(R.string.level_5_2_weight_right3),"24");
		}	    	    
	}	
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens translucentMenu and returns false without calling super.onKeyDown.
		// The listed system keys return true and are consumed. Any other key goes to the default
		// handling.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(this,translucentMenu.class));
			result = false;
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	
	/**
	 * Show the translucentMenu Menu
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu opens when the key is released, not when it is pressed.
		if (keyCode == KeyEvent.KEYCODE_MENU)
			startActivity(new Intent(this, translucentMenu.class));
		return super.onKeyUp(keyCode, event);
	}

	
	@Override
	protected void onPause() {		
		// The shared GameSound pause flag lets onResume restart the music only if it was paused.
		if (GameSound.playing) {
			GameSound.togglePause();			
		}
		
		SharedPreferences.Editor edi = prefs.edit();
		// commit writes synchronously, so the value is stored before the activity goes to the
		// background.
		edi.putString("continue",continueState);
		edi.commit();
		
        // Stops the ticks while the activity is not visible; a new Timer is needed on return.
        timer.cancel();
		super.onPause();
	}
	
	@Override
	protected void onResume(){
		// Resumes playback only if it was paused.
		if(GameSound.paused)
		  GameSound.togglePause();
		
		timer = new Timer();
		timerTask = new Level5TimerTask(this);		
		startTimer();		
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because only ImageButtons register this listener; the press animation
		// starts on ACTION_DOWN.
		ImageButton cl=(ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN){		    
		    cl.startAnimation(AnimationUtils.loadAnimation(this,R.anim.change_big));
		}	
		return false;
	}


}
