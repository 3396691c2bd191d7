/*
 * UI handler for the length level's clock and result messages. Message 0 copies penalty into the
 * progress bar. Message 1 stops the timer, hides both goods views and starts
 * Level_3_2_LengthActivity with this attempt's wrong count and elapsed time. Message 2 stops the
 * timer, chooses firstChoice and shows a non-cancellable, full-screen lost dialog with the stored
 * best mark and grade star. The dialog's buttons get listeners that reach the activity through
 * this handler.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;

class LengthResultHandler5 extends Handler {
	
	final Level_3_1_LengthActivity activity;
	
	LengthResultHandler5(Level_3_1_LengthActivity lengthActivity) {
		activity = lengthActivity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);

		switch (message.what) {
		case 0:
			activity.timeProgressBar.setProgress(activity.penalty);
			break;

		case 1:
			// Cancelling the timer first stops further ticks from posting 0 or 2 while the next
			// level launches.
			activity.timer.cancel();
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			activity.intent = new Intent(activity, Level_3_2_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			// wrongTimes and usedTime carry this attempt's wrong count and penalty to the next
			// level. For example, 2 wrong answers after 30 ticks send wrongTimes 2 and usedTime
			// 30.
			bundle.putInt("wrongTimes", activity.wrongCount);
			bundle.putInt("usedTime", activity.penalty);
			activity.intent.putExtras(bundle);
			activity.startActivity(activity.intent);
			break;

		case 2:
			activity.timer.cancel();
			// pickRandom is given the choices 1 and 2. Its result goes to firstChoice, which
			// LengthRestartListener3 branches on when restart is pressed.
			activity.firstChoice = activity.pickRandom(new int[] { 1, 2 });
			// The error sound service starts only when sound events are enabled. The music toggle
			// is called only while GameSound.playing is set.
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}

			LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);
			activity.timeShowFirstNum = (ImageView) linearLayout.findViewById(R.id.time_show_firstnum);
			activity.timeShowFirstNum.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelTwoIcon));

			activity.timeShowLastNum = (ImageView) linearLayout.findViewById(R.id.time_show_lastnum);
			activity.timeShowLastNum.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));

			activity.timeStandings = (ImageView) linearLayout.findViewById(R.id.time_standings);
			activity.timeStar = (ImageView) linearLayout.findViewById(R.id.time_hight_star);
			activity.titleText = (TextView) linearLayout.findViewById(R.id.time_high_score);

			activity.timeReturnHome = (ImageView) linearLayout.findViewById(R.id.time_return_home);

			activity.timeRestart = (ImageView) linearLayout.findViewById(R.id.time_restart);
			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(linearLayout);
			activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			// The dialog is set not cancellable, so the back key does not close it.
			// ScoreBoardHomeListener is the listener here that dismisses it.
			activity.dialog.show();
			activity.dialog.setCancelable(false);
			// The l3mark check cannot fail, because its default "0" is non-null. The else branch
			// runs only when level_3_length_grade is absent and defaultGrade is null.
			if (activity.preferences.getString("l3mark", "0") != null
					&& activity.preferences.getString("level_3_length_grade", activity.defaultGrade) != null) {

				// Shows the stored best mark for this level, or "0" when none is stored.
				activity.titleText.setText((new StringBuilder())
						.append(activity.preferences.getString("l3mark", "0")).toString());
				// Grade letters map to star images: "A" to star3, "B" to star2 and "C" to star1.
				// Any other grade leaves the layout's own star image.
				if (activity.preferences.getString("level_3_length_grade", activity.defaultGrade).equals(
						"B")) {
					activity.timeStar.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				}
				if (activity.preferences.getString("level_3_length_grade", activity.defaultGrade).equals(
						"C")) {
					activity.timeStar.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				}
				if (activity.preferences.getString("level_3_length_grade", activity.defaultGrade).equals(
						"A")) {
					activity.timeStar.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
				}
			} else {
				activity.titleText.setText("0");
			}

			// Each listener receives this handler and reaches the activity through its activity
			// field.
			activity.timeStandings.setOnClickListener(new ScoreBoardToastListener3(this));
			activity.timeReturnHome.setOnClickListener(new ScoreBoardHomeListener(this));
			activity.timeRestart.setOnClickListener(new LengthRestartListener3(this));
			break;
		}
	}
}
