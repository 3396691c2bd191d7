/*
 * Runs on the UI thread for Level_2_3_AreaActivity and turns message codes into screen changes: 0
 * moves the time bar to penalty, 1 stops the timer and shows the level-passed dialog, and 2 stops
 * it and shows the time-out dialog. ElapsedTimeTask sends 0 and 2, and
 * AnimationEndMessageListener4 sends 1. Each dialog is inflated here, its views go into activity
 * fields, and its buttons get listeners that reach the activity back through this handler.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class Level23Handler extends Handler {
	/**
	 * Shared with every listener created here; they read and write the activity's fields through
	 * it.
	 */
	final Level_2_3_AreaActivity activity;

	Level23Handler(Level_2_3_AreaActivity paramLevel_2_3_AreaActivity) {
		this.activity = paramLevel_2_3_AreaActivity;
	}

	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);

		// Every message code, each time-bar update included, is passed to the ad popup before the
		// switch runs.
		PopupAds.showPopupAd(this.activity, paramMessage.what);

		switch (paramMessage.what) {
		case 0:
			// penalty counts the seconds added by ElapsedTimeTask; the bar shows that raw count.
			activity.timeSeekBar.setProgress(activity.penalty);
			break;

		case 1:
			// Stops scheduled ElapsedTimeTask runs; under Timer rules a run already executing
			// still finishes and may post 0 or 2.
			activity.timer.cancel();
			// The win sound starts only when sound events are enabled, and music is toggled only
			// while playing, so a stopped track is not started.
			if (SetMusic.soundEventEnabled)
				activity.startGameSoundEventService();
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			LinearLayout localLinearLayout2 = (LinearLayout) activity
					.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			localLinearLayout2.setMinimumHeight(800);
			localLinearLayout2.setMinimumWidth(480);
			activity.firstNumImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.show_firstnum));
			// The two number images show icons from LevelResources, levelThreeIcon first and
			// levelTwoIcon second.
			activity.firstNumImage
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelThreeIcon));
			activity.lastNumImage = ((ImageView) localLinearLayout2
					.findViewById(R.id.show_lastnum));
			activity.lastNumImage
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelTwoIcon));
			activity.image6 = ((ImageView) localLinearLayout2
					.findViewById(R.id.standings));
			activity.image1 = ((ImageView) localLinearLayout2
					.findViewById(R.id.hight_star));
			activity.image2 = ((ImageView) localLinearLayout2
					.findViewById(R.id.star));
			activity.image3 = ((ImageView) localLinearLayout2
					.findViewById(R.id.return_home));
			activity.image4 = ((ImageView) localLinearLayout2
					.findViewById(R.id.restart));
			activity.image5 = ((ImageView) localLinearLayout2
					.findViewById(R.id.next_level));
			activity.text2 = ((TextView) localLinearLayout2
					.findViewById(R.id.high_score));
			activity.text3 = ((TextView) localLinearLayout2
					.findViewById(R.id.score));
			activity.image7 = ((ImageView) localLinearLayout2
					.findViewById(R.id.key));
			// Full-screen flags and a translucent window background let the level show behind the
			// dialog.
			activity.dialog1 = new Dialog(
					activity, R.style.dialog);
			activity.dialog1.setContentView(localLinearLayout2);
			activity.dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog1.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog1.show();
			// Not cancelable, so the back key cannot close it; leaving goes through its buttons.
			activity.dialog1.setCancelable(false);
			// getString returns the stored a2mark, or markText when the key is absent, so this
			// branch runs only when neither exists, and text2 then falls back to markText.
			if (activity.prefs.getString("a2mark",
					activity.markText) == null) {
				activity.text2.setText(new StringBuilder(String
						.valueOf(activity.markText)).toString());
			} else {
				// A higher earlier mark stays the best: text2 shows previousMark and the high-star
				// image follows the stored grade. Otherwise the current score is best and both
				// star images are set from the current grade.
				if (activity.previousMark > activity.score) {
					activity.text2.setText(new StringBuilder(String
							.valueOf(activity.previousMark)).toString());
					// The stored grade falls back to the current grade when absent; A maps to
					// star3, B to star2, C to star1, and any other value keeps the layout's image.
					if (activity.prefs.getString(
							"level_2_area_grade", activity.grade).equals("B")) {
						activity.image1.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
					}
					if (activity.prefs.getString(
							"level_2_area_grade", activity.grade).equals("C")) {
						activity.image1.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
					}
					if (activity.prefs.getString(
							"level_2_area_grade", activity.grade).equals("A")) {
						activity.image1.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
					}
				} else {
					// The new score is shown as best; e.g. score 80 against previousMark 60 lands
					// here, and so does a tie.
					activity.text2.setText(new StringBuilder(String
							.valueOf(activity.score)).toString());
					if (activity.grade.equals("B")) {
						activity.image2.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
						activity.image1.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
					}
					if (activity.grade.equals("C")) {
						activity.image2.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
						activity.image1.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
					}
					if (activity.grade.equals("A")) {
						activity.image2.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
						activity.image1.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
					}
				}
			}
			// Whichever branch ran above, image2 is set here from the current grade with the same
			// A, B, C mapping.
			if (activity.grade.equals("B")) {
				activity.image2.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.image2.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.image2.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(R.drawable.star3));
			}
			// text3 shows markText as this round's result, while the best-score choice above
			// compares score with previousMark.
			activity.text3.setText(new StringBuilder(String
					.valueOf(activity.markText)).toString());
			// Only an A grade reveals the animated key, which leads to the knowledge screen.
			if (activity.grade.equals("A")) {
				activity.image7.setVisibility(View.VISIBLE);
				activity.image7
						.setBackgroundResource(R.anim.key);
				activity.animationDrawable = ((AnimationDrawable) activity.image7
						.getBackground());
				// Starting waits for a pre-draw callback so the drawable is attached when start
				// runs; the listener is never removed, so start is called on each pre-draw.
				activity.image7.getViewTreeObserver()
						.addOnPreDrawListener(
								new KeyPreDrawListener(this));
				activity.image7
						.setOnClickListener(new KnowledgeLaunchListener(
								this));
			}
			// The restart and next-level listeners read randomChoice, which this branch does not
			// assign, so they use whatever value it holds when clicked.
			activity.image6
					.setOnClickListener(new ScoreboardToastListener(this));
			activity.image3
					.setOnClickListener(new ReturnHomeListener2(this));
			activity.image4
					.setOnClickListener(new RestartLevelListener2(this));
			activity.image5
					.setOnClickListener(new NextLevelListener2(this));
			break;
		
		// Time-out path, posted by ElapsedTimeTask once penalty reaches baseValue and repeated on
		// later runs until the timer is cancelled here.
		case 2:
			activity.timer.cancel();
			// The restart listeners read randomChoice, so it is set here before the dialog buttons
			// are wired.
			activity.randomChoice = activity.pickRandom(new int[] {1, 2});
			
			
			if (SetMusic.soundEventEnabled)
				activity.startGameErrorSoundEventService();
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			
			LinearLayout localLinearLayout3 = (LinearLayout) activity
					.getLayoutInflater().inflate(R.layout.lost, null);
			localLinearLayout3.setMinimumHeight(800);
			localLinearLayout3.setMinimumWidth(480);
			activity.image8 = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_show_firstnum));
			activity.image8
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelThreeIcon));
			activity.image9 = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_show_lastnum));
			activity.image9
					.setBackgroundDrawable(activity.getResources().getDrawable(
							LevelResources.levelTwoIcon));
			activity.image13 = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_standings));
			activity.image10 = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_hight_star));
			activity.text1 = ((TextView) localLinearLayout3
					.findViewById(R.id.time_high_score));
			// image2 is rebound to the lost layout's view and replaces any reference left from
			// the win dialog.
			activity.image2 = ((ImageView) localLinearLayout3
					.findViewById(R.id.star));
			activity.image11 = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_return_home));
			activity.image12 = ((ImageView) localLinearLayout3
					.findViewById(R.id.time_restart));
			activity.dialog2 = new Dialog(
					activity, R.style.dialog);
			activity.dialog2.setContentView(localLinearLayout3);
			activity.dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog2.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog2.show();
			activity.dialog2.setCancelable(false);
			// If either stored value is missing and its default is also null, the best score shows
			// 0 and the high-star image stays as laid out.
			if ((activity.prefs.getString("a2mark",
					activity.markText) == null)
					|| (activity.prefs.getString(
							"level_2_area_grade", activity.grade) == null))
				activity.text1.setText("0");
			else {
				// Otherwise the best score and its star come only from preferences; this dialog
				// fills no field from the current round's mark.
				activity.text1.setText(new StringBuilder(String
						.valueOf(activity.prefs.getString("a2mark",
								activity.markText))).toString());
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("B")) {
					activity.image10.setBackgroundDrawable(activity
							.getResources().getDrawable(
									R.drawable.star2));
				}
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("C")) {
					activity.image10.setBackgroundDrawable(activity
							.getResources().getDrawable(
									R.drawable.star1));
				}
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("A")) {
					activity.image10.setBackgroundDrawable(activity
							.getResources().getDrawable(
									R.drawable.star3));
				}
			}
			
			// Only standings, home and restart get listeners here; TimeRestartListener2 routes on
			// the randomChoice set at the start of this case.
			activity.image13
					.setOnClickListener(new TimeScoreboardToastListener(this));
			activity.image11
					.setOnClickListener(new TimeReturnHomeListener2(this));
			activity.image12
					.setOnClickListener(new TimeRestartListener2(this));
			break;
		}
	}
}
