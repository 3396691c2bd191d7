/*
 * Handler that drives the end states of Level_3_2_AreaActivity from message codes: 0 moves the
 * time progress bar to penalty, 1 builds the pass dialog, and 2 builds the time-out dialog. Each
 * dialog is inflated fresh, its views are bound into activity fields, and it is shown full screen
 * and non-cancelable. The only ways out are the button listeners attached here. Each listener
 * receives this handler and reaches the activity through its activity field. Every message,
 * including unknown codes, first goes to PopupAds.showPopupAd with its code.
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

/**
 * 计时游戏结束后的处理逻辑
 */
class ResultHandler2 extends Handler {
	//消息处理,包含了三种类型
	final Level_3_2_AreaActivity activity;

    /**
     * Relies on the implicit no-argument Handler constructor, so it must be created on a thread
     * with a Looper, and its messages are handled on that thread.
     */
    ResultHandler2(Level_3_2_AreaActivity activity) {
        this.activity = activity;
    }
	
	/**
	 * Deprecation warnings are silenced for the setBackgroundDrawable and getDrawable(int) calls
	 * used throughout.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		// Runs before the switch for all codes, so it also fires for messages that end in default.
		cn.torlevia.BuildDream.ads.PopupAds.showPopupAd(this.activity, msg.what);

		switch(msg.what){
		case 0:
				// Code 0: penalty holds elapsed seconds, so the bar fills as the countdown tasks
				// add one per tick.
				this.activity.timeProgressBar.setProgress(this.activity.penalty);
				break;
		case 1:
				// Code 1 (pass): the timer is cancelled first, so no further ticks are scheduled
				// once the dialog appears.
				this.activity.timer.cancel();
		        this.activity.showAnimation.stop();
		        // The pass sound starts only when SetMusic.soundEventEnabled is set; background
		        // music is paused only if GameSound reports it playing.
		        if(SetMusic.soundEventEnabled){
		        	this.activity.startSoundService();        
		        }
		        if(GameSound.playing){
		        	GameSound.togglePause();
				}
				//病装载过关后弹出dialog
				LinearLayout linearLayout = (LinearLayout)this.activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
	    		// Gives the inflated dialog root a minimum size of 480 by 800.
	    		linearLayout.setMinimumHeight(800);
	    		linearLayout.setMinimumWidth(480);
	    		//菜单(dialog)中各个子项的相关设置
	    		this.activity.imageV = (ImageView) linearLayout.findViewById(R.id.show_firstnum);
	    		this.activity.imageV.setBackgroundDrawable(this.activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelThreeIcon));
	    		this.activity.imageW = (ImageView) linearLayout.findViewById(R.id.show_lastnum);
	    		this.activity.imageW.setBackgroundDrawable(this.activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelThreeIcon));
	    		this.activity.imageC = (ImageView) linearLayout.findViewById(R.id.standings);
	    		this.activity.imageX = (ImageView) linearLayout.findViewById(R.id.hight_star);
	    		this.activity.imageY = (ImageView) linearLayout.findViewById(R.id.star);
	        	this.activity.imageZ = (ImageView) linearLayout.findViewById(R.id.return_home);
	        	this.activity.highScoreLabel = (TextView) linearLayout.findViewById(R.id.high_score);
	        	this.activity.scoreLabel = (TextView) linearLayout.findViewById(R.id.score);
	        	this.activity.imageA = (ImageView) linearLayout.findViewById(R.id.restart);
	        	this.activity.imageB = (ImageView) linearLayout.findViewById(R.id.next_level);
	        	this.activity.imageD = (ImageView) linearLayout.findViewById(R.id.key);
	        	// A new Dialog is created for every code-1 message and kept in activity.dialog,
	        	// which ReturnHomeDialogListener2 dismisses.
	        	this.activity.dialog = new Dialog(this.activity, R.style.dialog);
	        	this.activity.dialog.setContentView(linearLayout);
		        this.activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	        
		        this.activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
	    		this.activity.dialog.show();
	    		// Non-cancelable, so the back key leaves it open; only the buttons wired below
	    		// lead away.
	    		this.activity.dialog.setCancelable(false);
	    		//取得相关关卡对应参数的值
		        if(this.activity.preferences.getString("a3mark", this.activity.scoreText)==null){
	        		this.activity.highScoreLabel.setText(this.activity.scoreText+"");
	        	}
	        	else if (this.activity.bestScore>this.activity.mark){
	        		this.activity.highScoreLabel.setText(this.activity.bestScore+"");
	        		if(this.activity.preferences.getString("level_3_area_grade", this.activity.grade).equals("B")){
	        			this.activity.imageX.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
	        		}
	        		if(this.activity.preferences.getString("level_3_area_grade", this.activity.grade).equals("C")){
	        			this.activity.imageX.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
	        		}
	        		if(this.activity.preferences.getString("level_3_area_grade", this.activity.grade).equals("A")){
	        			this.activity.imageX.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
	        		}
	        	}
	        	else{
	        		// Otherwise this run is at least as good (for example, mark 80 and bestScore
	        		// 80). The label shows mark, and both stars follow the current grade.
	        		this.activity.highScoreLabel.setText(this.activity.mark+"");
	        		if(this.activity.grade.equals("B")){
	        			this.activity.imageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
	        			this.activity.imageX.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
	        		}
	        		if(this.activity.grade.equals("C")){
	        			this.activity.imageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
	        			this.activity.imageX.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
	        		}
	        		if(this.activity.grade.equals("A")){
	        			this.activity.imageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
	        			this.activity.imageX.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
	        		}
	        	}
		        // The current-run star imageY follows grade on every path. grade must be non-null;
		        // a value other than A, B or C leaves the layout's default image.
		        if(this.activity.grade.equals("B")){
        			this.activity.imageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
        		}
        		if(this.activity.grade.equals("C")){
        			this.activity.imageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
        		}
        		if(this.activity.grade.equals("A")){
        			this.activity.imageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
        		}
	        	// scoreLabel always shows this run's score text, whichever high-score branch ran
	        	// above.
	        	this.activity.scoreLabel.setText(this.activity.scoreText+"");
	        	//当过关后,钥匙按钮有动态效果，点击后可以进入知识宝库
	        	//点击钥匙进入自己设计的知识宝库环节，在钥匙按钮的基础上加上动态效果
	        	if(this.activity.grade.equals("A")){
	        		// Grade A reveals the key button. Its background becomes the R.anim.key frame
	        		// animation, stored in keyAnimation and started from the pre-draw hook once
	        		// the view is about to draw.
	        		this.activity.imageD.setVisibility(View.VISIBLE);
	        		this.activity.imageD.setBackgroundResource(R.anim.key);
	                Drawable temp = this.activity.imageD.getBackground();
	                this.activity.keyAnimation = (AnimationDrawable) temp;
	                this.activity.imageD.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationStarter8(this));
	        		this.activity.imageD.setOnClickListener(new KnowledgeTreasureListener2(this));
	        	}
	        	//积分榜(待做)
	        	this.activity.imageC.setOnClickListener(new StandingsToastListener2(this));
	        	//返回首页按钮
	        	this.activity.imageZ.setOnClickListener(new ReturnHomeDialogListener2(this));

	        	// The restart and next-level listeners read randomResult when clicked. This method
	        	// assigns that field only in case 2, so here it must already be non-null.
	        	this.activity.imageA.setOnClickListener(new RetryAreaListener(this));
	        	//下一关
	        	this.activity.imageB.setOnClickListener(new NextLevelAreaListener(this));
				break;
		case 2:	
				// Code 2 (time out): the timer is cancelled, then randomResult is drawn with
				// candidates 1 and 2 for the retry button of this dialog.
				this.activity.timer.cancel();
				this.activity.randomResult = this.activity.pickRandomValue(new int[]{1,2});
		        if(SetMusic.soundEventEnabled){
		        	// The error sound plays instead of the pass sound, under the same SetMusic and
		        	// GameSound conditions as case 1.
		        	this.activity.startErrorSoundService();
		        }
		        if(GameSound.playing){
					GameSound.togglePause();
				}
				//弹出对话框
				LinearLayout linear = (LinearLayout)this.activity.getLayoutInflater().inflate(R.layout.lost, null);
	    		linear.setMinimumHeight(800);
	    		linear.setMinimumWidth(480);
	    		this.activity.imageE = (ImageView) linear.findViewById(R.id.time_show_firstnum);
	    		this.activity.imageE.setBackgroundDrawable(this.activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelThreeIcon));
	    		this.activity.imageF = (ImageView) linear.findViewById(R.id.time_show_lastnum);
	    		this.activity.imageF.setBackgroundDrawable(this.activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelThreeIcon));
	    		this.activity.imageJ = (ImageView) linear.findViewById(R.id.time_standings);
	    		this.activity.imageG = (ImageView) linear.findViewById(R.id.time_hight_star);
	    		this.activity.lostHighScoreLabel = (TextView) linear.findViewById(R.id.time_high_score);
	    		this.activity.imageH = (ImageView) linear.findViewById(R.id.time_return_home);
	    		this.activity.imageI =  (ImageView) linear.findViewById(R.id.time_restart);
	        	this.activity.dialog2 = new Dialog(this.activity, R.style.dialog);
	        	this.activity.dialog2.setContentView(linear);
		        this.activity.dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	        
		        this.activity.dialog2.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
	    		this.activity.dialog2.show();
	    		this.activity.dialog2.setCancelable(false);
	    		//显示本关卡保存的最高分和评级
        		if(this.activity.preferences.getString("a3mark", this.activity.scoreText)==null || this.activity.preferences.getString("level_3_area_grade", this.activity.grade)==null){
        			this.activity.lostHighScoreLabel.setText("0");
        		}
        		else{
            		// The stored grade is read again for each comparison; a value other than A, B
            		// or C leaves imageG at its layout default.
            		this.activity.lostHighScoreLabel.setText(this.activity.preferences.getString("a3mark", this.activity.scoreText)+"");
            		if(this.activity.preferences.getString("level_3_area_grade", this.activity.grade).equals("B")){
            			this.activity.imageG.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
            		}
            		if(this.activity.preferences.getString("level_3_area_grade", this.activity.grade).equals("C")){
            			this.activity.imageG.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
            		}
            		if(this.activity.preferences.getString("level_3_area_grade", this.activity.grade).equals("A")){
            			this.activity.imageG.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
            		}
        		}
        		//积分榜，点击无反应(待做)
        		this.activity.imageJ.setOnClickListener(new RankingToastListener(this));
        		//返回首页
	        	this.activity.imageH.setOnClickListener(new ReturnHomeTimeListener(this));
	        	//重新开始
	        	this.activity.imageI.setOnClickListener(new RetryTimeAreaListener(this));
				break;
		default:
				break;
		}
		
	}
}
