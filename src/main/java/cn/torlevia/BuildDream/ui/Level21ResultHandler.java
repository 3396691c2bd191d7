/*
 * Turns messages from the weight level into screen updates: code 0 moves the time bar, 2 shows the
 * loss dialog and 1 shows the win dialog. Both result branches cancel the activity's timer, play a
 * sound and pause the background music. Each then inflates a layout into a full-screen dialog that
 * cannot be cancelled, and stores its views in fields on the activity. It fills in the high score
 * and star images from SharedPreferences, then attaches click listeners that reach the activity
 * back through this handler.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ads.LevelResources;

class Level21ResultHandler extends Handler {

	final Level_2_1_WeigthActivity activity;

	Level21ResultHandler(Level_2_1_WeigthActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// CountdownTask5 sends 0 after each second added to penalty and 2 once penalty reaches
		// totalTime; ResultAnimationListener sends 1 when its animation ends.
		switch (msg.what) {
		case 0:
			// 现实计时条运动
			activity.timeBar.setProgress(activity.penalty);
			break;
		case 2:
			// Cancelling first stops CountdownTask5, which otherwise sends 2 on every later run,
			// and each 2 would build another loss dialog.
			activity.timer.cancel();

			// The pick from 1 and 2 is kept in randomValue, which LostRestartClickListener3 reads
			// to choose the level 2 activity to open.
			activity.randomValue = activity.pickRandom(new int[] { 1, 2 });

			// 这里播放声音
			if (SetMusic.soundEventEnabled)
				activity.startErrorSoundService();
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			LinearLayout cltLayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			// A minimum of 800 by 480 pixels stops the inflated layout from shrinking to its
			// content inside the dialog.
			cltLayout.setMinimumHeight(800);
			cltLayout.setMinimumWidth(480);
			// The views are kept in activity fields; the two number images show the level icons
			// from LevelResources.
			activity.timeFirstNumImage = (ImageView) cltLayout
					.findViewById(R.id.time_show_firstnum);
			activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelOneIcon));
			activity.timeLastNumImage = (ImageView) cltLayout
					.findViewById(R.id.time_show_lastnum);
			activity.timeLastNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.timeStandingsImage = (ImageView) cltLayout
					.findViewById(R.id.time_standings);
			activity.timeHighStarImage = (ImageView) cltLayout
					.findViewById(R.id.time_hight_star);
			activity.timeHighScoreText = (TextView) cltLayout
					.findViewById(R.id.time_high_score);
			activity.starImage = (ImageView) cltLayout
					.findViewById(R.id.star);
			activity.timeReturnHomeImage = (ImageView) cltLayout
					.findViewById(R.id.time_return_home);
			activity.timeRestartImage = (ImageView) cltLayout
					.findViewById(R.id.time_restart);
			activity.timeoutDialog = new Dialog(activity, R.style.dialog);
			activity.timeoutDialog.setContentView(cltLayout);
			activity.timeoutDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.timeoutDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.timeoutDialog.show();
			// Since the dialog can't be cancelled, back does not close it; the user leaves through
			// the home or restart images.
			activity.timeoutDialog.setCancelable(false);

			// 最高分数
			System.out.println("score----====>"
					+ activity.prefs.getString("w2mark", activity.scoreText));
			// getString falls back to the current scoreText or grade, so "0" appears only when a
			// key is missing and its fallback is null too.
			if (activity.prefs.getString("w2mark", activity.scoreText) == null
					|| activity.prefs.getString("level_2_Weight_grade",
							activity.grade) == null) {
				activity.timeHighScoreText.setText("0");
			} else {
				activity.timeHighScoreText.setText(""
						+ activity.prefs
								.getString("w2mark", activity.scoreText));

				// A stored grade maps to stars: A to star3, B to star2, C to star1. Any other
				// grade leaves the layout's own image.
				if (activity.prefs.getString("level_2_Weight_grade",
						activity.grade).equals("B")) {
					activity.timeHighStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
				}

				if (activity.prefs.getString("level_2_Weight_grade",
						activity.grade).equals("C")) {
					activity.timeHighStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
				}

				if (activity.prefs.getString("level_2_Weight_grade",
						activity.grade).equals("A")) {
					activity.timeHighStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
				}

			}

			// Home dismisses timeoutDialog and restart opens a level 2 activity chosen by
			// randomValue; standings only shows a toast.
			activity.timeStandingsImage.setOnClickListener(new LostScoreboardClickListener(this));
			activity.timeReturnHomeImage.setOnClickListener(new LostHomeClickListener3(this));
			activity.timeRestartImage.setOnClickListener(new LostRestartClickListener3(this));
			break;
		case 1:
			// The win branch cancels the timer before building its dialog, just as the loss branch
			// does.
			activity.timer.cancel();
			
			// 这里播放胜利音效
			if (SetMusic.soundEventEnabled)
				activity.startSoundService();
			if (GameSound.playing) {
				GameSound.togglePause();
			}


			//隐藏销毁不需要的东西
			activity.leftGoods.setVisibility(View.GONE);
			// GONE rather than INVISIBLE, so the goods views also give up their layout space.
			activity.rightGoods.setVisibility(View.GONE);
			// 加载layout
			LinearLayout clLayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.pass_checkpoing, null);
			clLayout.setMinimumHeight(800);
			clLayout.setMinimumWidth(480);

			activity.firstNumImage = (ImageView) clLayout
					.findViewById(R.id.show_firstnum);
			activity.firstNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelOneIcon));
			activity.highScoreText = (TextView) clLayout
					.findViewById(R.id.high_score);
			activity.currentScoreText = (TextView) clLayout.findViewById(R.id.score);
			activity.lastNumImage = (ImageView) clLayout
					.findViewById(R.id.show_lastnum);
			activity.lastNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.standingsImage = (ImageView) clLayout
					.findViewById(R.id.standings);
			activity.highStarImage = (ImageView) clLayout
					.findViewById(R.id.hight_star);
			activity.starImage = (ImageView) clLayout.findViewById(R.id.star);
			activity.returnHomeImage = (ImageView) clLayout
					.findViewById(R.id.return_home);
			activity.restartImage = (ImageView) clLayout
					.findViewById(R.id.restart);
			activity.nextLevelImage = (ImageView) clLayout
					.findViewById(R.id.next_level);
			activity.keyImage = (ImageView) clLayout.findViewById(R.id.key);
			// The win dialog goes in dialog, kept apart from timeoutDialog; WinHomeClickListener2
			// dismisses this one.
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(clLayout);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			activity.dialog.setCancelable(false);

			// 最高分数
			if (activity.prefs.getString("w2mark", activity.scoreText) == null) {
				// Reached only when key w2mark is missing and the scoreText fallback is null as
				// well.
				activity.highScoreText.setText("" + activity.scoreText);
			} else if (activity.bestScore > activity.score) {
				// The stored best beats this round: with bestScore 120 and score 90, 120 is shown
				// with the star of the stored grade.
				activity.highScoreText.setText("" + activity.bestScore);
				if (activity.prefs.getString("level_2_Weight_grade",
						activity.grade).equals("B")) {
					activity.highStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_2_Weight_grade",
						activity.grade).equals("C")) {
					activity.highStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_2_Weight_grade",
						activity.grade).equals("A")) {
					activity.highStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
				}
			} else {
				// This round ties or beats the stored best, e.g. score 120 against 90, so its own
				// score and grade fill both the high and current star images.
				activity.highScoreText.setText("" + activity.score);
				if (activity.grade.equals("B")) {
					activity.starImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
					activity.highStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
				}

				if (activity.grade.equals("C")) {
					activity.starImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
					activity.highStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
				}

				if (activity.grade.equals("A")) {
					activity.starImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
					activity.highStarImage
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
				}
			}

			// Runs after every branch above, so the current-round star always follows this round's
			// grade.
			if (activity.grade.equals("B")) {
				activity.starImage
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.starImage
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.starImage
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.star3));
			}

			// The current score comes from scoreText, while the high-score branches may show the
			// numeric score or bestScore.
			activity.currentScoreText.setText("" + activity.scoreText);

			// Only grade A shows the key, so only an A round can open the treasure screen.
			if ((activity.grade.equals("A")))
			{
				activity.keyImage.setVisibility(View.VISIBLE);// 开宝箱时的动画
				activity.keyImage.setBackgroundResource(R.anim.key);
				Drawable keyBackground = activity.keyImage
						.getBackground();
				// The cast needs R.anim.key to be an animation-list drawable. KeyAnimStartListener
				// starts it only at pre-draw, when the view is laid out.
				activity.frameAnimation = (AnimationDrawable) keyBackground;
				// 在图像预先加载时开启
				ViewTreeObserver observerW = activity.keyImage.getViewTreeObserver();
				observerW.addOnPreDrawListener(new KeyAnimStartListener(this));
				// 单击宝图进入知识宝藏界面
				activity.keyImage. setOnClickListener(new OpenTreasureClickListener(this));
			}
			activity.standingsImage
					.setOnClickListener(new ScoreboardClickListener3(this));
			activity.returnHomeImage
					.setOnClickListener(new WinHomeClickListener2(this));
			// Restart and next both choose their activity from randomValue, which this branch does
			// not set.
			activity.restartImage
					.setOnClickListener(new Level2NextClickListener(this));
			activity.nextLevelImage
					.setOnClickListener(new Level3NextClickListener(this));// 随机进入第三关

			break;
		default:
			break;
		}
	}

}
