/*
 * Reacts to the codes that Level6TimerTask and Level6DelayThread send for Level_6_1_AreaActivity.
 * Code 0 moves the progress bar to elapsedTime. Code 1, after the answer animation, stops the
 * timer and animation and opens Level_6_2_AreaActivity with the error count and time used. Code 2,
 * when time runs out, stops the timer, handles sound and shows a full-screen lost dialog with the
 * stored best score and grade stars. The dialog's three buttons get listeners that hold this
 * handler to reach the activity.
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

/**
 * 消息监听 Level6Handler
 */
class Level6Handler extends Handler {
    final Level_6_1_AreaActivity activity;

    Level6Handler(Level_6_1_AreaActivity level_6_1_areaactivity) {
        activity = level_6_1_areaactivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Unknown codes are ignored.
            default:
                break;

            case 0:
                activity.timeProgressBar.setProgress(activity.elapsedTime);
                break;

            case 1:
                // The timer is cancelled first so no later ticks are scheduled while the next
                // level starts.
                activity.timer.cancel();
                activity.animationDrawable.stop();
                activity.leftGoods.setVisibility(View.GONE);
                activity.rightGoods.setVisibility(View.GONE);
                activity.launchIntent = new Intent(activity, Level_6_2_AreaActivity.class);
                Bundle bundle = new Bundle();
                // levelStatus "1" is sent as a string, not an int.
                bundle.putString("levelStatus", "1");
                // wrongTimes goes out under the key "wrongTimes" and elapsedTime under "usedTime".
                bundle.putInt("wrongTimes", activity.wrongTimes);
                bundle.putInt("usedTime", activity.elapsedTime);
                activity.launchIntent.putExtras(bundle);
                activity.startActivity(activity.launchIntent);// 当动画停止后，启动关卡
                break;

            case 2:
                // Cancelling stops further runs of the timer task, which would otherwise send code
                // 2 again on every run once time is up.
                activity.timer.cancel();// 时间到时候的处理
                activity.randomChoice = activity.pickRandomArea(new int[] {
                    1, 2
                });
                // The sound service starts only when sound events are on, and background music is
                // paused only if it is playing.
                if (SetMusic.soundEventEnabled) {
                    activity.startSoundService();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                LinearLayout linearlayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
                // The lost layout gets a minimum size of 480 by 800 before it fills the dialog.
                linearlayout.setMinimumHeight(800);
                linearlayout.setMinimumWidth(480);
                activity.timeFirstNumImage = (ImageView) linearlayout.findViewById(R.id.time_show_firstnum);
                activity.timeFirstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
                    LevelResources.levelThreeIcon));
                activity.timeLastNumImage = (ImageView) linearlayout.findViewById(R.id.time_show_lastnum);
                activity.timeLastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
                    LevelResources.levelSixIcon));
                activity.timeStandingsImage = (ImageView) linearlayout.findViewById(R.id.time_standings);
                activity.timeHighStarImage = (ImageView) linearlayout.findViewById(R.id.time_hight_star);
                activity.timeHighScoreText = (TextView) linearlayout.findViewById(R.id.time_high_score);
                activity.timeReturnHomeImage = (ImageView) linearlayout.findViewById(R.id.time_return_home);
                activity.timeRestartImage = (ImageView) linearlayout.findViewById(R.id.time_restart);
                // The dialog is kept in the activity's dialog field so Level6HomeClickListener can
                // dismiss it.
                activity.dialog = new Dialog(activity, R.style.dialog);// 新建一个显示再屏幕上的层次
                activity.dialog.setContentView(linearlayout);
                activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.dialog.show();
                // setCancelable(false) keeps the back key from closing it, so the player must use
                // one of its buttons.
                activity.dialog.setCancelable(false);
                // getString returns the given default when a key is missing, so with a non-null
                // grade field this test passes even before any score is saved, and "0" is shown.
                if (activity.prefs.getString("a6mark", "0") != null
                    && activity.prefs.getString("level_6_area_grade", activity.grade) != null) {
                    activity.timeHighScoreText.setText((new StringBuilder(String.valueOf(activity.prefs.getString("a6mark", "0"))))
                        .toString());
                    // A stored B shows two stars, C one star and A three; any other grade leaves
                    // the star image unchanged.
                    if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("B")) {
                        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.star2));
                    }
                    if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("C")) {
                        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.star1));
                    }
                    if (activity.prefs.getString("level_6_area_grade", activity.grade).equals("A")) {
                        activity.timeHighStarImage.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.star3));
                    }
                } else {
                    activity.timeHighScoreText.setText("0");
                }
                // Each listener receives this handler, through which it reaches the activity.
                activity.timeStandingsImage.setOnClickListener(new Level6RankClickListener(this));
                activity.timeReturnHomeImage.setOnClickListener(new Level6HomeClickListener(this));
                activity.timeRestartImage.setOnClickListener(new Level6RestartClickListener(this));
                return;
        }
    }
}
