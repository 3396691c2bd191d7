/*
 * Runs one length-comparison question level: it reads the carried-over used time, wrong-answer
 * count and level status from the launching Intent, and the stored mark and tool statuses from the
 * "BuildDream" preferences. It then picks one of three question variants at random, fills the left
 * and right texts, and hands the expected answer to the OK button's listener. The on-screen keypad
 * builds the typed answer in the EditText through onClick, and onTouch plays a grow animation on
 * every pressed button. The countdown Timer exists only between onResume and onPause, which
 * recreate and cancel it.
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

public class Level_5_2_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	private String levelVariant;
	TextView leftText;
	TextView rightText;
	EditText resultInput;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	ImageButton okButton;

	
	/**
	 * Set per variant in onCreate and handed to the hint tool listener, so the hint always matches
	 * the question actually shown.
	 */
	int answerResId;// resource id of the answer hint to show
	
	ProgressBar timeProgressBar;
	String timeToolStatus;
	String hintToolStatus;
	
	String randomChoice,nextLevelChoice = null;
	String grade,markText = null;
	
	float mark;
	String levelStatus;
	
	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Built at construction with a reference to this activity, before any view exists.
	 */
	Handler handler = new ResultHandler5(this);
	
	Intent intent;
	
	String previousLevel = "Level_1_2";
	
	//----------- animation layout, and the left and right goods ----------
	LinearLayout animationLayout = null;
	ImageView leftGoods;
	ImageView rightGoods = null;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	float storedMark = 0;
	/**
	 * The US symbols force '.' as the separator in every locale; with the ".##" pattern, 3.456
	 * formats as "3.46" and 0.5 as ".5".
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	Dialog dialog;
	/**
	 * Written under the "continue" key each time the activity pauses.
	 */
	String continueFlag = "l";
	
	int maxTime = 140;
	float timeFactor = (float) 3.2;
	int usedTime=0;
	/**
	 * Computed once at construction while usedTime is still 0, so it holds 140; onCreate later
	 * assigns usedTime without recomputing it.
	 */
	int remainingTime= maxTime-usedTime;
	int pendingCount = 0;
	int wrongTimes=0;
	
	GameConstants gameRecord = new GameConstants();
	//---------------- image views and texts -------
	ImageView decorImageC;
	ImageView decorImageD;
	ImageView decorImageE;
	ImageView decorImageF;
	ImageView decorImageG;
	ImageView decorImageH;
	ImageView decorImageI;
	ImageView decorImageJ;
	ImageView decorImageK;
	ImageView decorImageL;
	ImageView decorImageM;
	ImageView decorImageN;
	ImageView decorImageO;
	ImageView decorImageP;
	ImageView decorImageQ;
	TextView captionText;
	TextView subtitleText;
	TextView hintText;
	//------------ secondary dialog -----
	Dialog secondaryDialog = null;
	AnimationDrawable frameAnimation;
	ImageView showAnimView = null;
	AnimationDrawable showAnimation = null;

	private void findViews(){
		this.animationLayout = (LinearLayout)this.findViewById(R.id.linear_animation);
		this.showAnimView = (ImageView) this.findViewById(R.id.show_anim);
		this.leftGoods = (ImageView)this.findViewById(R.id.left_goods);
		this.rightGoods = (ImageView) this.findViewById(R.id.right_goods);
	}

	/**
	 * Picks one element uniformly and returns it as text, e.g. {1,2,3} yields "1", "2" or "3"; an
	 * empty array makes nextInt(0) throw IllegalArgumentException.
	 */
	public String pickRandom(int[] args){
		return String.valueOf(args[new Random().nextInt(args.length)]);
	}
	/**
	 * First tick after 1 s, then every 1 s; a cancelled Timer or an already scheduled task would
	 * throw here, which is why onResume builds both anew before calling this.
	 */
	public void startCountdown(){
		this.countdownTimer.schedule(countdownTask, 1000, 1000);
	}
	public void bindHintTool(int resId) {
		hintToolButton.setOnClickListener(new HintToolListener7(this, resId));
	}
	/**
	 * The key is the expected answer string; setting this listener replaces the activity itself as
	 * the OK button's click handler.
	 */
	public void showQuestion(String left, String right ,String key){
		leftText.setText(left);
		rightText.setText(right);
		this.okButton.setOnClickListener(new Level5LengthAnswerListener(this, key));
	}
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new TimeToolListener7(this));
	}
	/**
	 * Starts a new thread on every call, so repeated calls run several at once.
	 */
	public void startBackgroundTask(){
		DelayedMessageThread6 pdt2 = new DelayedMessageThread6(this);
		pdt2.start();
	}
	public void startSoundService(){
		startService(new Intent(this, GameSoundEvent.class));
	}
	public void startErrorSoundService(){
		startService(new Intent(this, GameErrorSoundEvent.class));
	}
	/**
	 * Digit buttons append to the current text, so pressing 5 then 0 gives "50"; the OK button id
	 * has no case here, so a click routed to this method does nothing.
	 */
	@Override
	public void onClick(View v) {
		String resultString = resultInput.getText().toString();
		switch (v.getId() /*to get clicked view id**/) {
		case R.id.num1:
			resultString += "1";
			resultInput.setText(resultString);
			break;
		case R.id.num2:
			resultString += "2";
			resultInput.setText(resultString);
			break;
		case R.id.num3:
			resultString += "3";
			resultInput.setText(resultString);
			break;
		case R.id.num4:
			resultString += "4";
			resultInput.setText(resultString);
			break;
		case R.id.num5:
			resultString += "5";
			resultInput.setText(resultString);
			break;
		case R.id.num6:
			resultString += "6";
			resultInput.setText(resultString);
			break;
		case R.id.num7:
			resultString += "7";
			resultInput.setText(resultString);
			break;
		case R.id.num8:
			resultString += "8";
			resultInput.setText(resultString);
			break;
		case R.id.num9:
			resultString += "9";
			resultInput.setText(resultString);
			break;
		case R.id.num0:
			resultString += "0";
			resultInput.setText(resultString);
			break;
		case R.id.backout:
			String backoutString = resultInput.getText().toString();
			// Guards the empty case, where substring(0, -1) would throw.
			if( backoutString==null || backoutString.equals("") ){
				resultInput.setText("");
			}else{
				backoutString = backoutString.substring(0, backoutString.length() - 1);
				resultInput.setText(backoutString);
			}
			break;
		}
	}
	/**
	 * Extras are read before super.onCreate; getInt yields 0 for a missing key, but a launch with
	 * no extras at all makes getExtras return null and this fails.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// get the levelStatus data from Intent; then save them
		Bundle extras = this.getIntent().getExtras();
		this.usedTime = extras.getInt("usedTime");
		this.wrongTimes = extras.getInt("wrongTimes");
		this.levelStatus = extras.getString("levelStatus");
		// Mode 0 is MODE_PRIVATE; the stored mark defaults to 0.0 when none was saved.
		this.prefs = getSharedPreferences("BuildDream", 0);
		this.prefsEditor = this.prefs.edit();
		this.mark = this.prefs.getFloat("mark", 0.0f);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.level_5_2_length);
		
		//---------- entry animation and buttons ----------
		Animation buttonExit = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		this.findViewById(R.id.update_body).startAnimation(buttonExit);
		ImageButton backButton = (ImageButton) this.findViewById(R.id.backout);
		ImageButton num0 = (ImageButton) this.findViewById(R.id.num0);
		ImageButton num1 = (ImageButton) this.findViewById(R.id.num1);
		ImageButton num2 = (ImageButton) this.findViewById(R.id.num2);
		ImageButton num3 = (ImageButton) this.findViewById(R.id.num3);
		ImageButton num4 = (ImageButton) this.findViewById(R.id.num4);
		ImageButton num5 = (ImageButton) this.findViewById(R.id.num5);
		ImageButton num6 = (ImageButton) this.findViewById(R.id.num6);
		ImageButton num7 = (ImageButton) this.findViewById(R.id.num7);
		ImageButton num8 = (ImageButton) this.findViewById(R.id.num8);
		ImageButton num9 = (ImageButton) this.findViewById(R.id.num9);
		this.timeToolButton = (ImageButton) this.findViewById(R.id.tool1);
		this.hintToolButton = (ImageButton) this.findViewById(R.id.tool2);
		this.okButton = (ImageButton) this.findViewById(R.id.ok_button);
		this.leftText = (TextView) this.findViewById(R.id.text1);
		this.rightText = (TextView) this.findViewById(R.id.text2);
		this.resultInput = (EditText) this.findViewById(R.id.result);
		//---------time progress bar-------
		this.timeProgressBar=(ProgressBar) this.findViewById(R.id.timeSeekBar);
		// Only a case-insensitive "have" enables a tool; any other value, including the "haven't"
		// default, hides it.
		this.timeToolStatus = this.prefs.getString("time_tool_status", "haven't");
		this.hintToolStatus = this.prefs.getString("hint_tool_status", "haven't");
		// Bind tool event to button, if user keeps a tool, currently.
		if(this.timeToolStatus.equalsIgnoreCase("have")){
			this.timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		}else{
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
			this.timeToolButton.setVisibility(View.INVISIBLE);
		}
		//--- cause the key pressed to become bigger ----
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
		backButton.setOnTouchListener(this);
		// onTouch casts every view to ImageButton, so only ImageButtons may be registered with
		// this listener.
		this.timeToolButton.setOnTouchListener(this);
		this.hintToolButton.setOnTouchListener(this);
		this.okButton.setOnTouchListener(this);
		backButton.setOnClickListener(this);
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
		// This is only a placeholder: each branch below calls showQuestion, which replaces it with
		// the answer listener, so it must stay before those calls.
		okButton.setOnClickListener(this);
		findViews();

		// Variants 1, 2 and 3 expect "50", "60" and "70"; each chooses its own hint string and
		// question texts.
		levelVariant = pickRandom(new int[]{1,2,3});
		if(levelVariant.equalsIgnoreCase("1")){
			this.answerResId = R.string.length_5_1_1;
			if (this.hintToolStatus.equalsIgnoreCase("have")) {
				this.hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(answerResId);
			} else {
				this.hintToolButton.setVisibility(View.INVISIBLE);
			}
			this.showQuestion(
					this.getString(R.string.level_5_2_length_left),
					this.getString(R.string.level_5_2_length_right),
					"50"
			);
		}else if(levelVariant.equalsIgnoreCase("2")){
			this.answerResId = R.string.length_5_2_2;
			if (this.hintToolStatus.equalsIgnoreCase("have")) {
				this.hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(answerResId);
			} else {
				this.hintToolButton.setVisibility(View.INVISIBLE);
			}
			this.showQuestion(
					this.getString(R.string.level_5_2_length_left2),
					this.getString(R.string.level_5_2_length_right2),
					"60"
				);
		}else{
			answerResId = R.string.length_5_3_3;
			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(answerResId);
			}else{
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			this.showQuestion(
					this.getString(R.string.level_5_2_length_left3),
					this.getString(R.string.level_5_2_length_right3),
					"70"
			);
		}
	}
	/**
	 * Back opens the translucent menu and returns false; the listed keys fall through with true,
	 * so they are consumed and ignored, and all others go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnCode = true;
		switch (keyCode) {
		// Backing to menu
		case KeyEvent.KEYCODE_BACK:
			Intent goMenuIntent = new Intent(this, translucentMenu.class);
			this.startActivity(goMenuIntent);
			returnCode = false;
			break;
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			returnCode = super.onKeyDown(keyCode, event);
			break;
		}
		return returnCode;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			Intent goMenuIntent = new Intent(this, translucentMenu.class);
			this.startActivity(goMenuIntent);
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Pauses the shared game sound only if it is playing, so onResume can resume exactly what was
	 * paused.
	 */
	@Override
	protected void onPause() {
		// when user is working in other application
		if(GameSound.playing){
			GameSound.togglePause();
		}
		//------------- record breakpoint -------------
		SharedPreferences.Editor editor = prefs.edit();
	    editor.putString("continue", this.continueFlag);
	    // commit writes synchronously, so the flag is stored before the activity may be stopped.
	    editor.commit();
	    //-------------- stop the timer ---------------
	    this.countdownTimer.cancel();
		super.onPause();
	}
	@Override
	protected void onResume() {
		// when user starts using gameplay activity.
		if(GameSound.paused){
			GameSound.togglePause();
		}
		//------------- re-activates the countdown timer ---------------
		this.countdownTimer = new Timer();
		this.countdownTask = new CountdownTask15(this);
		this.startCountdown();

		super.onResume();
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Every view registered in onCreate is an ImageButton, so this cast holds.
		ImageButton button = (ImageButton)view; //得到触摸的按钮
		if(event.getAction() == MotionEvent.ACTION_DOWN){ //点击事件的处理
			//加载动画。
			Animation shake = AnimationUtils.loadAnimation(this,R.anim.change_big);
			button.startAnimation(shake); //给按钮指定动画
		}
	    //如果返回值为true表示onTouch 方法返回前已经处理了该事件，不需要执行onClick
	    //		如果是false的话表示事件没有被处理。那么在后面还会继续执行onClick方法。
		return false;
	}
}
