/*
 * Turns messages for the length level into UI changes on the handler's looper thread. Message 0
 * moves the seek bar to usedTime. Message 1 stops the timer and the ant animation and opens the
 * next length level with the results. Message 2 stops the timer, handles sound, and shows a
 * full-screen lost dialog with the saved mark and grade star. The dialog's three images get
 * listeners that hold this handler and reach the activity through owner.activity; other what codes
 * do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class LengthLevelMessageHandler extends Handler {
	final Level_4_1_LengthActivity activity;

	LengthLevelMessageHandler(final Level_4_1_LengthActivity activity) {
		this.activity = activity;		
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
			// 0: timer tick, 1: level passed, 2: time is up
			switch (msg.what) {
			case 0:
				// usedTime is elapsed time. Wrong answers also raise it, by totalTime / 10 each.
				activity.timeSeekBar.setProgress(activity.usedTime);
				break;
			case 1:
				// The timer is cancelled before the next screen opens so it schedules no further
				// runs.
				activity.timer.cancel();
				// adRight is the drawable that the correct-answer path of
				// AnswerSubmitClickListener assigns and starts.
				activity.adRight.stop();
				activity.launchIntent = new Intent(
						activity, Level_4_2_LengthActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putString("levelStatus", "1");
				// Forwards wrongTimes and the elapsed usedTime, together with
				// levelStatus "1".
				bundle2.putInt("wrongTimes", activity.wrongTimes);
				bundle2.putInt("usedTime", activity.usedTime);
				activity.launchIntent.putExtras(bundle2);
				activity.startActivity(activity.launchIntent);
				break;
			case 2:
				activity.timer.cancel();
				// firstChoice is drawn again, now from the candidates {1, 2}.
				activity.firstChoice = activity.getType(new int[]{1, 2});
				if (SetMusic.soundEventEnabled) {
					activity.startSoundService();
				}
				if (GameSound.playing) {
					GameSound.togglePause();
				}
				// The layout is inflated with no parent and given a minimum size of 800 by 480
				// pixels, so it fills the dialog.
				LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
				layout.setMinimumHeight(800);
				layout.setMinimumWidth(480);
				activity.topImage = (ImageView) layout	.findViewById(R.id.time_show_firstnum);
				activity.topImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
				activity.bottomImage = (ImageView) layout.findViewById(R.id.time_show_lastnum);
				activity.bottomImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
				activity.markerImage = (ImageView) layout .findViewById(R.id.time_standings);
				activity.middleImage = (ImageView) layout .findViewById(R.id.time_hight_star);
				activity.titleText = (TextView) layout.findViewById(R.id.time_high_score);
				activity.hintImage = (ImageView) layout .findViewById(R.id.time_return_home);
				activity.frameImage = (ImageView) layout .findViewById(R.id.time_restart);
				activity.dialog = new Dialog(activity, R.style.dialog);
				activity.dialog.setContentView(layout);
				// The window is full screen with a translucent background. setCancelable(false)
				// means the back key can't close it, so the player leaves only through the image
				// listeners set below.
				activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.dialog.show();
				activity.dialog.setCancelable(false);
				// The score lookup defaults to "0". The grade lookup falls back to defaultGrade,
				// so a missing grade with a null defaultGrade shows "0" and no star.
				if ((activity.prefs.getString("l4mark", "0") == null)
						|| (activity.prefs.getString(
								"level_4_length_grade", activity.defaultGrade) == null)) {
					activity.titleText.setText("0");
				} else {

					activity.titleText.setText(new StringBuilder().append(
							activity.prefs.getString("l4mark", "0")).toString());
					// Each check reads the preference again: "B" shows star2, "C" star1 and "A"
					// star3, and any other grade leaves middleImage as the layout sets it.
					if ((activity.prefs.getString("level_4_length_grade",
							activity.defaultGrade)).equals("B")) {
						activity.middleImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if ((activity.prefs.getString("level_4_length_grade",
							activity.defaultGrade)).equals("C")) {
						activity.middleImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if ((activity.prefs.getString("level_4_length_grade",
							activity.defaultGrade)).equals("A")) {
						activity.middleImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				}

				// Each listener gets this handler rather than the activity; they reach the
				// activity, its launchIntent and its dialog through owner.activity.
				activity.markerImage.setOnClickListener(new LengthLeaderboardToastClickListener(this));
				activity.hintImage.setOnClickListener(new LengthReturnHomeDialogClickListener(this));
				activity.frameImage.setOnClickListener(new LengthRetryClickListener(this));
				break;
		}
	}
}
