/*
 * Turns timer messages into screen changes for level 1-3. Code 0 moves the time bar, code 1 opens
 * the level-passed dialog, and code 2 opens the time-out dialog. Both dialog branches cancel the
 * activity's timer, play a sound, pause background music, inflate a layout and store its views in
 * activity fields. They then fill in best score and stars and attach the Pass or Lost listeners,
 * and each listener holds this handler to reach the activity. Every message is first passed to
 * PopupAds.showPopupAd with its code.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

/**
 * The no-argument Handler constructor binds to the creating thread's Looper, so this handler must
 * be built on the UI thread for the view changes in handleMessage to run there.
 */
class ResultHandler extends Handler {

	final Level_1_3_AreaActivity activity;

	ResultHandler(Level_1_3_AreaActivity level_1_3_each) {
		activity = level_1_3_each;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// PopupAds receives every code, including each per-second 0.
		PopupAds.showPopupAd(activity, msg.what);
		// 0 updates the timer bar, 1 shows the pass dialog, 2 shows the time-out dialog
		switch (msg.what) {
		case 0:
			activity.timeProgress.setProgress(activity.penaltyTime);
			break;
		case 1:
			// Cancelling stops further scheduled CountdownTask3 runs, so later ticks do not keep
			// the bar or the time-out branch going behind the pass dialog.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled == true) {
				activity.startGameSoundService();
			}
			if (GameSound.playing == true) {
				GameSound.togglePause();
			}
			// Stops the running animation before frameAnimation may be replaced by the key
			// animation further down.
			activity.frameAnimation.stop();
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			// Inflated with no parent, then given a minimum size of 480 by 800 pixels.
			LinearLayout layout4 = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.pass_checkpoing, null);
			layout4.setMinimumHeight(800);
			layout4.setMinimumWidth(480);

			activity.decorImageV = (ImageView) layout4
					.findViewById(R.id.show_firstnum);
			activity.decorImageV
					.setBackgroundDrawable(activity
							.getResources()
							.getDrawable(
									LevelResources.levelThreeIcon));
			activity.decorImageW = (ImageView) layout4
					.findViewById(R.id.show_lastnum);
			activity.decorImageW
					.setBackgroundDrawable(activity
							.getResources()
							.getDrawable(
									LevelResources.levelOneIcon));

			activity.decorImageC = (ImageView) layout4
					.findViewById(R.id.standings);
			activity.decorImageX = (ImageView) layout4
					.findViewById(R.id.hight_star);
			activity.decorImageY = (ImageView) layout4
					.findViewById(R.id.star);
			activity.decorImageZ = (ImageView) layout4
					.findViewById(R.id.return_home);
			activity.decorImageA = (ImageView) layout4
					.findViewById(R.id.restart);
			activity.decorImageD = (ImageView) layout4
					.findViewById(R.id.key);
			activity.decorImageB = (ImageView) layout4
					.findViewById(R.id.next_level);
			activity.infoTextL = (TextView) layout4
					.findViewById(R.id.high_score);
			activity.infoTextM = (TextView) layout4
					.findViewById(R.id.score);
			// The dialog is kept on the activity so that PassHomeListener can dismiss it later.
			activity.dialog = new Dialog(activity,
					R.style.dialog);
			activity.dialog.setContentView(layout4);
			Window dialogWindow4 = activity.dialog.getWindow();
			dialogWindow4.setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			dialogWindow4.setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			// Not cancelable, so the back key does not close it; the dialog is left through its
			// buttons.
			activity.dialog.setCancelable(false);

			// With a getString(key, default) lookup, a missing "w1mark" yields formattedMark, so
			// this branch runs only when the lookup itself returns null.
			if (activity.preferences.getString("w1mark", activity.formattedMark) == null) {
				activity.infoTextL.setText(new StringBuilder()
						.append(activity.formattedMark).toString());
			} else {
				// If savedMark is 80 and score is 75, the best-score text keeps 80 and the
				// best-star view shows the stored grade. If score is 90, the text shows 90 and
				// both star views show this run's grade.
				if (activity.savedMark > activity.score) {
					activity.infoTextL.setText(new StringBuilder()
							.append(activity.savedMark).toString());
					// A stored grade of "A", "B" or "C" picks star3, star2 or star1; any other
					// value leaves the layout's default image.
					if (activity.preferences.getString("level_1_area_grade", activity.grade)
							.equals("B")) {
						activity.decorImageX
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star2));
					}
					if (activity.preferences.getString("level_1_area_grade", activity.grade)
							.equals("C")) {
						activity.decorImageX
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star1));
					}
					if (activity.preferences.getString("level_1_area_grade", activity.grade)
							.equals("A")) {
						activity.decorImageX
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star3));
					}
				} else {
					activity.infoTextL.setText(new StringBuilder()
							.append(activity.score).toString());
					if (activity.grade.equals("B")) {
						activity.decorImageY
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star2));
						activity.decorImageX
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star2));
					}
					if (activity.grade.equals("C")) {
						activity.decorImageY
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star1));
						activity.decorImageX
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star1));
					}
					if (activity.grade.equals("A")) {
						activity.decorImageY
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star3));
						activity.decorImageX
								.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.star3));
					}
				}
			}
			// Runs after the branches above, so the current-star view always shows this run's
			// grade, whichever score was higher.
			if (activity.grade.equals("B")) {
				activity.decorImageY
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.decorImageY
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.decorImageY
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										R.drawable.star3));
			}

			// The current score uses formattedMark, while the best-score text above shows the raw
			// number.
			activity.infoTextM.setText(new StringBuilder().append(
					activity.formattedMark).toString());

			// Only an A grade reveals the animated key, which links to the knowledge screen.
			if (activity.grade.equals("A")) {
				activity.decorImageD.setVisibility(View.VISIBLE);
				activity.decorImageD
						.setBackgroundResource(R.anim.key);

				// The cast requires R.anim.key to load as an AnimationDrawable; storing it in
				// frameAnimation makes PreDrawStarter start this animation.
				AnimationDrawable animDrawable = (AnimationDrawable) activity.decorImageD
						.getBackground();
				activity.frameAnimation = animDrawable;

				activity.decorImageD.getViewTreeObserver()
						.addOnPreDrawListener(
								new PreDrawStarter(this));
				activity.decorImageD
						.setOnClickListener(new OpenKnowledgeListener(
								this));
			}

			// Wires the standings, home, restart and next-level images; each listener reaches the
			// activity through this handler.
			activity.decorImageC
					.setOnClickListener(new ScoreToastListener(this));

			activity.decorImageZ
					.setOnClickListener(new PassHomeListener(this));

			activity.decorImageA
					.setOnClickListener(new PassRetryListener(this));

			activity.decorImageB
					.setOnClickListener(new PassNextLevelListener(this));
			break;
		case 2:
			activity.timer.cancel();
			// The pick decides which level 1 area LostRetryListener opens.
			activity.randomValue = activity.pickRandom(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled == true) {
				activity.startGameErrorSoundService();
			}
			if (GameSound.playing == true) {
				GameSound.togglePause();
			}
			// Uses the same 480 by 800 minimum as the pass layout.
			LinearLayout layout6 = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			layout6.setMinimumHeight(800);
			layout6.setMinimumWidth(480);

			activity.decorImageE = (ImageView) layout6
					.findViewById(R.id.time_show_firstnum);
			activity.decorImageE
					.setBackgroundDrawable(activity
							.getResources()
							.getDrawable(
									LevelResources.levelThreeIcon));
			activity.decorImageF = (ImageView) layout6
					.findViewById(R.id.time_show_lastnum);
			activity.decorImageF
					.setBackgroundDrawable(activity
							.getResources()
							.getDrawable(
									LevelResources.levelOneIcon));

			activity.decorImageJ = (ImageView) layout6
					.findViewById(R.id.time_standings);
			activity.decorImageG = (ImageView) layout6
					.findViewById(R.id.time_hight_star);
			activity.infoTextK = (TextView) layout6
					.findViewById(R.id.time_high_score);
			// Replaces the decorImageY reference with the view from the lost layout.
			activity.decorImageY = (ImageView) layout6
					.findViewById(R.id.star);
			activity.decorImageH = (ImageView) layout6
					.findViewById(R.id.time_return_home);
			activity.decorImageI = (ImageView) layout6
					.findViewById(R.id.time_restart);

			// Kept in alertDialog, apart from the pass dialog field, because LostHomeListener
			// dismisses this one.
			activity.alertDialog = new Dialog(activity,
					R.style.dialog);
			activity.alertDialog.setContentView(layout6);
			Window dialogWindow6 = activity.alertDialog.getWindow();
			dialogWindow6.setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			dialogWindow6.setBackgroundDrawableResource(R.color.translucent_background);
			activity.alertDialog.show();
			activity.alertDialog.setCancelable(false);
			// Falls back to "0" only when either lookup returns null; missing keys yield the
			// current mark and grade instead.
			if (activity.preferences.getString("a1mark", activity.formattedMark) == null
					|| activity.preferences.getString("level_1_area_grade", activity.grade) == null) {
				activity.infoTextK.setText("0");
			} else {
				// The mark is stored as text and parsed as a float, so "85" shows as "85.0", and a
				// non-numeric stored string makes parseFloat throw NumberFormatException. The
				// parse also overwrites savedMark, which the pass branch compares with score.
				activity.savedMark = Float
						.parseFloat(activity.preferences.getString("a1mark", activity.formattedMark));
				activity.infoTextK.setText(new StringBuilder().append(
						activity.savedMark).toString());
				// Uses the same grade-to-star mapping as the pass dialog, drawn on this dialog's
				// best-star view.
				if (activity.preferences.getString("level_1_area_grade", activity.grade)
						.equals("B")) {
					activity.decorImageG
							.setBackgroundDrawable(activity
									.getResources()
									.getDrawable(
											R.drawable.star2));
				}
				if (activity.preferences.getString("level_1_area_grade", activity.grade)
						.equals("C")) {
					activity.decorImageG
							.setBackgroundDrawable(activity
									.getResources()
									.getDrawable(
											R.drawable.star1));
				}
				if (activity.preferences.getString("level_1_area_grade", activity.grade)
						.equals("A")) {
					activity.decorImageG
							.setBackgroundDrawable(activity
									.getResources()
									.getDrawable(
											R.drawable.star3));
				}
			}

			// The time-out dialog wires only home, the standings toast and restart; it has no
			// next-level button.
			activity.decorImageH
					.setOnClickListener(new LostHomeListener(this));
			activity.decorImageJ
					.setOnClickListener(new LostScoreToastListener(
							this));
			activity.decorImageI
					.setOnClickListener(new LostRetryListener(this));
			break;
		}

	}
}
