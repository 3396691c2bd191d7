/*
 * Runs the level-2 area question: digit buttons append to an answer field, the back-out button
 * trims it, and the OK button checks the text against "30". A correct answer turns the
 * wrong-answer count and the remaining/baseValue ratio into a score, keeps the best score and
 * grade in the "BuildDream" preferences, may grant the time and hint tools, and starts a tower
 * drop animation whose listeners receive this activity. Wrong answers raise wrongCount and penalty
 * instead. A countdown Timer is built in onResume and cancelled in onPause, and initViews must run
 * after display is set because it picks animations by screen width.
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

/*
 * 第2关面积题：按钮绑定、答题与评分逻辑等
 */

public class Level_2_1_AreaActivity extends Activity implements View.OnClickListener,View.OnTouchListener{
	/**
	 * Tag for the Log calls that print wrongCount and penalty after each wrong answer.
	 */
	private String logTag = "Level_1_2";
	Display display;
	ImageView towerImageA,towerImageB,towerImageC;
	ImageView towerImageD,towerImageE,towerImageF;
	ImageView towerImageG,towerImageH,towerImageI;
	ImageView towerImageJ,towerImageK;
	ImageView towerImageL,towerImageM;
	GameConstants levelState=new GameConstants();
	private Animation towerAnimation1;
	Animation towerAnimation2;
	Animation towerAnimation3;
	Animation towerAnimation4;
	Animation towerAnimation5;
	Animation towerAnimation6;
	Animation towerAnimation7;
	Animation towerAnimation8;
	Animation towerAnimation9;
	Animation towerAnimation10;
	Animation towerAnimation11;
	Animation towerAnimation12;
	Animation towerAnimation13;
	Animation towerAnimation14;
	
	private LinearLayout animationLayout=null;
	private ImageView showAnimImage=null;
	
	float currentScore;
	/**
	 * Best score parsed back from the "a2mark" preference when a correct answer is graded.
	 */
	float storedMark=0;
	private ImageView goodsImage1=null;
	ImageView goodsImage2=null;
	ImageView goodsImage3=null;
	ImageView goodsImage4=null;
	ImageView goodsImage5=null;
	ImageView goodsImage6=null;
	ImageView goodsImage7=null;
	ImageView goodsImage8=null;
	ImageView goodsImage9=null;
	ImageView goodsImage10=null;
	ImageView goodsImage11=null;
	ImageView goodsImage12=null;
	ImageView goodsImage13=null;
	ImageView goodsImage14=null;
	Dialog confirmDialog=null;
	Dialog alertDialog=null;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	AnimationDrawable backgroundAnimation;
	Intent intent;
	
	ImageView leftGoodsImage;
	ImageView rightGoodsImage=null;
	ImageView firstNumImage;
	ImageView lastNumImage;
	
    /**
     * US symbols fix the decimal separator to a dot, so the score text stored under "a2mark" can
     * be read back with Float.parseFloat; the pattern keeps at most two fraction digits, so 3400.0
     * formats as "3400".
     */
    DecimalFormat scoreFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    /**
     * Value written under "continue" in onPause.
     */
    String continueState="a";
    String timeToolStatus;
    String hintToolStatus;
    
    /**
     * Full value of remaining; the score is scaled by remaining/baseValue, so with remaining at
     * 170 the factor is 1.
     */
    int baseValue=170;
    /**
     * Scales the 1000-point base, so an answer with no wrong attempts and full remaining is worth
     * 1000×3.4 = 3400, and the grade bands sit at 3.4×900 and 3.4×500.
     */
    private float scoreMultiplier=3.4f;
    int penalty=0;
    /**
     * Evaluated once when the activity object is built, from penalty's starting value of 0, so it
     * begins at 170.
     */
    int remaining=baseValue-penalty;
    TextView lostHighScoreText,highScoreText,scoreView;
    String areaGrade;
    ProgressBar timeProgressBar;
    int spareCounter=0;
    /**
     * Each wrong answer takes 100 off the 1000-point base in the score formula.
     */
    private int wrongCount=0;
    
    private EditText answerField;
    
    String scoreText;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    
    Timer timer;
	TimerTask timerTask;
	
	String randomValue;
	
	Handler uiHandler=new LevelResultHandler2(this);
	
	/**
	 * Looks up the result-animation views and builds the fourteen tower animations. Reads display,
	 * so onCreate must assign display first.
	 */
	private void initViews(){
		
		animationLayout=(LinearLayout)findViewById(R.id.linear_animation);//动画布局
		showAnimImage=(ImageView)findViewById(R.id.show_anim);
		leftGoodsImage=(ImageView)findViewById(R.id.left_goods);
		rightGoodsImage=(ImageView)findViewById(R.id.right_goods);
	
		goodsImage1=(ImageView)findViewById(R.id.goods_1);
		goodsImage2=(ImageView)findViewById(R.id.goods_2);
		goodsImage3=(ImageView)findViewById(R.id.goods_3);
		goodsImage4=(ImageView)findViewById(R.id.goods_4);
		goodsImage5=(ImageView)findViewById(R.id.goods_5);
		goodsImage6=(ImageView)findViewById(R.id.goods_6);
		goodsImage7=(ImageView)findViewById(R.id.goods_7);
		goodsImage8=(ImageView)findViewById(R.id.goods_8);
		goodsImage9=(ImageView)findViewById(R.id.goods_9);
		goodsImage10=(ImageView)findViewById(R.id.goods_10);
		goodsImage11=(ImageView)findViewById(R.id.goods_11);
		goodsImage12=(ImageView)findViewById(R.id.goods_12);
		goodsImage13=(ImageView)findViewById(R.id.goods_13);
		goodsImage14=(ImageView)findViewById(R.id.goods_14);
		
		// Screens wider than 320 pixels get animations built in code with fixed pixel offsets;
		// narrower ones load the house_tower XML resources.
		if(display.getWidth()>320){
			// Each animation keeps X fixed (from and to are equal) and moves Y down from 0 over
			// 500 ms; here the first tower sits 165 pixels right and drops 240. Towers 1–7 and
			// 8–14 form two columns whose drops shrink from 240 to 36.
			towerAnimation1=new TranslateAnimation(165,165, 0, 240);     
			towerAnimation1.setDuration(500);  
			towerAnimation2=new TranslateAnimation(170,170, 0, 200);     
			towerAnimation2.setDuration(500); 
			towerAnimation3=new TranslateAnimation(170,170, 0, 160);     
			towerAnimation3.setDuration(500); 
			towerAnimation4=new TranslateAnimation(174,174, 0, 130);     
			towerAnimation4.setDuration(500); 
			towerAnimation5=new TranslateAnimation(180,180, 0, 95);     
			towerAnimation5.setDuration(500); 
			towerAnimation6=new TranslateAnimation(185,185, 0, 67);     
			towerAnimation6.setDuration(500); 
			towerAnimation7=new TranslateAnimation(190,190, 0, 36);     
			towerAnimation7.setDuration(500); 
			towerAnimation8=new TranslateAnimation(230,230, 0, 240);     
			towerAnimation8.setDuration(500); 
			towerAnimation9=new TranslateAnimation(235,235, 0, 200);     
			towerAnimation9.setDuration(500); 
			towerAnimation10=new TranslateAnimation(235,235, 0, 160);     
			towerAnimation10.setDuration(500); 
			towerAnimation11=new TranslateAnimation(240,240, 0, 130);     
			towerAnimation11.setDuration(500); 
			towerAnimation12=new TranslateAnimation(230,230, 0, 95);     
			towerAnimation12.setDuration(500); 
			towerAnimation13=new TranslateAnimation(230,230, 0, 67);     
			towerAnimation13.setDuration(500); 
			towerAnimation14=new TranslateAnimation(240,240, 0, 36);     
			towerAnimation14.setDuration(500); 
		}else{
		
		towerAnimation1=AnimationUtils.loadAnimation(this, R.anim.house_tower1); 
		towerAnimation2=AnimationUtils.loadAnimation(this, R.anim.house_tower2); 
		towerAnimation3=AnimationUtils.loadAnimation(this, R.anim.house_tower3); 
		towerAnimation4=AnimationUtils.loadAnimation(this, R.anim.house_tower4); 
		towerAnimation5=AnimationUtils.loadAnimation(this, R.anim.house_tower5); 
		towerAnimation6=AnimationUtils.loadAnimation(this, R.anim.house_tower6); 
		towerAnimation7=AnimationUtils.loadAnimation(this, R.anim.house_tower7); 
		towerAnimation8=AnimationUtils.loadAnimation(this, R.anim.house_tower8);
		towerAnimation9=AnimationUtils.loadAnimation(this, R.anim.house_tower9); 
		towerAnimation10=AnimationUtils.loadAnimation(this, R.anim.house_tower10); 
		towerAnimation11=AnimationUtils.loadAnimation(this, R.anim.house_tower11); 
		towerAnimation12=AnimationUtils.loadAnimation(this, R.anim.house_tower12); 
		towerAnimation13=AnimationUtils.loadAnimation(this, R.anim.house_tower13); 
		towerAnimation14=AnimationUtils.loadAnimation(this, R.anim.house_tower14); 
		}                                                                                     
	}
	
	//从数组中随机取一个值，用作道具触发标志
	public String pickRandomValue(int randomRange[])
	{
		   //--Use a random number generator class to output one of 
		   // the elements of the list
		   Random numberGenerator = new Random();
		   // nextInt(length) picks an index from 0 to length-1 with equal chance, so {1,2,3}
		   // yields "1", "2" or "3"; an empty array makes nextInt throw IllegalArgumentException.
		   String randomValue = String.valueOf(randomRange[numberGenerator.nextInt(randomRange.length)]);
		   
		   return randomValue;
		 
	}
	
    /**
     * First tick after 1 s, then every 1 s. A TimerTask can be scheduled only once and a cancelled
     * Timer takes no new tasks, so onResume builds a fresh timer and timerTask before each call.
     */
    public void startTimer(){
		timer.schedule(timerTask, 1000, 1000);		
	}

    /**
     * The tool buttons get click listeners only through these two methods, which onCreate calls
     * just when the matching tool status is "have".
     */
    public void bindHintTool(){
		hintToolButton.setOnClickListener(new HintToolClickListener4(this));
	}
	
	public void bindTimeTool(){
		timeToolButton.setOnClickListener(new TimeToolClickListener6(this));
	}
	
	/**
	 * Attaches listeners, each given this activity, to tower animations 1–7 and 12–14; animations
	 * 8–11 get none here. onClick calls this right after starting towerAnimation1, in the same
	 * click handler, so the listener is set before that animation is drawn.
	 */
	public void setAnimationListeners(){
		towerAnimation1.setAnimationListener(new AhRevealAnimListener(this));
		towerAnimation2.setAnimationListener(new AiAnEndAnimListener(this));
		towerAnimation3.setAnimationListener(new AjAoAnimListener(this));
		towerAnimation4.setAnimationListener(new AkApAnimListener(this));
		towerAnimation5.setAnimationListener(new AlAqAnimListener(this));
		towerAnimation6.setAnimationListener(new AmRevealAnimListener(this));
		towerAnimation7.setAnimationListener(new ArRevealAnimListener(this));
		towerAnimation12.setAnimationListener(new AsRevealAnimListener(this));
		towerAnimation13.setAnimationListener(new AtRevealAnimListener(this));
		towerAnimation14.setAnimationListener(new ResultMessageAnimListener(this));
	}
	
	public void startGameSoundService(){
			Intent i = new Intent(this, GameSoundEvent.class);
	        startService(i);
	}
	
	public void startGameErrorSoundService(){
	    startService(new Intent(this, GameErrorSoundEvent.class));
	}
	
    /**
     * Dispatches by view id: digit ids append one character, backout drops the last one, and
     * ok_button grades the text; ids without a case do nothing.
     */
    public void onClick(View v){		
		// Snapshot taken before the switch, so each digit case appends to the text as it was when
		// the click arrived.
		String cu=answerField.getText().toString();
		switch (v.getId()) {
		case R.id.backout: {
			String temp = answerField.getText().toString();
			if (temp == null || temp.equals("")) {
				answerField.setText("");
			} else {
				// Removes only the last character, e.g. "305" becomes "30"; the empty case above
				// just resets the field, so substring is never called on an empty string.
				temp = temp.substring(0, temp.length() - 1);
				   answerField.setText(temp);   
			}
			break;
	    }
		case R.id.num0: {
			answerField.setText(cu+"0");
			
			break;
		}
		case R.id.num1: {
			answerField.setText(cu+"1");
			
			break;
		}
		case R.id.num2: {
			answerField.setText(cu+"2");
			
			break;
		}
		case R.id.num3: {
			answerField.setText(cu+"3");
			
			break;
		}
		case R.id.num4: {
			answerField.setText(cu+"4");
			
			break;
		}
		case R.id.num5: {
			answerField.setText(cu+"5");
			
			break;
		}
		case R.id.num6: {
			answerField.setText(cu+"6");
			
			break;
		}
		case R.id.num7: {
			answerField.setText(cu+"7");
			
			break;
		}		
		case R.id.num8: {
			answerField.setText(cu+"8");
			
			break;
		}
		case R.id.num9: {
			answerField.setText(cu+"9");
			
			break;
		}
		
		//对比答案的确认按钮
		case R.id.ok_button: { 
			
			//道具触发条件标识
			randomValue=pickRandomValue(new int[]{1,2,3});
			
			// An empty answer shows a prompt and leaves wrongCount, penalty and the score
			// untouched.
			if(answerField.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
				break;
		     }else if(answerField.getText().toString().equals("30")){
		    	
    			//Thread-timer
    			Thread.currentThread().interrupt();
    			// Disabling OK keeps a second click from grading and storing again.
    			v.setEnabled(false);
    			// Worked values with remaining at 170: no wrong answers gives 1000×3.4×170/170 =
    			// 3400; two wrong answers give 800×3.4 = 2720. More than ten wrong answers make
    			// the first factor negative.
    			currentScore=(1000-wrongCount*100)*scoreMultiplier*remaining/baseValue;
    			scoreText=scoreFormat.format(currentScore);
    			//存储得分
    			storedMark=Float.parseFloat(preferences.getString("a2mark", scoreText));
    			if(preferences.getString("a2mark", scoreText)==null){
    				preferencesEditor.putString("a2mark", scoreText);
    				preferencesEditor.commit();
    			}else if(storedMark<currentScore){
    				preferencesEditor.putString("a2mark", scoreText);
    				preferencesEditor.commit();
    			}else{
    				// Rewrites the existing higher or equal mark, so "a2mark" keeps the best score
    				// across plays.
    				preferencesEditor.putString("a2mark", preferences.getString("a2mark", scoreText));
    				preferencesEditor.commit();
    			}
    			  
		    	//道具触发
		    	randomValue=pickRandomValue(new int[]{1,2,3,4,5});
		    	// The default here is "haven't", as in onCreate, so a missing key counts as
		    	// "haven't" and can be granted.
		    	timeToolStatus=preferences.getString("time_tool_status", "haven't");
		    	hintToolStatus=preferences.getString("hint_tool_status", "haven't");
		    	
		    	//A,B,C评级条件
		    	if(currentScore>scoreMultiplier*900.0&&currentScore<=1000.0f*scoreMultiplier){
    				// A band: above 3060 and up to 3400 with multiplier 3.4; it is written over
    				// any stored grade.
    				areaGrade="A";
    				preferencesEditor.putString("level_2_area_grade", areaGrade);
    				preferencesEditor.commit();
    			}
    			// B band: above 1700 and up to 3060, e.g. two wrong answers with remaining 170
    			// give 2720.
    			if(currentScore>scoreMultiplier*500.0&&currentScore<=scoreMultiplier*900.0){
    				areaGrade="B";
    				//存储最高评级
    				if(preferences.getString("level_2_area_grade", "C")==null){
    					preferencesEditor.putString("level_2_area_grade", areaGrade);
        				preferencesEditor.commit();	
    				}else if(preferences.getString("level_2_area_grade", "C").equals("B")||preferences.getString("level_2_area_grade", "C").equals("C")){
        				preferencesEditor.putString("level_2_area_grade", areaGrade);
        				preferencesEditor.commit();	
    				}
    				
    			}
    			// C band: 1700 or less; the grade is written only when the stored grade is C or
    			// missing, so A and B are never lowered.
    			if(currentScore<=scoreMultiplier*500.0){
    				areaGrade="C";
    				//level判断评阶，确定是否触发
    				if(preferences.getString("level_2_area_grade", "C").equals("C")){
    					preferencesEditor.putString("level_2_area_grade", areaGrade);
        				preferencesEditor.commit();
    				}
    			}
    			
    			// Together with the next check, an A grade grants the time tool whenever it is not
    			// yet owned, whatever randomValue holds.
    			if(areaGrade!=null&&areaGrade.equalsIgnoreCase("A")&&!randomValue.equalsIgnoreCase("1")&&timeToolStatus.equalsIgnoreCase("haven't")){
    				preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
    			}
    			if(areaGrade!=null&&areaGrade.equalsIgnoreCase("A")&&randomValue.equalsIgnoreCase("1")&&timeToolStatus.equalsIgnoreCase("haven't")){
    				preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
    			}
    			// The hint tool needs an A grade and randomValue "1", one of the five values drawn
    			// above, so about a one-in-five chance per A-graded win while not owned. Both
    			// statuses were read before these writes, so each check sees the state from before
    			// this answer.
    			if(areaGrade!=null&&areaGrade.equalsIgnoreCase("A")&&randomValue.equalsIgnoreCase("1")&&hintToolStatus.equalsIgnoreCase("haven't")){
    				preferencesEditor.putString("hint_tool_status", "have");
					preferencesEditor.commit();
    			}
			
    			Toast.makeText(getApplicationContext(), scoreFormat.format(currentScore), Toast.LENGTH_SHORT).show(); 
    			
    			// Hides the question pictures and shows the animation view and the first tower
    			// before its drop starts.
    			animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
    			leftGoodsImage.setVisibility(View.GONE);
    			rightGoodsImage.setVisibility(View.GONE);
    			
    			showAnimImage.setVisibility(View.VISIBLE);
    			goodsImage1.setVisibility(View.VISIBLE);
    			
    			towerAnimation1.setFillEnabled(true);      //使其可以填充效果 一直维持下去 
    		    towerAnimation1.setFillAfter(true);
    		    towerAnimation1.setZAdjustment(Animation.ZORDER_TOP); 
    			goodsImage1.startAnimation(towerAnimation1);
    			setAnimationListeners();
    			levelState.levelCode=31;
      			// Marks the level as passed in preferences, whatever the grade.
      			preferencesEditor.putString("level_2_areaispass", "pass");
	    		preferencesEditor.commit();
    			
    			break;		
		     }else{
		    	 
                LayoutInflater inflater=getLayoutInflater();
   			    // Inflates the wrong-answer layout into a custom toast centred on screen.
   			    final View layout=inflater.inflate(R.layout.wrong,(ViewGroup)findViewById(R.id.toast_wrong));
   			    ImageView wrongImage=(ImageView)layout.findViewById(R.id.wrong_image);
   			    Toast toast=new Toast(getApplicationContext());
   			    toast.setGravity(Gravity.CENTER, 0, 0);
   			    toast.setDuration(Toast.LENGTH_SHORT);
   			    toast.setView(layout);
   			    toast.show();
			    wrongCount++;
			    // Each wrong answer adds baseValue/10 = 17 to penalty; the score formula reads
			    // wrongCount and remaining.
			    penalty=penalty+(baseValue/10);
			    Log.i(logTag,wrongCount+"");
			    Log.i(logTag,penalty+"");
			    // Clears the field so the next attempt starts from empty text.
			    answerField.setText("");
			    Thread.interrupted();
			   
			    break;
		     }
			
		}
		}
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	// The ad popup and preferences are set up before super.onCreate and setContentView.
    	PopupAds.showPopupAd(this, 1);
    	preferences = getSharedPreferences("BuildDream", 0);
		preferencesEditor = preferences.edit();
	    // Starting score read from the shared "mark" float; a correct answer replaces it with the
	    // computed score.
	    currentScore=preferences.getFloat("mark", 0);
		
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.level_2_1_area);
		 
			// Resumes background music that was left paused.
			if(GameSound.paused){
	   		 GameSound.togglePause();
	   	     }
		 //获取屏幕大小
		 display=this.getWindowManager().getDefaultDisplay();
		 //界面各个按键和输入框参数绑定
		 ImageButton backout=(ImageButton)findViewById(R.id.backout);//回退
		 ImageButton num0=(ImageButton)findViewById(R.id.num0);//0
		 ImageButton num1=(ImageButton)findViewById(R.id.num1);//1
		 ImageButton num2=(ImageButton)findViewById(R.id.num2);//2
		 ImageButton num3=(ImageButton)findViewById(R.id.num3);//3
		 ImageButton num4=(ImageButton)findViewById(R.id.num4);//4
		 ImageButton num5=(ImageButton)findViewById(R.id.num5);//5
		 ImageButton num6=(ImageButton)findViewById(R.id.num6);//6
		 ImageButton num7=(ImageButton)findViewById(R.id.num7);//7
		 ImageButton num8=(ImageButton)findViewById(R.id.num8);//8
		 ImageButton num9=(ImageButton)findViewById(R.id.num9);//9	

		 timeToolButton=(ImageButton)findViewById(R.id.tool1);//时间道具
		 hintToolButton=(ImageButton)findViewById(R.id.tool2);//提示道具
		
		 ImageButton ok_button=(ImageButton)findViewById(R.id.ok_button);
		
		 answerField=(EditText)findViewById(R.id.result);
		 timeProgressBar=(ProgressBar)findViewById(R.id.timeSeekBar);
		 
		 // A missing key counts as "haven't", so a tool shows only after a win has stored "have".
		 timeToolStatus=preferences.getString("time_tool_status", "haven't");
		 hintToolStatus=preferences.getString("hint_tool_status", "haven't");
		 
		// Owned tools get their icon and click listener; others are made invisible but keep their
		// place in the layout.
		if(timeToolStatus.equalsIgnoreCase("have")){
			 timeToolButton.setImageResource(R.drawable.tool_time);
			 bindTimeTool();
		 }else{
			 timeToolButton.setVisibility(View.INVISIBLE);
		 }
		
		 if(hintToolStatus.equalsIgnoreCase("have")){
			 hintToolButton.setImageResource(R.drawable.tool_hint);
			 bindHintTool();
		 }else{
			 hintToolButton.setVisibility(View.INVISIBLE);
		 }
		
		 // Touch listeners only play the press animation and return false, so the click listeners
		 // below still fire.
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
		 
		
		 // The tool buttons are left out here; their clicks are wired by bindTimeTool and
		 // bindHintTool.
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
		 
		 // Runs last because it needs display, assigned above.
		 initViews();
    }
    
	/**
	 * Call, Home, volume, star and symbol keys are swallowed by returning true with no action.
	 * Back opens translucentMenu and returns false without passing the event to super.onKeyDown;
	 * every other key gets the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		boolean result = true;  

			switch (keyCode) {
				case 5:  //disable the call key
				case 3:  //disable the home key
				case 24: //disable the volume adjust
				case 25: //disable the volume adjust
				case 17: //disable the star key
				case 63: //disable the symbol key
					break;	
				case KeyEvent.KEYCODE_BACK: 
					this.startActivity(new Intent(Level_2_1_AreaActivity.this,translucentMenu.class));
					result=false;break;
				default: 
					result = super.onKeyDown(keyCode, event);    
			}     
		return result;    
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The Menu key opens the same translucentMenu on release, then still passes the event to
		// the default handling.
		if(keyCode == KeyEvent.KEYCODE_MENU)
		{
	        startActivity(new Intent(Level_2_1_AreaActivity.this, translucentMenu.class));
		}	
		return super.onKeyUp(keyCode, event);
	} 
	
    /**
     * Pauses playing music and stops the countdown; a cancelled Timer cannot be restarted, so
     * onResume creates a new one.
     */
    protected void onPause() {
    	     if(GameSound.playing){
    		 GameSound.togglePause();
    	    }
    	// Saves continueState under "continue" before the timer stops.
    	SharedPreferences.Editor editor=preferences.edit();
	    editor.putString("continue", continueState);
	    editor.commit();
	    timer.cancel();
		super.onPause();
	}
	  
	protected void onResume() {
			if(GameSound.paused){
    		GameSound.togglePause();
		  }
			// A new Timer and CountdownTask4 are made on each resume, and both must exist before
			// startTimer schedules timerTask on timer.
			timer=new Timer();
	        timerTask=new CountdownTask4(this);
	        startTimer();
		super.onResume();
	}
	//交互动画
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 ImageButton btn=(ImageButton)v;
         // Plays the change_big press effect on touch down; the cast holds because every view
         // wired to this listener in onCreate is an ImageButton.
         if(event.getAction()==MotionEvent.ACTION_DOWN){
           btn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.change_big));
         }
		return false;
	}
}
