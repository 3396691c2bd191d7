/*
 * Drives the end of a level 6 length round on the handler's thread: message 0 updates the time
 * seek bar, 1 shows the success dialog and 2 shows the failure dialog. Both dialog cases cancel
 * the activity's timer, play a sound when SetMusic.soundEventEnabled is set, and inflate a layout
 * into a full-screen, non-cancelable Dialog kept on the activity. They fill it from the activity's
 * mark and grade and from the preference keys l6mark and level_6_length_grade. Each button gets a
 * listener that holds this handler and reads activity fields at click time.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class ResultHandler6 extends Handler {
	final Level_6_2_LengthActivity activity;

	ResultHandler6(Level_6_2_LengthActivity level_6_2_LengthActivity) {
		activity = level_6_2_LengthActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other what value matches no case and is ignored.
		switch (msg.what) {
		case 0:
			// Tick message: the seek bar mirrors wrongPenalty. Routing through the handler keeps
			// this view update on the handler's thread even when a background thread sends it.
			activity.timeSeekBar.setProgress(activity.wrongPenalty);
			break;
		// success
		case 1:
			// The round's timer is cancelled before the dialog is built, in both outcomes.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled) {
				activity.startGameSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			// The level background replaces the play scene, and GONE also frees the layout space
			// of both goods images.
			activity.animationLayout
					.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.level_backgroud));
			activity.leftGoodsImage.setVisibility(View.GONE);
			activity.rightGoodsImage.setVisibility(View.GONE);
			LayoutInflater factory = activity.getLayoutInflater();
			LinearLayout layout = (LinearLayout) factory.inflate(
					R.layout.pass_checkpoing, null);

			// Sets a minimum of 480 wide by 800 high on the layout before it becomes the dialog's
			// content.
			layout.setMinimumHeight(800);
			layout.setMinimumWidth(480);
			activity.effectImage1 = (ImageView) layout
					.findViewById(R.id.show_firstnum);

			// The same two LevelResources icons also head the failure layout in case 2.
			activity.effectImage1.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.effectImage2 = (ImageView) layout
					.findViewById(R.id.show_lastnum);
			activity.effectImage2.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelSixIcon));
			activity.houseImage4 = (ImageView) layout
					.findViewById(R.id.standings);

			activity.effectImage3 = (ImageView) layout
					.findViewById(R.id.hight_star);
			activity.timeText = (TextView) layout
					.findViewById(R.id.high_score);
			activity.resultText = (TextView) layout
					.findViewById(R.id.score);
			activity.effectImage4 = (ImageView) layout.findViewById(R.id.star);
			activity.houseImage1 = (ImageView) layout
					.findViewById(R.id.return_home);
			activity.houseImage5 = (ImageView) layout.findViewById(R.id.key);
			activity.houseImage2 = (ImageView) layout
					.findViewById(R.id.restart);
			activity.houseImage3 = (ImageView) layout
					.findViewById(R.id.next_level);
			// The dialog is kept on activity.dialog because ResultHomeListener dismisses it
			// through that field.
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(layout);
			activity.dialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog
					.getWindow()
					.setBackgroundDrawableResource(R.color.translucent_background);

			activity.dialog.show();
			// With setCancelable(false) the back key cannot close the dialog, so only its image
			// buttons lead out.
			activity.dialog.setCancelable(false);
			// getString returns markText when l6mark is absent, so this first branch runs only
			// when that lookup gives null. It then shows markText as the best score.
			if (activity.preferences.getString("l6mark",
					activity.markText) == null) {
				activity.timeText.setText(new StringBuilder().append(
						activity.markText).toString());
			} else {
				// The stored best beats this run: the best text shows bestMark, and effectImage3
				// takes the star of the stored grade, or of the current grade when the key is
				// absent. A maps to star3, B to star2 and C to star1; any other value leaves the
				// image unchanged.
				if (activity.bestMark > activity.mark) {
					activity.timeText.setText(new StringBuilder().append(
							activity.bestMark).toString());
					if (activity.preferences.getString("level_6_length_grade",
							activity.grade).equals("B")) {
						activity.effectImage3.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.preferences.getString("level_6_length_grade",
							activity.grade).equals("C")) {
						activity.effectImage3.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.preferences.getString("level_6_length_grade",
							activity.grade).equals("A")) {
						activity.effectImage3.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star3));
					}
				} else {
					// This run is at least as good, so both star images show this run's grade and
					// the best text shows mark. Example: mark 40 with bestMark 40 lands here
					// because the test above is strict.
					activity.timeText.setText(new StringBuilder().append(
							activity.mark).toString());

					if (activity.grade.equals("B")) {
						activity.effectImage4.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star2));
						activity.effectImage3.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.grade.equals("C")) {
						activity.effectImage4.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star1));
						activity.effectImage3.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.grade.equals("A")) {
						activity.effectImage4.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star3));
						activity.effectImage3.setBackgroundDrawable(activity
								.getResources().getDrawable(R.drawable.star3));
					}
				}
			}
			// effectImage4, the current-run star, is set from grade whichever branch ran above.
			if (activity.grade.equals("B")) {
				activity.effectImage4.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.effectImage4.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.effectImage4.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.star3));
			}
			// resultText shows markText for this run, while timeText above holds the best.
			activity.resultText
					.setText(new StringBuilder().append(activity.markText)
							.toString());

			// Only an A run reveals the key image. Its background becomes the R.anim.key
			// animation, the pre-draw listener starts it, and a click opens the knowledge treasure
			// screen.
			if (activity.grade.equals("A")) {
				activity.houseImage5.setVisibility(View.VISIBLE);

				activity.houseImage5.setBackgroundResource(R.anim.key);
				Drawable openA = activity.houseImage5.getBackground();
				// The cast needs R.anim.key to inflate as an AnimationDrawable. The drawable is
				// stored on the activity so KeyAnimationPreDrawListener5 can start it.
				activity.animationDrawable = (AnimationDrawable) openA;
				ViewTreeObserver vto5 = activity.houseImage5.getViewTreeObserver();
				vto5.addOnPreDrawListener(new KeyAnimationPreDrawListener5(this));
				activity.houseImage5
						.setOnClickListener(new KnowledgeTreasureClickListener3(this));
			}
			// The four buttons are wired on every success, whatever the grade.
			activity.houseImage4.setOnClickListener(new RankStandingsListener(this));
			activity.houseImage1.setOnClickListener(new ResultHomeListener(this));
			activity.houseImage2.setOnClickListener(new RestartLevelListener3(this));
			activity.houseImage3.setOnClickListener(new NextLevelDialogListener(this));
			break;
		// failure
		case 2:
			// Failure path: the timer is cancelled and randomAnswer, the field
			// RestartLevelListener3 branches on, is redrawn from the choices 1 and 2 before the
			// lost dialog is built.
			activity.timer.cancel();
			activity.randomAnswer = activity
					.pickRandomString(new int[] { 1, 2});
			if (SetMusic.soundEventEnabled) {
				activity.startGameErrorSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			LayoutInflater factory2 = activity.getLayoutInflater();
			LinearLayout layout2 = (LinearLayout) factory2.inflate(R.layout.lost,
					null);

			layout2.setMinimumHeight(800);
			layout2.setMinimumWidth(480);

			activity.houseImage6 = (ImageView) layout2
					.findViewById(R.id.time_show_firstnum);
			activity.houseImage6.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.houseImage7 = (ImageView) layout2
					.findViewById(R.id.time_show_lastnum);
			activity.houseImage7.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelSixIcon));
			activity.houseImage11 = (ImageView) layout2
					.findViewById(R.id.time_standings);
			activity.houseImage8 = (ImageView) layout2
					.findViewById(R.id.time_hight_star);
			activity.hintText = (TextView) layout2
					.findViewById(R.id.time_high_score);
			activity.houseImage9 = (ImageView) layout2
					.findViewById(R.id.time_return_home);
			activity.houseImage10 = (ImageView) layout2
					.findViewById(R.id.time_restart);
			// resultDialog is a separate field from the success dialog, so ResultHomeListener's
			// dismiss does not close it.
			activity.resultDialog = new Dialog(activity, R.style.dialog);
			activity.resultDialog.setContentView(layout2);
			activity.resultDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.resultDialog
					.getWindow()
					.setBackgroundDrawableResource(R.color.translucent_background);

			activity.resultDialog.show();
			activity.resultDialog.setCancelable(false);
			// The stored best shows as 0 when either lookup yields null. Each getString falls back
			// to the activity's own value, so this happens only when the stored value or its
			// fallback is null.
			if (activity.preferences.getString("l6mark",
					activity.markText) == null
					|| activity.preferences.getString("level_6_length_grade",
							activity.grade) == null) {
				activity.hintText.setText("0");
			} else {
				// Otherwise hintText shows the stored l6mark, or markText when the key is missing,
				// and houseImage8 shows the stored grade's star (A star3, B star2, C star1).
				activity.hintText.setText(new StringBuilder().append(
						activity.preferences.getString("l6mark",
								activity.markText)).toString());
				if (activity.preferences.getString("level_6_length_grade",
						activity.grade).equals("B")) {
					activity.houseImage8.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.preferences.getString("level_6_length_grade",
						activity.grade).equals("C")) {
					activity.houseImage8.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.preferences.getString("level_6_length_grade",
						activity.grade).equals("A")) {
					activity.houseImage8.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}
			}
			// The failure buttons use listener classes of their own, and this layout has no
			// next-level button.
			activity.houseImage11
					.setOnClickListener(new LevelRankToastClickListener(this));

			activity.houseImage9
					.setOnClickListener(new LevelSelectHomeClickListener(this));
			activity.houseImage10
					.setOnClickListener(new LevelDispatchClickListener(this));
			break;
		}
	}
}
