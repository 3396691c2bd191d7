/*
 * Runs one weighing puzzle level. The player taps digit buttons to type an answer into a text
 * field, and the OK button checks it against the fixed answer 2. A correct answer is scored from
 * the count of earlier wrong answers. It then saves the best score, the grade and a pass flag in
 * the BuildDream shared preferences, may grant the time and hint tools, and starts the pan drop
 * animations. The tool buttons appear only when those preferences mark the tool as owned, and a
 * timer task ticks once a second between onResume and onPause.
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

/**
 * Clicks edit or submit the answer, while touches only animate the pressed button, so one view can
 * get both listeners.
 */
public class Level_3_2_WeigthActivity extends Activity implements View.OnClickListener, View.OnTouchListener 
{
	 private String logTag = "Level_1_2";
	 private EditText result;
	 SharedPreferences prefs ;   
	 SharedPreferences.Editor editor; 
	 private LinearLayout linear_animation = null;
	 ProgressBar progressBar;
	 /**
	  * Loaded from the float preference mark in onCreate, then overwritten by the computed score
	  * on a correct answer.
	  */
	 float mark;
	 float savedMark = 0;
	 ImageView rightGoods = null;
	 ImageView leftGoods;
	 private ImageView scales = null;//天平图片
	 AnimationDrawable loadingAnimation;
	 //-------
	 ImageButton tool1;
	 ImageButton tool2;
	 //--------
	 Dialog dialog;
	 Dialog timeoutDialog = null;
	 // views of the pass and time-out dialogs
	 ImageView centerImageX, centerImageY, centerImageZ, weightImageE, weightImageF;
	 ImageView starImage, returnHomeImage, restartImage, nextLevelImage;
	 TextView highScoreText, scoreText, timeHighScoreText;
	 ImageView weightImageG, weightImageH, weightImageI, weightImageJ, weightImageK, weightImageL;
	 Intent intent;
	
	 //--------
	 DecimalFormat df = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US)); 
	 //--------
	 TextView levelText;
	 TextView textView;
	 TextView textOne;
	 Timer timer;
	 TimerTask task;
	 int count = 0;
	 String randomString;
	 String time_tool_status;
	 String hint_tool_status;
	 
	 
	 String grade; 
	 String mkString ;
	 String levelKey = "w";
  	 GameConstants gameConstants = new GameConstants();
	//-----------
	 int totalTime = 160;
	 /**
	  * Scales the base score: with no wrong answers the mark is 1000 × 1.6 = 1600, the top of the
	  * A band.
	  */
	 private float scoreFactor = 1.6f;
	 int elapsedTime=0;
	 /**
	  * Evaluated once when the object is built, so it stays 160 and the time ratio in the score is
	  * 160 / 160 = 1.
	  */
	 int remainingTime = totalTime - elapsedTime;
	//----------
	 private RelativeLayout anim_left;
	 private RelativeLayout anim_right;
	 ImageView imageo;
	 ImageView imagep;
	 ImageView imageq;
	 ImageView image4;
	 ImageView image5;
	 ImageView image6;
	 ImageView image7;
	 ImageView image8;
	 ImageView image9;
	 ImageView image10;
	 //--------
	 ImageView image11;
	 ImageView image12;
	 ImageView image13;
	 ImageView image14;
	 ImageView image15;
	 //-------
	 
	 private Animation dropLeftAnim;
	 private Animation dropRightAnim;
	
	 /**
	  * Only increased, on each rejected answer, and each count takes 100 off the base score before
	  * scaling.
	  */
	 private int wrong = 0;
	 private ImageView animImage = null;
	 private AnimationDrawable anim = null;
	 Handler timerHandler = new Level32MessageHandler(this);
	       
	/**
	 * Preferences are opened first so the stored mark and the tool flags can be read;
	 * setContentView must come before any findViewById.
	 */
	public void onCreate(Bundle savedInstanceState) 
	    {
		    prefs = getSharedPreferences("BuildDream", android.content.Context.MODE_PRIVATE);
	        editor = prefs.edit();
	        
	        mark = prefs.getFloat("mark", 0f);
		  		
	        super.onCreate(savedInstanceState); 
	    	setContentView(R.layout.level_3_2_weigth);    
	    	
	    	Animation am_alpha = AnimationUtils.loadAnimation(this,R.anim.activity_anim);
	    	View lin_activity = findViewById(R.id.update_body);
	    	lin_activity.startAnimation(am_alpha);
	        //------
	    	ImageButton backout = (ImageButton)this.findViewById(R.id.backout);
	        ImageButton num0 = (ImageButton)this.findViewById(R.id.num0);
	        ImageButton num1 = (ImageButton)this.findViewById(R.id.num1);
	        ImageButton num2 = (ImageButton)this.findViewById(R.id.num2);
	        ImageButton num3 = (ImageButton)this.findViewById(R.id.num3);
	        ImageButton num4 = (ImageButton)this.findViewById(R.id.num4);
	        ImageButton num5 = (ImageButton)this.findViewById(R.id.num5);
	        ImageButton num6 = (ImageButton)this.findViewById(R.id.num6);
	        ImageButton num7 = (ImageButton)this.findViewById(R.id.num7);
	        ImageButton num8 = (ImageButton)this.findViewById(R.id.num8);
	        ImageButton num9 = (ImageButton)this.findViewById(R.id.num9);
	         tool1 = (ImageButton)this.findViewById(R.id.tool1);
	        tool2 = (ImageButton)this.findViewById(R.id.tool2);
	        ImageButton okButton = (ImageButton)this.findViewById(R.id.ok_button);
	        result = (EditText)this.findViewById(R.id.result);  
	        //--------
	        progressBar = (ProgressBar)this.findViewById(R.id.timeSeekBar);  
	        //--------
	        time_tool_status = prefs.getString("time_tool_status", "haven't");
	        hint_tool_status =prefs.getString("hint_tool_status","haven't");
	     if(time_tool_status.equalsIgnoreCase("have"))
  		   {
  			tool1.setImageResource(R.drawable.tool_time);
  		   bind_tool1();
  		   }
    	    else
    		tool1.setVisibility(android.view.View.INVISIBLE);
     if(hint_tool_status.equalsIgnoreCase("have"))
	   {
			tool2.setImageResource(R.drawable.tool_hint);
		   bind_tool2();
		   }
 	    else
 		tool2.setVisibility(android.view.View.INVISIBLE);
	    
	    	         //------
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
	        okButton.setOnTouchListener(this);      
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
	        okButton.setOnClickListener(this);
	     
	       anim_left = (RelativeLayout)findViewById(R.id.start_anim_left);
	       anim_right = (RelativeLayout)findViewById(R.id.start_anim_right);  
	       
	       linear_animation = (LinearLayout)this.findViewById(R.id.linear_animation);  
	        leftGoods = (ImageView)findViewById(R.id.left_goods);  
	        rightGoods = (ImageView)findViewById(R.id.right_goods);  
	        
	        scales = (ImageView)findViewById(R.id.scales);//tianping
	        
	        // Both drop animations are loaded once here and reused whenever a correct answer
	        // starts them.
	        dropLeftAnim=AnimationUtils.loadAnimation(this,  
		                R.anim.translate_bottom);  
		        dropRightAnim=AnimationUtils.loadAnimation(this,  
		                R.anim.translate_bottom2); 
		}
	
	/**
	 * Picks one element of Sums uniformly and returns it as text, e.g. {1, 2, 3} gives 1, 2 or 3;
	 * an empty array makes Random.nextInt throw IllegalArgumentException.
	 */
	public String RandomString(int[] Sums)
	  {
		Random random = new Random();
		String randomString = String.valueOf(Sums[random.nextInt(Sums.length)]);
		return randomString;
	  }
	
	/**
	 * onCreate calls this only after it has found the time tool owned and made its button visible.
	 */
	public  void bind_tool1(){
	 	tool1.setOnClickListener(new TimeToolClickListener13(this));
	}

	public   void bind_tool2(){
	 	   tool2.setOnClickListener(new HintToolClickListener9(this));
	}
	  /**
     * Attaches the listener to the left pan's drop animation.
     */
	public void bindStartAnimation(){
	    dropLeftAnim.setAnimationListener(new AnimationEndListener6(this));
	}
	
	/**
	 * First tick after one second, then one every second; timer and task must already be set,
	 * which onResume does just before calling this.
	 */
	public void TimerSchedule()
	{
		timer.schedule(task, 1000, 1000);
	}

	/**
	 * Sound plays through a started service, so it is not bound to this activity's views.
	 */
	public void startGameSound()
	{
		startService(new Intent(this, GameSoundEvent.class));
	}

	public void startErrorSound()
	{
		startService(new Intent(this, GameErrorSoundEvent.class));
	}
	
	/**
	 * The current answer text is read once up front; digit keys append to it, backout trims it and
	 * the OK button grades it.
	 */
	public void onClick(View v) 
	{
		    String str1 = result.getText().toString();
	        switch(v.getId())
	        {
	        	case R.id.ok_button:
	        		randomString = RandomString(new int[] {1, 2, 3});
	        		// An empty answer only shows a prompt; it neither counts as wrong nor changes
	        		// the score.
	        		if(result.getText().toString().equals(""))
	        		{
	        			Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
	         		}
	        		else if(result.getText().toString().equals("2"))
	        		{
				  		// Only the exact text 2 passes, so 02 is wrong. Worked score with two
				  		// earlier wrong answers: (1000 − 200) × 1.6 × 160 / 160 = 1280.
				  		Thread.currentThread().interrupt();
				  		// the score drops by 100 for every wrong answer given before
				  		mark = (1000 - wrong * 100) * scoreFactor * remainingTime / totalTime;
	        			// The format uses US symbols and at most two fraction digits, so the
	        			// decimal point is a dot that Float.parseFloat can read back below on any
	        			// device locale.
	        			mkString = df.format(mark) ;
	        			// The default is the current score, so on the first pass savedMark equals
	        			// mark. A lower score keeps the stored w3mark, so it holds the best
	        			// score.
	        			savedMark = Float.parseFloat(prefs.getString("w3mark", mkString));
				  		if(prefs.getString("w3mark", mkString)==null)
				  		{
				  			editor.putString("w3mark", mkString);
				  			editor.commit();
				  		}
				  		 else if(savedMark < mark)
				  		 {
				  			editor.putString("w3mark", mkString);
				  			 editor.commit();
				  		 }
				  		 else
				  		 {
				  			editor.putString("w3mark", prefs.getString("w3mark", mkString));
				  			 editor.commit();
				  		 }
				 		// Second draw from five values; only the value 1 matters below, giving the
				 		// hint tool a one-in-five chance.
				 		randomString = RandomString(new int[] {1, 2, 3, 4, 5});
				 		// The defaults here are "haven't", as in onCreate, so a missing key
				 		// can be granted a tool below.
				 		time_tool_status = prefs.getString("time_tool_status", "haven't");
				 		hint_tool_status = prefs.getString("hint_tool_status", "haven't");
				        // A band is above 1440 up to 1600, which only zero wrong answers reach;
				        // one wrong answer gives exactly 1440 and falls into B. A is written
				        // whatever grade was saved before.
				        if(mark > scoreFactor * 900.0 && mark <= 1000.0f * scoreFactor)
				        {
				        	grade = "A";
				        	editor.putString("level_3_Weight_grade", grade);
							editor.commit();
				        }
				        Log.d("dbug", prefs.getString("level_3_Weight_grade", "C"));
				        // B band is above 800 up to 1440, that is one to four wrong answers (four
				        // wrong: 600 × 1.6 = 960).
				        if(mark > scoreFactor * 500.0 && mark <= scoreFactor * 900.0)
				        {
				        	grade = "B";
				        	// A saved A is kept: B is written only over a saved B or C, and C is
				        	// the default when no grade is stored yet.
				        	if(prefs.getString("level_3_Weight_grade", "C") == null)
				        	{
				        		editor.putString("level_3_Weight_grade", grade);
								editor.commit();
				        	}
				        	else if(prefs.getString("level_3_Weight_grade", "C").equals("B")
				        			|| prefs.getString("level_3_Weight_grade", "C").equals("C"))
				        	{
				        		editor.putString("level_3_Weight_grade", grade);
								editor.commit();
								Log.d("dbug", "fddsfds");
				        	}
				        }
				        // C covers five or more wrong answers (800 and below). It is stored
				        // only over a saved C.
				        if(mark <= scoreFactor * 500.0)
				        {
				        	grade = "C";
				        	if(prefs.getString("level_3_Weight_grade", "C").equals("C"))
				        	{
				        		editor.putString("level_3_Weight_grade", grade);
								editor.commit();
								Log.d("dbug", "fddsfds");
				        	}
				        }
				        // With grade A the time tool is granted whenever it is not yet owned,
				        // since this block and the next together cover every value of
				        // randomString.
				        if("A".equalsIgnoreCase(grade) && !randomString.equalsIgnoreCase("1") && time_tool_status.equalsIgnoreCase("haven't"))
				        {
				        	editor.putString("time_tool_status", "have");
							editor.commit();
				        }
				        if("A".equalsIgnoreCase(grade) && randomString.equalsIgnoreCase("1") && time_tool_status.equalsIgnoreCase("haven't"))
				        {
				        	editor.putString("time_tool_status", "have");
							editor.commit();
				        }
				        // The hint tool needs grade A, the draw of 1 and not yet being owned.
				        if("A".equalsIgnoreCase(grade) && randomString.equalsIgnoreCase("1") && hint_tool_status.equalsIgnoreCase("haven't"))
				        {
				        	editor.putString("hint_tool_status", "have");
							editor.commit();
				        }
				        Toast.makeText(getApplicationContext(), df.format(mark), Toast.LENGTH_SHORT).show();
				        // The pan layers and scales are shown over the level background, and the
				        // two goods images are hidden before both drops start together.
				        anim_left.setVisibility(View.VISIBLE);
				        anim_right.setVisibility(View.VISIBLE);
				        scales.setVisibility(View.VISIBLE);
						linear_animation.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
						leftGoods.setVisibility(View.GONE);
						rightGoods.setVisibility(View.GONE);
		                anim_left.startAnimation(dropLeftAnim);
		                anim_right.startAnimation(dropRightAnim);
		                // The end listener goes on the left drop only, which runs side by side
		                // with the right one.
		                bindStartAnimation();
		                // The level state and the pass flag are set on every correct answer,
		                // whatever the grade.
		                gameConstants.levelState = 56;
		                editor.putString("level_3_weigthispass", "pass");
						editor.commit();
                    }
					else 
			  		{
						// A wrong answer shows a custom toast built from the wrong layout, centred
						// on screen.
						View toastView = getLayoutInflater().inflate(R.layout.wrong,
								(ViewGroup) findViewById(R.id.toast_wrong));
						ImageView wrongImage = (ImageView) toastView.findViewById(R.id.wrong_image);
						Toast toast = new Toast(getApplicationContext());
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setView(toastView);
						toast.show();
				 		wrong++;
				 		// Adds 16 per wrong answer. remainingTime was computed when the object was
				 		// built and does not follow this value.
				 		elapsedTime += totalTime / 10;
				 		Log.i(logTag, String.valueOf(wrong));
				 		Log.i(logTag, String.valueOf(elapsedTime));
				 		// Clears the field so the next attempt starts empty.
				 		result.setText("");
				 		Thread.interrupted();
	    		  	}
	        		break;
	        	// Each digit key appends its digit to the text read at the top; there is no length
	        	// limit, e.g. 1 then 2 gives 12.
	        	case R.id.num1:
	        			str1 += "1"; 
						result.setText(str1);
						
						break;
				case R.id.num2:					
						str1 += "2"; 
						result.setText(str1);
						break;
				case R.id.num3:
						str1 += "3"; 
						result.setText(str1);
						break;
				case R.id.num4:
						str1 += "4"; 
						result.setText(str1);
						break;
				case R.id.num5:
						str1 += "5"; 
						result.setText(str1);
						break;
				case R.id.num6:
					str1 += "6"; 
					result.setText(str1);
					break;
				case R.id.num7:
					str1 += "7"; 
					result.setText(str1);
					break;
				case R.id.num8:
					str1 += "8"; 
					result.setText(str1);
					break;
				case R.id.num9:
					str1 += "9"; 
					result.setText(str1);
					break;
				case R.id.num0:
					str1 += "0"; 
					result.setText(str1);
					break;
				case R.id.backout:
					String ss = result.getText().toString();
					// Backspace leaves an empty field empty; otherwise it cuts the last character,
					// e.g. 12 becomes 1.
					if(ss == null || ss.equals(""))
					{
						result.setText("");
					}
					else
					{
						ss = ss.substring(0,ss.length()-1);
						result.setText(ss);
					}
					break;
					
	        }
		
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1)
	{
		// The cast holds because every view given this listener in onCreate is an ImageButton.
		ImageButton un = (ImageButton)arg0;
		 if(arg1.getAction() == MotionEvent.ACTION_DOWN)
		 {
			 
				// change_big plays only on press; release and other actions change nothing here.
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.change_big);
 				un.startAnimation(anim);
 				//要 return false 因为如果返回 true，系统就不再responed MotionEvent
 				return false;
 				
		 }
 		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		 // Starts as handled, so the swallowed keys listed below return true without further work.
		 boolean handled = true;
		 switch(keyCode)
	       {
	        // these keys are consumed without any action
	        case KeyEvent.KEYCODE_HOME :
	        case KeyEvent.KEYCODE_CALL:
	        case KeyEvent.KEYCODE_STAR:
	        case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
            	 break;
             // Back opens translucentMenu over this level and reports the key as not handled.
             case KeyEvent.KEYCODE_BACK:
            	 handled = false;
            	 Intent goMainMenu = new Intent(this, translucentMenu.class);
         		 startActivity(goMainMenu);
            	 break;
             default:
            	 // Any other key gets the default Activity handling and its result.
            	 handled = super.onKeyDown(keyCode, event);
            	 break;
	    }
		 return handled;
	}
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu opens translucentMenu on release, and the event still goes on to the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_MENU)
        {
           Intent goMainMenu = new Intent(this, translucentMenu.class);
            startActivity(goMainMenu);
            
        }
        return super.onKeyUp(keyCode, event);   }
	
	protected void onPause()
	  {
	  	// GameSound is paused only if it is playing, so onResume can resume it by its paused flag.
	  	if(GameSound.playing)
	  	{
	  	  	 GameSound.togglePause();
	  	}
	  
            // Each pause stores levelKey w under the continue preference.
            SharedPreferences.Editor tEditor = prefs.edit();
            tEditor.putString("continue",levelKey);
            tEditor.commit();
	  	
		// Stops the ticks; timer is set in onResume, which always runs before onPause.
		timer.cancel();
	  	super.onPause();
	  }

	  @Override
	  protected void onResume()
	  {
	  	if(GameSound.paused)
	  	{
	  	  	 GameSound.togglePause();
	  	  	 
	  	}
	  	// A cancelled Timer cannot schedule again, so each resume builds a new Timer and a new
	  	// GameTimerTask3 before TimerSchedule.
	  	timer = new Timer();
	    task = new GameTimerTask3(this);
		TimerSchedule();
	  	
        super.onResume();
  }

}
