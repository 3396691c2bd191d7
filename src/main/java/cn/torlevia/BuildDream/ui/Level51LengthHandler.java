/*
 * Applies timer and start messages to Level_5_1_LengthActivity in the same way Level51Handler does
 * for the area level. Advancing cancels countdownTimer, stops the animation, hides both goods
 * images and opens Level_5_2_LengthActivity with levelStatus "1" and the two counts. Time-up
 * cancels the timer, starts the sound service and toggles music as the settings allow, then shows
 * a full-screen dialog with the saved length score, a grade star and three buttons.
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

/**
 * 0 refreshes progress from usedTime. 1 moves on to Level_5_2_LengthActivity. 2 shows the time-up
 * dialog.
 */
class Level51LengthHandler extends Handler
{
	// 所属Activity
	final Level_5_1_LengthActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity_5_1_Length_Activity
	 *            - 所属Activity
	 */
	Level51LengthHandler(Level_5_1_LengthActivity activity_5_1_Length_Activity)
	{
		this.activity = activity_5_1_Length_Activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		switch (msg.what)
		{
		case 0:
			activity.timeSeekBar.setProgress(activity.usedTime);
			break;
		case 1:
			// countdownTimer is cancelled before leaving, so its task stops ticking for this
			// activity.
			activity.countdownTimer.cancel();
			activity.animationDrawable.stop();
			activity.leftGoods.setVisibility(android.view.View.GONE);
			activity.rightGoods.setVisibility(android.view.View.GONE);
			activity.launchIntent = new Intent(activity,
					Level_5_2_LengthActivity.class);
			Bundle senseBundle = new Bundle();
			senseBundle.putString("levelStatus", "1");
			// wrongTimes goes through unchanged. usedTime carries the time used.
			senseBundle.putInt("wrongTimes", activity.wrongTimes);
			senseBundle.putInt("usedTime", activity.usedTime);
			activity.launchIntent.putExtras(senseBundle);
			activity.startActivity(activity.launchIntent);
			break;
		case 2:
			// Cancelling here stops countdownTimer before the dialog is built, so no further ticks
			// run behind it.
			activity.countdownTimer.cancel();
			int[] randomNumDispaly2 = { 1, 2 };
			// firstChoice takes randomChoice's pick from {1, 2}.
			activity.firstChoice = activity.randomChoice(randomNumDispaly2);
			// The sound service starts only when SetMusic.soundEventEnabled is set, and GameSound
			// is toggled only while it is playing.
			if (SetMusic.soundEventEnabled)
			{
				activity.startSoundService();
			}
			if (GameSound.playing)
			{
				GameSound.togglePause();
			}
			LayoutInflater factory_time2 = activity.getLayoutInflater();// 取得factory
			LinearLayout sc2 = (LinearLayout) factory_time2.inflate(
					R.layout.lost, null);
			// At least 800 high and 480 wide, in pixels, so the dialog fills that area even when
			// its content is small.
			sc2.setMinimumHeight(800);
			sc2.setMinimumWidth(480);
			// The level number icons come from LevelResources; the view ids are the same time_ ids
			// the area level's lost dialog uses.
			activity.topImage = (ImageView) sc2.findViewById(R.id.time_show_firstnum);
			activity.topImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelTwoIcon));
			activity.bottomImage = (ImageView) sc2.findViewById(R.id.time_show_lastnum);
			activity.bottomImage.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelFiveIcon));
			activity.standingsImage = (ImageView) sc2.findViewById(R.id.time_standings);
			activity.centerImage = (ImageView) sc2.findViewById(R.id.time_hight_star);
			activity.titleText = (TextView) sc2.findViewById(R.id.time_high_score);
			activity.backImage = (ImageView) sc2.findViewById(R.id.time_return_home);
			activity.sideImage = (ImageView) sc2
					.findViewById(R.id.time_restart);
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(sc2);
			activity.dialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.dialog.show();
			// Non-cancelable, so the back key leaves the dialog up and only its buttons act.
			activity.dialog.setCancelable(false);
			// l5mark and level_5_length_grade are this level's keys; the grade falls back to
			// defaultGrade when none is stored.
			if (activity.prefs.getString("l5mark", "0") != null
					&& activity.prefs.getString("level_5_length_grade",
							activity.defaultGrade) != null)
			{
				activity.titleText.setText(String.valueOf(""
						+ activity.prefs.getString("l5mark", "0")));
				// A gives star3, B star2 and C star1; other grades keep the layout's star
				// background.
				if (activity.prefs.getString("level_5_length_grade",
						activity.defaultGrade).equals("B"))
				{
					activity.centerImage.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_5_length_grade",
						activity.defaultGrade).equals("C"))
				{
					activity.centerImage.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_5_length_grade",
						activity.defaultGrade).equals("A"))
				{
					activity.centerImage.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}

			} else
			{
				activity.titleText.setText("0");
			}
			// standingsImage is the score board, backImage returns home and sideImage
			// restarts the level.
			activity.standingsImage
					.setOnClickListener(new Level51LengthScoreBoardListener(this));
			activity.backImage
					.setOnClickListener(new Level51LengthReturnHomeListener(this));
			activity.sideImage
					.setOnClickListener(new Level51LengthRestartListener(this));
			break;
		}

	}
}
