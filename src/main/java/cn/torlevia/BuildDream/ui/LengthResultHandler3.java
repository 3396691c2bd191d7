/*
 * Turns message codes from the length level into screen changes: 0 moves the time seek bar to the
 * elapsed count in wrongPenalty, 1 shows the pass dialog and 2 the lost dialog. CountdownTask7
 * posts 0 on each tick and 2 once time runs out, and SendEmptyMessageListener posts 1 when its
 * animation ends. Codes 1 and 2 first cancel the activity's timer, pause music that is playing and
 * start a sound service if sound events are enabled. Each dialog's views are stored in activity
 * fields, and its buttons get listeners that reach the activity through this handler.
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

class LengthResultHandler3 extends Handler {

	final Level_2_2_LengthActivity activity;

	LengthResultHandler3(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		LinearLayout layout = null;
		switch (msg.what) {
		// Progress tick: the seek bar shows elapsed time, so it advances as time runs out.
		case 0:
			activity.timeSeekBar.setProgress(activity.wrongPenalty);
			break;
		case 1:
			// The timer is cancelled first so the countdown is no longer scheduled and does not go
			// on to post the lost message.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled){
				activity.startSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			// A minimum of 480 by 800 makes the dialog layout cover at least that area even when
			// its content is smaller.
			layout.setMinimumHeight(800);
			layout.setMinimumWidth(480);
			activity.firstNumImage = (ImageView) layout.findViewById(R.id.show_firstnum);
			activity.secondLabel = (TextView) layout.findViewById(R.id.high_score);
			activity.thirdLabel = (TextView) layout.findViewById(R.id.score);
			// Both number images on the pass dialog use the same level-two icon drawable.
			activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelTwoIcon));
			activity.lastNumImage = (ImageView) layout.findViewById(R.id.show_lastnum);
			activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelTwoIcon));
			activity.fourthImage = (ImageView) layout.findViewById(R.id.standings);
			activity.highStarImage = (ImageView) layout.findViewById(R.id.hight_star);
			activity.starImage = (ImageView) layout.findViewById(R.id.star);
			activity.firstImage = (ImageView) layout.findViewById(R.id.return_home);
			activity.secondImage = (ImageView) layout.findViewById(R.id.restart);
			activity.thirdImage = (ImageView) layout.findViewById(R.id.next_level);
			activity.fifthImage = (ImageView) layout.findViewById(R.id.key);
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(layout);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN); // Set full screen display
			activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			// Non-cancelable, so the back key cannot close it; the player leaves only through the
			// dialog's buttons.
			activity.dialog.setCancelable(false);
			// getString falls back to formattedScore when no l2mark is stored, so with a non-null
			// formattedScore this branch is skipped even on a first pass.
			if (activity.prefs.getString("l2mark", activity.formattedScore) == null) {
				activity.secondLabel.setText(activity.formattedScore + "");
			} else {
				// A stored best wins only when it is strictly greater: best 90 and score 80 show
				// 90 with the stored grade's star, while 85 and 85 take the else branch and show
				// the current score.
				if (activity.bestMark > activity.score) {
					activity.secondLabel.setText(activity.bestMark + "");
					// The stored grade falls back to gradeLetter when missing; A, B and C map to
					// star3, star2 and star1, and any other letter leaves the layout's own image.
					if (activity.prefs.getString("level_2_length_grade", activity.gradeLetter).equals(
							"B")) {
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star2));
					}
					if (activity.prefs.getString("level_2_length_grade", activity.gradeLetter).equals(
							"C")) {
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star1));
					}
					if (activity.prefs.getString("level_2_length_grade", activity.gradeLetter).equals(
							"A")) {
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star3));
					}
				} else {
					activity.secondLabel.setText(activity.score + "");
					// This round is the best, so both the round star and the high star come from
					// gradeLetter.
					if (activity.gradeLetter.equals("B")) {
						activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star2));
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star2));
					}
					if (activity.gradeLetter.equals("C")) {
						activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star1));
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star1));
					}
					if (activity.gradeLetter.equals("A")) {
						activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star3));
						activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.star3));
					}
				}
			}

			// The round star is set from gradeLetter on every path, including the branches above
			// that leave it unset.
			if (activity.gradeLetter.equals("B")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star2));
			}
			if (activity.gradeLetter.equals("C")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star1));
			}
			if (activity.gradeLetter.equals("A")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star3));
			}
			activity.thirdLabel.setText(activity.formattedScore + "");
			// Only an A grade reveals the key. Its background becomes the key frame animation,
			// kept on the activity so StarPreDrawListener can start it before the view draws, and
			// tapping it opens the treasure screen.
			if (activity.gradeLetter.equals("A")) {
				activity.fifthImage.setVisibility(View.VISIBLE);
				activity.fifthImage.setBackgroundResource(R.anim.key);
				AnimationDrawable levelAnimationDrawable = (AnimationDrawable) activity.fifthImage
						.getBackground();
				activity.levelAnimationDrawable = levelAnimationDrawable;
				activity.fifthImage.getViewTreeObserver().addOnPreDrawListener(
						new StarPreDrawListener(this));
				activity.fifthImage.setOnClickListener(new OpenTreasureListener(this));
			}
			// Each listener receives this handler, not the activity, and reaches activity fields
			// through its activity field.
			activity.fourthImage.setOnClickListener(new PointsBoardClickListener(this));

			// back to home
			activity.firstImage.setOnClickListener(new ReturnHomeClickListener4(this));
			// restart the test
			activity.secondImage.setOnClickListener(new NextLevel2ClickListener5(this));
			// to next level
			activity.thirdImage.setOnClickListener(new NextLevel3ClickListener2(this));
			break;
		case 2:
			activity.timer.cancel();
			// pickRandomValue draws from 1 and 2. LostRestartListener3 compares the result with
			// "1" and "2" to choose the level it relaunches.
			activity.randomAnswer = activity.pickRandomValue(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled){
				activity.startErrorSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}

			layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
			layout.setMinimumHeight(800);
			layout.setMinimumWidth(480);
			activity.sixthImage = (ImageView) layout.findViewById(R.id.time_show_firstnum);
			activity.sixthImage.setBackgroundDrawable(activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelTwoIcon));
			activity.seventhImage = (ImageView) layout.findViewById(R.id.time_show_lastnum);
			activity.seventhImage.setBackgroundDrawable(activity.getResources().getDrawable(cn.torlevia.BuildDream.ads.LevelResources.levelTwoIcon));
			activity.eleventhImage = (ImageView) layout.findViewById(R.id.time_standings);
			activity.eighthImage = (ImageView) layout.findViewById(R.id.time_hight_star);
			activity.firstLabel = (TextView) layout.findViewById(R.id.time_high_score);
			// starImage is rebound to the view with this id in the lost layout, which replaces any
			// reference the pass dialog set.
			activity.starImage = (ImageView) layout.findViewById(R.id.star);
			activity.ninthImage = (ImageView) layout.findViewById(R.id.time_return_home);
			activity.tenthImage = (ImageView) layout.findViewById(R.id.time_restart);
			// The lost dialog is kept in dialogHolder, apart from the pass dialog's dialog field,
			// and LostReturnHomeListener dismisses this one.
			activity.dialogHolder = new Dialog(activity, R.style.dialog);
			activity.dialogHolder.setContentView(layout);
			activity.dialogHolder.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN); // Set full screen display
			activity.dialogHolder.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialogHolder.show();
			activity.dialogHolder.setCancelable(false);
			// Each lookup falls back to the current round's value when its key is missing, so on a
			// first attempt the best-score label shows the current formattedScore and the current
			// grade's star.
			if (activity.prefs.getString("l2mark", activity.formattedScore) == null
					|| activity.prefs.getString("level_2_length_grade", activity.gradeLetter) == null) {
				activity.firstLabel.setText("");
			} else {
				activity.firstLabel.setText(activity.prefs.getString("l2mark", activity.formattedScore)
						+ "");
				// Same grade-to-star mapping as the pass dialog, A star3, B star2, C star1,
				// applied to the image bound to time_hight_star.
				if (activity.prefs.getString("level_2_length_grade", activity.gradeLetter).equals(
						"B")) {
					activity.eighthImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				}
				if (activity.prefs.getString("level_2_length_grade", activity.gradeLetter).equals(
						"C")) {
					activity.eighthImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				}
				if (activity.prefs.getString("level_2_length_grade", activity.gradeLetter).equals(
						"A")) {
					activity.eighthImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
				}
			}

			activity.ninthImage.setOnClickListener(new LostReturnHomeListener(this));

			activity.eleventhImage.setOnClickListener(new LostStandingsClickListener(this));

			activity.tenthImage.setOnClickListener(new LostRestartListener3(this));

			break;
		default:
			break;
		}
	}
}
