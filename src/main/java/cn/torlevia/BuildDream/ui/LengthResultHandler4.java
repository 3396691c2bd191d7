/*
 * Turns the level's messages into UI: what 0 moves the time bar to the current penalty, 1 ends the
 * level as passed and 2 as failed on time. CountdownTask9 sends 0 and 2, and
 * AnimationDoneMessageListener sends 1. Both end paths cancel the timer, may play a sound, pause
 * background music, inflate a full-screen dialog that a tap outside can't close, store its views
 * in activity fields, and fill scores and stars from preferences. Each button then gets a listener
 * that is handed this handler and reaches the activity through it.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ads.LevelResources;

//结果处理方法
class LengthResultHandler4 extends Handler {	

	/**
	 * The activity whose fields this handler reads and overwrites; the listeners built below reach
	 * it as handler.activity.
	 */
	final Level_2_3_LengthActivity activity;

	LengthResultHandler4(Level_2_3_LengthActivity activity) {
		this.activity = activity;
	}

    @Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		// Codes other than 0, 1 and 2 fall through to default and are ignored.
		switch (msg.what) {			
		case 0: 
			// Penalty counts elapsed seconds, so the bar grows as time runs out; for example,
			// penalty 7 sets progress 7.
			activity.timeSeekBar.setProgress(activity.penalty);
			break;
		case 1://通关
			// Stops scheduling CountdownTask9 so the countdown does not go on behind the result
			// dialog.
			activity.timer.cancel();
		    //启动音效  
	        if (cn.torlevia.BuildDream.ui.SetMusic.soundEventEnabled)
			    activity.startSoundService();
	        //关闭背景声音
	        if (GameSound.playing){
            	GameSound.togglePause();
			}
	        activity.leftGoods.setVisibility(View.GONE);//隐藏左侧星星
			activity.rightGoods.setVisibility(View.GONE);//隐藏右侧星星
			
			//过关后对话框
	        LayoutInflater inflaterDl = activity.getLayoutInflater();  
	        // Inflated with no parent, so the layout is attached only once it becomes the dialog's
	        // content view.
	        final LinearLayout layoutDl = (LinearLayout) inflaterDl.inflate(R.layout.pass_checkpoing, null);  	
	        layoutDl.setMinimumHeight(800);
	        layoutDl.setMinimumWidth(480);
	        
	        // Each dialog view is stored in an activity field, replacing earlier references, so
	        // the code below and the listeners use this dialog's views.
	        activity.firstNumImage = (ImageView) layoutDl.findViewById(R.id.show_firstnum); 
	        activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));	
			activity.lastNumImage = (ImageView) layoutDl.findViewById(R.id.show_lastnum); 
			activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));	
	        activity.standingsImage = (ImageView) layoutDl.findViewById(R.id.standings); 			
			activity.highStarImage = (ImageView) layoutDl.findViewById(R.id.hight_star); 
			activity.starImage = (ImageView) layoutDl.findViewById(R.id.star); 
			activity.returnHomeImage = (ImageView) layoutDl.findViewById(R.id.return_home);
	        activity.restartImage = (ImageView) layoutDl.findViewById(R.id.restart);			
			activity.nextLevelImage = (ImageView) layoutDl.findViewById(R.id.next_level);
	        activity.keyImage = (ImageView) layoutDl.findViewById(R.id.key);			
			activity.highScoreView = (TextView) layoutDl.findViewById(R.id.high_score); 
			activity.scoreView = (TextView) layoutDl.findViewById(R.id.score); 
			// Kept in activity.dialog so that ReturnHomeClickListener6 can dismiss it.
			activity.dialog = new Dialog(activity, R.style.dialog);  
			activity.dialog.setContentView(layoutDl);		
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN); 
			activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);//设置窗口体的背景 
			activity.dialog.show();		
			//设置点击屏幕Dialog不消失
			activity.dialog.setCancelable(false);
			// getString falls back to scoreText when l2mark is missing, so this branch runs only
			// if that lookup still yields null; it then shows the current score text as the best.
			if(activity.prefs.getString("l2mark", activity.scoreText) == null){
				activity.highScoreView.setText(""+activity.scoreText);//显示分数
			} else {
				// bestScore is compared with the numeric score; while the record stands, the high
				// star follows the stored grade (C one star, B two, A three), or this run's grade
				// if none is stored.
				if(activity.bestScore > activity.score){//最高分高于本次得分
					activity.highScoreView.setText(""+activity.bestScore);//显示分数
					if(activity.prefs.getString("level_2_length_grade", activity.grade).equals("B")){	
				        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));	
			        }			
		            if(activity.prefs.getString("level_2_length_grade", activity.grade).equals("C")){	
		            	activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));	
		            }    
	 	            if(activity.prefs.getString("level_2_length_grade", activity.grade).equals("A")){	
	 	            	activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));	
	 	            } 	
				} else {//本次得分高于最高分
				    // Reached on a new best or a tie; both stars take this run's grade, so grade A
				    // sets star3 on each.
				    activity.highScoreView.setText(""+activity.score);//显示分数
				    if(activity.grade.equals("B")){			
                        activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));	
					    activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));	
				    }		
				    if(activity.grade.equals("C")){	
                        activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));	
					    activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
	                }    
	 	            if(activity.grade.equals("A")){	
                        activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));	
	                    activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
	 	            }
				}
			}
			
			// Runs after every branch above, so starImage shows this run's grade whichever path
			// ran; a grade other than A, B or C leaves it unchanged.
			if(activity.grade.equals("B")){			
                activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));	
			}		
			if(activity.grade.equals("C")){	
                activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));	
	        }    
	 	    if(activity.grade.equals("A")){	
	 	    	activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));	
	 	    }
			// The text shown is scoreText, not the numeric score used in the comparison above.
			activity.scoreView.setText(""+activity.scoreText);//显示分数
			
			// Only grade A reveals the key; the cast needs R.anim.key to be an animation-list
			// drawable, and frameAnimation keeps it for KeyAnimationStarter6 to start at draw
			// time.
			if(activity.grade.equals("A")){	
				activity.keyImage.setVisibility(View.VISIBLE);
				activity.keyImage.setBackgroundResource(R.anim.key);
				AnimationDrawable loading4 = (AnimationDrawable)activity.keyImage.getBackground();
				activity.frameAnimation =loading4;
				activity.keyImage.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationStarter6(this) );
		        activity.keyImage.setOnClickListener(new OpenKnowledgeClickListener6(this) );
			}
			// Restart uses NextLevelClickListener4, which reopens a level 2 variant chosen by
			// randomDigit, while next level uses Level3NextClickListener2 to open a level 3
			// variant.
			activity.standingsImage.setOnClickListener(new ScoreBoardClickListener5(this) );
			activity.returnHomeImage.setOnClickListener(new ReturnHomeClickListener6(this) );
			activity.restartImage.setOnClickListener(new NextLevelClickListener4(this) );
			activity.nextLevelImage.setOnClickListener(new Level3NextClickListener2(this) );	
			break;
		case 2://失败
			activity.timer.cancel();
			// randomDigit is set from pickRandomDigit over {1, 2}; RestartLevelClickListener3
			// later compares it with "1" and "2" to choose the level 2 variant.
			activity.randomDigit = activity.pickRandomDigit(new int[]{1, 2});	
		    //启动音效
	        if (cn.torlevia.BuildDream.ui.SetMusic.soundEventEnabled)
			    activity.startErrorSoundService();
	        //关闭背景声音
	        if (GameSound.playing){
            	GameSound.togglePause();//音乐暂停
			}

			//失败后对话框
	        LayoutInflater inflaterDl2 = activity.getLayoutInflater();  
	        final LinearLayout layoutDl2 = (LinearLayout) inflaterDl2.inflate(R.layout.lost, null);  	
	        layoutDl2.setMinimumHeight(800);
	        layoutDl2.setMinimumWidth(480);			
			// The lost layout's views go into their own time-prefixed fields; only starImage is
			// shared with the pass dialog and is overwritten here.
			activity.timeFirstNumImage = (ImageView) layoutDl2.findViewById(R.id.time_show_firstnum); 
	        activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));	
	        activity.timeLastNumImage = (ImageView) layoutDl2.findViewById(R.id.time_show_lastnum); 
	        activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));	
			activity.timeStandingsImage = (ImageView) layoutDl2.findViewById(R.id.time_standings); 
			activity.timeHighStarImage = (ImageView) layoutDl2.findViewById(R.id.time_hight_star); 
			activity.timeHighScoreView = (TextView) layoutDl2.findViewById(R.id.time_high_score); 
			activity.starImage = (ImageView) layoutDl2.findViewById(R.id.star); 
			activity.timeReturnHomeImage = (ImageView) layoutDl2.findViewById(R.id.time_return_home); 
		    activity.timeRestartImage = (ImageView) layoutDl2.findViewById(R.id.time_restart); 
			// Kept in wrongDialog so TimeReturnHomeClickListener can dismiss it.
			activity.wrongDialog = new Dialog(activity, R.style.dialog);  
			activity.wrongDialog.setContentView(layoutDl2);		
			activity.wrongDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    activity.wrongDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);//设置窗口体的背景 
			activity.wrongDialog.show();
			//设置点击屏幕Dialog不消失
			activity.wrongDialog.setCancelable(false);
			// Each getString falls back to this run's scoreText or grade, so a missing key shows
			// the current values in place of a stored record.
			if(activity.prefs.getString("l2mark", activity.scoreText) !=null && activity.prefs.getString("level_2_length_grade", activity.grade) !=null){
			    activity.timeHighScoreView.setText(""+activity.prefs.getString("l2mark", activity.scoreText));
		        if(activity.prefs.getString("level_2_length_grade", activity.grade).equals("B")){			
                    activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));	
			    }		
			    if(activity.prefs.getString("level_2_length_grade", activity.grade).equals("C")){	 	
                    activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));	
	            }    
	 	        if(activity.prefs.getString("level_2_length_grade", activity.grade).equals("A")){	
         	        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));	
	 	        }
			} else {
				// Neither lookup yields a value, so the current score text is shown as the high
				// score.
				activity.timeHighScoreView.setText(""+activity.scoreText);
			}
			
			// Both scoreboard buttons only show a toast; restart reopens a level 2 variant chosen
			// by randomDigit.
			activity.timeStandingsImage.setOnClickListener(new TimeStandingsClickListener(this) );
			activity.timeReturnHomeImage.setOnClickListener(new TimeReturnHomeClickListener(this) );
			activity.timeRestartImage.setOnClickListener(new RestartLevelClickListener3(this) );
			break;
		default:
			break;
		}
	}
}
