/*
 * Turns three message codes from the level 2-2 screen into UI changes. Code 0 follows each
 * countdown tick and copies penalty into the progress bar. Code 1 comes when the final animation
 * ends and builds the pass dialog. Code 2 comes once penalty reaches timeLimit and builds the lost
 * dialog. Both dialog paths store their views and the dialog itself in activity fields, and code 2
 * also sets randomChoice. The button listeners created here read those fields back through this
 * handler's activity field.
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
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class Level22MessageHandler extends Handler {
	final Level_2_2_AreaActivity activity;

	Level22MessageHandler(Level_2_2_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The popup ad hook sees every message code, including the frequent code 0 ticks, before
		// the switch runs.
		PopupAds.showPopupAd(activity, msg.what);
		switch (msg.what) {
		case 0:
			// penalty grows by one per countdown run, so the bar advances one step per tick and
			// moves back when the time tool lowers penalty.
			activity.timeProgressBar.setProgress(activity.penalty);
			break;
		case 1:
			// Cancelling the timer stops the countdown task from being scheduled again once the
			// level is passed.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled) {
				activity.startSoundService();
			}
			// Music that is currently playing is toggled into pause while the dialog is up.
			if (GameSound.playing) {
				GameSound.togglePause();
			}

			// The two goods views are hidden before the dialog covers the screen.
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);

			// 加载布局
			LinearLayout tickShow = (LinearLayout) activity
					.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			// Minimum sizes are in pixels: 480 wide by 800 high.
			tickShow.setMinimumHeight(800);
			tickShow.setMinimumWidth(480);

			// The dialog's views go into activity fields, reusing the towerImage names, so the
			// listeners below can reach them.
			activity.firstNumImage = (ImageView) tickShow
					.findViewById(R.id.show_firstnum);
			activity.firstNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelThreeIcon));
			activity.lastNumImage = (ImageView) tickShow
					.findViewById(R.id.show_lastnum);
			activity.lastNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.towerImage6 = (ImageView) tickShow
					.findViewById(R.id.standings);
			activity.towerImage1 = (ImageView) tickShow
					.findViewById(R.id.hight_star);
			activity.towerImage2 = (ImageView) tickShow
					.findViewById(R.id.star);
			activity.towerImage3 = (ImageView) tickShow
					.findViewById(R.id.return_home);
			activity.highScoreText = (TextView) tickShow
					.findViewById(R.id.high_score);
			activity.scoreText = (TextView) tickShow
					.findViewById(R.id.score);
			activity.towerImage4 = (ImageView) tickShow
					.findViewById(R.id.restart);
			activity.towerImage5 = (ImageView) tickShow
					.findViewById(R.id.next_level);
			activity.towerImage7 = (ImageView) tickShow.findViewById(R.id.key);

			activity.passDialog = new Dialog(activity, R.style.dialog);
			activity.passDialog.setContentView(tickShow);
			activity.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.passDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.passDialog.show();

			// Making the dialog non-cancellable stops the back key from closing it, so the player
			// must use one of its buttons.
			activity.passDialog.setCancelable(false);

			// 最高分，显示星星的逻辑
			if (activity.prefs.getString("a2mark", activity.formattedScore) == null) {
				// This runs only when getString yields null. A missing a2mark key returns the
				// default formattedScore, so this branch also needs formattedScore to be null.
				activity.highScoreText.setText(String.valueOf(activity.formattedScore));
			} else if (activity.bestMark > activity.score) {
				// The stored best beats this run, so the best is shown, and the saved grade picks
				// the best-score star. Example: bestMark 90, score 80 and saved grade "A" show 90
				// with star3.
				activity.highScoreText.setText(String.valueOf(activity.bestMark));
				// Grades map to stars as A to star3, B to star2 and C to star1; any other grade
				// leaves the layout's default image.
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("B")) {
					activity.towerImage1.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("C")) {
					activity.towerImage1.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("A")) {
					activity.towerImage1.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}
			} else {
				// This run ties or beats the best, so its score is shown and its grade's star
				// fills both star views.
				activity.highScoreText.setText(String.valueOf(activity.score));
				if (activity.grade.equals("B")) {
					activity.towerImage2.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
					activity.towerImage1.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.towerImage2.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
					activity.towerImage1.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.towerImage2.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
					activity.towerImage1.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}
			}

			// The current run's star is set after the branches, so it also appears when the null
			// branch above set none.
			if (activity.grade.equals("B")) {
				activity.towerImage2.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.towerImage2.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.towerImage2.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.star3));
			}
			// The score line shows formattedScore, while the high-score line above shows the
			// numeric score or bestMark.
			activity.scoreText
					.setText(String.valueOf(activity.formattedScore));

			// 评级为A时显示钥匙动画
			if (activity.grade.equals("A")) {
				// The key view is made visible only for an A grade, and its background becomes the
				// key frame animation.
				activity.towerImage7.setVisibility(View.VISIBLE);
				activity.towerImage7.setBackgroundResource(R.anim.key);
				// The cast expects R.anim.key to inflate to an AnimationDrawable.
				AnimationDrawable keyAnimation = (AnimationDrawable) activity.towerImage7
						.getBackground();
				activity.levelAnimDrawable = keyAnimation; // 获得动画
				// Starting the animation is left to a pre-draw callback, so the frames begin once
				// the key view is about to draw; the drawable is kept on the activity for that
				// callback.
				activity.towerImage7.getViewTreeObserver()
						.addOnPreDrawListener(new StarAnimationStarter2(this));

				activity.towerImage7
						.setOnClickListener(new OpenKnowledgeClickListener5(this));
			}

			// The standings, home, replay and next buttons each get a listener that holds this
			// handler.
			activity.towerImage6
					.setOnClickListener(new ScoreBoardClickListener4(this));

			// 返回主界面的事件逻辑
			activity.towerImage3
					.setOnClickListener(new ReturnHomeClickListener3(this));

			// 再玩一次的事件逻辑
			activity.towerImage4
					.setOnClickListener(new NextLevel2ClickListener4(this));

			// The next-level listener also reads randomChoice, which this case does not set.
			activity.towerImage5
					.setOnClickListener(new NextLevel3ClickListener(this));
			break;
		case 2:
			// Losing also cancels the countdown, so no further ticks are scheduled.
			activity.timer.cancel();
			// randomChoice is set here, when the lost dialog opens, and is read later by the
			// restart buttons.
			activity.randomChoice = activity.pickRandom(new int[] { 1, 2 });
			// The error sound replaces the pass sound, and playing music is paused just as in the
			// pass case.
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			LinearLayout lostShow = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			// The lost layout gets the same 480 by 800 pixel minimum as the pass layout.
			lostShow.setMinimumHeight(800);
			lostShow.setMinimumWidth(480);

			activity.towerImage8 = (ImageView) lostShow
					.findViewById(R.id.time_show_firstnum);
			activity.towerImage8.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelThreeIcon));
			activity.towerImage9 = (ImageView) lostShow
					.findViewById(R.id.time_show_lastnum);
			activity.towerImage9.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.towerImage13 = (ImageView) lostShow
					.findViewById(R.id.time_standings);
			activity.towerImage10 = (ImageView) lostShow
					.findViewById(R.id.time_hight_star);
			activity.lostHighScoreText = (TextView) lostShow
					.findViewById(R.id.time_high_score);
			// towerImage2 now points at the lost layout's star view, replacing any earlier
			// reference.
			activity.towerImage2 = (ImageView) lostShow.findViewById(R.id.star);
			activity.towerImage11 = (ImageView) lostShow
					.findViewById(R.id.time_return_home);
			activity.towerImage12 = (ImageView) lostShow
					.findViewById(R.id.time_restart);

			activity.lostDialog = new Dialog(activity, R.style.dialog);
			activity.lostDialog.setContentView(lostShow);
			activity.lostDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.lostDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.lostDialog.show();

			activity.lostDialog.setCancelable(false);

			// 最高分的显示逻辑
			if (activity.prefs.getString("a2mark", activity.formattedScore) == null
					|| activity.prefs.getString("level_2_area_grade",
							activity.grade) == null) {
				// Shows "0" when either stored value resolves to null.
				activity.lostHighScoreText.setText("0");
			} else {
				// A missing a2mark makes getString fall back to formattedScore, so without a saved
				// best this run's score is shown.
				activity.lostHighScoreText.setText(String.valueOf(activity.prefs.getString(
						"a2mark", activity.formattedScore)));
				// The saved grade picks the best-score star with the same A, B and C mapping as
				// the pass dialog.
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("B")) {
					activity.towerImage10.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("C")) {
					activity.towerImage10.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_2_area_grade",
						activity.grade).equals("A")) {
					activity.towerImage10.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}
			}

			// The standings button only shows a toast; home and restart leave this screen.
			activity.towerImage13
					.setOnClickListener(new LostScoreClickListener(this));

			// 返回主界面
			activity.towerImage11
					.setOnClickListener(new LostReturnHomeClickListener2(this));

			// 重新开始
			activity.towerImage12
					.setOnClickListener(new LostRestartClickListener4(this));
			break;
		}
	}
}
