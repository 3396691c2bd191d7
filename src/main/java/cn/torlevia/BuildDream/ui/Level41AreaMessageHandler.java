/*
 * Drives the area level's screen from messages. Every message first goes to PopupAds.showPopupAd
 * with its what code. Then 0 sets the progress bar to penaltyTime, 1 builds the pass dialog and 2
 * builds the lost dialog; TimeCounterTask posts 0 and 2, and DelayedStartMessageThread posts 1.
 * Both dialogs are full screen, translucent and not cancelable, so the player leaves through the
 * image listeners attached at the end of each case, each holding this handler. The pass dialog
 * compares previousScore with score to pick the high score and star, and grade A adds an animated
 * key.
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
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class Level41AreaMessageHandler extends Handler {
	final Level_4_1_AreaActivity activity;

	Level41AreaMessageHandler(final Level_4_1_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The ad call runs before the switch for every what code, including codes the switch
		// ignores.
		PopupAds.showPopupAd(activity, msg.what);
			// 0: timer tick, 1: level passed, 2: time is up
			switch (msg.what) {
			case 0:
				// penaltyTime is the elapsed seconds: TimeCounterTask adds one per run and
				// TimeToolClickListener15 takes ten off.
				activity.timeProgressBar.setProgress(activity.penaltyTime);
				break;
			case 1:
				// Cancelling stops later runs of TimeCounterTask, so no further tick or time-up is
				// scheduled; a run already under way may still post one message.
				activity.countdownTimer.cancel();
				activity.showAnimation.stop();
				if (SetMusic.soundEventEnabled) {
					activity.startSoundService();
				}
				if (GameSound.playing) {
					GameSound.togglePause();
				}
				// Both goods views are hidden before the pass dialog covers the screen.
				activity.leftGoods.setVisibility(View.GONE);
				activity.rightGoods.setVisibility(View.GONE);
				LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
				layout.setMinimumHeight(800);
				layout.setMinimumWidth(480);
				activity.decorImageX = (ImageView) layout .findViewById(R.id.show_firstnum);
				activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
				activity.decorImageY = (ImageView) layout .findViewById(R.id.show_lastnum);
				activity.decorImageY.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
				activity.decorImageE = (ImageView) layout .findViewById(R.id.standings);
				activity.decorImageZ = (ImageView) layout .findViewById(R.id.hight_star);
				activity.decorImageA = (ImageView) layout .findViewById(R.id.star);
				activity.decorImageB = (ImageView) layout .findViewById(R.id.return_home);
				activity.decorImageF = (ImageView) layout.findViewById(R.id.key);
				activity.decorImageC = (ImageView) layout.findViewById(R.id.restart);
				activity.decorImageD = (ImageView) layout .findViewById(R.id.next_level);
				activity.highScoreText = (TextView) layout.findViewById(R.id.high_score);
				activity.scoreText = (TextView) layout.findViewById(R.id.score);
				activity.dialog = new Dialog(activity, R.style.dialog);
				activity.dialog.setContentView(layout);
				activity.dialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.dialog.getWindow().setBackgroundDrawableResource(
						R.color.translucent_background);
				activity.dialog.show();
				activity.dialog.setCancelable(false);

				// This branch runs only when the stored "a4mark" is null, or is missing while
				// formattedScore is null. StringBuilder.append then writes the text "null" for a
				// null formattedScore.
				if (activity.prefs.getString("a4mark", activity.formattedScore) == null) {
					activity.highScoreText.setText(new StringBuilder().append(
							activity.formattedScore).toString());
				} else if (activity.previousScore > activity.score) {
					activity.highScoreText.setText(new StringBuilder()
							.append(activity.previousScore)
							.toString());
					if ((activity.prefs.getString("level_4_area_grade",
							activity.grade)).equals("B")) {
						activity.decorImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if ((activity.prefs.getString("level_4_area_grade",
							activity.grade)).equals("C")) {
						activity.decorImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if ((activity.prefs.getString("level_4_area_grade",
							activity.grade)).equals("A")) {
						activity.decorImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				} else {
					// This run is the new best, so the raw score is shown and the current grade
					// sets both the star on decorImageA and the high star on decorImageZ.
					activity.highScoreText.setText(new StringBuilder()
							.append(activity.score).toString());
					if (activity.grade.equals("B")) {
						activity.decorImageA.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star2));
						activity.decorImageZ.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.grade.equals("C")) {
						activity.decorImageA.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star1));
						activity.decorImageZ.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.grade.equals("A")) {
						activity.decorImageA.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star3));
						activity.decorImageZ.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star3));
					}
				}

				// decorImageA always ends with this run's star, whichever branch ran above. After
				// the previousScore branch, decorImageA shows the current grade while decorImageZ
				// shows the saved one. A grade other than A, B or C leaves both as the layout sets
				// them.
				if (activity.grade.equals("B")) {
					activity.decorImageA.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.decorImageA.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.decorImageA.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}

				// scoreText shows this run's formatted score, while the high-score branches append
				// the raw score or previousScore values.
				activity.scoreText.setText(new StringBuilder().append(
						activity.formattedScore).toString());

				// Only grade A shows the key. Its background becomes the key animation, and the
				// drawable is cast to AnimationDrawable and kept in keyAnimation. It is started
				// from the pre-draw callback, so it begins once the dialog's view is about to
				// draw.
				if (activity.grade.equals("A")) {
					activity.decorImageF.setVisibility(View.VISIBLE);
					activity.decorImageF
							.setBackgroundResource(R.anim.key);
					
					
					Drawable keyDrawable = activity.decorImageF.getBackground();
					activity.keyAnimation = (AnimationDrawable) keyDrawable;
					activity.decorImageF.getViewTreeObserver().addOnPreDrawListener(new StartAnimationOnPreDrawListener(this));
					
					
					// Tapping the key opens the knowledge treasure screen.
					activity.decorImageF.setOnClickListener(new OpenKnowledgeTreasureClickListener(this));
				}
				
				// The pass dialog wires four images: the leaderboard toast, return home (dismisses
				// dialog), retry (picks a level from randomChoice) and next level.
				activity.decorImageE.setOnClickListener(new LeaderboardToastClickListener(this));
				activity.decorImageB.setOnClickListener(new ReturnHomeDialogClickListener(this));
				activity.decorImageC.setOnClickListener(new RetryLevelChooserClickListener(this));
				activity.decorImageD.setOnClickListener(new NextLevelFiveClickListener(this));
				break;
			case 2:
				activity.countdownTimer.cancel();
				// randomChoice is drawn from {1, 2}; the retry listeners compare it with the
				// strings "1" and "2".
				activity.randomChoice = activity.pickRandom(new int[] { 1, 2 });
				// The time-up case starts the error sound service, while the pass case starts the
				// normal sound service.
				if (SetMusic.soundEventEnabled) {
					activity.startErrorSoundService();
				}
				if (GameSound.playing) {
					GameSound.togglePause();
				}
				LinearLayout errorLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
				errorLayout.setMinimumHeight(800);
				errorLayout.setMinimumWidth(480);
				activity.decorImageG = (ImageView) errorLayout.findViewById(R.id.time_show_firstnum);
				activity.decorImageG .setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
				activity.decorImageH = (ImageView) errorLayout.findViewById(R.id.time_show_lastnum);
				activity.decorImageH .setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
				activity.decorImageL = (ImageView) errorLayout .findViewById(R.id.time_standings);
				activity.decorImageI = (ImageView) errorLayout .findViewById(R.id.time_hight_star);
				activity.lostHighScoreText = (TextView) errorLayout.findViewById(R.id.time_high_score);
				activity.decorImageJ = (ImageView) errorLayout.findViewById(R.id.time_return_home);
				activity.decorImageK = (ImageView) errorLayout.findViewById(R.id.time_restart);
				activity.lostDialog = new Dialog(activity, R.style.dialog);
				activity.lostDialog.setContentView(errorLayout);
				activity.lostDialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.lostDialog.getWindow()
						.setBackgroundDrawableResource(R.color.translucent_background);
				activity.lostDialog.show();
				activity.lostDialog.setCancelable(false);
				// The lost dialog shows "0" when the stored mark is null, or when the grade lookup
				// yields null because it is missing and grade is null.
				if ((activity.prefs.getString("a4mark",
						activity.formattedScore) == null)
						|| (activity.prefs.getString(
								"level_4_area_grade", activity.grade) == null)) {
					activity.lostHighScoreText.setText("0");
				}

				else {
					// Otherwise it shows the stored "a4mark", or formattedScore if none is stored,
					// and the saved grade picks the star on decorImageI, just as in the pass case.
					activity.lostHighScoreText.setText(new StringBuilder().append(
							activity.prefs.getString("a4mark",
									activity.formattedScore)).toString());
					if ((activity.prefs.getString("level_4_area_grade",
							activity.grade)).equals("B")) {
						activity.decorImageI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if ((activity.prefs.getString("level_4_area_grade",
							activity.grade)).equals("C")) {
						activity.decorImageI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if ((activity.prefs.getString("level_4_area_grade",
							activity.grade)).equals("A")) {
						activity.decorImageI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				}

				// These listeners belong to the lost dialog; its return-home listener dismisses
				// lostDialog, not dialog.
				activity.decorImageL.setOnClickListener(new TimeLeaderboardToastClickListener(this));
				activity.decorImageJ.setOnClickListener(new TimeReturnHomeDialogClickListener(this));
				activity.decorImageK.setOnClickListener(new TimeRetryLevelChooserClickListener(this));
				break;
		}
	}
}
