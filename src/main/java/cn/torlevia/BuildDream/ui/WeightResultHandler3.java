/*
 * Turns message codes into UI work for the weight level activity, on the thread whose Looper this
 * handler was created on. Code 0 moves the time bar to usedTime. Code 1 builds the pass dialog
 * with scores and stars. Code 2 stops the timer and plays the pass animation. Code 3 stops the
 * timer and builds the lost dialog. Each dialog's views are stored in the activity's fields. The
 * click listeners attached there keep this handler so they can reach the activity through outer.
 * Other codes are ignored.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;

class WeightResultHandler3 extends Handler {
	/**
	 * Every case reads and writes this activity's views, preferences, timer and dialog fields.
	 */
	final Level_6_2_WeigthActivity outer;
	
	WeightResultHandler3(Level_6_2_WeigthActivity paramLevel_WeightActivity) {
		this.outer = paramLevel_WeightActivity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		default:
			return;
		case 0:
			// ProgressBar.setProgress clamps the value to the bar's range, so a usedTime beyond
			// the maximum shows a full bar.
			this.outer.timeSeekBar.setProgress(this.outer.usedTime);
			return;
		case 1:
			// level passed: show the result dialog
			if (SetMusic.soundEventEnabled)
				this.outer.startSoundService();
			if (GameSound.playing)
				GameSound.togglePause();
			// GONE rather than INVISIBLE, so the two goods views also give up their layout space.
			this.outer.leftGoods.setVisibility(View.GONE);
			this.outer.rightGoods.setVisibility(View.GONE);
			// Inflated with no parent, so the root's layout parameters are dropped; the minimum
			// size of 800 by 480 pixels set next keeps the content from shrinking to fit.
			LinearLayout localLinearLayout = (LinearLayout)this.outer.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			localLinearLayout.setMinimumHeight(800);
			localLinearLayout.setMinimumWidth(480);
			this.outer.firstNumImage = ((ImageView)localLinearLayout.findViewById(R.id.show_firstnum));
			this.outer.firstNumImage.setBackgroundDrawable(this.outer.getResources().getDrawable(LevelResources.levelOneIcon));
			this.outer.lastNumImage = ((ImageView)localLinearLayout.findViewById(R.id.show_lastnum));
			this.outer.lastNumImage.setBackgroundDrawable(this.outer.getResources().getDrawable(LevelResources.levelSixIcon));
			this.outer.highScoreText = ((TextView)localLinearLayout.findViewById(R.id.high_score));
			this.outer.scoreText = ((TextView)localLinearLayout.findViewById(R.id.score));
			this.outer.standingsImage = ((ImageView)localLinearLayout.findViewById(R.id.standings));
			this.outer.highStarImage = ((ImageView)localLinearLayout.findViewById(R.id.hight_star));
			this.outer.starImage = ((ImageView)localLinearLayout.findViewById(R.id.star));
			this.outer.returnHomeImage = ((ImageView)localLinearLayout.findViewById(R.id.return_home));
			this.outer.restartImage = ((ImageView)localLinearLayout.findViewById(R.id.restart));
			this.outer.nextLevelImage = ((ImageView)localLinearLayout.findViewById(R.id.next_level));
			this.outer.keyImage = ((ImageView)localLinearLayout.findViewById(R.id.key));
			// A new dialog is made on each message 1 and kept in passDialog, which
			// WeightResultHomeClickListener dismisses.
			this.outer.passDialog = new Dialog(this.outer, R.style.dialog);
			this.outer.passDialog.setContentView(localLinearLayout);
			this.outer.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.outer.passDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			this.outer.passDialog.show();
			// Applied after show and still in force: the back key and outside touches leave the
			// dialog open, so only its image buttons move on.
			this.outer.passDialog.setCancelable(false);
			// Best score is the stored "w6mark" string, or markText when nothing is stored.
			CharSequence localCharSequence = this.outer.prefs.getString("w6mark", this.outer.markText);
			// getString falls back to markText when the key is absent, so null arises only when
			// both are null; then this run's markText is shown and no high star is set.
			if (localCharSequence == null) {
				this.outer.highScoreText.setText(new StringBuilder(String.valueOf(this.outer.markText)).toString());
			} else if (this.outer.storedMark > this.outer.mark) {
				this.outer.highScoreText.setText(new StringBuilder(String.valueOf(this.outer.storedMark)).toString());
				// The stored grade, or this run's grade if none is stored, maps A to star3, B to
				// star2 and C to star1; any other value leaves the image unchanged.
				if (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade).equals("B"))
					this.outer.highStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star2));
				if (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade).equals("C"))
					this.outer.highStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star1));
				if (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade).equals("A"))
					this.outer.highStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star3));
			} else {
				// When this run is the best, show mark and set both star images from this
				// run's grade, held in grade.
				this.outer.highScoreText.setText(new StringBuilder(String.valueOf(this.outer.mark)).toString());
				if (this.outer.grade.equals("B")) {
					this.outer.starImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star2));
					this.outer.highStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star2));
				}
				if (this.outer.grade.equals("C")) {
					this.outer.starImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star1));
					this.outer.highStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star1));
				}
				if (this.outer.grade.equals("A")) {
					this.outer.starImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star3));
					this.outer.highStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star3));
				}
			}
			// This run's star is always set from grade, whichever branch ran above.
			if (this.outer.grade.equals("B"))
				this.outer.starImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star2));
			if (this.outer.grade.equals("C"))
				this.outer.starImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star1));
			if (this.outer.grade.equals("A"))
				this.outer.starImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star3));
			// The score line uses markText, while the best-score choice above compares the numbers
			// mark and storedMark.
			this.outer.scoreText.setText(new StringBuilder(String.valueOf(this.outer.markText)).toString());
			// Only grade A reveals the key, starts its frame animation and makes it open the
			// treasure screen.
			if (this.outer.grade.equals("A")) {
				this.outer.keyImage.setVisibility(View.VISIBLE);
				this.outer.keyImage.setBackgroundResource(R.anim.key);
				// The cast holds only if R.anim.key is a frame animation list, since the
				// background is whatever that resource yields.
				this.outer.keyAnimation = ((AnimationDrawable)this.outer.keyImage.getBackground());
				ViewTreeObserver localViewTreeObserver = this.outer.keyImage.getViewTreeObserver();
				// start is called from a pre-draw callback, so the frames run once the key is
				// about to be drawn inside the shown dialog.
				OnPreDrawListener localOnPreDrawListener = new KeyAnimationPreDrawListener6(this);
				localViewTreeObserver.addOnPreDrawListener(localOnPreDrawListener);
				this.outer.keyImage.setOnClickListener(new KnowledgeTreasureClickListener4(this));
			}
			// Standings shows a toast, home returns to MainActivity, restart relaunches
			// Level_6_1_WeigthActivity, and next level asks about moving on.
			this.outer.standingsImage.setOnClickListener(new WeightRankToastClickListener(this));
			this.outer.returnHomeImage.setOnClickListener(new WeightResultHomeClickListener(this));
			this.outer.restartImage.setOnClickListener(new WeightResultRestartClickListener(this));
			this.outer.nextLevelImage.setOnClickListener(new NextLevelDialogClickListener(this));
			return;
		case 2:
			// Timer.cancel drops the scheduled tasks so none run after the level ends; a task
			// already running is allowed to finish.
			this.outer.timer.cancel();
			// Fill-after keeps the pass animation's end state on showAnim once it ends, and
			// ZORDER_TOP draws it above other content while it runs.
			this.outer.gopassAnim.setFillEnabled(true);
			this.outer.gopassAnim.setFillAfter(true);
			this.outer.gopassAnim.setZAdjustment(Animation.ZORDER_TOP);
			this.outer.showAnim.startAnimation(this.outer.gopassAnim);
			this.outer.bindGopassListener();
			return;
		case 3:
			// level failed: show the lost dialog
			this.outer.timer.cancel();
			int[] arrayOfInt = new int[2];
			arrayOfInt[0] = 1;
			arrayOfInt[1] = 2;
			// randomChoice is set to 1 or 2, chosen by pickRandomValue.
			this.outer.randomChoice = this.outer.pickRandomValue(arrayOfInt);
			// Same sound setting as message 1, but the error sound service is started.
			if (SetMusic.soundEventEnabled)
				this.outer.startErrorSoundService();
			if (GameSound.playing)
				GameSound.togglePause();
			LinearLayout localLinearLayout2 = (LinearLayout)this.outer.getLayoutInflater().inflate(R.layout.lost, null);
			localLinearLayout2.setMinimumHeight(800);
			localLinearLayout2.setMinimumWidth(480);
			this.outer.timeFirstNumImage = ((ImageView)localLinearLayout2.findViewById(R.id.time_show_firstnum));
			this.outer.timeFirstNumImage.setBackgroundDrawable(this.outer.getResources().getDrawable(LevelResources.levelOneIcon));
			this.outer.timeLastNumImage = ((ImageView)localLinearLayout2.findViewById(R.id.time_show_lastnum));
			this.outer.timeLastNumImage.setBackgroundDrawable(this.outer.getResources().getDrawable(LevelResources.levelSixIcon));
			this.outer.timeStandingsImage = ((ImageView)localLinearLayout2.findViewById(R.id.time_standings));
			this.outer.timeHighStarImage = ((ImageView)localLinearLayout2.findViewById(R.id.time_hight_star));
			this.outer.timeHighScoreText = ((TextView)localLinearLayout2.findViewById(R.id.time_high_score));
			this.outer.timeReturnHomeImage = ((ImageView)localLinearLayout2.findViewById(R.id.time_return_home));
			this.outer.timeRestartImage = ((ImageView)localLinearLayout2.findViewById(R.id.time_restart));
			// Made fresh on each message 3 and kept in timeoutDialog, which
			// LostResultHomeClickListener dismisses; setCancelable(false) below keeps it open
			// against the back key.
			this.outer.timeoutDialog = new Dialog(this.outer, R.style.dialog);
			this.outer.timeoutDialog.setContentView(localLinearLayout2);
			this.outer.timeoutDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.outer.timeoutDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			this.outer.timeoutDialog.show();
			this.outer.timeoutDialog.setCancelable(false);
			// Both reads pass this run's markText and grade as defaults, so with nothing stored
			// the dialog still shows this run; stored "85" and "A" show 85 with star3.
			if ((this.outer.prefs.getString("w6mark", this.outer.markText) != null) && (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade) != null)) {
				this.outer.timeHighScoreText.setText(new StringBuilder(String.valueOf(this.outer.prefs.getString("w6mark", this.outer.markText))).toString());
				if (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade).equals("B"))
					this.outer.timeHighStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star2));
				if (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade).equals("C"))
					this.outer.timeHighStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star1));
				if (this.outer.prefs.getString("level_6_Weight_grade", this.outer.grade).equals("A"))
					this.outer.timeHighStarImage.setBackgroundDrawable(this.outer.getResources().getDrawable(R.drawable.star3));
			} else {
				// Reached only when a stored value and its fallback are both null.
				this.outer.timeHighScoreText.setText("0");
			}
			this.outer.timeStandingsImage.setOnClickListener(new LostRankToastClickListener(this));
			this.outer.timeReturnHomeImage.setOnClickListener(new LostResultHomeClickListener(this));
			this.outer.timeRestartImage.setOnClickListener(new LostResultRestartClickListener(this));
			return;
		}
	}

}
