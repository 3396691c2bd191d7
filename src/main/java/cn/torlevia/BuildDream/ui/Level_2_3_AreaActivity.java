/*
 * Runs one puzzle level where the player keys a number on an on-screen keypad and submits it, and
 * only the text "50" is accepted. onCreate opens the shared preferences, shows the tool buttons
 * the player owns, wires every keypad button to this activity's click and touch listeners, and
 * calls initViews to build the fourteen tower animations. A right answer turns the count of wrong
 * tries into a score and stores the best mark, the grade and any tool reward. It then plays the
 * tower animations as a chain whose last step posts message 0x0001 to uiHandler. onResume starts a
 * one-second timer with an ElapsedTimeTask and onPause cancels it, so the timer runs only while
 * the level is in the foreground.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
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

import cn.torlevia.BuildDream.constants.GameConstants;

/**
 * Acts as its own click listener for the keypad and OK button, and as the touch listener that
 * gives each keypad and tool button a press animation.
 */
public class Level_2_3_AreaActivity extends Activity implements View.OnClickListener,View.OnTouchListener{
	
	/**
	 * Tag for the wrong-answer log lines written in onClick.
	 */
	private String logTag="Level_1_2";
	

	/**
	 * Only image1, image2 and text1 to text3 are assigned, and only inside the hint dialog each
	 * time it opens.
	 */
	ImageView image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image11,image12,image13;
	TextView text1,text2,text3;
	/**
	 * Both are hidden once the answer is right, making room for the tower scene.
	 */
	ImageView leftGoods  = null;
	ImageView rightGoods = null;
	private LinearLayout animationLayout = null;
	/**
	 * Copies of the time_tool_status and hint_tool_status preferences; "have" means owned, and a
	 * missing entry reads as "haven't".
	 */
	String timeToolStatus,hintToolStatus;
	/**
	 * Loaded from the mark preference in onCreate, then replaced by the computed score when the
	 * answer is right.
	 */
	float score;
	String markText;
	/**
	 * The stored a2mark parsed back to a float, compared against the new score to keep the higher
	 * one.
	 */
	float previousMark=0;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	ImageButton timeTool;
	ImageButton hintTool;
	/**
	 * goods1 to goods14 are the tower pieces; goods n is moved by tower n, and each is made
	 * visible right before its own animation starts.
	 */
	private ImageView goods1=null;
	ImageView goods2=null;
	ImageView goods3=null;
	ImageView goods4=null;
	ImageView goods5=null;
	ImageView goods6=null;
	ImageView goods7=null;
	ImageView goods8=null;
	ImageView goods9=null;
	ImageView goods10=null;
	ImageView goods11=null;
	ImageView goods12=null;
	ImageView goods13=null;
	ImageView goods14=null;
	ProgressBar timeSeekBar;
	ImageView firstNumImage,lastNumImage;
	AnimationDrawable animationDrawable=null; 
	Dialog dialog1;
	Intent intent;
	Display display;
	
	Dialog dialog2=null;
	
	
	/**
	 * US symbols force '.' as the decimal separator, so the stored mark can be read back with
	 * Float.parseFloat; at most two fraction digits are kept, so 2720.0 formats as "2720".
	 */
	DecimalFormat decimalFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String continueValue="a";
	/**
	 * Divisor in the score formula and the base of the per-miss penalty step.
	 */
	int baseValue = 170;
	/**
	 * Scales the 1000-point base, so a run with no misses scores 3400 and each miss costs 340.
	 */
	private float multiplier=3.4f;
	/**
	 * Rises by baseValue/10 on each wrong answer and is logged there.
	 */
	int penalty=0;
	/**
	 * This is computed once when the instance is built, so it stays at 170. Later changes to
	 * penalty are not fed back into it.
	 */
	int remaining=baseValue-penalty;
	int counter=0;
	private EditText resultInput;
	private Animation tower1;
	/**
	 * Built once in initViews, either as TranslateAnimations or from XML, depending on screen
	 * width.
	 */
	Animation tower2,tower3,tower4,tower5,tower6,tower7,tower8,tower9,tower10,tower11,tower12,tower13,tower14;
	/**
	 * Recreated in each onResume, since a cancelled java.util.Timer cannot schedule again.
	 */
	Timer timer;
	TimerTask timerTask; 
	/**
	 * Holds a picked number as a string; the 1-in-5 pick made after a right answer decides whether
	 * the hint tool is granted.
	 */
	String randomChoice;
	String grade;
	/**
	 * Counts rejected submissions; empty submissions do not count.
	 */
	private int wrongCount=0;
	
	GameConstants gameConstants = new GameConstants();
	// 通关动画的砖块
	ImageView pieceImage1,pieceImage2,pieceImage3,pieceImage4,pieceImage5,pieceImage6,pieceImage7,pieceImage8,pieceImage9,pieceImage10,pieceImage11,pieceImage12,nextGoods;
	Animation pieceAnim1,pieceAnim2,pieceAnim3,pieceAnim4,pieceAnim5,pieceAnim6,pieceAnim7,pieceAnim8,pieceAnim9,pieceAnim10,pieceAnim11,pieceAnim12,nextGoodsAnim;
	// 计时、过关和超时的消息处理
	Handler uiHandler = new Level23Handler(this);
	/**
	 * Finds the tower views and builds tower1 to tower14; display must already be set, which
	 * onCreate does before calling this. On screens wider than 320 px each is a 500 ms
	 * TranslateAnimation with a fixed x offset and a y offset moving from 0 to a per-piece value,
	 * so tower1 holds x at 165 and drops to y 240. Narrower screens load the fourteen house_tower
	 * XML animations instead.
	 */
	private void initViews(){
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnim =      (ImageView)findViewById(R.id.show_anim);
		leftGoods		= (ImageView)findViewById(R.id.left_goods);
		rightGoods      = (ImageView)findViewById(R.id.right_goods);
		goods1			= (ImageView)findViewById(R.id.goods_1);
		goods2			= (ImageView)findViewById(R.id.goods_2);
		goods3			= (ImageView)findViewById(R.id.goods_3);
		goods4			= (ImageView)findViewById(R.id.goods_4);
		goods5			= (ImageView)findViewById(R.id.goods_5);
		goods6			= (ImageView)findViewById(R.id.goods_6);
		goods7			= (ImageView)findViewById(R.id.goods_7);
		goods8			= (ImageView)findViewById(R.id.goods_8);
		goods9			= (ImageView)findViewById(R.id.goods_9);
		goods10			= (ImageView)findViewById(R.id.goods_10);
		goods11			= (ImageView)findViewById(R.id.goods_11);
		goods12			= (ImageView)findViewById(R.id.goods_12);
		goods13			= (ImageView)findViewById(R.id.goods_13);
		goods14			= (ImageView)findViewById(R.id.goods_14);
		if(display.getWidth()>320){
			tower1=new TranslateAnimation(165,165,0,240);
	    	tower1.setDuration(500);
	    	tower14=new TranslateAnimation(240,240,0,36);
	    	tower14.setDuration(500);
	    	tower7=new TranslateAnimation(190,190,0,36);
	    	tower7.setDuration(500);
	    	tower2=new TranslateAnimation(170,170,0,200);
	    	tower2.setDuration(500);
	    	tower3=new TranslateAnimation(170,170,0,160);
	    	tower3.setDuration(500);
	    	tower4=new TranslateAnimation(174,174,0,130);
	    	tower4.setDuration(500);
	    	tower5=new TranslateAnimation(180,180,0,95);
	    	tower5.setDuration(500);
	    	tower6=new TranslateAnimation(185,185,0,67);
	    	tower6.setDuration(500);	    	
	    	tower8=new TranslateAnimation(230,230,0,240);
	    	tower8.setDuration(500);
	    	tower9=new TranslateAnimation(235,235,0,200);
	    	tower9.setDuration(500);
	    	tower10=new TranslateAnimation(235,235,0,160);
	    	tower10.setDuration(500);
	    	tower11=new TranslateAnimation(240,240,0,130);
	    	tower11.setDuration(500);
	    	tower12=new TranslateAnimation(230,230,0,95);
	    	tower12.setDuration(500);
	    	tower13=new TranslateAnimation(230,230,0,67);
	    	tower13.setDuration(500);
			}else{
			tower1=AnimationUtils.loadAnimation(this, R.anim.house_tower1);
	    	tower2=AnimationUtils.loadAnimation(this, R.anim.house_tower2);
	    	tower3=AnimationUtils.loadAnimation(this, R.anim.house_tower3);
	    	tower4=AnimationUtils.loadAnimation(this, R.anim.house_tower4);
	    	tower5=AnimationUtils.loadAnimation(this, R.anim.house_tower5);
	    	tower6=AnimationUtils.loadAnimation(this, R.anim.house_tower6);
	    	tower7=AnimationUtils.loadAnimation(this, R.anim.house_tower7);
	    	tower8=AnimationUtils.loadAnimation(this, R.anim.house_tower8);
	    	tower9=AnimationUtils.loadAnimation(this, R.anim.house_tower9);
	    	tower10=AnimationUtils.loadAnimation(this, R.anim.house_tower10);    
	    	tower11=AnimationUtils.loadAnimation(this, R.anim.house_tower11); 
	    	tower12=AnimationUtils.loadAnimation(this, R.anim.house_tower12); 
	    	tower13=AnimationUtils.loadAnimation(this, R.anim.house_tower13); 
	    	tower14=AnimationUtils.loadAnimation(this, R.anim.house_tower14); 
		}
    }
	
	
	/**
	 * Returns one element of choices, picked uniformly, as a decimal string, so {1,2,3,4,5} yields
	 * "1" one time in five. A new Random is made on each call, and an empty array makes nextInt
	 * throw IllegalArgumentException.
	 */
	public String pickRandom(int[] choices){
    	Random rnd=new Random();
    	return String.valueOf(choices[rnd.nextInt(choices.length)]);
    }
	
	/**
	 * Runs timerTask one second after the call and then about once a second after each run; timer
	 * and timerTask must be fresh, as onResume makes them, because a cancelled Timer or an already
	 * scheduled task throws IllegalStateException.
	 */
	public void startTimer(){
		timer.schedule(timerTask, 1000, 1000);
	}
	
	/**
	 * Called from onCreate only when the hint tool is owned. Each tap inflates the level_1_2_hint
	 * layout into a new dialog, fills the yellow size text with the square of
	 * gameConstants.thirtySixValue and the hint string, and shows the yellow image.
	 */
	public void setupHintTool(){
		hintTool.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Thread.currentThread().interrupt();
			    View layout2		 		= getLayoutInflater().inflate(R.layout.level_1_2_hint,
			    		(ViewGroup) findViewById(R.id.remind_layout));
				// This local dialog2 hides the field of the same name, so the OK button below
				// dismisses only the dialog made by this tap.
				final Dialog dialog2 = new Dialog(Level_2_3_AreaActivity.this,R.style.dialog_style);
				dialog2.setContentView(layout2);
				dialog2.show();
				text2						= (TextView)layout2.findViewById(R.id.ping);
				text1						= (TextView)layout2.findViewById(R.id.yellow_room_size);
				text3						= (TextView)layout2.findViewById(R.id.green_room_size);
		    	text1.setText(String.valueOf(gameConstants.thirtySixValue*gameConstants.thirtySixValue));
		    	text2.setText(getString(R.string.level_2_area_yellow_buildhint));
		    	image1						= (ImageView)layout2.findViewById(R.id.yellow);
		    	image1.setVisibility(View.VISIBLE);
		    	image2						= (ImageView)layout2.findViewById(R.id.green);
		    	image1						= (ImageView)layout2.findViewById(R.id.yellow);	    	
		    	
				Button okButton		 		= (Button)layout2.findViewById(R.id.ok);
				okButton.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog2.dismiss();
					}
					
				});
			}
			
		});
	}
	
	/**
	 * Called only when the time tool is owned; the tap behaviour lives in TimeToolListener3, which
	 * receives this activity.
	 */
	public void setupTimeTool(){
		timeTool.setOnClickListener(new TimeToolListener3(this));
	}
	
	/**
	 * Chains the tower animations into waves. tower1 ending starts tower2 to tower7, tower2 ending
	 * starts tower8 to tower13, tower7 ending starts tower14, and tower14 ending posts 0x0001 to
	 * uiHandler. The remaining listeners are empty. On wide screens every step lasts 500 ms, so
	 * the waves begin about 500 ms apart and the sequence ends near 2000 ms.
	 */
	public void setupAnimationListeners(){
		
		tower1.setAnimationListener(new AnimationListener(){
			public void onAnimationStart(Animation animation) {
	        }

	        public void onAnimationEnd(Animation animation) {
	        	goods2.setVisibility(View.VISIBLE);
	        	// Fill-after keeps each piece at its end position. Animation.ZORDER_TOP draws the
	        	// piece above other content while it moves.
	        	tower2.setFillEnabled(true);
	  		    tower2.setFillAfter(true);
				tower2.setZAdjustment(Animation.ZORDER_TOP);
				goods3.setVisibility(View.VISIBLE);
				tower3.setFillEnabled(true);
	  		    tower3.setFillAfter(true);
				tower3.setZAdjustment(Animation.ZORDER_TOP);
				goods4.setVisibility(View.VISIBLE);
				tower4.setFillEnabled(true);
	  		    tower4.setFillAfter(true);
				tower4.setZAdjustment(Animation.ZORDER_TOP);
				goods5.setVisibility(View.VISIBLE);
				tower5.setFillEnabled(true);
	  		    tower5.setFillAfter(true);
				tower5.setZAdjustment(Animation.ZORDER_TOP);
				goods6.setVisibility(View.VISIBLE);
				tower6.setFillEnabled(true);
	  		    tower6.setFillAfter(true);
				tower6.setZAdjustment(Animation.ZORDER_TOP);
				goods7.setVisibility(View.VISIBLE);
				tower7.setFillEnabled(true);
	  		    tower7.setFillAfter(true);
				tower7.setZAdjustment(Animation.ZORDER_TOP);				
				// All six start together once each is prepared above; the ends of tower2 and
				// tower7 then launch the next waves.
				goods2.startAnimation(tower2);
				goods3.startAnimation(tower3);
				goods4.startAnimation(tower4);
				goods5.startAnimation(tower5);
				goods6.startAnimation(tower6);
				goods7.startAnimation(tower7);
	        }

	        public void onAnimationRepeat(Animation animation) {
	        }
		});
		
		tower2.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				goods8.setVisibility(View.VISIBLE);
	        	tower8.setFillEnabled(true);
	  		    tower8.setFillAfter(true);
				tower8.setZAdjustment(Animation.ZORDER_TOP);
				goods9.setVisibility(View.VISIBLE);
	        	tower9.setFillEnabled(true);
	  		    tower9.setFillAfter(true);
				tower9.setZAdjustment(Animation.ZORDER_TOP);
				goods10.setVisibility(View.VISIBLE);
	        	tower10.setFillEnabled(true);
	  		    tower10.setFillAfter(true);
				tower10.setZAdjustment(Animation.ZORDER_TOP);
				goods11.setVisibility(View.VISIBLE);
	        	tower11.setFillEnabled(true);
	  		    tower11.setFillAfter(true);
				tower11.setZAdjustment(Animation.ZORDER_TOP);
				goods12.setVisibility(View.VISIBLE);
	        	tower12.setFillEnabled(true);
	  		    tower12.setFillAfter(true);
				tower12.setZAdjustment(Animation.ZORDER_TOP);
				goods13.setVisibility(View.VISIBLE);
	        	tower13.setFillEnabled(true);
	  		    tower13.setFillAfter(true);
				tower13.setZAdjustment(Animation.ZORDER_TOP);
				// These six start together with no listener of their own that continues the chain;
				// only tower14 finishes the sequence.
				goods8.startAnimation(tower8);
				goods9.startAnimation(tower9);
				goods10.startAnimation(tower10);
				goods11.startAnimation(tower11);
				goods12.startAnimation(tower12);
				goods13.startAnimation(tower13);
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower3.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower4.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower5.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower6.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower7.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
				// goods14 moves last, and the end of its animation is the end of the whole tower
				// sequence.
				goods14.setVisibility(View.VISIBLE);
	        	tower14.setFillEnabled(true);
	  		    tower14.setFillAfter(true);
				tower14.setZAdjustment(Animation.ZORDER_TOP);
				goods14.startAnimation(tower14);
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower12.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower13.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
		
		tower14.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				// Code 0x0001 is the same code that the handler field below answers with the
				// next-level dialog.
				android.os.Message message=new android.os.Message();
				message.what = 0x0001;	
				uiHandler.sendMessage(message);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
		});
	}
	/**
	 * Shows the jump question from R.string.jump for code 0x0001 and ignores other codes. The
	 * no-argument Handler binds to the looper of the thread that builds this activity.
	 */
	Handler handler = new Handler(){
		@SuppressWarnings("deprecation")
		public void handleMessage(android.os.Message message){
			switch(message.what){
			case 0x0001:
				AlertDialog.Builder resultDialog			= new AlertDialog.Builder(Level_2_3_AreaActivity.this);
        		resultDialog.setMessage(getString(R.string.jump));
        		// Cancel opens the menu without finishing this activity. The positive button moves
        		// on to Level_3_1_AreaActivity and finishes this one.
        		resultDialog.setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener(){

        			@Override
        			public void onClick(DialogInterface dialog, int which) {
        				// Cancel closes the dialog and opens translucentMenu over this level.
        				dialog.cancel();

        				intent = new Intent(Level_2_3_AreaActivity.this, translucentMenu.class);
        				startActivity(intent);
        			}
        	        		
        		});
        		resultDialog.setPositiveButton(getString(R.string.yes), new android.content.DialogInterface.OnClickListener(){

        			@Override
        			public void onClick(DialogInterface dialog, int which) {
        				// Yes starts Level_3_1_AreaActivity and finishes this level, so Back does
        				// not return here.
        				dialog.cancel();
        				intent = new Intent(Level_2_3_AreaActivity.this, Level_3_1_AreaActivity.class);
        				startActivity(intent);
        				finish();
        			}
        	        		
        		});
				resultDialog.show();
				break;
			}
		}
	};
	
	/**
	 * Starts the GameSoundEvent service with an explicit intent; each call sends another start
	 * request.
	 */
	public void startGameSoundEventService() {
		Intent i = new Intent(this, GameSoundEvent.class);
		startService(i);
	}
	
	/**
	 * Same as above for GameErrorSoundEvent.
	 */
	public void startGameErrorSoundEventService() {
		Intent i = new Intent(this, GameErrorSoundEvent.class);
		startService(i);
	}
	
	/**
	 * Digits append to resultInput, backout drops its last character, and ok_button checks the
	 * text. A right answer scores, stores results and starts the tower scene. Anything else shows
	 * the wrong toast, counts a miss and clears the input. An empty entry only asks for an answer
	 * and costs nothing.
	 */
	@Override
	public void onClick(View v) {

		String s = resultInput.getText().toString();
		
		switch (v.getId()) {
		case R.id.num1:
			resultInput.setText(s + "1");
			break;
		case R.id.num2:
			resultInput.setText(s + "2");
			break;
		case R.id.num3:
			resultInput.setText(s + "3");
			break;
		case R.id.num4:
			resultInput.setText(s + "4");
			break;
		case R.id.num5:
			resultInput.setText(s + "5");
			break;
		case R.id.num6:
			resultInput.setText(s + "6");
			break;
		case R.id.num7:
			resultInput.setText(s + "7");
			break;
		case R.id.num8:
			resultInput.setText(s + "8");
			break;
		case R.id.num9:
			resultInput.setText(s + "9");
			break;
		case R.id.num0:
			resultInput.setText(s + "0");
			break;
		case R.id.backout:
			s = resultInput.getText().toString();
			// Backout on empty text leaves it empty, so substring never runs on a zero-length
			// string.
			if (s == null || s.equals("")) {
				resultInput.setText("");
			} else {
				s = s.substring(0, s.length() - 1);
				resultInput.setText(s);
			}
			break;
		case R.id.ok_button: {
			
			randomChoice=pickRandom(new int[]{1,2,3});
            
			if (resultInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			}else if(resultInput.getText().toString().equals("50")){
				Thread.currentThread().interrupt();
				// Disabling OK stops a second right submission from scoring again and restarting
				// tower1.
				v.setEnabled(false);
				
				// Worked example: two misses give (1000-200)*3.4*170/170 = 2720; the int part is
				// computed first and the rest runs in float.
				score    = (1000-wrongCount*100)*multiplier*remaining/baseValue;
				markText=decimalFormat.format(score);
				// With no stored mark, the default is this run's text, so previousMark equals
				// score. The last branch keeps the stored mark, so a2mark holds the best score.
				previousMark = Float.parseFloat(prefs.getString("a2mark",markText));
				if(prefs.getString("a2mark",markText)==null){
					prefsEditor.putString("a2mark", markText);
					prefsEditor.commit();
				}else if(previousMark<score){
					prefsEditor.putString("a2mark", markText);
					prefsEditor.commit();
				}else{
					prefsEditor.putString("a2mark", prefs.getString("a2mark", markText));
					prefsEditor.commit();
				}
				
				// A fresh pick from 1 to 5 for the tool reward; "1" comes up one time in five.
				randomChoice=pickRandom(new int[]{1,2,3,4,5});

				// The defaults here are "haven't", as in onCreate, so a missing entry counts as not
				// owned and can be rewarded.
				timeToolStatus = prefs.getString("time_tool_status","haven't");
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");
				
				// Grade bands with multiplier 3.4 are: A above 3060 up to 3400, B above 1700 up to
				// 3060, C up to 1700. More than ten wrong answers give a score below zero,
				// which is also C.
				if(score>multiplier*900.0&&score<=1000*multiplier){
			    	grade="A";
			    	// A is written whatever grade was stored, since no higher grade exists.
			    	prefsEditor.putString("level_2_area_grade", grade);
			    	prefsEditor.commit();
				}
				if(score>multiplier*500.0&&score<=multiplier*900.0){
					grade="B";
					// B replaces a stored B or C, and a missing entry reads as C, so a stored A is
					// kept.
					if((prefs.getString("level_2_area_grade", "C"))==null){
				    	prefsEditor.putString("level_2_area_grade", grade);
				    	prefsEditor.commit();
					}else if(prefs.getString("level_2_area_grade", "C").equals("B")||prefs.getString("level_2_area_grade", "C").equals("C")){
				    	prefsEditor.putString("level_2_area_grade", grade);
				    	prefsEditor.commit();
					}
				}
				if(score<=multiplier*500.0){
					grade="C";
					// C is written only when the stored grade is C or missing, so an earlier A or
					// B survives.
					if(prefs.getString("level_2_area_grade", "C").equals("C")){
				    	prefsEditor.putString("level_2_area_grade", grade);
				    	prefsEditor.commit();
					}
				}
				
				
				// Together, the first two checks grant the time tool on any A run where it is not
				// owned, whatever number was picked.
				if("A".equalsIgnoreCase(grade)&&!randomChoice.equalsIgnoreCase("1")&&timeToolStatus.equalsIgnoreCase("haven't")){
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}
				if("A".equalsIgnoreCase(grade)&&randomChoice.equalsIgnoreCase("1")&&timeToolStatus.equalsIgnoreCase("haven't")){
					prefsEditor.putString("time_tool_status", "have");
					prefsEditor.commit();
				}
				// The hint tool needs an A run and the pick "1", so an A run without it earns it
				// one time in five.
				if("A".equalsIgnoreCase(grade)&&randomChoice.equalsIgnoreCase("1")&&hintToolStatus.equalsIgnoreCase("haven't")){
					prefsEditor.putString("hint_tool_status", "have");
					prefsEditor.commit();
				}
				
				
				// Shows the same two-decimal text that was stored as the mark.
				Toast.makeText(getApplicationContext(),decimalFormat.format(score), Toast.LENGTH_SHORT).show();
				// Swaps the answer area for the tower scene: new background, the two goods
				// pictures gone, showAnim shown, and goods1 starting to fall.
				animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnim.setVisibility(View.VISIBLE);
				goods1.setVisibility(View.VISIBLE);
				tower1.setFillEnabled(true);
		  		tower1.setFillAfter(true);
				tower1.setZAdjustment(Animation.ZORDER_TOP);
				goods1.startAnimation(tower1);
				// Listeners are attached right after tower1 starts; it only advances on later
				// frames, so its end callback still sees them.
				setupAnimationListeners();
				gameConstants.thirtySevenValue = 31;
				// Records the pass under level_2_areaispass.
				prefsEditor.putString("level_2_areaispass", "pass");
			    prefsEditor.commit();
			}else {
				// The wrong-answer toast uses the custom wrong layout, centred on screen.
				View vwFailure = getLayoutInflater().inflate(R.layout.wrong,(ViewGroup)findViewById(R.id.toast_wrong));
				ImageView imageViewFailure = (ImageView)vwFailure.findViewById(R.id.wrong_image);
				Toast toastFailure = new Toast(getApplicationContext());
				toastFailure.setGravity(Gravity.CENTER, 0, 0);
				toastFailure.setDuration(Toast.LENGTH_SHORT);
				toastFailure.setView(vwFailure);
				toastFailure.show();
				wrongCount++;
				// An int step of 17 per miss, so three misses make penalty 51.
				penalty=penalty+baseValue/10;
				Log.i(logTag,String.valueOf(wrongCount));
				Log.i(logTag,String.valueOf(penalty));
				// Clears the entry so the next try starts empty.
				resultInput.setText("");
				Thread.interrupted();
			}
		}
			break;
		}
	}

	
	/**
	 * Shows a popup ad and opens the BuildDream preferences in private mode (0) before
	 * super.onCreate, so prefs and prefsEditor are ready for everything below. display is read
	 * before initViews, which picks the tower animations by its width.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		cn.torlevia.BuildDream.ads.PopupAds.showPopupAd(Level_2_3_AreaActivity.this,1); 
		prefs					    = this.getSharedPreferences("BuildDream", 0);
		prefsEditor 			    = prefs.edit();
		score = prefs.getFloat("mark", 0);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_2_3_area);
		
		display = getWindowManager().getDefaultDisplay();
		if (GameSound.paused)
			GameSound.togglePause();
		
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
		timeTool				    = (ImageButton)findViewById(R.id.tool1);
		hintTool				    = (ImageButton)findViewById(R.id.tool2);
		ImageButton ok_button   = (ImageButton) findViewById(R.id.ok_button);
		resultInput 				= (EditText) findViewById(R.id.result);
		timeSeekBar = (ProgressBar)findViewById(R.id.timeSeekBar);
		timeToolStatus = prefs.getString("time_tool_status","haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		
		// An owned tool gets its icon and click handler; otherwise it turns invisible but keeps
		// its layout space.
		if(timeToolStatus.equalsIgnoreCase("have")){
			timeTool.setImageResource(R.drawable.tool_time);
			setupTimeTool();
		}else{
			timeTool.setVisibility(View.INVISIBLE);
		}
		if(hintToolStatus.equalsIgnoreCase("have")){
			hintTool.setImageResource(R.drawable.tool_hint);
			setupHintTool();
		}else{
			hintTool.setVisibility(View.INVISIBLE);
		}
		
		
		
		// These touch listeners give the press animation; onTouch returns false, so the click
		// listeners below still fire.
		num0.setOnTouchListener(Level_2_3_AreaActivity.this);
		num1.setOnTouchListener(Level_2_3_AreaActivity.this);
		num2.setOnTouchListener(Level_2_3_AreaActivity.this);
		num3.setOnTouchListener(Level_2_3_AreaActivity.this);
		num4.setOnTouchListener(Level_2_3_AreaActivity.this);
		num5.setOnTouchListener(Level_2_3_AreaActivity.this);
		num6.setOnTouchListener(Level_2_3_AreaActivity.this);
		num7.setOnTouchListener(Level_2_3_AreaActivity.this);
		num8.setOnTouchListener(Level_2_3_AreaActivity.this);
		num9.setOnTouchListener(Level_2_3_AreaActivity.this);
		backout.setOnTouchListener(Level_2_3_AreaActivity.this);
		timeTool.setOnTouchListener(Level_2_3_AreaActivity.this);
		hintTool.setOnTouchListener(Level_2_3_AreaActivity.this);
		ok_button.setOnTouchListener(Level_2_3_AreaActivity.this);
		
		// The tool buttons are left out here because they get their own click listeners, and only
		// when owned.
		backout.setOnClickListener(Level_2_3_AreaActivity.this);
		num0.setOnClickListener(Level_2_3_AreaActivity.this);
		num1.setOnClickListener(Level_2_3_AreaActivity.this);
		num2.setOnClickListener(Level_2_3_AreaActivity.this);
		num3.setOnClickListener(Level_2_3_AreaActivity.this);
		num4.setOnClickListener(Level_2_3_AreaActivity.this);
		num5.setOnClickListener(Level_2_3_AreaActivity.this);
		num6.setOnClickListener(Level_2_3_AreaActivity.this);
		num7.setOnClickListener(Level_2_3_AreaActivity.this);
		num8.setOnClickListener(Level_2_3_AreaActivity.this);
		num9.setOnClickListener(Level_2_3_AreaActivity.this);
		ok_button.setOnClickListener(Level_2_3_AreaActivity.this);

		initViews();
		
	}

	
	
	/**
	 * Home, call, star, volume and sym presses return true and do nothing here. Back opens
	 * translucentMenu over this level and returns false without passing the key to super, and
	 * every other key gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			retval = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent(Level_2_3_AreaActivity.this, translucentMenu.class);
			startActivity(i);
			retval = false;
			break;
		default:
			retval = super.onKeyDown(keyCode, event);
		}
		return retval;
	}
	
	/**
	 * Releasing the menu key opens translucentMenu; every key release is then passed to super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		switch(keyCode) {
		case android.view.KeyEvent.KEYCODE_MENU:
			Intent i = new Intent(Level_2_3_AreaActivity.this, translucentMenu.class);
			startActivity(i);	
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Pauses the music if it is playing, saves continueValue under continue, and cancels the
	 * timer; onResume always runs before onPause, so timer is set.
	 */
	@Override
	protected void onPause() {
		if (GameSound.playing)
			GameSound.togglePause();
		SharedPreferences.Editor editor 	= prefs.edit();
		editor.putString("continue", continueValue);
		editor.commit();
		timer.cancel();
		super.onPause();
	}

	/**
	 * Resumes the music if it was paused and builds a new Timer and ElapsedTimeTask before
	 * startTimer, because the pair cancelled in onPause cannot be reused.
	 */
	@Override
	protected void onResume() {
		if (GameSound.paused)
			GameSound.togglePause();
		timer = new Timer();
		timerTask=new ElapsedTimeTask(this);
		startTimer();
		super.onResume();
		
	}
	

	/**
	 * Plays the change_big scale animation when a finger goes down. The cast holds because
	 * onCreate registers this listener only on ImageButtons. Returning false leaves the event
	 * unconsumed, so the click still follows.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation scale=AnimationUtils.loadAnimation(this, R.anim.change_big);
			button.startAnimation(scale);
		}
		return false;
	}
	
	/**
	 * Assigned in initViews and made visible when the tower scene starts.
	 */
	private ImageView showAnim	=null;
}
