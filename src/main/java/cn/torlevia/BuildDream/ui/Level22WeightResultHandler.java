/*
 * Turns the weight level's timer and animation messages into screen changes on the looper it was
 * created on: message 0 moves the time bar, message 1 stops the timer and shows the level-passed
 * dialog, and message 2 stops the timer and shows the time-out dialog. Each dialog is inflated
 * here and its views are written into fields of the activity, which the click listeners built with
 * this handler later read through handler.activity. Best scores and grades come from the
 * activity's preferences and are compared with the current run.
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

class Level22WeightResultHandler extends Handler {
	/**
	 * Activity whose fields this handler reads and overwrites; every listener created here reaches
	 * the activity through this field.
	 */
	final Level_2_2_WeigthActivity activity;
	
	Level22WeightResultHandler(Level_2_2_WeigthActivity activitys) {
		activity = activitys;
	}
	
	@Override
	public void handleMessage(Message msg) { // 由子线程发回的消息，将会在这里被接收和处理
		super.handleMessage(msg);
		// Scratch text reused for each score label set below.
		String s = " ";
		// Any what code other than 0, 1 or 2 is ignored.
		switch (msg.what) {
		case 0:
			// The bar's value is the penalty count itself, so a penalty of 12 puts progress at 12.
			activity.timeBar.setProgress(activity.penalty);
			break;
		case 1:
			// Cancelling stops further runs of the countdown task, so no more tick or time-out
			// messages are scheduled after the level is passed.
			activity.timer.cancel();
			// The result sound plays only when sound effects are enabled, and togglePause is
			// called only while music is playing.
			if (SetMusic.soundEventEnabled) {
				activity.startGameSound();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			activity.leftGoodsImage.setVisibility(View.GONE);
			activity.rightGoodsImage.setVisibility(View.GONE);
			// Inflated with no parent and given a minimum size of 480 wide by 800 high.
			LinearLayout mylayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.pass_checkpoing, null);
			mylayout.setMinimumHeight(800);
			mylayout.setMinimumWidth(480);

			// Level number images come from LevelResources icons; each view found here is stored
			// on the activity for the listeners to use.
			activity.firstNumImage = (ImageView) mylayout.findViewById(R.id.show_firstnum);
			activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));

			activity.lastNumImage = (ImageView) mylayout.findViewById(R.id.show_lastnum);
			activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));

			activity.standingsImage = (ImageView) mylayout.findViewById(R.id.standings);
			activity.highStarImage = (ImageView) mylayout.findViewById(R.id.hight_star);
			activity.starImage = (ImageView) mylayout.findViewById(R.id.star);
			activity.returnHomeImage = (ImageView) mylayout.findViewById(R.id.return_home);

			activity.restartImage = (ImageView) mylayout.findViewById(R.id.restart);
			activity.nextLevelImage = (ImageView) mylayout.findViewById(R.id.next_level);
			activity.highScoreText = (TextView) mylayout.findViewById(R.id.high_score);
			activity.currentScoreText = (TextView) mylayout.findViewById(R.id.score);
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.keyImage = (ImageView) mylayout.findViewById(R.id.key);
			activity.dialog.setContentView(mylayout);
			activity.dialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog.show();
			// Not cancelable, so a back press does not close it and the player leaves through its
			// buttons.
			activity.dialog.setCancelable(false);
			// getString returns scoreText when w2mark is missing, so this branch runs only when
			// both the stored value and that default are null; the current score text is then
			// shown as the best.
			if (activity.prefs.getString("w2mark", activity.scoreText) == null) {
				s = "" + activity.scoreText;
				activity.highScoreText.setText(s);

			} else {
				// The higher score is shown as the best: previous 80 and current 60 shows 80 with
				// the stored grade's stars, while a tie or a higher current score shows the
				// current score.
				if (activity.previousScore > activity.score) {
					s = "" + activity.previousScore;
					activity.highScoreText.setText(s);
					// Grades map to star images as A to star3, B to star2 and C to star1; any
					// other letter leaves the image unchanged.
					if (activity.prefs.getString("level_2_Weight_grade",
							activity.grade).equals("B"))
						activity.highStarImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star2));
					if (activity.prefs.getString("level_2_Weight_grade",
							activity.grade).equals("C"))
						activity.highStarImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star1));
					if (activity.prefs.getString("level_2_Weight_grade",
							activity.grade).equals("A"))
						activity.highStarImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star3));
				} else {
					s = "" + activity.score;
					activity.highScoreText.setText(s);
					// When this run is the best, its grade sets both the run's stars and the
					// best-score stars.
					if (activity.grade.equals("B"))
						activity.starImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star2));
					if (activity.grade.equals("C"))
						activity.starImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star1));
					if (activity.grade.equals("A"))
						activity.starImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star3));
					if (activity.grade.equals("B"))
						activity.highStarImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star2));
					if (activity.grade.equals("C"))
						activity.highStarImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star1));
					if (activity.grade.equals("A"))
						activity.highStarImage.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star3));
				}
			}
			// starImage always ends up with this run's grade, whichever score was shown above.
			if (activity.grade.equals("B"))
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star2));
			if (activity.grade.equals("C"))
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star1));
			if (activity.grade.equals("A"))
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star3));
			// currentScoreText always shows this run's score.
			s = "" + activity.scoreText;
			activity.currentScoreText.setText(s);
			// Only an A grade reveals the key: its background becomes the R.anim.key drawable,
			// cast to AnimationDrawable and started by KeyAnimationStarter5 on pre-draw; clicking
			// it opens the knowledge treasure screen.
			if (activity.grade.equals("A")) {
				activity.keyImage.setVisibility(View.VISIBLE);
				activity.keyImage.setBackgroundResource(R.anim.key);
				Drawable ImageDrawable = activity.keyImage.getBackground();
				activity.frameAnimation = (AnimationDrawable) ImageDrawable;
				activity.keyImage.getViewTreeObserver().addOnPreDrawListener(
						new KeyAnimationStarter5(this));
				activity.keyImage.setOnClickListener(new KnowledgeTreasureClickListener(this));
			}
			// Each button listener keeps this handler and reaches the activity and its dialog
			// through it.
			activity.standingsImage.setOnClickListener(new StandingsClickListener(this));

			activity.returnHomeImage.setOnClickListener(new ReturnHomeClickListener5(this));
			activity.restartImage.setOnClickListener(new RestartLevel2Listener(this));

			// Both next-level and restart choose their target from activity.randomPick.
			activity.nextLevelImage.setOnClickListener(new NextLevel3ClickListener3(this));
			break;
		case 2:
			activity.timer.cancel();
			// pickRandom is given the options 1 and 2, and its result decides which level the
			// restart button opens.
			activity.randomPick = activity.pickRandom(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSound();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			// Built like the passed dialog, with views kept in time-prefixed fields, except
			// starImage, which is shared with the passed dialog and overwritten here.
			LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(
					R.layout.lost, null);
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);
			activity.timeFirstNumImage = (ImageView) linearLayout.findViewById(R.id.time_show_firstnum);
			activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
			activity.timeLastNumImage = (ImageView) linearLayout.findViewById(R.id.time_show_lastnum);
			activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
			activity.timeStandingsImage = (ImageView) linearLayout.findViewById(R.id.time_standings);
			activity.timeHighStarImage = (ImageView) linearLayout.findViewById(R.id.time_hight_star);
			activity.timeHighScoreText = (TextView) linearLayout.findViewById(R.id.time_high_score);
			activity.starImage = (ImageView) linearLayout.findViewById(R.id.star);
			activity.timeReturnHomeImage = (ImageView) linearLayout.findViewById(R.id.time_return_home);
			activity.timeRestartImage = (ImageView) linearLayout.findViewById(R.id.time_restart);
			activity.timeoutDialog = new Dialog(activity, R.style.dialog);
			activity.timeoutDialog.setContentView(linearLayout);
			activity.timeoutDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.timeoutDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.timeoutDialog.show();
			activity.timeoutDialog.setCancelable(false);
			System.out.println("score----====>" + activity.prefs.getString("w2mark", activity.scoreText));
			// A null best score or grade, meaning both the stored value and the activity's default
			// are null, shows 0; otherwise the stored best score and its grade's stars are shown.
			if (activity.prefs.getString("w2mark", activity.scoreText) == null
					|| activity.prefs.getString("level_2_Weight_grade", activity.grade) == null) {
				s = "" + 0;
				activity.timeHighScoreText.setText(s);
			} else {
				s = "" + activity.prefs.getString("w2mark", activity.scoreText);
				activity.timeHighScoreText.setText(s);
				if (activity.prefs.getString("level_2_Weight_grade", activity.grade).equals("B"))
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				if (activity.prefs.getString("level_2_Weight_grade", activity.grade).equals("C"))
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				if (activity.prefs.getString("level_2_Weight_grade", activity.grade).equals("A"))
					activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
			}

			// The time-out buttons get their own listeners; the home one dismisses timeoutDialog
			// rather than dialog.
			activity.timeStandingsImage.setOnClickListener(new LostStandingsClickListener2(this));
			activity.timeReturnHomeImage.setOnClickListener(new LostReturnHomeClickListener3(this));
			activity.timeRestartImage.setOnClickListener(new LostRestartClickListener5(this));
			break;
		}

	}
}
