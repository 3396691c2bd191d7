/*
 * Turns timer and animation events into screen changes by switching on the message code. Code 0
 * moves the time bar to the penalty count, 1 builds the level-passed dialog and 2 builds the
 * time-over dialog. Both dialogs are inflated here, and their views are stored back into fields of
 * the activity. The click listeners, which hold this handler, reach the activity and its dialogs
 * through the activity field. Cases 1 and 2 cancel the activity's timer first, so it schedules no
 * further countdown runs.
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

class LevelResultHandler2 extends Handler {
	final Level_2_1_AreaActivity activity;

	LevelResultHandler2(Level_2_1_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This call comes before the switch, so it runs for every message, including each progress
		// tick of case 0, not just the results.
		PopupAds.showPopupAd(activity, msg.what);
		switch (msg.what) {
		case 0:	//continue timer
			// The bar's value is the elapsed penalty itself, so the bar fills as time runs out.
			// For example, a penalty of 12 shows 12 out of the bar's maximum.
			activity.timeProgressBar.setProgress(activity.penalty);
			break;

		case 1:	//level passed
			// Stops future countdown runs, so the timer does not keep heading toward a time-over
			// message while the passed dialog is up.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled)
				activity.startGameSoundService();

			if (GameSound.playing)
				GameSound.togglePause();

			activity.leftGoodsImage.setVisibility(View.GONE);
			activity.rightGoodsImage.setVisibility(View.GONE);

			LayoutInflater layoutInflater = activity.getLayoutInflater();
			LinearLayout layout = (LinearLayout) layoutInflater.inflate(
					R.layout.pass_checkpoing, null);
			// Minimums of 480 by 800 make the inflated layout at least that large inside the
			// full-screen dialog.
			layout.setMinimumHeight(800);
			layout.setMinimumWidth(480);

			activity.firstNumImage = (ImageView) layout.findViewById(R.id.show_firstnum);
			activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));

			activity.lastNumImage = (ImageView) layout.findViewById(R.id.show_lastnum);
			activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));

			activity.highScoreText = (TextView) layout.findViewById(R.id.high_score);

			activity.scoreView = (TextView) layout.findViewById(R.id.score);

			// These views are kept in activity fields rather than locals, because the listeners
			// created below reach everything through the activity.
			activity.towerImageF = (ImageView) layout.findViewById(R.id.standings);
			activity.towerImageA = (ImageView) layout.findViewById(R.id.hight_star);
			activity.towerImageG = (ImageView) layout.findViewById(R.id.key);
			activity.towerImageB = (ImageView) layout.findViewById(R.id.star);
			activity.towerImageC = (ImageView) layout.findViewById(R.id.return_home);
			activity.towerImageD = (ImageView) layout.findViewById(R.id.restart);
			activity.towerImageE = (ImageView) layout.findViewById(R.id.next_level);

			activity.confirmDialog = new Dialog(activity, R.style.dialog);
			activity.confirmDialog.setContentView(layout);
			activity.confirmDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.confirmDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.confirmDialog.show();
			// Set after show(). With cancel disabled the back key cannot close the dialog, so the
			// player leaves through the home, restart or next buttons.
			activity.confirmDialog.setCancelable(false);

			// getString returns scoreText when "a2mark" is absent, so this null test passes only
			// when nothing is stored and scoreText is itself null. The comparison below uses
			// storedMark and currentScore, not the stored string.
			if (activity.preferences.getString("a2mark", activity.scoreText) == null)
				activity.highScoreText.setText(activity.scoreText + "");
			else if (activity.storedMark > activity.currentScore) {
				// A stored best above this run keeps the old mark. The stored level_2_area_grade
				// picks the high-star image: star3 for A, star2 for B, star1 for C. For example,
				// stored 90 against current 70 shows 90. Any other grade string leaves the image
				// as inflated.
				activity.highScoreText.setText(activity.storedMark + "");
				if (activity.preferences.getString("level_2_area_grade", activity.areaGrade).equals("B"))
					activity.towerImageA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				if (activity.preferences.getString("level_2_area_grade", activity.areaGrade).equals("C"))
					activity.towerImageA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				if (activity.preferences.getString("level_2_area_grade", activity.areaGrade).equals("A"))
					activity.towerImageA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
			} else {
				// Otherwise this run counts as the best, ties included (80 against 80 shows 80),
				// so both star images take the current areaGrade.
				activity.highScoreText.setText(activity.currentScore + "");
				if (activity.areaGrade.equals("B")) {
					activity.towerImageB.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					activity.towerImageA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.areaGrade.equals("C")) {
					activity.towerImageB.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					activity.towerImageA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.areaGrade.equals("A")) {
					activity.towerImageB.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					activity.towerImageA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}
			}
			// Whichever branch ran, this run's star image is set again from the current areaGrade.
			// It therefore shows this run's grade even when the stored best won.
			if (activity.areaGrade.equals("B"))
				activity.towerImageB.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
			if (activity.areaGrade.equals("C"))
				activity.towerImageB.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
			if (activity.areaGrade.equals("A"))
				activity.towerImageB.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));

			activity.scoreView.setText(activity.scoreText + "");

			// Only grade A reveals the key image. Its background becomes the frame animation from
			// R.anim.key, kept in backgroundAnimation, and clicking it opens the knowledge screen.
			if (activity.areaGrade.equals("A")) {
				activity.towerImageG.setVisibility(View.VISIBLE);
				activity.towerImageG.setBackgroundResource(R.anim.key);
				Drawable drawable = activity.towerImageG.getBackground();
				activity.backgroundAnimation = (AnimationDrawable) drawable;
				// The frame animation is started from a pre-draw callback, once the view is about
				// to be drawn, rather than right here.
				activity.towerImageG.getViewTreeObserver().addOnPreDrawListener(new StarAnimationStarter(this));
				activity.towerImageG.setOnClickListener(new KnowledgeClickListener4(this));
			}

			// The standings, home, restart and next images get their listeners every time,
			// whatever the grade.
			activity.towerImageF.setOnClickListener(new StandingsToastListener(this));
			activity.towerImageC.setOnClickListener(new HomeClickListener2(this));
			activity.towerImageD.setOnClickListener(new RestartLevelListener(this));
			activity.towerImageE.setOnClickListener(new NextLevelListener(this));

			break;

		case 2:	//time over
			// The countdown stops first. A value picked from {1, 2} is then stored in randomValue,
			// which the restart listener reads.
			activity.timer.cancel();

			int[] items = { 1, 2 };
			activity.randomValue = activity.pickRandomValue(items);

			if (SetMusic.soundEventEnabled)
				activity.startGameErrorSoundService();

			if (GameSound.playing)
				GameSound.togglePause();

			LayoutInflater lostLayoutInflater = activity.getLayoutInflater();
			LinearLayout lostLayout = (LinearLayout) lostLayoutInflater.inflate(
					R.layout.lost, null);
			lostLayout.setMinimumHeight(800);
			lostLayout.setMinimumWidth(480);

			activity.towerImageH = (ImageView) lostLayout.findViewById(R.id.time_show_firstnum);
			activity.towerImageH.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));

			activity.towerImageI = (ImageView) lostLayout.findViewById(R.id.time_show_lastnum);
			activity.towerImageI.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
			activity.towerImageM = (ImageView) lostLayout.findViewById(R.id.time_standings);
			activity.towerImageJ = (ImageView) lostLayout.findViewById(R.id.time_hight_star);
			activity.lostHighScoreText = (TextView) lostLayout.findViewById(R.id.time_high_score);
			// towerImageB is reassigned to this layout's star view. It replaces the view taken
			// from a passed dialog, if one was built.
			activity.towerImageB = (ImageView) lostLayout.findViewById(R.id.star);
			activity.towerImageK = (ImageView) lostLayout.findViewById(R.id.time_return_home);
			activity.towerImageL = (ImageView) lostLayout.findViewById(R.id.time_restart);

			activity.alertDialog = new Dialog(activity, R.style.dialog);
			activity.alertDialog.setContentView(lostLayout);
			activity.alertDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.alertDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.alertDialog.show();
			activity.alertDialog.setCancelable(false);

			// getString falls back to scoreText and areaGrade when the keys are missing. So this
			// branch shows the stored mark, or failing that the current score text, with the
			// matching star. Only when a lookup still yields null does the label read 0.
			if ((activity.preferences.getString("a2mark", activity.scoreText) != null) && (activity.preferences.getString("level_2_area_grade", activity.areaGrade) != null)) {
				activity.lostHighScoreText.setText(activity.preferences.getString("a2mark", activity.scoreText) + "");
				if (activity.preferences.getString("level_2_area_grade", activity.areaGrade).equals("B"))
					activity.towerImageJ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				if (activity.preferences.getString("level_2_area_grade", activity.areaGrade).equals("C"))
					activity.towerImageJ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				if (activity.preferences.getString("level_2_area_grade", activity.areaGrade).equals("A"))
					activity.towerImageJ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
			} else
				activity.lostHighScoreText.setText("0");

			// Only three listeners are set here; this layout has no next-level button, so the
			// player leaves through home or restart.
			activity.towerImageM.setOnClickListener(new HighScoreToastListener(this));
			activity.towerImageK.setOnClickListener(new LostHomeListener2(this));
			activity.towerImageL.setOnClickListener(new LostRestartListener(this));

			break;
		}
	}
}
