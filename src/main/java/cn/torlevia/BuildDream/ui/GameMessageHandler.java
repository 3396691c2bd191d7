/*
 * Receives the level's messages and builds its end-of-level screens from them. Message 0 moves the
 * time bar to usedTime. Message 1 stops the timer and shows the pass dialog with this run's score,
 * the best score and star images for the grades. Message 2 stops the timer and shows the time-up
 * dialog with the stored best score. Both dialogs are non-cancelable and get button listeners that
 * read randomChoice and usedTime from the shared activity, so those fields must be set before a
 * button is tapped.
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

class GameMessageHandler extends Handler {
	/**
	 * The activity whose fields both dialogs read and fill in.
	 */
	final Level_3_2_LengthActivity activity;

	GameMessageHandler(Level_3_2_LengthActivity paramLevel3_2_LengthActivity) {
		this.activity = paramLevel3_2_LengthActivity;
	}

	// 0: timer tick, 1: level passed, 2: time is up
	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		// Any message code other than 0, 1 and 2 is ignored.
		default:
			return;
		case 1:
			// The timer is stopped before the pass dialog is built.
			this.activity.timer.cancel();
			if (SetMusic.soundEventEnabled)
				this.activity.startSoundService();
			// Music that is playing is paused while the dialog shows.
			if (GameSound.playing)
				GameSound.togglePause();
			this.activity.leftGoods.setVisibility(View.GONE);
			this.activity.rightGoods.setVisibility(View.GONE);
			LinearLayout localLinearLayout1 = (LinearLayout) this.activity
					.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			localLinearLayout1.setMinimumHeight(800);
			localLinearLayout1.setMinimumWidth(480);
			// The two number images take their icons from LevelResources.
			this.activity.pictureA = ((ImageView) localLinearLayout1
					.findViewById(R.id.show_firstnum));
			this.activity.pictureA.setBackgroundDrawable(this.activity
					.getResources().getDrawable(LevelResources.levelTwoIcon));
			this.activity.pictureB = ((ImageView) localLinearLayout1
					.findViewById(R.id.show_lastnum));
			this.activity.pictureB.setBackgroundDrawable(this.activity
					.getResources().getDrawable(LevelResources.levelThreeIcon));
			this.activity.pictureH = ((ImageView) localLinearLayout1
					.findViewById(R.id.standings));
			this.activity.pictureC = ((ImageView) localLinearLayout1
					.findViewById(R.id.hight_star));
			this.activity.pictureD = ((ImageView) localLinearLayout1
					.findViewById(R.id.star));
			this.activity.pictureE = ((ImageView) localLinearLayout1
					.findViewById(R.id.return_home));
			this.activity.pictureF = ((ImageView) localLinearLayout1
					.findViewById(R.id.restart));
			this.activity.pictureG = ((ImageView) localLinearLayout1
					.findViewById(R.id.next_level));
			this.activity.pictureI = ((ImageView) localLinearLayout1
					.findViewById(R.id.key));
			this.activity.labelQ = ((TextView) localLinearLayout1
					.findViewById(R.id.high_score));
			this.activity.scoreText = ((TextView) localLinearLayout1
					.findViewById(R.id.score));
			this.activity.dialog = new Dialog(this.activity,
					R.style.dialog);
			this.activity.dialog.setContentView(localLinearLayout1);
			this.activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			this.activity.dialog.show();
			// With setCancelable(false), Back does not close the dialog, so only its buttons act
			// on it.
			this.activity.dialog.setCancelable(false);
			// getString falls back to markText when "l3mark" is missing. The result is null only
			// if nothing is stored and markText is also null.
			if (this.activity.preferences.getString("l3mark",
					this.activity.markText) == null) {
				TextView localTextView9 = this.activity.labelQ;
				StringBuilder localStringBuilder11 = new StringBuilder(
						String.valueOf(this.activity.markText));
				localTextView9.setText(localStringBuilder11.toString());
			} else if (this.activity.storedMark > this.activity.markValue) {
				TextView localTextView8 = this.activity.labelQ;
				StringBuilder localStringBuilder10 = new StringBuilder(
						String.valueOf(this.activity.storedMark));
				localTextView8.setText(localStringBuilder10.toString());
				if (this.activity.preferences.getString(
						"level_3_length_grade", this.activity.grade).equals(
						"B"))
					this.activity.pictureC
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star2));
				if (this.activity.preferences.getString(
						"level_3_length_grade", this.activity.grade).equals(
						"C"))
					this.activity.pictureC
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star1));
				if (this.activity.preferences.getString(
						"level_3_length_grade", this.activity.grade).equals(
						"A"))
					this.activity.pictureC
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star3));
			} else {
				// Otherwise this run is the best or equal to it: the label shows markValue, and
				// both star images use this run's grade.
				TextView localTextView4 = this.activity.labelQ;
				StringBuilder localStringBuilder7 = new StringBuilder(
						String.valueOf(this.activity.markValue));
				localTextView4.setText(localStringBuilder7.toString());
				if (this.activity.grade.equals("B")) {
					this.activity.pictureD
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star2));
					this.activity.pictureC
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star2));
				}
				if (this.activity.grade.equals("C")) {
					this.activity.pictureD
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star1));
					this.activity.pictureC
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star1));
				}
				if (this.activity.grade.equals("A")) {
					this.activity.pictureD
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star3));
					this.activity.pictureC
							.setBackgroundDrawable(this.activity.getResources()
									.getDrawable(R.drawable.star3));
				}
			}
			// pictureD always ends with this run's grade, which also covers the first two
			// branches, where it was not set.
			if (this.activity.grade.equals("B"))
				this.activity.pictureD.setBackgroundDrawable(this.activity
						.getResources().getDrawable(R.drawable.star2));
			if (this.activity.grade.equals("C"))
				this.activity.pictureD.setBackgroundDrawable(this.activity
						.getResources().getDrawable(R.drawable.star1));
			if (this.activity.grade.equals("A"))
				this.activity.pictureD.setBackgroundDrawable(this.activity
						.getResources().getDrawable(R.drawable.star3));
			// scoreText shows this run's formatted score, whatever the best is.
			TextView localTextView5 = this.activity.scoreText;
			StringBuilder localStringBuilder8 = new StringBuilder(String
					.valueOf(this.activity.markText));
			localTextView5.setText(localStringBuilder8.toString());
			// Grade A only: the key image plays its frame animation and opens the knowledge screen
			// when tapped.
			if (this.activity.grade.equals("A")) {
				this.activity.pictureI.setVisibility(View.VISIBLE);
				// R.anim.key must give an AnimationDrawable for the cast below.
				this.activity.pictureI.setBackgroundResource(R.anim.key);
				Drawable localDrawable = this.activity.pictureI.getBackground();
				this.activity.frameAnim = ((AnimationDrawable) localDrawable);
				// The animation is started from a pre-draw callback, when the key is about to be
				// drawn, rather than here.
				this.activity.pictureI.getViewTreeObserver()
						.addOnPreDrawListener(
								new KeyAnimationStarter9(this));
				this.activity.pictureI
						.setOnClickListener(new OpenKnowledgeListener2(this));
			}
			this.activity.pictureH
					.setOnClickListener(new ScoreBoardToastListener4(this));
			this.activity.pictureE
					.setOnClickListener(new WinReturnHomeListener(this));
			// The restart button opens the level-3 variant selected by randomChoice.
			this.activity.pictureF
					.setOnClickListener(new WinNextLevelListener(this));
			this.activity.pictureG
					.setOnClickListener(new Level4EntryListener(this));
			return;
		// Tick: the bar's progress equals the seconds used so far.
		case 0:
			this.activity.timeProgressBar.setProgress(this.activity.usedTime);
			return;
		// Case 2 leaves the switch and runs the time-up code below; the other cases return first.
		case 2:
		}
		this.activity.timer.cancel();
		// Restart from this dialog reads randomChoice, which is drawn here from {1, 2}.
		this.activity.randomChoice = this.activity.pickRandom(new int[] { 1, 2 });
		if (SetMusic.soundEventEnabled)
			this.activity.startErrorSoundService();
		if (GameSound.playing)
			GameSound.togglePause();
		// The time-up dialog is built like the pass dialog, from the lost layout, and uses its own
		// fields.
		LinearLayout localLinearLayout2 = (LinearLayout) this.activity
				.getLayoutInflater().inflate(R.layout.lost, null);
		localLinearLayout2.setMinimumHeight(800);
		localLinearLayout2.setMinimumWidth(480);
		this.activity.pictureJ = ((ImageView) localLinearLayout2
				.findViewById(R.id.time_show_firstnum));
		this.activity.pictureJ.setBackgroundDrawable(this.activity
				.getResources().getDrawable(LevelResources.levelTwoIcon));
		this.activity.pictureK = ((ImageView) localLinearLayout2
				.findViewById(R.id.time_show_lastnum));
		this.activity.pictureK.setBackgroundDrawable(this.activity
				.getResources().getDrawable(LevelResources.levelThreeIcon));
		this.activity.pictureO = ((ImageView) localLinearLayout2
				.findViewById(R.id.time_standings));
		this.activity.pictureL = ((ImageView) localLinearLayout2
				.findViewById(R.id.time_hight_star));
		this.activity.labelP = ((TextView) localLinearLayout2
				.findViewById(R.id.time_high_score));
		this.activity.pictureM = ((ImageView) localLinearLayout2
				.findViewById(R.id.time_return_home));
		this.activity.pictureN = ((ImageView) localLinearLayout2
				.findViewById(R.id.time_restart));
		this.activity.secondDialog = new Dialog(this.activity,
				R.style.dialog);
		this.activity.secondDialog.setContentView(localLinearLayout2);
		this.activity.secondDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.activity.secondDialog.getWindow().setBackgroundDrawableResource(
				R.color.translucent_background);
		this.activity.secondDialog.show();
		this.activity.secondDialog.setCancelable(false);
		// Both lookups fall back to this run's markText and grade, so "0" shows only when a stored
		// value is missing and its fallback is also null.
		if ((this.activity.preferences.getString("l3mark",
				this.activity.markText) == null)
				|| (this.activity.preferences.getString(
						"level_3_length_grade", this.activity.grade) == null)) {
			this.activity.labelP.setText("0");
		} else {
			// Otherwise the label shows the stored score, or markText when none is stored, and
			// pictureL gets the stars of the stored grade.
			this.activity.labelP.setText(new StringBuilder(
					String.valueOf(this.activity.preferences.getString(
							"l3mark", this.activity.markText))).toString());
			if (this.activity.preferences.getString(
					"level_3_length_grade", this.activity.grade).equals("B"))
				this.activity.pictureL
						.setBackgroundDrawable(this.activity.getResources()
								.getDrawable(R.drawable.star2));
			if (this.activity.preferences.getString(
					"level_3_length_grade", this.activity.grade).equals("C"))
				this.activity.pictureL
						.setBackgroundDrawable(this.activity.getResources()
								.getDrawable(R.drawable.star1));
			if (this.activity.preferences.getString(
					"level_3_length_grade", this.activity.grade).equals("A"))
				this.activity.pictureL
						.setBackgroundDrawable(this.activity.getResources()
								.getDrawable(R.drawable.star3));
		}
		this.activity.pictureO
				.setOnClickListener(new LostScoreBoardToastListener(this));
		this.activity.pictureM
				.setOnClickListener(new LostReturnHomeListener2(this));
		// Restart reads the randomChoice drawn above.
		this.activity.pictureN
				.setOnClickListener(new LostRestartListener4(this));
	}
}
