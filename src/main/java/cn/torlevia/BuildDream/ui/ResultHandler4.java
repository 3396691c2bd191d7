/*
 * Receives the level's timer and result messages for Level_4_3_AreaActivity and turns them into UI
 * changes on the thread whose looper it is bound to. Every message first passes its code to the
 * popup-ad helper. Code 0 refreshes the time progress bar, 1 stops the timer and shows the pass
 * dialog, 2 stops the timer and shows the lost dialog, and other codes do nothing more. The
 * dialogs read the stored best mark and grade from preferences and hand each clickable image to a
 * listener that keeps a reference back to this handler.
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

/*线程之间的通信*/
class ResultHandler4 extends Handler
{
	/**
	 * Activity whose views, timer, preferences and dialogs the handler reads and writes; the
	 * listeners reach it through this field.
	 */
	final Level_4_3_AreaActivity activity;

		ResultHandler4(Level_4_3_AreaActivity activity) {
			this.activity = activity;
		}
	 @Override
     public void handleMessage(Message msg)
     {
         super.handleMessage(msg);
         // Called before the switch, so it runs for every code, including unknown ones.
         cn.torlevia.BuildDream.ads.PopupAds.showPopupAd(activity, msg.what);
         switch(msg.what)
         {
         case 0:
        	 // The bar is set from the activity's penalty field.
        	 activity.timeProgressBar.setProgress(activity.penalty);
             break;
         case 1:
        	 // Cancelling the timer drops any scheduled ticks; a tick that is already running can
        	 // still post.
        	 activity.timer.cancel();
        	activity.showAnimation.stop();
        	 /*用户完美通过本关卡后弹出庆祝提示*/
        	 if(SetMusic.soundEventEnabled) {
        		 activity.startSoundService();
        	 }
        	 if(GameSound.playing) {
            	 GameSound.togglePause();   //暂停后台音乐播放
            	 }
        	 
     		 activity.leftGoods.setVisibility(View.GONE);
    		 activity.rightGoods.setVisibility(View.GONE);
    		 
             // The layout is inflated without a parent, so its minimum size is set in code to 800
             // high and 480 wide.
             LinearLayout facePasswordLayout =(LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
             facePasswordLayout.setMinimumHeight(800); 
             facePasswordLayout.setMinimumWidth(480);
             
             activity.sceneImage1 = (ImageView)facePasswordLayout.findViewById(R.id.show_firstnum);
             // Both icons come from LevelResources drawables.
             activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
             
             activity.sceneImage2 = (ImageView)facePasswordLayout.findViewById(R.id.show_lastnum);
             activity.sceneImage2.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
             
             activity.blockImage3 = (ImageView)facePasswordLayout.findViewById(R.id.standings);
             
             //导入展示画面的星级UI
          
             activity.sceneImage3 = (ImageView)facePasswordLayout.findViewById(R.id.hight_star);  //高分成绩对应的星级画面
           
             activity.sceneImage4 = (ImageView)facePasswordLayout.findViewById(R.id.star);   //此次成绩对应的星级画面          
             activity.sceneImage5 = (ImageView)facePasswordLayout.findViewById(R.id.return_home);
           
             //导入展示成绩的文字及图片
             activity.highScoreText = (TextView)facePasswordLayout.findViewById(R.id.high_score);
             activity.scoreView = (TextView)facePasswordLayout.findViewById(R.id.score);
             activity.blockImage1 = (ImageView)facePasswordLayout.findViewById(R.id.restart);
            
             activity.blockImage2 = (ImageView)facePasswordLayout.findViewById(R.id.next_level);
            
             activity.blockImage4 = (ImageView)facePasswordLayout.findViewById(R.id.key);   
             // Fullscreen, translucent and not cancelable, so the back key does not close it; a
             // listener must dismiss it or leave the activity.
             activity.dialog = new Dialog(activity,R.style.dialog);
             activity.dialog.setContentView(facePasswordLayout);
             activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
             WindowManager.LayoutParams.FLAG_FULLSCREEN);
             activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
             activity.dialog.show();
             activity.dialog.setCancelable(false);
             
    	     //用户成绩处理
    	     if(activity.prefs.getString("a4mark", activity.scoreText) == null) {
    	    	 activity.highScoreText.setText(activity.scoreText+"");
    	     }else if(activity.lastMark > activity.score) {
    	    	 activity.highScoreText.setText(activity.lastMark+"");
    	    	 //星级显示
    	    	 if(activity.prefs.getString("level_4_area_grade", activity.grade).equals("B")) {
    	    		 activity.sceneImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2)); 
    	    	 }
    	    	 if(activity.prefs.getString("level_4_area_grade", activity.grade).equals("C")) {
    	    		 activity.sceneImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1)); 
    	    	 }
    	    	 if(activity.prefs.getString("level_4_area_grade", activity.grade).equals("A")) {
    	    		 activity.sceneImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3)); 
    	    	 }
    	     }else {
    	    	 // Otherwise this score is the best, and both star images take the current grade:
    	    	 // A gives star3, B star2, C star1.
    	    	 activity.highScoreText.setText(activity.score + "");
    	    	 if(activity.grade.equals("B")){
    	    		 activity.sceneImage4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
    	    		 activity.sceneImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
    	    	 }
    	    	 if(activity.grade.equals("C")){
    	    		 activity.sceneImage4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
    	    		 activity.sceneImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
    	    	 }
    	    	 if(activity.grade.equals("A")){
    	    		 activity.sceneImage4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
    	    		 activity.sceneImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
    	    	 }
    	     }
    	     
    	     // Whichever branch ran, the current-result star is set again from this attempt's
    	     // grade; a grade other than A, B or C leaves it unchanged.
    	     if(activity.grade.equals("B")){
    	    	 activity.sceneImage4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
    	     }
    	     if(activity.grade.equals("C")){
    	    	 activity.sceneImage4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
    	     }
    	     if(activity.grade.equals("A")){
    	    	 activity.sceneImage4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
    	     }
    	     
    	   //展示此次成绩
     	     activity.scoreView.setText(activity.scoreText+"");
     	     
     	     // Only grade A reveals the animated key that opens Knowledge_TreasureActivity.
     	     if(activity.grade.equals("A")) {
    	    		 activity.blockImage4.setVisibility(View.VISIBLE);  //显示知识宝藏钥匙图标
    	    	     activity.blockImage4.setBackgroundResource(R.anim.key);  
    			     // The R.anim.key background must be an AnimationDrawable for the cast; the
    			     // animation is started from the pre-draw listener rather than here.
    			     Drawable d = activity.blockImage4.getBackground();  
    			     activity.keyAnimation = (AnimationDrawable)d; 
    			     
    			     activity.blockImage4.getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimationListener(this)); 
    	    	     
    	    	     activity.blockImage4.setOnClickListener(new KnowledgeClickListener7(this));
    	    	 }
    	       //弹出窗口界面点击事件处理
    	   
    	       activity.blockImage3.setOnClickListener(new ScoreboardClickListener4(this));
    	       // Standings shows a toast, return_home goes to MainActivity, restart opens a
    	       // level-4 variant picked by randomTag, and next_level opens level 5.
    	       activity.sceneImage5.setOnClickListener(new HomeClickListener4(this)); 	
    	     
    	       activity.blockImage1.setOnClickListener(new NextLevelDispatchListener(this));
  	       
    	       activity.blockImage2.setOnClickListener(new Level5EntryClickListener(this));
  	       break;
  case 2:
 	 // Time ran out: the timer is cancelled before the lost dialog is built.
 	 activity.timer.cancel(); 
  	 //时间到，弹出失败对话框
  	 
  	 activity.randomTag = activity.pickRandom(new int[]{1, 2});
  	 
  	// randomTag, drawn just above from 1 or 2, picks the variant that LostRetryDispatchListener
  	// restarts; the error sound and music pause follow the same settings as the pass branch.
  	if(SetMusic.soundEventEnabled) {
		 activity.startErrorSoundService();
	 }
  	if(GameSound.playing) {
   	 GameSound.togglePause();   //暂停后台音乐播放
   	 }
  	 // Same fixed size, fullscreen and non-cancelable setup as the pass dialog.
  	 LinearLayout loseLayout =(LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
     loseLayout.setMinimumHeight(800); 
     loseLayout.setMinimumWidth(480);
     activity.blockImage5 = (ImageView)loseLayout.findViewById(R.id.time_show_firstnum);
     activity. blockImage5.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));

     activity.blockImage6 = (ImageView)loseLayout.findViewById(R.id.time_show_lastnum);
     activity.blockImage6.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));

     activity.blockImage10 = (ImageView)loseLayout.findViewById(R.id.time_standings);
     activity.blockImage7 = (ImageView)loseLayout.findViewById(R.id.time_hight_star);
     activity.lostHighScoreText = (TextView)loseLayout.findViewById(R.id.time_high_score);

     activity.blockImage8 = (ImageView)loseLayout.findViewById(R.id.time_return_home);
     activity.blockImage9 = (ImageView)loseLayout.findViewById(R.id.time_restart);
     activity.lostDialog = new Dialog(activity,R.style.dialog);
     activity.lostDialog.setContentView(loseLayout);
     activity.lostDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
     WindowManager.LayoutParams.FLAG_FULLSCREEN);
     activity.lostDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
     activity.lostDialog.show();
     activity.lostDialog.setCancelable(false);  
     
    //显示成绩
  	 if(activity.prefs.getString("a4mark", activity.scoreText) == null||activity.prefs.getString("level_4_area_grade", activity.grade) == null) {
	    	 // If either lookup yields null, the best is shown as 0.
	    	 activity.lostHighScoreText.setText("0");
	     }else {
	    	 // With nothing stored, the defaults make this show the current scoreText and the
	    	 // current grade's star.
	    	 activity.lostHighScoreText.setText(activity.prefs.getString("a4mark", activity.scoreText)+"");   
	    	 if(activity.prefs.getString("level_4_area_grade", activity.grade).equals("B")) {
	    		 activity.blockImage7.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2)); 
	    	 }
	    	 if(activity.prefs.getString("level_4_area_grade", activity.grade).equals("C")) {
	    		 activity.blockImage7.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1)); 
	    	 }
	    	 if(activity.prefs.getString("level_4_area_grade", activity.grade).equals("A")) {
	    		 activity.blockImage7.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3)); 
	    	 }
	     }

  	 //弹出窗口界面点击事件处理
     activity.blockImage10.setOnClickListener(new LostScoreboardClickListener2(this));
     // The lost dialog has no next-level button: standings shows a toast, return_home goes to
     // MainActivity and restart retries a level-4 variant.
     activity.blockImage8.setOnClickListener(new LostHomeClickListener5(this));
     
     activity.blockImage9.setOnClickListener(new LostRetryDispatchListener(this));
  	 break;
  // Unknown codes only trigger the popup-ad call made before the switch.
  default:
  	 break;
         }
     }
}
