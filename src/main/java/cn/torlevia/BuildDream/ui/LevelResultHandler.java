/*
 * Receives the level's messages on the activity's handler and drives the end-of-level screens: 0
 * moves the time progress bar to penaltyTime, 1 builds the pass dialog, and 2 builds the time-out
 * dialog. Both dialogs stop the timer, play a sound, pause background music, inflate a layout,
 * bind its views into activity fields and attach click listeners that hold this handler to reach
 * the activity. Scores and star grades come from the activity's current values and from
 * preferences under "w1mark" and "level_1_Weight_grade". Every message, including each progress
 * tick, first goes to PopupAds.showPopupAd with its code.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class LevelResultHandler extends Handler {
    /**
     * The activity whose fields this handler reads and fills in; every listener created here
     * reaches the activity through this field.
     */
    final Level_1_1_WeigthActivity activity;

    LevelResultHandler(Level_1_1_WeigthActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Called before the switch, so the popup hook sees every message code, including each 0
        // tick.
        PopupAds.showPopupAd(activity, msg.what);
        switch (msg.what) {
            case 0:
                // CountdownTask raises penaltyTime by one per run, so the bar fills as the level's
                // time is used up.
                activity.timeProgressBar.setProgress(activity.penaltyTime);
                break;
            case 1:
                // 停止计时器
                activity.timer.cancel();
                // Sound and music are governed by static flags; togglePause runs only while music
                // is playing, so a paused track is not toggled back on.
                if (SetMusic.soundEventEnabled) {
                    activity.startSoundEvent();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }

                LinearLayout passLayout = (LinearLayout) activity.getLayoutInflater().inflate(
                        R.layout.pass_checkpoing, null);
                // Gives the inflated layout a minimum height of 854 pixels and the screen's width
                // before it goes into the fullscreen dialog.
                passLayout.setMinimumHeight(854);
                passLayout.setMinimumWidth(activity.display.getWidth());
                // Both digit images show LevelResources.levelOneIcon; the views are stored in
                // activity fields so the score code below and the listeners can reach them.
                activity.firstNumImage = (ImageView) passLayout.findViewById(R.id.show_firstnum);
                activity.firstNumImage.setBackgroundDrawable(activity.getResources()
                        .getDrawable(LevelResources.levelOneIcon));
                activity.lastNumImage = (ImageView) passLayout.findViewById(R.id.show_lastnum);
                activity.lastNumImage.setBackgroundDrawable(activity.getResources()
                        .getDrawable(LevelResources.levelOneIcon));
                activity.sixthImage = (ImageView) passLayout.findViewById(R.id.standings);
                activity.firstImage = (ImageView) passLayout.findViewById(R.id.hight_star);
                activity.secondImage = (ImageView) passLayout.findViewById(R.id.star);
                activity.thirdImage = (ImageView) passLayout.findViewById(R.id.return_home);
                activity.seventhImage = (ImageView) passLayout.findViewById(R.id.key);
                activity.secondLabel = (TextView) passLayout.findViewById(R.id.high_score);
                activity.thirdLabel = (TextView) passLayout.findViewById(R.id.score);
                activity.fourthImage = (ImageView) passLayout.findViewById(R.id.restart);
                activity.fifthImage = (ImageView) passLayout.findViewById(R.id.next_level);
                // The pass dialog lives in activity.dialog, and GoHomeClickListener dismisses that
                // field. Keep it apart from timeoutDialog.
                activity.dialog = new Dialog(activity, R.style.dialog);
                activity.dialog.setContentView(passLayout);
                activity.dialog
                        .getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.dialog.getWindow().setBackgroundDrawableResource(
                        R.color.translucent_background);
                // setCancelable(false) means the back key can't close the dialog, so it is left
                // through its buttons.
                activity.dialog.show();
                activity.dialog.setCancelable(false);

                // 显示分数
                String bestScoreString = activity.preferences.getString("w1mark",
                        activity.markDig);
                // The stored best mark defaults to markDig, so this branch runs only when both
                // are null.
                if (bestScoreString == null) {
                    activity.secondLabel.setText(activity.markDig + "");
                } else if (activity.bestScore > activity.score) {
                    //之前成绩较好
                    activity.secondLabel.setText(activity.bestScore + "");
                    // The stored best beats this run: the label shows bestScore and the first star
                    // image shows the stored grade, read with the current grade as default; e.g.
                    // stored "A" with current "C" shows three stars here.
                    if (activity.preferences.getString("level_1_Weight_grade", activity.grade)
                            .equals("B")) {
                        // 显示两星
                        activity.firstImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star2));// 较好成绩
                    }
                    if (activity.preferences.getString("level_1_Weight_grade", activity.grade)
                            .equals("C")) {
                        // 显示一星
                        activity.firstImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star1));// 较好成绩
                    }
                    if (activity.preferences.getString("level_1_Weight_grade", activity.grade)
                            .equals("A")) {
                        // 显示三星
                        activity.firstImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star3));// 较好成绩
                    }
                } else {
                    // This run matches or beats the best, so the label shows score and both star
                    // images take the current grade; any grade other than A, B or C leaves them
                    // unchanged.
                    activity.secondLabel.setText(activity.score + "");// 较好成绩
                    if (activity.grade.equals("B")) {
                        // 显示两星
                        activity.secondImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star2));// 较好成绩
                        activity.firstImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star2));// 较好成绩
                    }
                    if (activity.grade.equals("C")) {
                        // 显示一星
                        activity.secondImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star1));// 较好成绩
                        activity.firstImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star1));// 较好成绩
                    }
                    if (activity.grade.equals("A")) {
                        // 显示三星
                        activity.secondImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star3));// 较好成绩
                        activity.firstImage.setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.star3));// 较好成绩
                    }

                }

                // secondImage always ends up showing the current grade, whichever score branch ran
                // above.
                if (activity.grade.equals("B")) {
                    activity.secondImage.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.star2));
                }
                if (activity.grade.equals("C")) {
                    activity.secondImage.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.star1));
                }
                if (activity.grade.equals("A")) {
                    activity.secondImage.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.star3));
                }

                // The current label shows markDig, while the best label may show the numeric
                // score.
                activity.thirdLabel.setText(activity.markDig + "");

                // 显示动画
                if (activity.grade.equals("A")) {
                    // The key image appears only for grade A.
                    activity.seventhImage.setVisibility(View.VISIBLE);// 解除隐藏
                    // Setting R.anim.key as the background makes getBackground return an
                    // AnimationDrawable, which is cast and kept in animDrawable for
                    // PreDrawAnimationStarter to start.
                    activity.seventhImage.setBackgroundResource(R.anim.key);
                    AnimationDrawable anim = (AnimationDrawable) activity.seventhImage
                            .getBackground();
                    activity.animDrawable = anim;
                    // 只有当View视图树中所有组件都执行完OnMeasure,OnLayout，OnDraw之后，进入Activity的onAttachedToWindow()回调之后才可以启动动画
                    activity.seventhImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimationStarter(this));
                    // Tapping the key opens Knowledge_TreasureActivity.
                    activity.seventhImage.setOnClickListener(new OpenKnowledgeClickListener(this));
                }

                // Wires home, scoreboard toast, restart and next level; the restart and next-level
                // listeners pick their target from activity.randomChoice at click time.
                activity.thirdImage.setOnClickListener(new GoHomeClickListener(this));
                activity.sixthImage.setOnClickListener(new ScoreboardClickListener(this));
                activity.fourthImage.setOnClickListener(new RestartLevel1ClickListener2(this));
                activity.fifthImage.setOnClickListener(new NextLevel2ClickListener(this));
                break;

            case 2:
                // Both the Timer and the task are cancelled, so CountdownTask is not scheduled to
                // run again after the time-out.
                activity.timer.cancel();
                activity.timerTask.cancel();
                // randomChoice is drawn by pickRandomValue from the options 1 and 2 and later read
                // as a string by TimeRestartClickListener to pick which level variant to restart.
                activity.randomChoice = activity.pickRandomValue(new int[] {
                        1, 2
                });
                if (SetMusic.soundEventEnabled) {
                    activity.startErrorSound();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }

                LinearLayout loseLayout = (LinearLayout) activity.getLayoutInflater().inflate(
                        R.layout.lost, null);
                loseLayout.setMinimumHeight(854);
                loseLayout.setMinimumWidth(activity.display.getWidth());
                // This digit view stays in a local, unlike the pass dialog's firstNumImage, which
                // is kept in an activity field.
                ImageView firstNumImage = (ImageView) loseLayout
                        .findViewById(R.id.time_show_firstnum);
                firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(
                        LevelResources.levelOneIcon));
                activity.eighthImage = (ImageView) loseLayout.findViewById(R.id.time_show_lastnum);
                activity.eighthImage.setBackgroundDrawable(activity.getResources().getDrawable(
                        LevelResources.levelOneIcon));
                activity.twelfthImage = (ImageView) loseLayout.findViewById(R.id.time_standings);
                activity.ninthImage = (ImageView) loseLayout.findViewById(R.id.time_hight_star);

                activity.firstLabel = (TextView) loseLayout.findViewById(R.id.time_high_score);
                // secondImage is reassigned to this layout's star view, so the activity field no
                // longer points at the pass dialog's view.
                activity.secondImage = (ImageView) loseLayout.findViewById(R.id.star);

                activity.tenthImage = (ImageView) loseLayout.findViewById(R.id.time_return_home);
                activity.eleventhImage = (ImageView) loseLayout.findViewById(R.id.time_restart);

                // The time-out dialog is kept in timeoutDialog, which is the field
                // TimeGoHomeClickListener dismisses.
                activity.timeoutDialog = new Dialog(activity, R.style.dialog);
                activity.timeoutDialog.setContentView(loseLayout);
                activity.timeoutDialog
                        .getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.timeoutDialog.getWindow().setBackgroundDrawableResource(
                        R.color.translucent_background);
                activity.timeoutDialog.show();
                activity.timeoutDialog.setCancelable(false);

                // 超时显示分数、成绩
                String storedMark = activity.preferences.getString("w1mark", activity.markDig);
                System.out.println("score----====>" + storedMark);
                // Falls back to "0" when either lookup yields null.
                if (storedMark != null
                        && activity.preferences.getString("level_1_Weight_grade", activity.grade) != null) {
                    activity.firstLabel.setText(activity.preferences.getString("w1mark",
                            activity.markDig) + "");
                    // The ninth image shows one, two or three stars for stored grade C, B or A;
                    // any other grade leaves it unchanged.
                    if (activity.preferences.getString("level_1_Weight_grade", activity.grade)
                            .equals("B")) {
                        // 显示两星
                        activity.ninthImage
                                .setBackgroundDrawable(activity.getResources().getDrawable(
                                        R.drawable.star2));
                    }
                    if (activity.preferences.getString("level_1_Weight_grade", activity.grade)
                            .equals("C")) {
                        // 显示一星
                        activity.ninthImage
                                .setBackgroundDrawable(activity.getResources().getDrawable(
                                        R.drawable.star1));
                    }
                    if (activity.preferences.getString("level_1_Weight_grade", activity.grade)
                            .equals("A")) {
                        // 显示三星
                        activity.ninthImage
                                .setBackgroundDrawable(activity.getResources().getDrawable(
                                        R.drawable.star3));
                    }
                } else {
                    activity.firstLabel.setText("0");
                }

                // Time-out buttons: scoreboard toast, home (which dismisses timeoutDialog) and
                // restart.
                activity.twelfthImage.setOnClickListener(new TimeScoreboardClickListener(this));
                activity.tenthImage.setOnClickListener(new TimeGoHomeClickListener(this));
                activity.eleventhImage.setOnClickListener(new TimeRestartClickListener(this));
                break;

            // Other message codes do nothing beyond the popup call made before the switch.
            default:
                break;
        }
    }
}
