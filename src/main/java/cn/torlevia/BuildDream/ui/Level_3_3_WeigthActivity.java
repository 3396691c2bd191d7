/*
 * Runs one puzzle level where the player types a number on an on-screen keypad and submits it.
 * onClick appends or deletes digits, then checks the text against "3". A correct answer computes a
 * score from wrongCount and remaining, and stores the best mark and grade in the "BuildDream"
 * SharedPreferences. It may also grant tools, marks the level passed and plays the closing scales
 * animation. A wrong answer shows a custom toast and raises wrongCount and penalty. onResume
 * starts a fresh Timer with CountdownTask12 each time, and onPause cancels it.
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

public class Level_3_3_WeigthActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{
	
	Intent intent;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	TimerTask timerTask;	
	ProgressBar timeSeekBar;
	Display display;
	/**
	 * Set in onCreate from the float under "mark", then replaced by the computed score when the
	 * answer is correct.
	 */
	float score;
	float previousMark;
	String markText;
	String randomValue;
	String grade;
	/**
	 * Written under the "continue" key on every onPause; it is "w" as set in the constructor.
	 */
	String continueState;
	String timeToolStatus;
	String hintToolStatus;
	TextView labelN,labelO,labelM;
	Dialog dialog;
	ImageButton timeToolButton,hintToolButton;
	ImageView leftGoods,rightGoods;
	ImageView overlayX, overlayY, overlayZ;
	ImageView slotA,slotB,slotC,slotD,slotE,slotF,slotG,slotH,slotI,slotJ,slotK,slotL;	
	private String logTag  = "Level_1_2";
	private Animation translateBottomAnim;

	private Animation translateBottomAnim2;

	private RelativeLayout startAnimLeft,startAnimRight;

	private EditText resultInput;

	private LinearLayout linearAnimation = null;
	
	Timer timer;	
	AnimationDrawable animationDrawable = null;
	private ImageView scales = null;
	
	Dialog timeoutDialog=null;

	// views of the pass and time-out dialogs
	ImageView firstNumView, lastNumView, standingsView, highStarView, starView;
	ImageView returnHomeView, restartView, nextLevelView, keyView;
	TextView highScoreText, scoreText;
	ImageView timeFirstNumView, timeLastNumView, timeStandingsView, timeHighStarView;
	ImageView timeReturnHomeView, timeRestartView;
	TextView timeHighScoreText;
	
	GameConstants gameState;	

	
	/**
	 * US symbols keep the decimal separator a dot, so the stored "w3mark" text can be read back
	 * with Float.parseFloat; for example 1234.567 formats as "1234.57".
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	
	Handler handler;
	
	/**
	 * totalTime is 160 and remaining starts at 160 - 0; penalty grows by 16 per wrong answer.
	 */
	int wrongCount,totalTime, penalty, remaining;
	/**
	 * Scales both the score and the grade bands, so a perfect run is 1000 * 1.6 = 1600 rather than
	 * 1000.
	 */
	private float ratio;
	
	/**
	 * Field defaults are set here, before onCreate, so scoring state starts at zero wrong answers
	 * and no penalty.
	 */
	public Level_3_3_WeigthActivity()
	{
		previousMark=0;
		continueState="w";
		rightGoods = null;
		gameState = new GameConstants();
		wrongCount = 0;
		totalTime = 160;
		ratio=1.6f;
		penalty = 0;
		remaining = totalTime-penalty;
		score=0;
		handler= new Level33MessageHandler(this);
	}
	
	/**
	 * Must run before a correct answer is submitted, because that branch of onClick uses the
	 * panels, goods, scales and both animations bound here.
	 */
	private void bindViews()
	{
		startAnimLeft = (RelativeLayout)findViewById(R.id.start_anim_left);
		startAnimRight = (RelativeLayout)findViewById(R.id.start_anim_right);
		
		linearAnimation = (LinearLayout)findViewById(R.id.linear_animation);
		
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView)findViewById(R.id.right_goods);
		scales = (ImageView)findViewById(R.id.scales);
		
		translateBottomAnim = AnimationUtils.loadAnimation(this, R.anim.translate_bottom);
		translateBottomAnim2 = AnimationUtils.loadAnimation(this, R.anim.translate_bottom2);
	}

	
	/**
	 * Picks one element uniformly and returns it as text, e.g. {1,2,3,4,5} yields one of "1" to
	 * "5"; an empty array makes nextInt(0) throw IllegalArgumentException.
	 */
	public String randomChoice(int[] fortunes){		
		Random random = new Random();		
		return String.valueOf(fortunes[random.nextInt(fortunes.length)]);		
	}
	
	/**
	 * First tick after one second, then every second; timer and timerTask must both be set, which
	 * onResume does just before calling this.
	 */
	public void startTimer(){		
		timer.schedule(timerTask, 1000, 1000);		
	}
	
	public void bindHintButton(){		
		hintToolButton.setOnClickListener(new HintToolListener5(this));		
	}
	
	public void bindTimeButton(){		
		timeToolButton.setOnClickListener(new TimeToolListener5(this));		
	}
	
	/**
	 * Only the left panel's animation (translateBottomAnim) gets an end listener; the right
	 * panel's end is not observed.
	 */
	public void attachAnimationListener(){	
		translateBottomAnim.setAnimationListener(new AnimationEndListener7(this));
	}
	
	public void startGameSound()
	{
		Intent intent = new Intent(this, GameSoundEvent.class);			
		startService(intent);	
	}
	
	public void startErrorSound()
	{
		Intent intent = new Intent(this, GameErrorSoundEvent.class);			
		startService(intent);	
	}

	/**
	 * The text is read once before the switch, so each digit case appends to the value as it was
	 * at the moment of the click.
	 */
	public void onClick(View v) {

		String editValue = resultInput.getText().toString();
		switch (v.getId()) {

		case R.id.backout:
			// 点击删除
			String textValue = resultInput.getText().toString();
			// Deleting from an empty field leaves it empty instead of calling substring with a
			// negative end.
			if (textValue == null || textValue.equals("")) {
				resultInput.setText("");
			} else {
				textValue =textValue.substring(0, textValue.length() - 1) ;
				resultInput.setText(textValue);
			}
			break;
		// Each digit key appends its digit; nothing limits the length.
		case R.id.num1:
			// 点击等于1
			resultInput.setText(editValue + "1");
			break;
		case R.id.num2:
			// 点击等于2
			resultInput.setText(editValue + "2");
			break;
		case R.id.num3:
			// 点击等于3
			resultInput.setText(editValue + "3");
			break;
		case R.id.num4:
			// 点击等于4
			resultInput.setText(editValue + "4");
			break;
		case R.id.num5:
			// 点击等于5
			resultInput.setText(editValue + "5");
			break;
		case R.id.num6:
			// 点击等于6
			resultInput.setText(editValue + "6");
			break;
		case R.id.num7:
			// 点击等于7
			resultInput.setText(editValue + "7");
			break;
		case R.id.num8:
			// 点击等于8
			resultInput.setText(editValue + "8");
			break;
		case R.id.num9:
			// 点击等于9
			resultInput.setText(editValue + "9");
			break;
		case R.id.num0:
			// 点击等于0
			resultInput.setText(editValue + "0");
			break;
		case R.id.ok_button:
		{
			// 点击提交/OK
			randomValue = randomChoice(new int[] { 1, 2, 3 });
			// An empty field only shows a prompt and changes no counters.
			if (resultInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			} else if (resultInput.getText().toString().equals("3")) {
				// Reached only when the text is exactly "3"; "03" falls through to the
				// wrong-answer branch and is counted as wrong.
				Thread.currentThread().interrupt();
				// 计分开始
				score = (1000 - (wrongCount * 100)) * ratio * remaining / totalTime;
				// Score example: no wrong answers and remaining 160 gives 1000 * 1.6 * 160 / 160 =
				// 1600; two wrong answers with remaining 128 gives 800 * 1.6 * 128 / 160 = 1024.
				markText = markFormat.format(score);
				// With no stored mark the default is this run's own text, so previousMark equals
				// the formatted score and the else branch below stores that same text.
				previousMark=Float.parseFloat(preferences.getString("w3mark", markText));
				if(preferences.getString("w3mark", markText)==null)
				{
					preferencesEditor.putString("w3mark", markText);
				    preferencesEditor.commit();
				}
				else
				{
				
					// Only a strictly higher score replaces the stored best mark; otherwise the
					// old value is written back unchanged.
					if(previousMark<score)
					{
						preferencesEditor.putString("w3mark", markText);
						preferencesEditor.commit();
					}
					else
					{
						preferencesEditor.putString("w3mark", preferences.getString("w3mark", markText));
						preferencesEditor.commit();
					}
				}
					
				
				// Replaces the value drawn above with a one-in-five draw that decides the hint
				// tool grant.
				randomValue = randomChoice(new int[] { 1, 2, 3, 4, 5 });
				// The defaults here are "haven't", so a key that was never written counts as not
				// owned and can be granted below.
				timeToolStatus = preferences.getString("time_tool_status",
						"haven't");
				hintToolStatus = preferences.getString("hint_tool_status",
						"haven't");
				// Bands are scaled by ratio: A is above 1440 up to 1600, B above 800 up to 1440, C
				// up to 800. A perfect run gives 1600 (A), and one wrong answer with full
				// time gives exactly 1440 (B). A score below 0 is a C.
				if (score > 900.0*ratio && score <= 1000*ratio) {
					// Grade A is always written, overwriting any earlier grade.
					grade = "A";
					preferencesEditor.putString("level_3_Weight_grade","A");
					preferencesEditor.commit();
				}
				Log.d("dbug",preferences.getString("level_3_Weight_grade","C"));
				// B bands run from above 800 up to 1440; with ratio 1.6, 1024 from the example
				// above is a B.
				if (score > 500.0*ratio && score <= 900.0*ratio) {
					grade = "B";
					if(preferences.getString("level_3_Weight_grade","C")==null)
					{
						preferencesEditor.putString("level_3_Weight_grade","B");
						preferencesEditor.commit();
					}
					else	if(preferences.getString("level_3_Weight_grade","C").equals("B")||preferences.getString("level_3_Weight_grade","C").equals("C"))
					{	
						preferencesEditor.putString("level_3_Weight_grade","B");
						preferencesEditor.commit();
						Log.d("dbug","fddsfds");
					}
					
				}
				// C is written only if the stored grade is already C, so an earlier A or B is
				// kept.
				if (score <= 500.0*ratio) {
					grade = "C";
					if(preferences.getString("level_3_Weight_grade","C").equals("C"))
					{
						preferencesEditor.putString("level_3_Weight_grade","C");
						preferencesEditor.commit();
						Log.d("dbug","fddsfds");
					}
	
				}
	
				// 解锁
				if ("A".equalsIgnoreCase(grade)
						&& !randomValue.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
	
					// 获取了时间工具
					preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
	
				}
				// Together with the previous check, any A run grants the time tool if it is not
				// yet owned, whatever randomValue is.
				if ("A".equalsIgnoreCase(grade)
						&& randomValue.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					// 获取了时间工具
					preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
				}
	
				// The hint tool needs an A and randomValue "1", roughly one chance in five per A
				// run.
				if ("A".equalsIgnoreCase(grade)
						&& randomValue.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					// 获取了提示工具
					preferencesEditor.putString("hint_tool_status", "have");
					preferencesEditor.commit();
	
				}
	
				// Shows the score in the same format that is stored.
				Toast.makeText(getApplicationContext(),
						markFormat.format(score), Toast.LENGTH_SHORT).show();
	
				/**
				 * 开始动画
				 */
				startAnimLeft.setVisibility(View.VISIBLE);
				startAnimRight.setVisibility(View.VISIBLE);
				scales.setVisibility(View.VISIBLE);
				linearAnimation.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
				// The goods images are hidden while the two panels slide in and the scales image
				// appears.
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				
				startAnimLeft.startAnimation(translateBottomAnim);
				startAnimRight.startAnimation(translateBottomAnim2);
				
				// Registered right after the animations start, on translateBottomAnim only.
				attachAnimationListener();
				
				gameState.sixtyTwoValue = 56;
				
				// Marks the level passed regardless of grade.
				preferencesEditor.putString("level_3_weigthispass", "pass");
				preferencesEditor.commit();
			} else {

				// The custom toast is inflated from R.layout.wrong and centred on screen instead
				// of using a text toast.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater
						.inflate(R.layout.wrong,(ViewGroup) findViewById(R.id.toast_wrong));
				
				ImageView image = (ImageView) layout
						.findViewById(R.id.wrong_image);	
	
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
	
				// Each wrong answer costs 100 of the 1000 base in the score formula.
				wrongCount++;
				// Each wrong answer adds totalTime/10 = 16 to penalty.
				penalty = penalty + (totalTime/10);
				Log.i(logTag,wrongCount+"");
				Log.i(logTag,penalty+"");
				// Clears the field so the next attempt starts from empty text.
				resultInput.setText("");
				
				Thread.interrupted();
				
			}
			
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Preferences are opened before super.onCreate because score is read from them on the next
		// line.
		preferences = getSharedPreferences("BuildDream", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		score = preferences.getFloat("mark", 0);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.level_3_3_weigth);
		
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		
		findViewById(R.id.update_body).startAnimation(animation);

		display = getWindowManager().getDefaultDisplay();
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
		ImageButton submit = (ImageButton) findViewById(R.id.ok_button);
		resultInput = (EditText) findViewById(R.id.result);
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		

		// Tools the player does not own have invisible buttons with no click listener; owned ones
		// get their icon and listener.
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");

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

		// 绑定触摸数字的动画
		num0.setOnTouchListener(this);
		// Touch listeners only play the press animation; clicks are handled separately in onClick.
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
		// The tool buttons get the touch animation even while invisible.
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		submit.setOnTouchListener(this);

		// The keypad and submit share this activity as their click listener, and onClick routes by
		// view id.
		backout.setOnClickListener(this);
		num1.setOnClickListener(this);
		num2.setOnClickListener(this);
		num3.setOnClickListener(this);
		num4.setOnClickListener(this);
		num5.setOnClickListener(this);
		num6.setOnClickListener(this);
		num7.setOnClickListener(this);
		num8.setOnClickListener(this);
		num9.setOnClickListener(this);
		num0.setOnClickListener(this);
		submit.setOnClickListener(this);
		
	
		// Called last, after every keypad listener is attached.
		bindViews();
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;
		switch (keyCode) {
			// These keys are reported as handled and do nothing, so for example the volume keys do
			// not change volume here.
			case KeyEvent.KEYCODE_HOME:
			case KeyEvent.KEYCODE_CALL:
			case KeyEvent.KEYCODE_STAR:
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_SYM:

				break;
		
			case KeyEvent.KEYCODE_BACK:
			
				// Back opens translucentMenu instead of leaving the level, and the event is not
				// passed to the superclass.
				result = false;
				Intent menu = new Intent(this,translucentMenu.class);
				startActivity(menu);
				

				break;

			default:
				result = super.onKeyDown(keyCode, event);
				break;
		
			}

		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key opens the same translucentMenu as Back, then still reaches the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// open menu
			 Intent menu = new Intent(this,translucentMenu.class);
			startActivity(menu);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {

		// Pauses the shared background music only if it is playing; onResume resumes it only if it
		// is paused.
		if (GameSound.playing) {
			// 暂停背景音乐
			GameSound.togglePause();
		}
		// 把paused状态存储到文件
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("continue", continueState);
		editor.commit();
		// A cancelled Timer cannot schedule again, which is why onResume builds a new Timer and
		// CountdownTask12 each time.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {

		if (GameSound.paused) {
			GameSound.togglePause();
		}
		timer = new Timer();
		timerTask = new CountdownTask12(this);
		startTimer();
		super.onResume();
	}


	/**
	 * Every view given this listener is an ImageButton, so the cast holds for the views bound in
	 * onCreate.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		//动画效果从小到大
		ImageButton ib = (ImageButton)v;
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.change_big);							
			ib.startAnimation(anim);
		}
		// Returning false leaves the event unconsumed, so the button's click still reaches
		// onClick.
		return false;
	}
	
}
