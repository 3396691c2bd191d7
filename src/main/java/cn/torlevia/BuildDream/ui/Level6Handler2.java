/*
 * Turns messages from Level_6_2_AreaActivity into UI changes on the looper it was created on: 0
 * moves the time bar to usedTime, 1 builds the pass dialog and 2 builds the lost dialog. Both
 * dialogs read the best mark under a6mark and the grade under level_6_area_grade from the
 * activity's prefs, with the activity's formattedMark and grade as defaults. Found views go into
 * activity fields; passDialog is kept there so Level6HomeListener can dismiss it, and the key
 * image's listeners reach the activity through this handler's activity field.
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

class Level6Handler2 extends Handler {

	/**
	 * Owner of all state these branches touch; set once in the constructor.
	 */
	final Level_6_2_AreaActivity activity;

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0: // '\0'
			// Shows usedTime as the progress value.
			activity.timeSeekBar.setProgress(activity.usedTime);
			break;
		case 1: // '\001'
			// Stops the timer and the level animation before the dialog is built.
			activity.timer.cancel();
			activity.showAnimDrawable.stop();
			// The sound effect plays only when enabled, and background music is paused only while
			// it is playing.
			if (SetMusic.soundEventEnabled) {
				activity.startGameSoundEventService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			// Hides both goods so the board under the dialog is empty.
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			LinearLayout passlayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.pass_checkpoing, null);
			// Minimums of 480 by 800 keep the dialog content at least that size.
			passlayout.setMinimumHeight(800);
			passlayout.setMinimumWidth(480);

			activity.firstNumImage = (ImageView) passlayout.findViewById(R.id.show_firstnum);
			activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));
			activity.lastNumImage = (ImageView) passlayout.findViewById(R.id.show_lastnum);
			activity.highScoreText = (TextView) passlayout.findViewById(R.id.high_score);
			activity.scoreText = (TextView) passlayout.findViewById(R.id.score);
			activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelSixIcon));
			activity.standingsImage = (ImageView) passlayout.findViewById(R.id.standings);
			activity.highStarImage = (ImageView) passlayout.findViewById(R.id.hight_star);
			activity.starImage = (ImageView) passlayout.findViewById(R.id.star);
			activity.returnHomeImage = (ImageView) passlayout.findViewById(R.id.return_home);
			activity.restartImage = (ImageView) passlayout.findViewById(R.id.restart);
			activity.nextLevelImage = (ImageView) passlayout.findViewById(R.id.next_level);
			activity.keyImage = (ImageView) passlayout.findViewById(R.id.key);

			// Kept on the activity so Level6HomeListener can dismiss it later.
			activity.passDialog = new Dialog(activity, R.style.dialog);
			activity.passDialog.setContentView(passlayout);
			activity.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.passDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.passDialog.show();
			// Not cancelable, so the back key leaves it open; the buttons wired below are the way
			// out.
			activity.passDialog.setCancelable(false);

			// The result is null only when the "a6mark" key is absent and formattedMark is also null.
			// In that case formattedMark itself is shown.
			if (activity.prefs.getString("a6mark", activity.formattedMark) == null) {
				activity.highScoreText.setText((new StringBuilder()).append(activity.formattedMark)
						.toString());
			} else if (activity.markStored > activity.score) {
				activity.highScoreText.setText((new StringBuilder()).append(activity.markStored)
						.toString());
				// 显示最高等级
				if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("B")) {
					// Grade to star: C gives star1, B star2, A star3; other values leave the image
					// unchanged.
					activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));

				}
				if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("C")) {
					activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));

				}
				if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("A")) {
					activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));

				}

			} else {
				// Here the current score is the best: it fills the best line, and the current
				// grade sets both star images.
				activity.highScoreText.setText((new StringBuilder()).append(activity.score)
						.toString());
				if (activity.grade.equals("B")) {
					activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
					activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
					activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
					activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
				}
			}

			// 显示本次等级
			if (activity.grade.equals("B")) {
				// Runs in every case, so the current grade's star shows even when the best line
				// came from markStored.
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star3));
			}

			// The score line always shows formattedMark, whichever branch filled the best-score line.
			activity.scoreText.setText((new StringBuilder()).append(activity.formattedMark).toString());
			// Only grade A shows the key; other grades leave it as inflated.
			if (activity.grade.equals("A")) {
				activity.keyImage.setVisibility(View.VISIBLE);
				activity.keyImage.setBackgroundResource(R.anim.key);
				Drawable keyCheck = activity.keyImage.getBackground();
				// R.anim.key must be an AnimationDrawable or this cast throws; KeyPreDrawListener2
				// then starts it from onPreDraw.
				activity.animationDrawable = (AnimationDrawable) keyCheck;
				// The listener is never removed here, so start is called again on each later
				// pre-draw pass of keyImage.
				activity.keyImage.getViewTreeObserver().addOnPreDrawListener(
						new KeyPreDrawListener2(this));
				// A key click opens Knowledge_TreasureActivity.
				activity.keyImage.setOnClickListener(new KnowledgeLaunchListener2(this));
			}
			// Standings shows a fixed toast; home opens MainActivity and dismisses passDialog;
			// restart and next level also get this handler.
			activity.standingsImage.setOnClickListener(new ScoreBoardToastListener5(this));
			activity.returnHomeImage.setOnClickListener(new Level6HomeListener(this));
			activity.restartImage.setOnClickListener(new Level61StartClickListener(this));
			activity.nextLevelImage.setOnClickListener(new ReplayDialogListener(this));
			break;
		case 2: // '\002'
			// Unlike the pass branch, the lost branch also cancels timerTask itself.
			activity.timer.cancel();
			activity.timerTask.cancel();
			// One of {1, 2} is picked and kept in the activity's lostDraw field.
			activity.lostDraw = activity.pickRandom(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled) {
				activity.startGameErrorSoundEventService();
			}
			if (GameSound.playing == true) {
				GameSound.togglePause();
			}

			LinearLayout lostlayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			lostlayout.setMinimumHeight(800);
			lostlayout.setMinimumWidth(480);
			activity.timeFirstNumImage = (ImageView) lostlayout.findViewById(R.id.time_show_firstnum);
			activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));
			activity.timeLastNumImage = (ImageView) lostlayout.findViewById(R.id.time_show_lastnum);
			activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelSixIcon));
			activity.timeStandingsImage = (ImageView) lostlayout.findViewById(R.id.time_standings);
			activity.timeHighStarImage = (ImageView) lostlayout.findViewById(R.id.time_hight_star);
			activity.timeHighScoreText = (TextView) lostlayout.findViewById(R.id.time_high_score);
			activity.timeReturnHomeImage = (ImageView) lostlayout.findViewById(R.id.time_return_home);
			activity.timeRestartImage = (ImageView) lostlayout.findViewById(R.id.time_restart);

			// The lost dialog lives in the activity's dialog field, apart from passDialog.
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(lostlayout);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog.show();
			activity.dialog.setCancelable(false);

			// Shows 0 when either lookup gives null, which needs the key absent and the matching
			// default field null.
			if (activity.prefs.getString("a6mark", activity.formattedMark) == null
					|| activity.prefs.getString("level_6_area_grade", activity.grade) == null) {
				activity.timeHighScoreText.setText("0");
			} else {
				// Shows the string getString returns, a6mark or else formattedMark, rather than
				// markStored, so no parsing happens here.
				activity.timeHighScoreText.setText((new StringBuilder()).append(
						activity.prefs.getString("a6mark", activity.formattedMark)).toString());
				if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("B")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				}

				if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("C")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				}

				if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("A")) {
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
				}
			}

			// The lost dialog wires only standings, home and restart; it has no next-level image.
			activity.timeStandingsImage.setOnClickListener(new RankToastListener2(this));
			activity.timeReturnHomeImage.setOnClickListener(new HomeDismissListener(this));
			activity.timeRestartImage.setOnClickListener(new Level61RestartClickListener(this));
			break;
		}
	}

	/**
	 * Created with no Looper argument, so it binds to the constructing thread's looper.
	 */
	Level6Handler2(Level_6_2_AreaActivity level_6_2_areaactivity) {
		super();
		activity = level_6_2_areaactivity;
	}
}
