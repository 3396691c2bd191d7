/*
 * Applies timer and start messages to Level_5_1_AreaActivity. Level51TimerTask sends 0 on each
 * tick and 2 once usedTime reaches totalTime; Level51DelayedStartThread sends 1. Advancing cancels
 * the timer and passes the level results to Level_5_2_AreaActivity. Time-up builds a
 * non-cancelable full-screen dialog with the saved score and grade star, and its three buttons get
 * listeners that reach the activity through this handler.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;

// Handles message from child thread
class Level51Handler extends Handler
{
	// 所属Activity
	final Level_5_1_AreaActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 */
	Level51Handler(Level_5_1_AreaActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 0 refreshes the progress bar with elapsed time (usedTime). 1 moves on to Level_5_2. 2 shows the
	 * time-up dialog.
	 */
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		switch (msg.what)
		{
		case 0:
			activity.progressBar.setProgress(activity.usedTime);
			// 显示进度条
			break;
		case 1:
			// Cancelling stops further ticks from the timer before the level is left.
			activity.timer.cancel();
			activity.animationDrawable.stop();
			activity.left_goodsImage.setVisibility(android.view.View.GONE);
			activity.right_goodsImage.setVisibility(android.view.View.GONE);
			activity.intent = new Intent(activity,
					Level_5_2_AreaActivity.class);
			Bundle bianBundle = new Bundle();
			// levelStatus "1" is the same value Level51RestartListener sends when reopening this
			// level.
			bianBundle.putString("levelStatus", "1");
			// wrongTimes carries wrongTimes, the count of wrong answers. usedTime carries usedTime, the
			// time used.
			bianBundle.putInt("wrongTimes", activity.wrongTimes);
			bianBundle.putInt("usedTime", activity.usedTime);
			// 传递用时
			activity.intent.putExtras(bianBundle);
			activity.startActivity(activity.intent);
			break;
		case 2:
			// 时间用尽，此处应为失败
			activity.timer.cancel();
			int[] oneToTwo = { 1, 2 };
			// lostDraw takes randomChoice's pick from {1, 2}.
			activity.lostDraw = activity.randomChoice(oneToTwo);
			// 使用音效服务
			if (SetMusic.soundEventEnabled)
			{
				activity.startErrorSoundService();
			}
			// GameSound is toggled only while GameSound.playing is set, so a track that is not
			// playing is left alone.
			if (GameSound.playing)
			{
				GameSound.togglePause();
			}

			LayoutInflater factory_time2 = activity.getLayoutInflater();// 取得factory
			LinearLayout scoreLayout_time2 = (LinearLayout) factory_time2
					.inflate(R.layout.lost, null);
			// A minimum of 800 by 480 pixels keeps the lost layout from shrinking to its content
			// inside the dialog.
			scoreLayout_time2.setMinimumHeight(800) ;
			scoreLayout_time2.setMinimumWidth(480) ;

			activity.topImage = (ImageView) scoreLayout_time2
					.findViewById(R.id.time_show_firstnum);
			activity.topImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelThreeIcon));

			activity.bottomImage = (ImageView) scoreLayout_time2
					.findViewById(R.id.time_show_lastnum);
			activity.bottomImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelFiveIcon));

			activity.slot4Image = (ImageView) scoreLayout_time2
					.findViewById(R.id.time_standings);
			activity.slot1Image = (ImageView) scoreLayout_time2
					.findViewById(R.id.time_hight_star);
			activity.highScoreText = (TextView) scoreLayout_time2
					.findViewById(R.id.time_high_score);

			activity.slot2Image = (ImageView) scoreLayout_time2
					.findViewById(R.id.time_return_home);
			activity.slot3Image = (ImageView) scoreLayout_time2
					.findViewById(R.id.time_restart);
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(scoreLayout_time2);
			activity.dialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog.show();
			// With setCancelable(false) the back key does not close the dialog, which leaves its
			// buttons as the only way out.
			activity.dialog.setCancelable(false);
			// a5mark is the key Level51AnswerListener writes on a correct answer, so this shows
			// the last saved score for the level; the grade falls back to activity.grade.
			if (activity.prefs.getString("a5mark", "0") != null
					&& activity.prefs
							.getString("level_5_area_grade", activity.grade) != null)
			{
				activity.highScoreText.setText(String.valueOf(""
						+ activity.prefs.getString("a5mark", "0")));
				// Grades map A to star3, B to star2 and C to star1; any other grade keeps the star
				// image's background from the layout.
				if (activity.prefs.getString("level_5_area_grade",
						activity.grade).equals("B"))
				{
					activity.slot1Image.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_5_area_grade",
						activity.grade).equals("C"))
				{
					activity.slot1Image.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_5_area_grade",
						activity.grade).equals("A"))
				{
					activity.slot1Image.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}

			} else
			{
				activity.highScoreText.setText("0");
			}
			// Each listener gets this handler and reaches the activity through its activity field.
			activity.slot4Image
					.setOnClickListener(new Level51ScoreBoardListener(this));
			activity.slot2Image
					.setOnClickListener(new Level51ReturnHomeListener(this));
			activity.slot3Image
					.setOnClickListener(new Level51RestartListener(this));
		}

	}
}
