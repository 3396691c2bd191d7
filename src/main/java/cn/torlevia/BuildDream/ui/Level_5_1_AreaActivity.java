/*
 * Runs one area question: it picks one of three prompts at random, lets the player type digits on
 * an on-screen keypad into a text field, and hands answer checking, the hint and time tools, the
 * per-second tick and delayed work to helper classes that receive this activity. onCreate loads
 * the score and tool ownership from the "BuildDream" preferences and wires the buttons. onResume
 * starts a fresh one-second timer and resumes sound, while onPause pauses sound, saves the
 * continue flag and cancels the timer, so the two must stay paired. The fields are
 * package-visible, so those helpers can read and change shared state such as usedTime and the
 * views.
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

public class Level_5_1_AreaActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	float markScore;
	TextView text1, text2;
	ProgressBar progressBar;
	EditText result1;
	ImageButton ok, tool1, tool2;
	Dialog dialog;
	Timer timer;
	TimerTask timerTask;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	String timeToolStatus, hintToolStatus, continueValue = "a",
			grade;
	Intent intent;
	ImageView show_animImage = null, left_goodsImage, right_goodsImage = null, slot1Image,
			slot2Image, slot3Image, slot4Image, topImage, bottomImage;
	TextView highScoreText;
	LinearLayout linear_animation = null;
	/**
	 * US symbols keep the decimal separator a dot whatever the device locale; with ".##", 3.14159
	 * formats as "3.14" and 0.5 as ".5".
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	/**
	 * remaining is computed once when the field is set up, giving 140 - 0 = 140; later changes to
	 * usedTime do not update it.
	 */
	int usedTime = 0, totalTime = 140, remaining = totalTime - usedTime, count = 0;// 剩余总分 = 总分 - 已扣分数
	float ratio = 4.6f;
	String levelStatus, logTag = "Level_1_2", lostDraw,
			answerDraw;
	int areaName_int, wrongTimes = 0;
	private String areaChoice;
	GameConstants gameConstants = new GameConstants();
	AnimationDrawable animationDrawable = null;
	
	/**
	 * The handler gets this activity, so messages it handles can reach the activity's views and
	 * fields.
	 */
	Handler uiHandler = new Level51Handler(this);
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {			
		Bundle bundle = getIntent().getExtras();
		levelStatus = bundle.getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", 0);
		
		editor = prefs.edit();
		// Starts from 0 when no score has been saved yet.
		markScore = prefs.getFloat("mark", 0.0F);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_5_1_area);
		
		Animation body_anim = AnimationUtils.loadAnimation(this,R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(body_anim);
		
		ImageButton backout, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9;

		backout = (ImageButton) findViewById(R.id.backout);
		num0 = (ImageButton) findViewById(R.id.num0);
		num1 = (ImageButton) findViewById(R.id.num1);
		num2 = (ImageButton) findViewById(R.id.num2);
		num3 = (ImageButton) findViewById(R.id.num3);
		num4 = (ImageButton) findViewById(R.id.num4);
		num5 = (ImageButton) findViewById(R.id.num5);
		num6 = (ImageButton) findViewById(R.id.num6);
		num7 = (ImageButton) findViewById(R.id.num7);
		num8 = (ImageButton) findViewById(R.id.num8);
		num9 = (ImageButton) findViewById(R.id.num9);
		tool1 = (ImageButton) findViewById(R.id.tool1);
		tool2 = (ImageButton) findViewById(R.id.tool2);
		ok = (ImageButton) findViewById(R.id.ok_button);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		result1 = (EditText) findViewById(R.id.result);
		progressBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		
		/** Get time tool status and hint tool status */
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		/** Bind event to time tool */
		if(timeToolStatus.equalsIgnoreCase("have")) {
			tool1.setImageResource(R.drawable.tool_time);
		    bindTimeTool();
		}else{
			tool1.setVisibility(View.INVISIBLE);
		}
		
		// The touch listener only plays the press animation, and it returns false, so the click
		// handlers registered next still fire.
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
		tool1.setOnTouchListener(this);
		tool2.setOnTouchListener(this);
		ok.setOnTouchListener(this);
		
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
		// This listener is replaced when showQuestion binds the answer listener below, so
		// showQuestion must run after this line.
		ok.setOnClickListener(this);
		
		initViews();
		int[] goodsNum = {1,2,3};
		// Yields "1", "2" or "3" with equal odds; each maps to its own prompt, hint text and
		// expected answer.
		areaChoice = randomChoice(goodsNum);
		
		//根据随机数显示不同问题
		if(areaChoice.equalsIgnoreCase("1")){
			areaName_int = R.string.area_5_1;
			if(hintToolStatus.equalsIgnoreCase("have")) {
				tool2.setImageResource(R.drawable.tool_hint);
			    setHintListener(areaName_int);
			}else{
				tool2.setVisibility(View.INVISIBLE);
			}
			
			String str1 = getString(R.string.level_5_1_area_left);
			String str2 = getString(R.string.level_5_1_area_right);
			// For the first prompt the expected answer is "90"; the other two prompts expect "80"
			// and "70".
			showQuestion(str1,str2,"90");
		}else if(areaChoice.equalsIgnoreCase("2")){
			areaName_int = R.string.area_5_2;
			if(hintToolStatus.equalsIgnoreCase("have")) {
				tool2.setImageResource(R.drawable.tool_hint);
				setHintListener(areaName_int);
			}else{
				tool2.setVisibility(View.INVISIBLE);
			}
			
			String str1 = getString(R.string.level_5_1_area_left2);
			String str2 = getString(R.string.level_5_1_area_right2);
			showQuestion(str1,str2,"80");
		}else{
			areaName_int = R.string.area_5_3;
			if(hintToolStatus.equalsIgnoreCase("have")) {
				tool2.setImageResource(R.drawable.tool_hint);
				setHintListener(areaName_int);
			}else{
				tool2.setVisibility(View.INVISIBLE);
			}
			
			String str1 = getString(R.string.level_5_1_area_left3);
			String str2 = getString(R.string.level_5_1_area_right3);
			showQuestion(str1,str2,"70");
		}
		
	}
	
	public void setHintListener(int areaNameInt){
		// The listener is given the area string resource so that it can show the hint for the
		// prompt that was chosen.
		tool2.setOnClickListener(new Level51HintListener(this, areaNameInt));
	}
	
	public void showQuestion(String str1,String str2,String result){
		this.text1.setText(str1);
		this.text2.setText(str2);	
		
		// The expected answer travels as a string, so the listener can compare it with the typed
		// text.
		ok.setOnClickListener(new Level51AnswerListener(this, result));
	}
	
	public void bindTimeTool(){
		tool1.setOnClickListener(new Level51TimeToolListener(this));
	}
	
	public void startBackgroundWork(){
		new Level51DelayedStartThread(this).start();
	}

	public void startErrorSoundService(){
    	startService(new Intent(this, GameErrorSoundEvent.class));
	}
	
	private void initViews(){
		// 获取动画组件
		linear_animation = (LinearLayout) findViewById(R.id.linear_animation);
		show_animImage = (ImageView) findViewById(R.id.show_anim);
		left_goodsImage = (ImageView) findViewById(R.id.left_goods);
		right_goodsImage = (ImageView) findViewById(R.id.right_goods);
	}
	
	/**
	 * 产生随机数
	 * @param array
	 * @return
	 */
	public String randomChoice(int[] array){
		int rand = new Random().nextInt(array.length);
		return String.valueOf(array[rand]);
	}
	
	public void startTimer(){
		// The first tick comes one second after the call and then every second; timer and
		// timerTask must already exist, which onResume ensures.
		timer.schedule(timerTask, 1000, 1000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the listed hardware keys have no effect on this
		// screen.
		boolean val;
		switch (keyCode) {		
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			val = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back opens the translucent menu and returns false, so the key is not consumed and
			// the default handling is skipped.
			startActivity(new Intent(Level_5_1_AreaActivity.this,translucentMenu.class));
			val = false;
			break;

		default:
			val = super.onKeyDown(keyCode, event);
			break;
		}
		return val;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		switch (keyCode)
		{
		    case KeyEvent.KEYCODE_MENU:{
		    	startActivity(new Intent(Level_5_1_AreaActivity.this,translucentMenu.class));
		    }break;
		}
		
		// Menu opens the same translucent menu, and the event still goes on to the default
		// handling.
		return super.onKeyUp(keyCode,event);

	}
	
	@Override
	public void onClick(View v) {
		// The current text is read before the switch, so each digit is appended to what is already
		// shown, for example "9" then "0" gives "90".
		String resultStr = result1.getText().toString();
		
		switch (v.getId()) {
		
		// 工具一 time tool
		case R.id.tool1:
			// The time tool takes 10 seconds off the used time, clamped at zero: 7 becomes 0 and
			// 25 becomes 15.
			if (usedTime < 10) {
				usedTime = 0;
			} else {
				usedTime = usedTime - 10;
			}
			break;

		// number
		case R.id.num0:	
			result1.setText(resultStr + "0");
			break;
			
		case R.id.num1:
			result1.setText(resultStr + "1");
			break;
			
		case R.id.num2:
			result1.setText(resultStr + "2");
			break;
			
		case R.id.num3:
			result1.setText(resultStr + "3");
			break;
			
		case R.id.num4:
			result1.setText(resultStr + "4");
			break;
			
		case R.id.num5:
			result1.setText(resultStr+"5");
			break;
			
		case R.id.num6:
			result1.setText(resultStr + "6");
			break;
			
		case R.id.num7:
			result1.setText(resultStr + "7");
			break;
			
		case R.id.num8:
			result1.setText(resultStr+"8");
			break;
			
		case R.id.num9:
			result1.setText(resultStr + "9");
			break;
			
		case R.id.backout:
			// toString never yields null, so the empty check is what matters; deleting from an
			// empty field leaves it empty instead of calling substring with -1.
			if (resultStr != null && !resultStr.equals("")) {
				String num = resultStr.substring(0, resultStr.length() - 1);
				result1.setText(num);
			} else {
				result1.setText("");
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {	
	      if(GameSound.paused){
				GameSound.togglePause();
		   }
		// A new Timer and task are built on every resume because onPause cancels the old timer,
		// and a cancelled java.util.Timer cannot schedule anything again.
		timer = new Timer();
		timerTask = new Level51TimerTask(this);
		startTimer();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		if(GameSound.playing){
			GameSound.togglePause();
		}
		SharedPreferences.Editor editor = prefs.edit();
		
		// commit writes the continue value synchronously before the activity leaves the
		// foreground.
		editor.putString("continue", continueValue);
		editor.commit();
		timer.cancel();
		super.onPause();
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// The cast holds because this listener is attached only to ImageButtons.
		ImageButton imageButton = (ImageButton) v;
		if (e.getAction() == MotionEvent.ACTION_DOWN)
		{
			imageButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.change_big));
		}
		return false;
	}

}
