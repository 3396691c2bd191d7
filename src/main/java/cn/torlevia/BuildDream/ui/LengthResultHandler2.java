/*
 * Turns three message codes from the level's timer task and animations into UI. Code 0 updates the
 * time bar from penalty, code 1 builds the win dialog, and code 2 builds the time-out dialog. Both
 * result paths cancel the timer, play a sound when sound events are enabled, and pause background
 * music. Each then inflates a full-screen dialog that cannot be cancelled, stores its views in the
 * activity's fields, and fills in the high score and star images from SharedPreferences. The click
 * listeners it attaches receive this handler and reach the activity through its activity field, so
 * they act on the dialog and randomResult the activity holds at click time.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class LengthResultHandler2 extends Handler {
	
	  /**
	   * Level activity whose fields this handler reads and overwrites; every listener created
	   * below reaches the activity through this field.
	   */
	  final Level_1_3_LengthActivity activity;
	  
	  /**
	   * The no-argument Handler constructor binds to the looper of the thread that creates this
	   * object, so messages are handled on that thread.
	   */
	  LengthResultHandler2(Level_1_3_LengthActivity level_1_3_lengthactivity) {
		  super();
		  this.activity = level_1_3_lengthactivity;
    }

     @Override
     public void handleMessage(Message message) {
	     super.handleMessage(message);
	     // Every message, including the per-second code 0, is passed with its code to the popup ad
	     // helper before the switch runs.
	     PopupAds.showPopupAd(activity, message.what);
	     // Codes other than 0, 1 and 2 do nothing after the ad call.
	     switch (message.what) {
         //时间+1秒
	     case 0:
	    	// penalty is written by the timer thread; the bar shows whatever value is
	    	// current when this message is handled.
	    	activity.timeBar.setProgress(activity.penalty);
 			break;
     
	     //通过第x关
		 case 1:

 		    // Cancelling the timer means no new tick tasks run after the win, so the time bar
 		    // stops advancing.
 		    activity.timer.cancel();
 		    if(SetMusic.soundEventEnabled)
 		    	activity.startSoundService();
 		    // Music is paused only when it is playing, because togglePause flips the current
 		    // state.
 		    if(GameSound.playing)
 		    	GameSound.togglePause();
 		    
 		    // GONE hides the two goods views and also removes them from layout.
 		    activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
 		    
 		    LinearLayout winDialogLayout = (LinearLayout) activity.getLayoutInflater().inflate(
 				   R.layout.pass_checkpoing, null);
 		    
 		    // The inflated root gets a minimum size of 480 by 800 before it becomes the dialog
 		    // content.
 		    winDialogLayout.setMinimumHeight(800);
	        winDialogLayout.setMinimumWidth(480);

	        // The first-number image shows levelTwoIcon and the last-number image shows
	        // levelOneIcon, both taken from LevelResources.
	        activity.firstNumImage = (ImageView)winDialogLayout.findViewById(R.id.show_firstnum);
	        activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon)); 
	          
	        activity.lastNumImage = (ImageView)winDialogLayout.findViewById(R.id.show_lastnum);
	        activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
	          
	        activity.highScoreText = (TextView)winDialogLayout.findViewById(R.id.high_score);
	    	activity.scoreText = (TextView)winDialogLayout.findViewById(R.id.score);
	         
	    	// Views are looked up in the inflated layout, not in the activity, and kept in
	    	// activity fields so the listeners can reach them.
	    	activity.standingsButton = (ImageView)winDialogLayout.findViewById(R.id.standings);
	    	
	    	activity.highStarImage = (ImageView)winDialogLayout.findViewById(R.id.hight_star); 
	    	activity.starImage = (ImageView)winDialogLayout.findViewById(R.id.star); 
	    	activity.highScoreText = (TextView)winDialogLayout.findViewById(R.id.high_score);
	    	activity.scoreText = (TextView)winDialogLayout.findViewById(R.id.score);
	         
	    	activity.returnHomeButton = (ImageView)winDialogLayout.findViewById(R.id.return_home);
	    	
	    	activity.restartButton = (ImageView)winDialogLayout.findViewById(R.id.restart);
	    	
	    	activity.nextLevelButton = (ImageView)winDialogLayout.findViewById(R.id.next_level);
	    	
	    	activity.keyImage = (ImageView)winDialogLayout.findViewById(R.id.key);
 		       
	    	// The dialog uses the R.style.dialog theme and is kept in activity.dialog so
	    	// WinHomeClickListener can dismiss it later.
	    	activity.dialog = new Dialog(activity, R.style.dialog); 
	    	activity.dialog.setContentView(winDialogLayout); 
	             
	    	// The window flags and the translucent background are set before show so the dialog
	    	// first appears with them.
	    	activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
	                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
	    	activity.dialog.show();
	    	//禁止返回按钮对对话框的操作
	    	activity.dialog.setCancelable(false);
	          
	    	//若第一次通关
	    	if((activity.prefs.getString("l1mark", activity.markText)) == null )
	    	{	
	    		// getString returns markText when "l1mark" has no entry, so this branch runs only
	    		// when the lookup yields null; the high score text then shows markText turned into
	    		// a string.
	    		activity.highScoreText.setText(activity.markText +"");
		    }
	            
	    	//若非第一次通关，以前分大于当前分则显示以前分，否则显示当前分
	    	else if (activity.previousMark > activity.score)
	    	{
	    		// The stored best beats this run. Its star comes from the stored grade, falling
	    		// back to the current grade when none is saved. A maps to star3, B to star2 and C
	    		// to star1. For example, stored grade "B", previousMark 90 and score 70 give "90"
	    		// with star2.
	    		activity.highScoreText.setText(activity.previousMark+"");

	    		if((activity.prefs.getString("level_1_length_grade", activity.grade)).equals("B")) 
	    			activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));   
		    	else if((activity.prefs.getString("level_1_length_grade", activity.grade)).equals("C")) 
		    		activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
		    	else if((activity.prefs.getString("level_1_length_grade", activity.grade)).equals("A"))
		    		activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));	            		
	    	}
	          
	    	else
	    	{	
	    		// This run ties or beats the stored best (for example previousMark 70 and score
	    		// 70), so the run's star and the best star both come from the current grade.
	    		activity.highScoreText.setText(activity.score+"");
	    		
	    		if(activity.grade.equals("B")) 
	    		{
	    			activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));   
	    			activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
	    		}
	    		if(activity.grade.equals("C")) 
	    		{
	    			activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
	    			activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
	    		}
	    		if(activity.grade.equals("A"))
	    		{
	    			activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
	    			activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
	    		}
	    	}
	 
	    	// This runs on every path, so the run's star always follows the current grade even
	    	// when the best star came from preferences; a grade other than A, B or C leaves it
	    	// unset.
	    	if(activity.grade.equals("B")) 
	    		activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
	    	if(activity.grade.equals("C")) 
	    		activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
			if(activity.grade.equals("A"))
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
		            
	    	// The score text shows markText, not the numeric score field compared above.
	    	activity.scoreText.setText(activity.markText+"");
		        
	    	if(activity.grade.equals("A"))
			{	        		
	    		// Only an A grade reveals the key, which animates and opens the knowledge screen
	    		// when tapped.
	    		activity.keyImage.setVisibility(View.VISIBLE);
	        		
	    		// The R.anim.key background is cast to AnimationDrawable and kept in
	    		// activity.animDrawable, where the pre-draw listener reads it.
	    		activity.keyImage.setBackgroundResource(R.anim.key);
	      		Drawable background = activity.keyImage.getBackground();
	      		activity.animDrawable = (AnimationDrawable) background;
      		
	      		// Starting the animation is deferred to a pre-draw callback, so it runs when the
	      		// key view inside the shown dialog is about to draw.
	      		activity.keyImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimationStarter2(this));
	        		
	      		activity.keyImage.setOnClickListener(new OpenKnowledgeClickListener3(this));
			}
		        
	    	// Each listener gets this handler rather than the activity and reaches the activity
	    	// through handler.activity.
	    	activity.standingsButton.setOnClickListener(new ScoreBoardClickListener3(this));
		          
	     	activity.returnHomeButton.setOnClickListener(new WinHomeClickListener(this));
	     	
	        activity.restartButton.setOnClickListener(new WinRetryLevel1ClickListener(this));
	        
	        activity.nextLevelButton.setOnClickListener(new WinNextLevel2ClickListener(this));
	        
		     break;
		 //时间已过
		 case 2:
		       //取消定时器
		       activity.timer.cancel(); 
		       // The value stored in randomResult is what LostRestartClickListener later compares
		       // against "1" and "2" to choose which level to restart.
		       activity. randomResult = (activity. randomPick(new int[] { 1, 2 }));
			
		       // Plays the error sound instead of the win sound, under the same sound-enabled
		       // check.
		       if(SetMusic.soundEventEnabled)
			    	activity.startErrorSoundService();
			    if(GameSound.playing)
			    	GameSound.togglePause();
		       
		       LinearLayout lostDialogLayout = (LinearLayout) activity.getLayoutInflater().inflate(
				       R.layout.lost, null);
		       
		       lostDialogLayout.setMinimumHeight(800);
		       lostDialogLayout.setMinimumWidth(480);
		         
		       // These are the same level icons as in the win dialog, but placed in the time_
		       // prefixed views of the lost layout.
		       activity.timeFirstNumImage = (ImageView)lostDialogLayout.findViewById(R.id.time_show_firstnum);
		       activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon)); 
		       activity.timeLastNumImage = (ImageView)lostDialogLayout.findViewById(R.id.time_show_lastnum);
		       activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
		         
		       activity.timeStandingsButton = (ImageView)lostDialogLayout.findViewById(R.id.time_standings); 
		       activity.timeHighStarImage = (ImageView)lostDialogLayout.findViewById(R.id.time_hight_star);
		       activity.timeHighScoreText = (TextView)lostDialogLayout.findViewById(R.id.time_high_score);
		         
		       // starImage is repointed at the lost layout's star view, replacing any reference a
		       // win dialog set.
		       activity.starImage = (ImageView)lostDialogLayout.findViewById(R.id.star);
		       
		       activity.timeReturnHomeButton= (ImageView)lostDialogLayout.findViewById(R.id.time_return_home);
		       
		       activity.timeRestartButton = (ImageView)lostDialogLayout.findViewById(R.id.time_restart);
		       
		       // The dialog is kept in dialogAlt, separate from the win dialog, and
		       // LostHomeClickListener2 dismisses it there.
		       activity.dialogAlt = new Dialog(activity, R.style.dialog); 
		       activity.dialogAlt.setContentView(lostDialogLayout); 
		             
		       activity.dialogAlt.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
		                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		       activity.dialogAlt.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
		       activity.dialogAlt.show();
		       //禁止返回按钮对对话框的操作
		       activity.dialogAlt.setCancelable(false);
		         
		       // Shows "0" when either lookup yields null; when a key is absent, getString returns
		       // the default markText or grade instead.
		       if
		       (
		       (activity.prefs.getString("l1mark", activity.markText) == null)||
		       (activity.prefs.getString("level_1_length_grade", activity.grade) == null)
		       )
		       {
		    	   activity.timeHighScoreText.setText("0"); 
		       }
		       else
		       {
			         // Shows the stored best mark and picks its star from the stored grade with
			         // the same mapping as the win dialog; other grades set no star.
			         activity.timeHighScoreText.setText(activity.prefs.getString(""+"l1mark", activity.markText)+""); 
			         if((activity.prefs.getString("level_1_length_grade", activity.grade)).equals("B")) 
			        	 activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2)); 
			         if((activity.prefs.getString("level_1_length_grade", activity.grade)).equals("C")) 
			        	 activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1)); 
			         if((activity.prefs.getString("level_1_length_grade", activity.grade)).equals("A")) 
			        	 activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3)); 
		       }
		         
		       // The lost dialog wires only the standings, home and restart buttons.
		       activity.timeStandingsButton.setOnClickListener(new LostScoreBoardClickListener2(this));
		         
		       activity.timeReturnHomeButton.setOnClickListener(new LostHomeClickListener2(this));
		     	
		       activity.timeRestartButton.setOnClickListener(new LostRestartClickListener(this));  	        
		         
		         break;
		     }
	 }
}
