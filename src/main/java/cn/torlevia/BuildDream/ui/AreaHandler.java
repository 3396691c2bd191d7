/*
 * Shows the outcome of the area round on the UI thread, chosen by message code. Code 0 moves the
 * time bar to penaltyTime, code 1 builds the pass dialog, and code 2 builds the lost dialog; any
 * other code does nothing after the popup-ad call. Both dialogs are inflated here, their views are
 * stored back into the activity's fields, and click listeners are attached that each keep this
 * handler to reach the activity. High score and stars come from the activity's SharedPreferences
 * under "a4mark" and "level_4_area_grade", compared with the round's own mark and areaGrade.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class AreaHandler extends Handler {
	/**
	 * Shared with every listener built below, which read and write the activity's fields through
	 * it.
	 */
	final Level_4_2_AreaActivity activity;

	AreaHandler(final Level_4_2_AreaActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Called for every message before the switch, with the message code, including codes the
		// switch ignores.
		PopupAds.showPopupAd(activity, msg.what);
		switch (msg.what) {
		case 0:
			// Code 0 only moves the time bar; penaltyTime must already hold the value to show.
			activity.timeSeekBar.setProgress(activity.penaltyTime);

			break;
		case 1:
			// Stopping the timer first keeps further ticks from posting more messages after the
			// dialog opens.
			activity.timer.cancel();
			activity.passAnimation.stop();
			if (SetMusic.soundEventEnabled) {
				activity.startGameSound();
			}
			// togglePause runs only while GameSound.playing is set, so sound that is not playing
			// is left alone.
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			// Hiding the goods views clears the play area behind the translucent dialog.
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);

			LayoutInflater inflater2 = activity.getLayoutInflater();

			LinearLayout layout2 = (LinearLayout) inflater2.inflate(R.layout.pass_checkpoing, null);

			// The 480 by 800 minimum lets the inflated layout fill the dialog even if its own
			// content is smaller.
			layout2.setMinimumHeight(800);
			layout2.setMinimumWidth(480);

			activity.passFirstNumImage = (ImageView) layout2.findViewById(R.id.show_firstnum);
			// Both digit images come from LevelResources and are the same pair the lost dialog
			// shows.
			activity.passFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));

			activity.passLastNumImage = (ImageView) layout2.findViewById(R.id.show_lastnum);
			activity.passLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));

			activity.standingsImage = (ImageView) layout2.findViewById(R.id.standings);
			activity.highStarImage = (ImageView) layout2.findViewById(R.id.hight_star);
			activity.starImage = (ImageView) layout2.findViewById(R.id.star);
			activity.returnHomeImage = (ImageView) layout2.findViewById(R.id.return_home);
			activity.restartImage = (ImageView) layout2.findViewById(R.id.restart);
			activity.nextLevelImage = (ImageView) layout2.findViewById(R.id.next_level);
			activity.highScoreText = (TextView) layout2.findViewById(R.id.high_score);
			activity.scoreText = (TextView) layout2.findViewById(R.id.score);
			activity.keyImage = (ImageView) layout2.findViewById(R.id.key);

			// The new Dialog replaces activity.dialog, which the return-home listener later
			// dismisses.
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(layout2);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			// Called after show, so it applies to the open dialog; back presses and outside
			// touches can't close it, leaving the buttons as the only way out.
			activity.dialog.setCancelable(false);

			// This branch runs only when getString returns null, which needs both a missing or
			// null stored value and a null markText.
			if (activity.prefs.getString("a4mark", activity.markText) == null) {
				activity.highScoreText.setText(activity.markText + "");
			} else {
				// Example: savedMark 500 and mark 300 show 500 with the stored grade's star; mark
				// 600 shows 600 and this round's grade instead.
				if (activity.savedMark > activity.mark) {

					activity.highScoreText.setText(activity.savedMark + "");
					// Grades other than A, B or C leave highStarImage with its layout background.
					if (activity.prefs.getString("level_4_area_grade", activity.areaGrade).equals("B")) {
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.prefs.getString("level_4_area_grade", activity.areaGrade).equals("C")) {
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}

					if (activity.prefs.getString("level_4_area_grade", activity.areaGrade).equals("A")) {
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}

				} else {

					// When this round is at least as good as savedMark, both star views take the
					// current grade.
					activity.highScoreText.setText(activity.mark + "");
					if (activity.areaGrade.equals("B")) {
						activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.areaGrade.equals("C")) {
						activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}

					if (activity.areaGrade.equals("A")) {
						activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				}
			}

			// Sets starImage from this round's grade on every path, so it always reflects the
			// current round whatever the branch above chose; areaGrade must not be null, as equals
			// is called on it.
			if (activity.areaGrade.equals("B")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
			}
			if (activity.areaGrade.equals("C")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
			}

			if (activity.areaGrade.equals("A")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
			}

			// The round's score is shown as the formatted markText, not the numeric mark.
			activity.scoreText.setText(activity.markText + "");

			// Only an A grade reveals the animated key and makes it clickable.
			if (activity.areaGrade.equals("A")) {

				activity.keyImage.setVisibility(View.VISIBLE);
				activity.keyImage.setBackgroundResource(R.anim.key);
				// The background set from R.anim.key is cast to AnimationDrawable, so that
				// resource must define a frame animation.
				Drawable drawable2 = (Drawable) activity.keyImage.getBackground();
				activity.animDrawable = (AnimationDrawable) drawable2;

				// The animation is started from the pre-draw callback rather than here, once the
				// key view is about to draw.
				activity.keyImage.getViewTreeObserver().addOnPreDrawListener(new AreaPreDrawListener(this));

				activity.keyImage.setOnClickListener(new KnowledgeTreasureListener3(this));
			}

			// Each dialog button gets its own listener instance holding this handler.
			activity.standingsImage.setOnClickListener(new AreaScoreToastListener(this));

			activity.returnHomeImage.setOnClickListener(new AreaReturnHomeListener(this));

			activity.restartImage.setOnClickListener(new Level4AreaChooser(this));

			activity.nextLevelImage.setOnClickListener(new Level5AreaLauncher(this));

			break;

		case 2:
			// Code 2 is the time-out path; the timer is stopped as in code 1.
			activity.timer.cancel();
			// randomDigit is picked from 1 and 2 and stored on the activity; it is not read in
			// this method.
			activity.randomDigit = activity.pickRandomValue(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSound();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			LayoutInflater inflat2 = activity.getLayoutInflater();
			LinearLayout layout3 = (LinearLayout) inflat2.inflate(R.layout.lost, null);

			layout3.setMinimumHeight(800);
			layout3.setMinimumWidth(480);
			activity.timeFirstNumImage = (ImageView) layout3.findViewById(R.id.time_show_firstnum);
			activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
			activity.timeLastNumImage = (ImageView) layout3.findViewById(R.id.time_show_lastnum);
			activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
			activity.timeStandingsImage = (ImageView) layout3.findViewById(R.id.time_standings);
			activity.timeHighStarImage = (ImageView) layout3.findViewById(R.id.time_hight_star);
			activity.timeHighScoreText = (TextView) layout3.findViewById(R.id.time_high_score);
			activity.timeReturnHomeImage = (ImageView) layout3.findViewById(R.id.time_return_home);
			activity.timeRestartImage = (ImageView) layout3.findViewById(R.id.time_restart);
			activity.lostDialog = new Dialog(activity, R.style.dialog);
			activity.lostDialog.setContentView(layout3);
			activity.lostDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.lostDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.lostDialog.show();
			activity.lostDialog.setCancelable(false);

			// Both lookups fall back to the round's own markText and areaGrade when nothing is
			// stored, so a first loss shows the current values.
			if (activity.prefs.getString("a4mark", activity.markText) != null
					&& activity.prefs.getString("level_4_area_grade", activity.areaGrade) != null) {
				activity.timeHighScoreText.setText(activity.prefs.getString("a4mark", activity.markText) + "");
				if (activity.prefs.getString("level_4_area_grade", activity.areaGrade).equals("B")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_4_area_grade", activity.areaGrade).equals("C")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}

				if (activity.prefs.getString("level_4_area_grade", activity.areaGrade).equals("A")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}

			} else {
				// Reached only when one of the lookups returns null.
				activity.timeHighScoreText.setText("0");
			}

			// The lost dialog has no next-level button; only ranking, home and restart get
			// listeners.
			activity.timeStandingsImage.setOnClickListener(new RankingNoResponseListener(this));

			activity.timeReturnHomeImage.setOnClickListener(new ReturnHomeDismissListener(this));
			activity.timeRestartImage.setOnClickListener(new Level4AreaRestarter(this));
			break;
		default:
			break;
		}

	}
}
