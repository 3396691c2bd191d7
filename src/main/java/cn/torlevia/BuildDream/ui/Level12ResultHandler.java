/*
 * Reacts to the level activity's messages by code: 0 moves the time bar to the elapsed penalty, 1
 * builds and shows the pass dialog, and 2 builds and shows the timeout dialog. Each dialog is
 * inflated fresh, and its views are stored in activity fields. The button listeners get this
 * handler and read those fields back through it. Every message, whatever its code, is first handed
 * to the popup ad helper.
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

class Level12ResultHandler extends Handler {
	/**
	 * Activity whose fields this handler reads and fills; the button listeners reach the activity
	 * through this field.
	 */
	final Level_1_2_AreaActivity activity;

	Level12ResultHandler(Level_1_2_AreaActivity level_1_2_AreaActivity) {
		activity = level_1_2_AreaActivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Runs for every code, including the frequent 0 ticks, before the switch picks a branch.
		PopupAds.showPopupAd(activity, message.what);
		
		// 0: 更新时间条, 1: 过关, 2: 超时
		switch (message.what) {
		default:
			break;
		case 1:
		{
			// Stops the countdown timer so it schedules no more runs of the countdown task.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled == true)
			{
				activity.startSoundService();
			}
			// Guarded by the playing flag, so the toggle is used only while music is playing.
			if (GameSound.playing == true)
			{
				GameSound.togglePause();
			}
            // Stops the level animation and hides both goods views before the dialog is shown over
            // them.
            activity.showAnimDrawable.stop();

        	activity.leftGoods.setVisibility(View.GONE);
        	activity.rightGoodsView.setVisibility(View.GONE);
        	
			// Inflated with no parent; the minimum sizes keep the layout at least 480 wide and 800
			// high.
			LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			
			layout.setMinimumHeight(800);
		    layout.setMinimumWidth(480);
			
			// The first and last number images get their icons from LevelResources.
			activity.bonusImage1 = ((ImageView) layout
					.findViewById(R.id.show_firstnum));
			activity.bonusImage1.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelThreeIcon));
			activity.bonusImage2 = ((ImageView) layout
					.findViewById(R.id.show_lastnum));
			activity.bonusImage2.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelOneIcon));
			
			// Views are kept in activity fields so the score code below and the click listeners
			// can reach them.
			activity.sceneImage5 = ((ImageView) layout
					.findViewById(R.id.standings));
			activity.bonusImage3 = ((ImageView) layout
					.findViewById(R.id.hight_star));
			activity.levelText2 = ((TextView) layout
					.findViewById(R.id.high_score));
			activity.levelText3 = ((TextView) layout
					.findViewById(R.id.score));
			activity.sceneImage1 = ((ImageView) layout
					.findViewById(R.id.star));
			activity.sceneImage2 = ((ImageView) layout
					.findViewById(R.id.return_home));
			
			activity.sceneImage6 = ((ImageView) layout
					.findViewById(R.id.key));
			activity.sceneImage3 = ((ImageView) layout
					.findViewById(R.id.restart));
			activity.sceneImage4 = ((ImageView) layout
					.findViewById(R.id.next_level));
			
			activity.messageDialog = new Dialog(activity, R.style.dialog);
			
			activity.messageDialog.setContentView(layout);
			activity.messageDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN); // 游戏全屏处理
			activity.messageDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background); // 弹出窗口的背景设置为透明
			
			activity.messageDialog.show();
			// Set after show, so the back key does not close the dialog; leaving goes through the
			// buttons wired at the end.
			activity.messageDialog.setCancelable(false);
			
			// With markText as the fallback, null comes back only when no w1mark is stored and
			// markText is null; then markText is shown as the best score.
			if (activity.preferences.getString("w1mark", activity.markText) == null)
				activity.levelText2.setText(new StringBuilder(String.valueOf(activity.markText)).toString());
			else{
			// The higher of the stored mark and this round wins, and a tie goes to this round. For
			// example, savedMark 80 and finalScore 95 show 95 with this round's grade star.
			// savedMark 95 and finalScore 80 show 95 with the stored grade's star.
			if (activity.savedMark > activity.finalScore)
			{
				// 显示原来的积分
				activity.levelText2.setText(new StringBuilder(String.valueOf(activity.savedMark)).toString());
	        	// 把原来的评分选出来, 并显示出来
	        	if (activity.preferences.getString("level_1_area_grade", activity.grade).equals("B"))
	        		activity.bonusImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
	        	// Together with the B check above, C maps to star1 and A to star3. Any other
	        	// stored grade leaves the best-score star as the layout had it.
	        	if (activity.preferences.getString("level_1_area_grade", activity.grade).equals("C"))
	        		activity.bonusImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
	        	if (activity.preferences.getString("level_1_area_grade", activity.grade).equals("A"))
	        		activity.bonusImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
			}else{
				// 显示新的积分
				activity.levelText2.setText(new StringBuilder(String.valueOf(activity.finalScore)).toString());
	        	// 把新的评分选出来, 并显示
	        	if (activity.grade.equals("B"))
	        		{activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
	        		activity.bonusImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));}
	        	// As for B, each grade sets the round star and the best-score star to the same
	        	// image.
	        	if (activity.grade.equals("C"))
	        		{activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
	        		activity.bonusImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));}
	        	if (activity.grade.equals("A"))
	        		{activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
	        		activity.bonusImage3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));}
			}
			}
        	// Set again from this round's grade whichever branch ran, so the round star never
        	// shows the stored grade.
        	if (activity.grade.equals("B"))
        		activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
        	if (activity.grade.equals("C"))
        		activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
        	if (activity.grade.equals("A"))
        		activity.sceneImage1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
        	// The round's score text always shows markText. The best score above may show
        	// finalScore or savedMark instead.
        	activity.levelText3.setText(new StringBuilder(String.valueOf(activity.markText)).toString());

			if (activity.grade.equals("A")){ // 只有A等级的情况下, 才有钥匙
				activity.sceneImage6.setVisibility(View.VISIBLE);
				// Set as the background so that getBackground returns the AnimationDrawable that
				// KeyAnimationStarter later starts.
				activity.sceneImage6.setBackgroundResource(R.anim.key);
				Drawable drawable = activity.sceneImage6.getBackground();
			    activity.idleAnimation = (AnimationDrawable)drawable;
			    
				// Starting is left to the pre-draw listener, which runs before the key view draws,
				// not done here.
				activity.sceneImage6.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationStarter(this));
	    		
				activity.sceneImage6.setOnClickListener(new KnowledgeClickListener2(this));
			}
			
			// Each listener gets this handler, not the activity, and reaches the activity and its
			// dialogs through it.
			activity.sceneImage2.setOnClickListener(new ResultHomeClickListener(this));
			activity.sceneImage5.setOnClickListener(new ScoreBoardClickListener2(this));
			activity.sceneImage3.setOnClickListener(new NextLevel1ClickListener(this));
			activity.sceneImage4.setOnClickListener(new NextLevel2ClickListener2(this));
			break;
		}
		// Tick: the bar shows penalty, which the timer task raises by one per run and the time
		// tool lowers by up to 10.
		case 0:
		{
			activity.timeBar.setProgress(activity.penalty);
        	break;
		}
		case 2:
		{
			// Needed because CountdownTimerTask keeps sending message 2 on every run once penalty
			// has reached totalTime.
			activity.timer.cancel();
			// The retry and next-level listeners read randomValue to choose which area activity to
			// start.
			activity.randomValue=activity.pickRandom(new int[]{1, 2});
			if (SetMusic.soundEventEnabled == true)
				activity.startErrorSoundService();
			
			if (GameSound.playing == true)
				GameSound.togglePause();
			
			// Same setup as the pass dialog, but with the lost layout and its time_ prefixed
			// views.
			LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
			
			layout.setMinimumHeight(800);
		    layout.setMinimumWidth(480);
			
			activity.sceneImage7 = ((ImageView) layout
					.findViewById(R.id.time_show_firstnum));
			activity.sceneImage7.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelThreeIcon));
			activity.sceneImage8 = ((ImageView) layout
					.findViewById(R.id.time_show_lastnum));
			activity.sceneImage8.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelOneIcon));
			
			activity.sceneImage12 = ((ImageView) layout
					.findViewById(R.id.time_standings));
			
			activity.sceneImage9 = ((ImageView) layout
					.findViewById(R.id.time_hight_star));
			activity.levelText1 = ((TextView) layout
					.findViewById(R.id.time_high_score));
			activity.sceneImage1 = ((ImageView) layout
					.findViewById(R.id.star));
			activity.sceneImage10 = ((ImageView) layout
					.findViewById(R.id.time_return_home));
			activity.sceneImage11 = ((ImageView) layout
					.findViewById(R.id.time_restart));
			
			activity.confirmDialog = new Dialog(activity, R.style.dialog);
			activity.confirmDialog.setContentView(layout);
			activity.confirmDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN); // 游戏全屏处理
			activity.confirmDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background); // 弹出窗口的背景设置为透明
			activity.confirmDialog.show();
			activity.confirmDialog.setCancelable(false);
				
			// The best score is filled only when a1mark and level_1_area_grade both resolve to
			// non-null, using markText and grade as fallbacks. Otherwise it shows 0.
			if (activity.preferences.getString("a1mark", activity.markText)!= null && activity.preferences.getString("level_1_area_grade", activity.grade) != null)
			{
				// Float.parseFloat throws NumberFormatException on non-numeric text. A stored "85"
				// becomes 85.0 and is shown as "85.0". The value also lands in savedMark, which
				// the pass branch compares with finalScore.
				activity.savedMark = Float.parseFloat(activity.preferences.getString("a1mark", activity.markText));
			
				activity.levelText1.setText(new StringBuilder(String.valueOf(activity.savedMark)).toString());
	        	// 把原来的评分选出来并显示出来
				if (activity.preferences.getString("level_1_area_grade", activity.grade).equals("B"))
	        		activity.sceneImage9.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
	        	if (activity.preferences.getString("level_1_area_grade", activity.grade).equals("C"))
	        		activity.sceneImage9.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
	        	if (activity.preferences.getString("level_1_area_grade", activity.grade).equals("A"))
	        		activity.sceneImage9.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
			}
			else{
				// With no stored record, the best-score star keeps whatever image the layout gives
				// it.
				activity.levelText1.setText("0");
			}
			activity.sceneImage10.setOnClickListener(new LostHomeClickListener(this));
			activity.sceneImage12.setOnClickListener(new LostScoreBoardClickListener(this));
			activity.sceneImage11.setOnClickListener(new RetryLevel1ClickListener(this));
			break;
		}
		}//end switch (message.what)
	}//end handleMessage
}
