/*
 * Turns three message codes into UI changes on the shared Level_3_2_WeigthActivity: 0 from
 * GameTimerTask3 redraws the progress bar, 1 from AnimationEndListener6 builds the level-passed
 * dialog, and 2 from GameTimerTask3 once time runs out builds the timeout dialog. Both dialog
 * cases stop the activity's timer, play a sound when sound events are on, pause playing background
 * music, then fill views and attach click listeners. Those listeners keep this handler and reach
 * every field through its activity, so the views and fields set here must be in place before any
 * tap.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

/**
 * 定义一个Handler
 */
class Level32MessageHandler extends Handler {
    Level32MessageHandler(Level_3_2_WeigthActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the creating thread, so
        // messages sent from the timer thread are handled there and may touch views.
        super();
        this.activity = activity;
    }

    /**
     * Shared with every listener built below; they read and write its fields through
     * handler.activity.
     */
    final Level_3_2_WeigthActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes other than 0, 1 and 2 match no case and are ignored.
        switch (msg.what) {
            //定时器处理方法
            case 0:
                // elapsedTime counts elapsed timer ticks, so the bar fills as time runs out and
                // moves back when TimeToolClickListener13 lowers it.
                activity.progressBar.setProgress(activity.elapsedTime);
                break;
            //定时器取消后的处理方法
            case 1:
                // Stops GameTimerTask3 so no further ticks are scheduled; messages already queued
                // are still delivered.
                activity.timer.cancel();
                if(SetMusic.soundEventEnabled == true)
                {
                    activity.startGameSound();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                // GONE hides both goods views and also drops their layout space before the dialog
                // covers the screen.
                activity.leftGoods.setVisibility(View.GONE);
                activity.rightGoods.setVisibility(View.GONE);
                LayoutInflater i1 = activity.getLayoutInflater();
                // Inflated with no parent, so the layout root's own layout parameters are not
                // applied; the minimum size of 800 by 480 pixels keeps the content from shrinking.
                LinearLayout first = (LinearLayout) i1.inflate(R.layout.pass_checkpoing, null);
                first.setMinimumHeight(800);
                first.setMinimumWidth(480);
                activity.centerImageX = (ImageView) first.findViewById(R.id.show_firstnum);
                activity.centerImageX.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
                activity.centerImageY = (ImageView) first.findViewById(R.id.show_lastnum);
                activity.centerImageY.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
                activity.weightImageE = (ImageView) first.findViewById(R.id.standings);
                activity.centerImageZ = (ImageView) first.findViewById(R.id.hight_star);
                activity.highScoreText = (TextView) first.findViewById(R.id.high_score);
                activity.scoreText = (TextView) first.findViewById(R.id.score);
                activity.starImage = (ImageView) first.findViewById(R.id.star);
                activity.returnHomeImage = (ImageView) first.findViewById(R.id.return_home);
                activity.restartImage = (ImageView) first.findViewById(R.id.restart);
                activity.nextLevelImage = (ImageView) first.findViewById(R.id.next_level);
                // A new dialog is made on each message 1 and stored in activity.dialog, which
                // PassHomeClickListener later dismisses.
                activity.dialog = new Dialog(activity, R.style.dialog);

                activity.weightImageF = (ImageView) first.findViewById(R.id.key);
                activity.dialog.setContentView(first);
                // FLAG_FULLSCREEN hides the status bar while the dialog is up.
                activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //设置Dialog背景色
                activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.dialog.show();
                //点击其它地方无法去掉Dialog
                activity.dialog.setCancelable(false);

                 // getString returns the default when the key is absent, so this is null only if
                 // no w3mark is stored and mkString is null as well; in that case mkString is
                 // shown as the best.
                 if (activity.prefs.getString("w3mark", activity.mkString) == null) {
                    activity.highScoreText.setText(activity.mkString + "");
                } else {
                    // When the stored best savedMark beats this run's mark, the best and the
                    // stored grade's star are shown; otherwise this run counts as the best, e.g.
                    // savedMark 80 and mark 95 show 95 with this run's grade. Equal marks take the
                    // else branch.
                    if (activity.savedMark > activity.mark) {
                        activity.highScoreText.setText(activity.savedMark + "");
                        // The stored grade is read with this run's grade as the default and must
                        // be non-null here; A maps to star3, B to star2, C to star1, and any other
                        // grade leaves centerImageZ as inflated.
                        if (activity.prefs.getString("level_3_Weight_grade", activity.grade).equals("B")) {
                            activity.centerImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                        }
                        if (activity.prefs.getString("level_3_Weight_grade", activity.grade).equals("C")) {
                            activity.centerImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                        }
                        if (activity.prefs.getString("level_3_Weight_grade", activity.grade).equals("A")) {
                            activity.centerImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                        }
                    } else {
                        // In this branch both starImage and the best-score star show this run's
                        // grade, because this run is the best.
                        activity.highScoreText.setText(activity.mark + "");
                        if (activity.grade.equals("B")) {
                            activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                            activity.centerImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                        }
                        if (activity.grade.equals("C")) {
                            activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                            activity.centerImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                        }
                        if (activity.grade.equals("A")) {
                            activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                            activity.centerImageZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                        }
                    }
                }
                // starImage always ends with the star for this run's grade, whichever branch
                // ran above.
                if (activity.grade.equals("B")) {
                    activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                }
                if (activity.grade.equals("C")) {
                    activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                }
                if (activity.grade.equals("A")) {
                    activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }
                // scoreText shows this run's mkString, while highScoreText above holds the
                // best.
                activity.scoreText.setText(activity.mkString + "");

                // Only grade A reveals the key image and its animation; for other grades
                // weightImageF keeps the visibility set in the layout.
                if (activity.grade.equals("A")) {
                    activity.weightImageF.setVisibility(View.VISIBLE);
                    // The anim resource must be an animation-list for the background to cast to
                    // AnimationDrawable; any other drawable type throws ClassCastException.
                    activity.weightImageF.setBackgroundResource(R.anim.key);
                    activity.loadingAnimation = (AnimationDrawable) activity.weightImageF.getBackground();
                    // Starting from a pre-draw listener means the animation begins once the view
                    // is in the shown dialog window.
                    ViewTreeObserver vto2 = activity.weightImageF.getViewTreeObserver();
                    vto2.addOnPreDrawListener(new KeyAnimationStarter10(this));
                    activity.weightImageF.setOnClickListener(new OpenKnowledgeClickListener7(this));
                }
                // Each listener gets this handler and reaches the activity and dialog through it.
                activity.weightImageE.setOnClickListener(new PassStandingsClickListener(this));
                activity.returnHomeImage.setOnClickListener(new PassHomeClickListener(this));
                activity.restartImage.setOnClickListener(new PassRestartClickListener(this));
                activity.nextLevelImage.setOnClickListener(new NextLevelClickListener5(this));
                break;
            case 2:
                // Stops the timer because the timeout dialog ends this attempt and GameTimerTask3
                // would otherwise keep posting 2.
                activity.timer.cancel();
                // The restart listeners compare randomString with "1" and "2" to choose which
                // level 3 activity to start.
                activity.randomString = activity.RandomString(new int[]{1,2});
                if(SetMusic.soundEventEnabled == true)
                {
                    activity.startErrorSound();
                }

                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                LayoutInflater i2 = activity.getLayoutInflater();
                // Built like the pass dialog but from the lost layout, with its own set of view
                // fields.
                LinearLayout second = (LinearLayout) i2.inflate(R.layout.lost, null);
                second.setMinimumHeight(800);
                second.setMinimumWidth(480);
                activity.weightImageG = (ImageView) second.findViewById(R.id.time_show_firstnum);
                activity.weightImageG.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
                activity.weightImageH = (ImageView) second.findViewById(R.id.time_show_lastnum);
                activity.weightImageH.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
                activity.weightImageL = (ImageView) second.findViewById(R.id.time_standings);
                activity.weightImageI = (ImageView) second.findViewById(R.id.time_hight_star);
                activity.timeHighScoreText = (TextView) second.findViewById(R.id.time_high_score);
                activity.weightImageJ = (ImageView) second.findViewById(R.id.time_return_home);
                activity.weightImageK = (ImageView) second.findViewById(R.id.time_restart);
                // Kept in timeoutDialog, apart from dialog, so LostHomeClickListener4 dismisses
                // this one.
                activity.timeoutDialog = new Dialog(activity, R.style.dialog);
                activity.timeoutDialog.setContentView(second);
                activity.timeoutDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //设置Dialog背景色
                activity.timeoutDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.timeoutDialog.show();
                //点击其它地方无法去掉Dialog
                activity.timeoutDialog.setCancelable(false);
                // Shows 0 when either the stored best or the stored grade comes back null;
                // otherwise the stored w3mark, or mkString when none is stored, is shown as the
                // best.
                if (activity.prefs.getString("w3mark", activity.mkString) == null || activity.prefs.getString("level_3_Weight_grade", activity.grade) == null) {
                    activity.timeHighScoreText.setText("0");
                } else {
                    activity.timeHighScoreText.setText(activity.prefs.getString("w3mark", activity.mkString) + "");
                    // Same A, B, C to star3, star2, star1 mapping as the pass dialog; other grades
                    // leave weightImageI as inflated.
                    if (activity.prefs.getString("level_3_Weight_grade", activity.grade).equals("B")) {
                        activity.weightImageI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.prefs.getString("level_3_Weight_grade", activity.grade).equals("C")) {
                        activity.weightImageI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.prefs.getString("level_3_Weight_grade", activity.grade).equals("A")) {
                        activity.weightImageI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The restart listener relies on randomString, which was chosen at the start of
                // this case.
                activity.weightImageL.setOnClickListener(new LostStandingsClickListener3(this));
                activity.weightImageJ.setOnClickListener(new LostHomeClickListener4(this));
                activity.weightImageK.setOnClickListener(new LostRestartClickListener6(this));
                break;
        }

    }

}
