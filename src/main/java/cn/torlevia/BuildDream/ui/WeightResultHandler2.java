/*
 * Handles messages for the level-6 weight game. Message 0 moves the seek bar to elapsedTime, and
 * message 1 hides the goods and opens Level_6_2_WeigthActivity with the run's results. Message 2
 * stops the timer, plays go_pass and then calls the activity's setAnimationListener; message 3
 * stops the timer and opens the lost dialog. The lost dialog's views are stored on the activity,
 * and its buttons reach them through this handler's activity field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class WeightResultHandler2 extends Handler {

    /**
     * Shared with the lost-dialog listeners, which reach the activity and its dialog through it.
     */
    final Level_6_1_WeigthActivity activity;

    WeightResultHandler2(Level_6_1_WeigthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {

            case 0:
                // elapsedTime is the elapsed count shown on the progress bar, and it is passed on as
                // usedTime.
                activity.timeSeekBar.setProgress(activity.elapsedTime);
                break;

            case 1:
                activity.left_goods.setVisibility(View.GONE);
                activity.right_goods.setVisibility(View.GONE);

                // A pass goes straight to the next sublevel, carrying levelStatus "1", wrongCount as
                // wrongTimes and elapsedTime as usedTime.
                activity.i = new Intent(activity, Level_6_2_WeigthActivity.class);

                // Example: a run with 2 wrong answers and elapsedTime 35 sends levelStatus "1",
                // wrongTimes 2 and usedTime 35.
                Bundle values = new Bundle();
                values.putString("levelStatus", "1");
                values.putInt("wrongTimes", activity.wrongCount);
                values.putInt("usedTime", activity.elapsedTime);

                activity.i.putExtras(values);
                activity.startActivity(activity.i);
                break;

            case 2:
                activity.timer.cancel();

                // Fill-after keeps showAnimImage at go_pass's end state, and ZORDER_TOP draws it
                // above other content while it runs.
                activity.go_pass.setFillEnabled(true);
                activity.go_pass.setFillAfter(true);
                activity.go_pass.setZAdjustment(Animation.ZORDER_TOP);
                activity.showAnimImage.startAnimation(activity.go_pass);

                // Set Listener
                activity.setAnimationListener();
                break;

            case 3:
                // Stopping the timer first ends the timer runs that feed this handler.
                activity.timer.cancel();

                // shuffle is given 1 and 2, and its result is stored on the activity before the
                // dialog's buttons are wired.
                activity.randomChoice = activity.shuffle(new int[]{1, 2});

                // The sound effect plays only when the sound setting is on; togglePause is called
                // only while playing is true.
                if (SetMusic.soundEventEnabled)
                    activity.startSoundService();

                if (GameSound.playing){
                    GameSound.togglePause();
                }

                // R.layout.lost
                LinearLayout lostLayout = (LinearLayout) activity.getLayoutInflater().inflate(
                        R.layout.lost, null);

                // Set Size
                lostLayout.setMinimumHeight(800);
                lostLayout.setMinimumWidth(480);

                // The lost layout's views are stored on the activity so that the mark logic and
                // the click listeners can reach them.
                activity.timeFirstNumImage = (ImageView) lostLayout.findViewById(R.id.time_show_firstnum);
                activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));

                activity.timeLastNumImage = (ImageView) lostLayout.findViewById(R.id.time_show_lastnum);
                activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelSixIcon));

                activity.timeStandingsImage = (ImageView) lostLayout.findViewById(R.id.time_standings);
                activity.timeHighStarImage = (ImageView) lostLayout.findViewById(R.id.time_hight_star);
                activity.timeHighScoreText = (TextView) lostLayout.findViewById(R.id.time_high_score);
                activity.timeReturnHomeImage = (ImageView) lostLayout.findViewById(R.id.time_return_home);
                activity.timeRestartImage = (ImageView) lostLayout.findViewById(R.id.time_restart);

                // The dialog uses the dialog style, a full-screen window and a translucent
                // background.
                activity.dialog = new Dialog(activity, R.style.dialog);
                activity.dialog.setContentView(lostLayout);

                activity.dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                activity.dialog.getWindow().setBackgroundDrawableResource(
                        R.color.translucent_background);

                activity.dialog.show();
                // Non-cancelable, so the player leaves only through the buttons wired below.
                activity.dialog.setCancelable(false);

                // The best mark is read from w6mark with a default of "0". The grade falls back to
                // grade when its key is absent.
                if (activity.prefs.getString("w6mark", "0") == null
                        || activity.prefs.getString("level_6_Weight_grade", activity.grade) == null) {
                    // Reached when either read yields null; an absent w6mark returns "0", so this
                    // branch needs a stored null or a null grade fallback.
                    activity.timeHighScoreText.setText("0");

                } else {

                    activity.timeHighScoreText.setText(activity.prefs.getString("w6mark", "0") + "");

                    // The best star follows the stored grade, or this run's grade when the key is
                    // absent. A grade other than A, B or C leaves the image as inflated.
                    if (activity.prefs.getString("level_6_Weight_grade", activity.grade).equals("B"))
                        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));

                    if (activity.prefs.getString("level_6_Weight_grade", activity.grade).equals("C"))
                        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));

                    if (activity.prefs.getString("level_6_Weight_grade", activity.grade).equals("A"))
                        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }

                // Lost-dialog buttons: the standings toast, return home, and the start-level
                // action.
                activity.timeStandingsImage.setOnClickListener(new WeightStandingsClickListener(WeightResultHandler2.this));
                activity.timeReturnHomeImage.setOnClickListener(new WeightReturnHomeClickListener(WeightResultHandler2.this));
                activity.timeRestartImage.setOnClickListener(new StartLevelClickListener(WeightResultHandler2.this));
                break;
        }
    }
}
