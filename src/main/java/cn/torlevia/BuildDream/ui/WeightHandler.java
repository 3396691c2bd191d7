/*
 * Drives the weight level's UI by message code: 0 refreshes the time bar from penalty, 1 moves on
 * to Level_4_2_WeigthActivity, and 2 opens the lost dialog. WeightTimerTask2 posts 0 and 2, and
 * WeightAnimationListener2 posts 1. Its listeners keep this handler to reach the activity and its
 * dialog.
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
import cn.torlevia.BuildDream.ads.LevelResources;

class WeightHandler extends Handler {
	final Level_4_1_WeigthActivity activity;

	WeightHandler(final Level_4_1_WeigthActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			// penalty both counts timer seconds and grows by a tenth of totalTime for each wrong
			// answer.
			activity.timeSeekBar.setProgress(activity.penalty);

			break;
		case 1:

			// The timer is stopped before leaving so no further tick messages arrive.
			activity.timer.cancel();
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			activity.intent = new Intent(activity, Level_4_2_WeigthActivity.class);
			Bundle extraWrong = new Bundle();
			extraWrong.putString("levelStatus", "1");
			// The next level receives wrongCount as "wrongTimes" and penalty as "usedTime", with
			// "levelStatus" set to "1".
			extraWrong.putInt("wrongTimes", activity.wrongCount);
			extraWrong.putInt("usedTime", activity.penalty);
			activity.intent.putExtras(extraWrong);
			activity.startActivity(activity.intent);

			break;
		case 2:
			activity.timer.cancel();
			// randomChoice is picked from 1 and 2 and stored; this method does not read it.
			activity.randomChoice = activity.pickRandom(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled) {
				activity.startAutoSoundService();
			}
			// togglePause is called only while GameSound.playing is set.
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			LayoutInflater inflat = activity.getLayoutInflater();
			LinearLayout layout = (LinearLayout) inflat.inflate(R.layout.lost, null);
			layout.setMinimumHeight(800);
			layout.setMinimumWidth(480);
			activity.imageE = (ImageView) layout.findViewById(R.id.time_show_firstnum);
			activity.imageE.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
			activity.imageF = (ImageView) layout.findViewById(R.id.time_show_lastnum);
			activity.imageF.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
			activity.imageG = (ImageView) layout.findViewById(R.id.time_standings);
			activity.imageH = (ImageView) layout.findViewById(R.id.time_hight_star);
			activity.textK = (TextView) layout.findViewById(R.id.time_high_score);
			activity.imageI = (ImageView) layout.findViewById(R.id.time_return_home);
			activity.imageJ = (ImageView) layout.findViewById(R.id.time_restart);
			// activity.dialog now holds the lost dialog, which WeightReturnHomeListener dismisses.
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(layout);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			// Called after show; back presses and outside touches can't close the dialog.
			activity.dialog.setCancelable(false);

			// With "0" as default the score lookup gives a string even when nothing is stored; the
			// grade falls back to the round's grade.
			if (activity.prefs.getString("w4mark", "0") != null
					&& activity.prefs.getString("level_4_Weight_grade", activity.grade) != null) {
				activity.textK.setText(activity.prefs.getString("w4mark", "0") + "");
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("B")) {
					activity.imageH.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("C")) {
					activity.imageH.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}

				if (activity.prefs.getString("level_4_Weight_grade", activity.grade).equals("A")) {
					activity.imageH.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}

			} else {
				// Reached only when one of the lookups returns null.
				activity.textK.setText("0");
			}

			activity.imageG.setOnClickListener(new WeightScoreToastListener2(this));

			activity.imageI.setOnClickListener(new WeightReturnHomeListener(this));

			// Restart starts the first weight activity again, without the wrong-count and time
			// extras sent by code 1.
			activity.imageJ.setOnClickListener(new WeightRestartListener2(this));
			break;
		default:
			break;
		}

	}
}
