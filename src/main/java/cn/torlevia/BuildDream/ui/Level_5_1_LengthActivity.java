/*
 * Runs one length-question level: it picks one of three questions at random, lets the player type
 * a whole number on an on-screen keypad, and hands the check to an answer listener that holds the
 * expected value. Optional time and hint tools appear only when saved preferences mark them as
 * owned. A once-a-second countdown is rebuilt in onResume and cancelled in onPause, so it runs
 * only while the screen is in the foreground. The helper listeners and threads receive this
 * activity and call back into its public methods.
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

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_5_1_LengthActivity extends Activity implements View.OnClickListener,View.OnTouchListener {

	String previousLevel = "Level_1_2";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String secondChoice;
	float savedMark;
	String firstChoice; 
	ImageButton timeToolButton,hintToolButton,okButton;
	TextView leftText,rightText;
	EditText resultInput;
	String timeToolStatus,hintToolStatus;
	ProgressBar timeSeekBar;
	ImageView backImage,topImage,centerImage,standingsImage,bottomImage,sideImage;
	TextView titleText;
	Timer countdownTimer;
	TimerTask countdownTask ;
	Intent launchIntent = null;
	String defaultGrade,levelStatus;
	Dialog dialog ;
	ImageView leftGoods = null;
	ImageView rightGoods = null;
	LinearLayout animationLayout = null;
	/**
	 * Locale.US fixes the decimal separator as a dot whatever the device locale; ".##" keeps at
	 * most two fraction digits and drops the leading zero, so 3.456 formats as "3.46" and 0.5 as
	 * ".5".
	 */
	DecimalFormat decimalFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	private String lengthChoice;
	int lengthTextRes;
	/**
	 * Saved under the "continue" key each time the activity pauses.
	 */
	String continueValue = "l";
	int totalTime = 140;
	float scaleFactor = 3.2f;
	int usedTime = 0 ;
	/**
	 * This is computed once at construction, so later changes to totalTime or usedTime do not
	 * update it (140 - 0 = 140).
	 */
	int remainingTime = totalTime - usedTime;
	int counter = 0;
	int wrongTimes = 0;
	GameConstants dataHelper = new GameConstants();
	ImageView showAnimImage = null;
	AnimationDrawable animationDrawable = null;

	private void bindViews() {
		animationLayout = (LinearLayout)this.findViewById(R.id.linear_animation);
		showAnimImage = (ImageView)findViewById(R.id.show_anim);
		leftGoods = (ImageView)findViewById(R.id.left_goods);
		rightGoods = (ImageView)findViewById(R.id.right_goods);
	}

	/**
	 * Picks one element with uniform probability and returns it as a string, so {1,2,3} yields
	 * "1", "2" or "3"; an empty array makes nextInt(0) throw IllegalArgumentException.
	 */
	public String randomChoice(int[] input){
		Random generator = new Random();

		int  index = generator.nextInt(input.length);

		return String.valueOf(input[index]);
	}

	Handler updateHandler = new Level51LengthHandler(this);


	/**
	 * The first tick comes after one second and later ticks follow every second. countdownTimer
	 * and countdownTask must already be fresh, which onResume ensures before calling this.
	 */
	public void startCountdown() {
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}

	/**
	 * The hint listener is attached only when the hint tool is owned, so an unowned hint button
	 * stays hidden with no click handler.
	 */
	public void showHint(int animRes){
		hintToolButton.setOnClickListener(new LengthHintClickListener2(this,animRes));
	}

	/**
	 * Replacing the OK button's click listener makes the answer check compare against this
	 * question's expected result, for example "20" for the first question.
	 */
	public void setQuestion(String str1, String str2, String result){
		leftText.setText(str1);
		rightText.setText(str2);
		okButton.setOnClickListener(new LengthAnswerClickListener(this,result));
	}

	public void bindTimeTool(){
		timeToolButton.setOnClickListener(new LengthTimeToolClickListener2(this));
	}

	public void runBackgroundTask(){
		new LengthDelayThread3(this).start();
	}

	/**
	 * Uses an explicit intent, so the GameErrorSoundEvent service is started directly each time
	 * this is called.
	 */
	public void startSoundService(){
		Intent errorIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(errorIntent);
	}


	/**
	 * Digit buttons append to the current text, so pressing 2 and then 0 builds "20". Backout
	 * removes the last character; on empty input it just sets "" again and never calls substring
	 * on an empty string.
	 */
	public void onClick(View v) {
		String oldString = resultInput.getText().toString();

		switch(v.getId()){
		case R.id.num1:
			oldString += "1";
			resultInput.setText(oldString);

			break;
		case R.id.num2:
			oldString += "2";
			resultInput.setText(oldString);

			break;
		case R.id.num3:
			oldString += "3";
			resultInput.setText(oldString);

			break;
		case R.id.num4:
			oldString += "4";
			resultInput.setText(oldString);

			break;
		case R.id.num5:
			oldString += "5";
			resultInput.setText(oldString);

			break;
		case R.id.num6:
			oldString += "6";
			resultInput.setText(oldString);

			break;
		case R.id.num7:
			oldString += "7";
			resultInput.setText(oldString);

			break;
		case R.id.num8:
			oldString += "8";
			resultInput.setText(oldString);

			break;
		case R.id.num9:
			oldString += "9";
			resultInput.setText(oldString);

			break;
		case R.id.num0:
			oldString += "0";
			resultInput.setText(oldString);

			break;
		case R.id.backout:
			String s = resultInput.getText().toString();
			if(null == s || s.equals("")){
				resultInput.setText("");
				break;
			}
			String news = s.substring(0,s.length()-1);
			resultInput.setText(news);
			break;

		}
	}

	/**
	 * The intent must carry extras, because getExtras() is dereferenced at once for "wrongTimes"
	 * and "levelStatus". Preferences are read before the layout is set, which works because they
	 * do not depend on views.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		wrongTimes = bundle.getInt("wrongTimes");
		levelStatus = bundle.getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		savedMark= prefs.getFloat("mark", 0f);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_5_1_length);

		Animation animation = AnimationUtils.loadAnimation(this,R.anim.activity_anim);
		View v = (View) findViewById(R.id.update_body);
		v.startAnimation(animation);

		ImageButton backoutButton = (ImageButton)findViewById(R.id.backout);
		ImageButton num0Button = (ImageButton)findViewById(R.id.num0);
		ImageButton num1Button = (ImageButton)findViewById(R.id.num1);
		ImageButton num2Button = (ImageButton)findViewById(R.id.num2);
		ImageButton num3Button = (ImageButton)findViewById(R.id.num3);
		ImageButton num4Button = (ImageButton)findViewById(R.id.num4);
		ImageButton num5Button = (ImageButton)findViewById(R.id.num5);
		ImageButton num6Button = (ImageButton)findViewById(R.id.num6);
		ImageButton num7Button = (ImageButton)findViewById(R.id.num7);
		ImageButton num8Button = (ImageButton)findViewById(R.id.num8);
		ImageButton num9Button = (ImageButton)findViewById(R.id.num9);
		timeToolButton = (ImageButton)findViewById(R.id.tool1);
		hintToolButton = (ImageButton)findViewById(R.id.tool2);

		okButton = (ImageButton)findViewById(R.id.ok_button);

		leftText = (TextView)findViewById(R.id.text1);
		rightText = (TextView)findViewById(R.id.text2);
		resultInput = (EditText)findViewById(R.id.result);
		timeSeekBar = (ProgressBar)findViewById(R.id.timeSeekBar);

		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		// When the time tool is not owned the button is made invisible but keeps its touch
		// listener, which only plays an animation.
		if(timeToolStatus.equalsIgnoreCase("have")){
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		}else timeToolButton.setVisibility(View.INVISIBLE);

		num1Button.setOnTouchListener(this);
		num2Button.setOnTouchListener(this);
		num3Button.setOnTouchListener(this);
		num4Button.setOnTouchListener(this);
		num5Button.setOnTouchListener(this);
		num6Button.setOnTouchListener(this);
		num7Button.setOnTouchListener(this);
		num8Button.setOnTouchListener(this);
		num9Button.setOnTouchListener(this);
		num0Button.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		backoutButton.setOnClickListener(this);
		num1Button.setOnClickListener(this);
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		num0Button.setOnClickListener(this);
		// This temporary listener is replaced later in the method by setQuestion, so the answer
		// check wins. Calling setQuestion before this line would leave OK only routed to onClick,
		// which has no case for it.
		okButton.setOnClickListener(this);

		/*animation view*/
		bindViews();

		/*pick one of three length questions*/

		lengthChoice = randomChoice(new int[]{1,2,3});

		// All three branches share one pattern (hint string resource, hint button setup, question
		// texts with expected answer) and differ only in resources and the answers "20", "40" and
		// "50".
		if(lengthChoice.equalsIgnoreCase("1")){
			lengthTextRes = R.string.length_5_1;

			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				showHint(lengthTextRes);
			}
			else hintToolButton.setVisibility(View.INVISIBLE);

			setQuestion(getString(R.string.level_5_1_length_left),getString(R.string.level_5_1_length_right),"20");

		}else if(lengthChoice.equalsIgnoreCase("2")){
			lengthTextRes = R.string.length_5_2;

			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				showHint(lengthTextRes);
			}
			else hintToolButton.setVisibility(View.INVISIBLE);

			setQuestion(getString(R.string.level_5_1_length_left2),getString(R.string.level_5_1_length_right2),"40");
		}else{
			lengthTextRes = R.string.length_5_3;

			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				showHint(lengthTextRes);
			}
			else hintToolButton.setVisibility(View.INVISIBLE);

			setQuestion(getString(R.string.level_5_1_length_left3),getString(R.string.level_5_1_length_right3),"50");
		}

	}

	/**
	 * The listed keys are consumed by returning true. BACK opens translucentMenu, sets the result
	 * to false and falls through to the HOME case's break. Any other key is passed to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:

			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent(this, translucentMenu.class);
			startActivity(i);
			result = false;
		case KeyEvent.KEYCODE_HOME:
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		return result;
		}
		return result;
	}

	/**
	 * MENU opens the same translucentMenu overlay on key release, and the event is still passed to
	 * the superclass.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent i = new Intent(this, translucentMenu.class);
			startActivity(i);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * A cancelled java.util.Timer cannot schedule again, which is why onResume builds a new Timer
	 * and task rather than reusing these.
	 */
	protected void onPause() {
		if(GameSound.playing)
			GameSound.togglePause();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueValue);
		editor.commit();
		/*cancel timer task*/
		countdownTimer.cancel(); 
		super.onPause();
	}
	/**
	 * A TimerTask can be scheduled only once, so a new task is created along with the new Timer on
	 * every resume.
	 */
	protected void onResume() {
		if(GameSound.paused)
			GameSound.togglePause();

		countdownTimer=new Timer();
		countdownTask = new LengthTimerTask5(this);
		startCountdown();
		super.onResume();
	}

	/**
	 * Returning false leaves the touch unconsumed, so the click listeners still fire after the
	 * press animation. The cast holds because only ImageButtons are given this listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton myB  = (ImageButton)v;  
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.change_big);  
			myB.startAnimation(animation);   
		}
		return false;
	}
	
}
