/*
 * Turns messages for the level 6-3 length activity into UI on the handler's thread. what 0 moves
 * the time bar, what 1 shows the level-passed dialog, and what 2, posted by Level63CountdownTask
 * when time runs out, shows the time-out dialog. Both dialog branches cancel the timer, adjust
 * sound, inflate a layout, and store its views in the activity's fields. Each branch then shows a
 * full-screen, non-cancelable Dialog. The click listeners built here keep this handler and reach
 * the activity through its activity field. Best score and grade come from the preference keys
 * l6mark and level_6_length_grade, with the run's markText and grade as defaults.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class Level63ResultHandler extends Handler {
	/**
	 * Shared by every listener created below; they read and write the activity's fields through
	 * it.
	 */
	final Level_6_3_LengthActivity activity;
	Level63ResultHandler(Level_6_3_LengthActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				// timer tick
				this.activity.timeBar.setProgress(this.activity.usedTime);
				break;
			case 1:
				// level passed
				this.activity.timer.cancel();
				// The background sound starts only when sound effects are enabled, and togglePause
				// is called only while GameSound reports it is playing.
				if (SetMusic.soundEventEnabled)
					this.activity.startBackgroundSound();
				if (GameSound.playing)
					GameSound.togglePause();
				// Hides the two goods views so they no longer show behind the dialog.
				this.activity.leftGoods.setVisibility(View.GONE);
				this.activity.rightGoods.setVisibility(View.GONE);
				// Inflated with a null parent, so the root's XML layout params are not applied;
				// the minimum size of 480 by 800 is set by hand instead.
				LinearLayout li1 = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.pass_checkpoing,
						null);
				li1.setMinimumHeight(800);
				li1.setMinimumWidth(480);
				this.activity.imageA = (ImageView) li1.findViewById(R.id.show_firstnum);
				this.activity.imageA.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelTwoIcon));
				this.activity.imageB = (ImageView) li1.findViewById(R.id.show_lastnum);
				this.activity.imageB.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelSixIcon));
				this.activity.imageH = (ImageView) li1.findViewById(R.id.standings);
				this.activity.imageC = (ImageView) li1.findViewById(R.id.hight_star);
				this.activity.imageD = (ImageView) li1.findViewById(R.id.star);
				this.activity.imageE = (ImageView) li1.findViewById(R.id.return_home);
				this.activity.imageF = (ImageView) li1.findViewById(R.id.restart);
				this.activity.imageG = (ImageView) li1.findViewById(R.id.next_level);
				this.activity.imageI = (ImageView) li1.findViewById(R.id.key);
				this.activity.labelL = (TextView) li1.findViewById(R.id.high_score);
				this.activity.labelM = (TextView) li1.findViewById(R.id.score);			
				// Kept on the activity so that HomeClickListener can dismiss it later.
				this.activity.tipDialog = new Dialog(this.activity, R.style.dialog);
				this.activity.tipDialog.setContentView(li1);
				this.activity.tipDialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				this.activity.tipDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				this.activity.tipDialog.show();
				// From here on, back presses and outside touches do not close the dialog; only
				// code such as HomeClickListener's dismiss does.
				this.activity.tipDialog.setCancelable(false);
				// getString returns null here only when no l6mark is stored and markText is null
				// as well.
				if (this.activity.prefs.getString("l6mark", this.activity.markText) == null) {
					this.activity.labelL.setText(this.activity.markText + "");
				} else if (this.activity.previousMark > this.activity.mark) {
					this.activity.labelL.setText(this.activity.previousMark + "");
					// Grade to star mapping used throughout: B shows star2, C shows star1 and A
					// shows star3.
					if (this.activity.prefs.getString( "level_6_length_grade", this.activity.grade).equals("B"))
						this.activity.imageC.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
					if (this.activity.prefs.getString( "level_6_length_grade", this.activity.grade).equals("C"))
						this.activity.imageC.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
					if (this.activity.prefs.getString( "level_6_length_grade", this.activity.grade).equals("A"))
						this.activity.imageC.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
				} else {
					// This run matched or beat the stored best, so mark is shown, and this run's
					// grade sets both the best stars imageC and the current stars imageD.
					this.activity.labelL.setText(this.activity.mark + "");
					if (this.activity.grade.equals("B")) {
						this.activity.imageD.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
						this.activity.imageC.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
					}
					if (this.activity.grade.equals("C")) {
						this.activity.imageD.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
						this.activity.imageC.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
					}
					if (this.activity.grade.equals("A")) {
						this.activity.imageD.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
						this.activity.imageC.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
					}
				}
				// Repeated after the branches so imageD reflects this run's grade in every
				// case, including the previousMark branch.
				if (this.activity.grade.equals("B")) {
					this.activity.imageD.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
				}
				if (this.activity.grade.equals("C")) {
					this.activity.imageD.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
				}
				if (this.activity.grade.equals("A")) {
					this.activity.imageD.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
				}
				// labelM shows this run's score text, whichever branch ran above.
				this.activity.labelM.setText(this.activity.markText + "");
				// Only an A grade shows the animated key; tapping it opens the knowledge screen.
				if(this.activity.grade.equals("A")){
				    this.activity.imageI.setVisibility(View.VISIBLE);
				    // The background is set from an animation resource and read back as an
				    // AnimationDrawable. It is not started here; KeyAnimPreDrawListener starts it
				    // at pre-draw.
				    this.activity.imageI.setBackgroundResource(R.anim.key);
				    AnimationDrawable anim= (AnimationDrawable) this.activity.imageI.getBackground(); 
				    this.activity.animDrawable = anim; 
				    ViewTreeObserver vto = this.activity.imageI.getViewTreeObserver();
					vto.addOnPreDrawListener(new KeyAnimPreDrawListener(this));
				    this.activity.imageI.setOnClickListener(new KnowledgeClickListener(this));
				}	
				// The rank, home, restart and next-level buttons all get listeners that hold this
				// handler.
				this.activity.imageH
				.setOnClickListener(new ScoreRankClickListener(this));
				this.activity.imageE.setOnClickListener(new HomeClickListener(this));
				
				this.activity.imageF.setOnClickListener(new RestartLevelClickListener(this));
				this.activity.imageG
				.setOnClickListener(new NextLevelClickListener(this));	
				break;
			case 2:
				// time ran out
				this.activity.timer.cancel();
		        // randomChoice is set here, before RestartTimeClickListener is attached below,
		        // because that listener reads it to choose which level 6 length activity to open.
		        this.activity.randomChoice = this.activity.pickRandom(new int[]{1,2});
				if (SetMusic.soundEventEnabled)
					this.activity.startErrorSound();
				if (GameSound.playing)
					GameSound.togglePause();
				// Same inflate and sizing as the passed branch, but with the lost layout and the
				// time_ ids.
				LinearLayout li = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.lost,
						null);
				li.setMinimumHeight(800);
				li.setMinimumWidth(480);
				this.activity.imageJ = (ImageView) li.findViewById(R.id.time_show_firstnum);
				this.activity.imageJ.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelTwoIcon));
				this.activity.imageK = (ImageView) li.findViewById(R.id.time_show_lastnum);
				this.activity.imageK.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelSixIcon));
				this.activity.decorImageZ = (ImageView) li.findViewById(R.id.time_standings);
				this.activity.decorImageW = (ImageView) li.findViewById(R.id.time_hight_star);
				this.activity.labelN = (TextView) li.findViewById(R.id.time_high_score);
				this.activity.decorImageX = (ImageView) li.findViewById(R.id.time_return_home);
				this.activity.decorImageY = (ImageView) li.findViewById(R.id.time_restart);
				this.activity.dialog = new Dialog(this.activity, R.style.dialog);
				this.activity.dialog.setContentView(li);
				this.activity.dialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				this.activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				this.activity.dialog.show();
				this.activity.dialog.setCancelable(false);
				// Shows 0 when the stored best or the stored grade, after falling back to the
				// run's value, is null; otherwise it shows that best and its grade's stars in
				// decorImageW.
				if (this.activity.prefs.getString("l6mark", this.activity.markText) == null || this.activity.prefs.getString( "level_6_length_grade", this.activity.grade) == null) {
					this.activity.labelN.setText("0");
				} else {
					// Shows the stored l6mark, or markText when none is stored.
					this.activity.labelN.setText(this.activity.prefs.getString("l6mark", this.activity.markText) + "");
					if (this.activity.prefs.getString( "level_6_length_grade", this.activity.grade).equals("B"))
						this.activity.decorImageW.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
					if (this.activity.prefs.getString( "level_6_length_grade", this.activity.grade).equals("C"))
						this.activity.decorImageW.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
					if (this.activity.prefs.getString( "level_6_length_grade", this.activity.grade).equals("A"))
						this.activity.decorImageW.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
				}

				// Only rank, home and restart get listeners in this branch; no next-level listener
				// is set.
				this.activity.decorImageZ
				.setOnClickListener(new ScoreRankTimeClickListener(this));
				this.activity.decorImageX.setOnClickListener(new HomeTimeClickListener(this));
				
				this.activity.decorImageY.setOnClickListener(new RestartTimeClickListener(this));
				break;
		}
	}
}
