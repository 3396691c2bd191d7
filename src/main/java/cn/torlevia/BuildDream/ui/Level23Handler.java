package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

/**
 * Runs on its looper's thread and turns timer and animation messages into UI changes. 0 updates
 * the time bar, 1 shows the win dialog and 2 shows the lost dialog. Any other value only reaches
 * the popup ad call.
 */
class Level23Handler extends Handler {
	final Level_2_3_AreaActivity activity;

	Level23Handler(Level_2_3_AreaActivity paramLevel_2_3_AreaActivity) {
		this.activity = paramLevel_2_3_AreaActivity;
	}

	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);

		// This is called for every message, including each once-per-second tick, before the
		// switch.
		PopupAds.showPopupAd(this.activity, paramMessage.what);

		switch (paramMessage.what) {
		case 0:
			activity.timeProgressBar.setProgress(activity.elapsedTime);
			break;

		case 1:
			// The timer is stopped first so that no tick or time-up message arrives after the
			// level is won.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled)
				activity.startSoundService();
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			// 8 is View.GONE, so the boards also give up their layout space.
			activity.boardImageV.setVisibility(8);
			activity.boardImageW.setVisibility(8);
			LinearLayout localLinearLayout2 = (LinearLayout) activity
					.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			// The 800 by 480 minimum keeps the inflated dialog layout from shrinking to fit its
			// content.
			localLinearLayout2.setMinimumHeight(800);
			localLinearLayout2.setMinimumWidth(480);
			activity.firstDigitImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.show_firstnum));
			activity.firstDigitImage
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelThreeIcon));
			activity.lastDigitImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.show_lastnum));
			activity.lastDigitImage
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelTwoIcon));
			activity.standingsButton = ((ImageView) localLinearLayout2
					.findViewById(R.id.standings));
			activity.highStarImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.hight_star));
			activity.starImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.star));
			activity.returnHomeButton = ((ImageView) localLinearLayout2
					.findViewById(R.id.return_home));
			activity.restartButton = ((ImageView) localLinearLayout2
					.findViewById(R.id.restart));
			activity.nextLevelButton = ((ImageView) localLinearLayout2
					.findViewById(R.id.next_level));
			activity.highScoreText = ((TextView) localLinearLayout2
					.findViewById(R.id.high_score));
			activity.scoreText = ((TextView) localLinearLayout2
					.findViewById(R.id.score));
			activity.keyImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.key));
			activity.winDialog = new Dialog(
					activity, R.style.dialog);
			activity.winDialog.setContentView(localLinearLayout2);
			// 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, so the dialog hides the status
			// bar.
			activity.winDialog.getWindow().setFlags(1024, 1024);
			activity.winDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.winDialog.show();
			// The back key cannot close the dialog; only its buttons leave this screen.
			activity.winDialog.setCancelable(false);
			if (activity.preferences.getString("a2mark",
					activity.formattedScore) == null) {
				activity.highScoreText.setText(new StringBuilder(String
						.valueOf(activity.formattedScore)).toString());
			} else {
				// If the stored best is above this run, the best score and the stored grade's star
				// are shown. Otherwise this run's score and grade fill both star views. A maps to
				// star3, B to star2 and C to star1; any other grade leaves the background
				// unchanged.
				if (activity.bestScore > activity.score) {
					activity.highScoreText.setText(new StringBuilder(String
							.valueOf(activity.bestScore)).toString());
					if (activity.preferences.getString(
							"level_2_area_grade", activity.grade).equals("B")) {
						activity.highStarImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
					}
					if (activity.preferences.getString(
							"level_2_area_grade", activity.grade).equals("C")) {
						activity.highStarImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
					}
					if (activity.preferences.getString(
							"level_2_area_grade", activity.grade).equals("A")) {
						activity.highStarImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
					}
				} else {
					activity.highScoreText.setText(new StringBuilder(String
							.valueOf(activity.score)).toString());
					if (activity.grade.equals("B")) {
						activity.starImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
						activity.highStarImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
					}
					if (activity.grade.equals("C")) {
						activity.starImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
						activity.highStarImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
					}
					if (activity.grade.equals("A")) {
						activity.starImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
						activity.highStarImage.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
					}
				}
			}
			// The current-run star is set from grade on every path, even where the block above
			// already set it.
			if (activity.grade.equals("B")) {
				activity.starImage.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.starImage.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.starImage.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(R.drawable.star3));
			}
			activity.scoreText.setText(new StringBuilder(String
					.valueOf(activity.formattedScore)).toString());
			// The key appears only for grade A, and clicking it opens Knowledge_TreasureActivity.
			if (activity.grade.equals("A")) {
				activity.keyImage.setVisibility(0);
				activity.keyImage
						.setBackgroundResource(R.anim.key);
				// This cast holds only while R.anim.key is an animation-list drawable.
				activity.keyAnimation = ((AnimationDrawable) activity.keyImage
						.getBackground());
				// Starting is deferred to the pre-draw callback because an AnimationDrawable
				// started before its view is on screen may not animate.
				activity.keyImage.getViewTreeObserver()
						.addOnPreDrawListener(
								new KeyPreDrawListener(this));
				activity.keyImage
						.setOnClickListener(new KnowledgeLaunchListener(
								this));
			}
			activity.standingsButton
					.setOnClickListener(new ScoreboardToastListener(this));
			activity.returnHomeButton
					.setOnClickListener(new ReturnHomeListener2(this));
			activity.restartButton
					.setOnClickListener(new RestartLevelListener2(this));
			activity.nextLevelButton
					.setOnClickListener(new NextLevelListener2(this));
			break;
		
		case 2:
			// Cancelling stops the timer task from posting the time-up message again on each later
			// run.
			activity.timer.cancel();
			// The restart listeners read randomLevel, so it is set here before the dialog buttons
			// are wired.
			activity.randomLevel = activity.pickRandomValue(new int[] {1, 2});
			
			
			if (SetMusic.soundEventEnabled)
				activity.startErrorSoundService();
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			
			LinearLayout localLinearLayout3 = (LinearLayout) activity
					.getLayoutInflater().inflate(R.layout.lost, null);
			localLinearLayout3.setMinimumHeight(800);
			localLinearLayout3.setMinimumWidth(480);
			activity.timeFirstDigitImage = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_show_firstnum));
			activity.timeFirstDigitImage
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelThreeIcon));
			activity.timeLastDigitImage = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_show_lastnum));
			activity.timeLastDigitImage
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelTwoIcon));
			activity.timeStandingsButton = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_standings));
			activity.timeHighStarImage = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_hight_star));
			activity.timeHighScoreText = ((TextView) localLinearLayout3
					.findViewById(R.id.time_high_score));
			// starImage is rebound to the lost layout's view and replaces any reference left from
			// the win dialog.
			activity.starImage = ((ImageView) localLinearLayout3
					.findViewById(R.id.star));
			activity.timeReturnHomeButton = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_return_home));
			activity.timeRestartButton = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_restart));
			activity.lostDialog = new Dialog(
					activity, R.style.dialog);
			activity.lostDialog.setContentView(localLinearLayout3);
			activity.lostDialog.getWindow().setFlags(1024, 1024);
			activity.lostDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.lostDialog.show();
			activity.lostDialog.setCancelable(false);
			// If either stored value is missing, the high score shows 0 and the star stays blank.
			// Otherwise the stored score and its grade's star are shown.
			if ((activity.preferences.getString("a2mark",
					activity.formattedScore) == null)
					|| (activity.preferences.getString(
							"level_2_area_grade", activity.grade) == null))
				activity.timeHighScoreText.setText("0");
			else {
				activity.timeHighScoreText.setText(new StringBuilder(String
						.valueOf(activity.preferences.getString("a2mark",
								activity.formattedScore))).toString());
				if (activity.preferences.getString("level_2_area_grade",
						activity.grade).equals("B")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity
							.getResources().getDrawable(
									R.drawable.star2));
				}
				if (activity.preferences.getString("level_2_area_grade",
						activity.grade).equals("C")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity
							.getResources().getDrawable(
									R.drawable.star1));
				}
				if (activity.preferences.getString("level_2_area_grade",
						activity.grade).equals("A")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity
							.getResources().getDrawable(
									R.drawable.star3));
				}
			}
			
			activity.timeStandingsButton
					.setOnClickListener(new TimeScoreboardToastListener(this));
			activity.timeReturnHomeButton
					.setOnClickListener(new TimeReturnHomeListener2(this));
			activity.timeRestartButton
					.setOnClickListener(new TimeRestartListener2(this));
			break;
		}
	}
}
