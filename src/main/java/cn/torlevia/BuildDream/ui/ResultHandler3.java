/*
 * Drives the weight level's end states from messages posted to it on the thread it was created on.
 * Message 0 moves timeSeekBar to consumedTime, 1 builds the pass dialog, 2 builds the time-out
 * dialog, and other codes are ignored. Both dialogs are full-screen, translucent and not
 * cancelable, so they close only through their buttons. The handler stores the looked-up views in
 * fields of Level_4_2_WeigthActivity and passes itself to the button listeners, which reach the
 * activity and its dialogs through handler.activity. It reads mark, grade, storedMark and the
 * preferences, so the activity must set these before sending message 1.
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

class ResultHandler3 extends Handler {
	/**
	 * Level screen whose timer, views, preferences and score fields the messages read and update.
	 */
	final Level_4_2_WeigthActivity activity;
	
	ResultHandler3(final Level_4_2_WeigthActivity activityInclude) {
		super();
		activity = activityInclude;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 0:
			// Progress tick: mirrors consumedTime on the seek bar.
			activity.timeSeekBar.setProgress(activity.consumedTime);
			break;
		case 1:
			// Pass: after the timer stops, plays the pass sound if sound effects are on, pauses
			// background music if it is playing, and stops the running frame animation before
			// showing the dialog.
			activity.timer.cancel();
			
			if (SetMusic.soundEventEnabled) {
				activity.startGameSound();
			}
			
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			
			activity.show_anim_drawable.stop();
			
			LinearLayout passCheckpoint = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			
			// The layout is inflated without a parent, so its root layout params are not applied;
			// the minimum size gives it 480 × 800.
			passCheckpoint.setMinimumHeight(800);
			passCheckpoint.setMinimumWidth(480);
			
			activity.scaleImageB = (ImageView) passCheckpoint.findViewById(R.id.show_firstnum);
		    
		    activity.scaleLabelR = (TextView) passCheckpoint.findViewById(R.id.high_score);
		    activity.scaleLabelS = (TextView) passCheckpoint.findViewById(R.id.score);
		    
		    activity.scaleImageB.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
			
			activity.scaleImageC = (ImageView) passCheckpoint.findViewById(R.id.show_lastnum);
			
			activity.scaleImageC.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
			
			activity.scaleImageI = (ImageView) passCheckpoint.findViewById(R.id.standings);
			activity.scaleImageD = (ImageView) passCheckpoint.findViewById(R.id.hight_star);
			activity.scaleImageE = (ImageView) passCheckpoint.findViewById(R.id.star);
			activity.scaleImageF = (ImageView) passCheckpoint.findViewById(R.id.return_home);
			activity.scaleImageJ = (ImageView) passCheckpoint.findViewById(R.id.key);
			activity.scaleImageG = (ImageView) passCheckpoint.findViewById(R.id.restart);
			activity.scaleImageH = (ImageView) passCheckpoint.findViewById(R.id.next_level);
			
			// Because setCancelable(false) follows, back does not close this dialog and only its
			// buttons act.
			activity.resultDialog = new Dialog(activity, R.style.dialog);
			activity.resultDialog.setContentView(passCheckpoint);
			activity.resultDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.resultDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.resultDialog.show();
			activity.resultDialog.setCancelable(false);
			
			//关卡的最高分数和等级显示
			if (activity.prefs.getString("w4mark", activity.markText) == null) {
				// getString returns null here only when no w4mark is stored and markText is
				// itself null.
				activity.scaleLabelR.setText(activity.markText + "");
			}else if (activity.storedMark > activity.mark) {
				// A better stored mark is shown as the best score, with the high-score star taken
				// from the stored grade (or this run's grade if none is stored): A gives star3, B
				// star2 and C star1.
				activity.scaleLabelR.setText(activity.storedMark + "");
				
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("B")) {
					activity.scaleImageD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("C")) {
					activity.scaleImageD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("A")) {
					activity.scaleImageD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}
			}else {
				// Otherwise this run is the best, including a first play where storedMark equals
				// mark, so the high-score and current stars both follow this run's grade.
				activity.scaleLabelR.setText(activity.mark + "");
				
				if (activity.grade.equals("B")) {
					activity.scaleImageE.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					activity.scaleImageD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.scaleImageE.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					activity.scaleImageD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.scaleImageE.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					activity.scaleImageD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}
			}
			
			// The current-score star always follows this run's grade, whichever branch ran above.
			if (activity.grade.equals("B")) {
				activity.scaleImageE.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.scaleImageE.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.scaleImageE.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
			}
			
			
			// Shows this run's formatted mark as the current score.
			activity.scaleLabelS.setText(activity.markText + "");
			
			// Only an A reveals the key: its background becomes the key frame animation, started
			// from PreDrawAnimationStarter3, and tapping it opens the knowledge screen.
			if(activity.grade.equals("A")) {
				activity.scaleImageJ.setVisibility(View.VISIBLE);
				activity.scaleImageJ.setBackgroundResource(R.anim.key);
				
				Drawable d = activity.scaleImageJ.getBackground();         
				// The cast requires the key background to be an animation list; it is kept on the
				// activity so the pre-draw listener can start it.
				activity.animationDrawable = (AnimationDrawable)d;
				
				activity.scaleImageJ.getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimationStarter3(this));
			
				activity.scaleImageJ.setOnClickListener(new KnowledgeClickListener6(this));
			}
			
			// Wiring: standings shows a placeholder toast, return_home goes to MainActivity,
			// restart launches Level_4_1_WeigthActivity and next_level launches
			// Level_5_1_WeigthActivity.
			activity.scaleImageI.setOnClickListener(new ScoreBoardClickListener8(this));
			
			activity.scaleImageF.setOnClickListener(new HomeClickListener3(this));
			activity.scaleImageG.setOnClickListener(new Level41StartListener(this));
			activity.scaleImageH.setOnClickListener(new Level51StartListener(this));
			break;
		case 2:
			// Time out: after the timer stops, plays the error sound if enabled, pauses music if
			// playing, and shows the lost dialog.
			activity.timer.cancel();
			
			activity.randomChoice = activity.getRandom(new int[] {1, 2});
			
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSound();
			}
			
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			
			LinearLayout timeExceedRecovery = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.lost, null);
			timeExceedRecovery.setMinimumHeight(800);
			timeExceedRecovery.setMinimumWidth(480);
			
			activity.scaleImageK = (ImageView) timeExceedRecovery.findViewById(R.id.time_show_firstnum);
			activity.scaleImageK.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
			activity.scaleImageL = (ImageView) timeExceedRecovery.findViewById(R.id.time_show_lastnum);
			activity.scaleImageL.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
			activity.scaleImageP = (ImageView) timeExceedRecovery.findViewById(R.id.time_standings);
			activity.scaleImageM = (ImageView) timeExceedRecovery.findViewById(R.id.time_hight_star);
			activity.scaleLabelQ = (TextView) timeExceedRecovery.findViewById(R.id.time_high_score);
			activity.scaleImageN = (ImageView) timeExceedRecovery.findViewById(R.id.time_return_home);
			activity.scaleImageO = (ImageView) timeExceedRecovery.findViewById(R.id.time_restart);
			
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(timeExceedRecovery);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			activity.dialog.setCancelable(false);
			
			// Shows "0" only when a lookup returns null, which happens when nothing is stored and
			// the fallback field is null; otherwise it shows the stored w4mark, or this run's
			// markText if none is stored, with a star from the grade.
			if (activity.prefs.getString("w4mark", activity.markText) == null || activity.prefs.getString("level_4_Weight_grade", activity.grade) == null) {
				activity.scaleLabelQ.setText("0");
			}else {
				activity.scaleLabelQ.setText(activity.prefs.getString("w4mark", activity.markText) + "");
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("B")) {
					activity.scaleImageM.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("C")) {
					activity.scaleImageM.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("A")) {
					activity.scaleImageM.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}
			}
			
			// Lost dialog buttons: placeholder score board, home, and a restart of
			// Level_4_1_WeigthActivity.
			activity.scaleImageP.setOnClickListener(new LostScoreBoardListener(this));
			activity.scaleImageN.setOnClickListener(new LostHomeListener3(this));
			activity.scaleImageO.setOnClickListener(new LostRestartListener5(this));
			break;
		// Any other message code is ignored.
		default:
			break;
		}
	}
}
