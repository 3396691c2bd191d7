/*
 * Handles three messages for Level_5_1_WeigthActivity. Message 0 moves the time bar to
 * elapsedTime. Message 1 stops the animation and the timer, hides the goods, and opens
 * Level_5_2_WeigthActivity with the miss count and time used. Message 2 cancels the timer, plays a
 * sound, pauses music, and shows a loss dialog that can't be cancelled, with the saved best score
 * and stars. The dialog's buttons get listeners that hold this handler and reach the activity
 * through this field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class LengthHandler extends Handler {
	
	/**
	 * The listeners made in case 2 read dialog and launchIntent from this activity.
	 */
	final Level_5_1_WeigthActivity activity;
	LengthHandler(Level_5_1_WeigthActivity level_5_1_weigthActivity) {
		super();
		activity = level_5_1_weigthActivity;
	}

	// 定义处理消息的方法
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.timeProgressBar.setProgress(activity.elapsedTime);
			break;
		case 1:
			activity.animDrawable.stop();
			activity.timer.cancel();
			activity.leftGoodsImage.setVisibility(View.GONE);
			activity.rightGoodsImage.setVisibility(View.GONE);
			activity.launchIntent = new Intent(activity,
					Level_5_2_WeigthActivity.class);

			// 要传入的数据
			Bundle bundle = new Bundle();
			// LengthRestartClickListener sends the same "1" status when it relaunches
			// Level_5_1_WeigthActivity.
			bundle.putString("levelStatus", "1");
			// wrongCount holds the miss count, so it is sent as "wrongTimes" next to the seconds used.
			bundle.putInt("wrongTimes", activity.wrongCount);
			bundle.putInt("usedTime", activity.elapsedTime);
			activity.launchIntent.putExtras(bundle);
			activity.startActivity(activity.launchIntent);
			break;
		case 2:
			activity.timer.cancel();
			activity.randomChoice = activity.pickRandomString(new int[] { 1, 2 });

			if (SetMusic.soundEventEnabled) {
				activity.startSoundService();
			}					
			if (GameSound.playing) {
				// togglePause flips the music state, so it is called only while music is playing
				// to make sure it ends up paused.
				GameSound.togglePause();
			}
			System.out.println("Level_5_1");
						
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.lost, null);
			// Minimum size in pixels, set before the layout becomes the dialog's content.
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);

			activity.timeFirstNumImage = (ImageView) linearLayout
					.findViewById(R.id.time_show_firstnum);
			activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelOneIcon));

			activity.timeLastNumImage = (ImageView) linearLayout
					.findViewById(R.id.time_show_lastnum);
			activity.timeLastNumImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelFiveIcon));

			activity.timeStandingsImage = (ImageView) linearLayout
					.findViewById(R.id.time_standings);
			activity.timeHighStarImage = (ImageView) linearLayout
					.findViewById(R.id.time_hight_star);
			activity.timeHighScoreText = (TextView) linearLayout
					.findViewById(R.id.time_high_score);
			activity.timeReturnHomeImage = (ImageView) linearLayout
					.findViewById(R.id.time_return_home);
			activity.timeRestartImage = (ImageView) linearLayout
					.findViewById(R.id.time_restart);

			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(linearLayout);

			activity.dialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog.show();
			// Once it is not cancelable, Back and taps outside can't close the dialog, so the
			// player must pick home or restart.
			activity.dialog.setCancelable(false);
			
			// "w5mark" defaults to "0" and the grade defaults to the activity's grade. Example: a
			// saved "450" with "B" shows 450 and two stars, while a grade other than A, B or C
			// leaves the star image as laid out.
			if (activity.prefs.getString("w5mark", "0") != null
					&& activity.prefs.getString("level_5_Weight_grade",
							activity.grade) != null) {
				activity.timeHighScoreText.setText(new StringBuilder().append(
						activity.prefs.getString("w5mark", "0")).toString());

				if (activity.prefs.getString("level_5_Weight_grade",
						activity.grade).equals("B"))
					activity.timeHighStarImage.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				if (activity.prefs.getString("level_5_Weight_grade",
						activity.grade).equals("C"))
					activity.timeHighStarImage.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				if (activity.prefs.getString("level_5_Weight_grade",
						activity.grade).equals("A"))
					activity.timeHighStarImage.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
			} else
				activity.timeHighScoreText.setText("0");

			

			activity.timeStandingsImage.setOnClickListener(new LengthScoreClickListener(this)); // 显示积分榜
			activity.timeReturnHomeImage.setOnClickListener(new LengthReturnHomeClickListener(this)); // 返回首页
			activity.timeRestartImage.setOnClickListener(new LengthRestartClickListener(this)); // 重新开始本关
			break;
		}
	}

}
