/*
 * Drives level 3-1-3 from handler messages. Code 0 redraws the time bar from penaltyOffset. Code 1
 * stops the timer and opens level 3-2 with the result. Code 2 stops the timer and builds the
 * time-up dialog. The timer task sends codes 0 and 2, and the delay thread sends code 1. The
 * dialog's buttons get listeners that reach back into the activity through this handler.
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
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class Level313Handler extends Handler {
    final Level_3_1_3_LengthActivity activity;

    Level313Handler(Level_3_1_3_LengthActivity levelActivity) {
        super();
        activity = levelActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            // penaltyOffset is the count of seconds used so far, and it is used directly as the
            // progress value.
            activity.timeProgress.setProgress(activity.penaltyOffset);
            break;
        case 1:   // level passed: go on to level 3-2
            // Cancelling the timer first keeps the task from posting further ticks after the level
            // ends.
            activity.timer.cancel();
            // Both goods views are hidden before the next activity starts.
            activity.leftGoods.setVisibility(View.GONE);
            activity.rightGoods.setVisibility(View.GONE);
            activity.launchIntent = new Intent(activity, Level_3_2_LengthActivity.class);
            // The next activity receives levelStatus "1", the count of wrong answers, and usedTime
            // as penaltyOffset in seconds. For example, 2 wrong answers and 35 seconds pass
            // wrongTimes 2 and usedTime 35.
            Bundle lengthpar = new Bundle();
            lengthpar.putString("levelStatus", "1");
            lengthpar.putInt("wrongTimes", activity.wrongCount);
            lengthpar.putInt("usedTime", activity.penaltyOffset);
            activity.launchIntent.putExtras(lengthpar);
            activity.startActivity(activity.launchIntent);
            break;
        case 2: // time is up: show the lost dialog
            // The timer is cancelled before the dialog is shown, so the time bar stops moving.
            activity.timer.cancel();
            // firstChoice is drawn from {1, 2} here. Level313RetryClickListener later branches on
            // it to pick the activity to retry.
            activity.firstChoice = activity.pickRandom(new int[]{1, 2});
            // The error sound plays only when sound events are enabled. Background music that is
            // playing is paused.
            if (SetMusic.soundEventEnabled) {
                activity.startErrorSoundService();
            }
            if (GameSound.playing) {
                GameSound.togglePause();
            }
            LinearLayout layout2 = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.lost, null);
            // The dialog content gets a minimum size of 480 by 800 pixels.
            layout2.setMinimumHeight(800);
            layout2.setMinimumWidth(480);
            activity.decorZero = (ImageView) layout2
                    .findViewById(R.id.time_show_firstnum);
            activity.decorZero.setBackgroundDrawable(activity.getResources()
                    .getDrawable(LevelResources.levelTwoIcon));
            activity.decorOne = (ImageView) layout2
                    .findViewById(R.id.time_show_lastnum);
            activity.decorOne.setBackgroundDrawable(activity.getResources()
                    .getDrawable(LevelResources.levelThreeIcon));
            activity.decorFive = (ImageView) layout2
                    .findViewById(R.id.time_standings);
            activity.decorTwo = (ImageView) layout2
                    .findViewById(R.id.time_hight_star);
            activity.hintText = (TextView) layout2
                    .findViewById(R.id.time_high_score);
            activity.decorThree = (ImageView) layout2
                    .findViewById(R.id.time_return_home);
            activity.decorFour = (ImageView) layout2
                    .findViewById(R.id.time_restart);

            // The dialog is kept in activity.dialog because Level313HomeClickListener dismisses it
            // through that field.
            activity.dialog = new Dialog(activity, R.style.dialog);
            activity.dialog.setContentView(layout2);
            // The dialog runs full-screen with a translucent background.
            activity.dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
            activity.dialog.show();
            // Because the dialog is not cancelable, the back key cannot close it, and the player
            // must use one of its buttons.
            activity.dialog.setCancelable(false);

            // With "0" as default, l3mark reads "0" when the key is absent; the grade falls back
            // to defaultGrade.
            if (activity.prefs.getString("l3mark", "0") == null
                    || activity.prefs.getString("level_3_length_grade",
                    activity.defaultGrade) == null) {
                activity.hintText.setText("0");
            } else {
                // The stored l3mark is shown as the best score.
                activity.hintText.setText(new StringBuilder().append(activity.prefs.getString("l3mark", "0")).toString());
                // Each grade sets the best-star image: B gives star2, C gives star1 and A gives
                // star3. Any other grade leaves the layout's own image.
                if (activity.prefs.getString("level_3_length_grade", activity.defaultGrade).equals("B")) {
                    activity.decorTwo.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                }
                if (activity.prefs.getString("level_3_length_grade", activity.defaultGrade).equals("C")) {
                    activity.decorTwo.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                }
                if (activity.prefs.getString("level_3_length_grade", activity.defaultGrade).equals("A")) {
                    activity.decorTwo.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }
            }

            // The score, home and retry buttons are wired only after the dialog's views have been
            // looked up above.
            activity.decorFive.setOnClickListener(new Level313ScoreClickListener(this));
            activity.decorThree.setOnClickListener(new Level313HomeClickListener(this));
            activity.decorFour.setOnClickListener(new Level313RetryClickListener(this));
            break;
        }
    }
}
