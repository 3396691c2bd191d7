/*
 * Turns numbered messages into screen changes for the level-6 length game. Message 0, sent each
 * second by CountdownTask16, moves the time bar to penalty. Message 1, sent by
 * CompletionAnimationListener, stops the timer and opens the pass dialog. Message 2, sent by
 * CountdownTask16 once penalty reaches totalTime, stops the timer and opens the lost dialog. Each
 * dialog's views are stored on the activity, and the click listeners built here reach them back
 * through this handler's activity field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

/**
 * Message processing for 6_level length
 */
class Level6LengthResultHandler extends Handler {
    /**
     * Shared with every listener created below; through it they read the activity's dialogs,
     * randomPick and intent.
     */
    final Level_6_1_LengthActivity activity;

    Level6LengthResultHandler(Level_6_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            case 0:
                // penalty counts elapsed seconds, so the bar grows as time runs out. For example,
                // penalty 12 draws progress 12 against the bar's maximum.
                activity.timeBar.setProgress(activity.penalty);
                break;

            case 1:
                // Cancelling first stops further countdown runs from being scheduled, so the tick
                // and timeout messages end once the level is passed.
                activity.timer.cancel();

                // The sound effect plays only when the sound setting is on. togglePause is called
                // only while playing is true.
                if (SetMusic.soundEventEnabled)
                    activity.startGameSoundService();

                if (GameSound.playing){
                    GameSound.togglePause();
                }

                activity.leftGoods.setVisibility(View.GONE);
                activity.rightGoods.setVisibility(View.GONE);

                // R.layout.pass_checkpoing
                LinearLayout passLevelLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);

                // Set Size
                passLevelLayout.setMinimumHeight(800);
                passLevelLayout.setMinimumWidth(480);

                // The pass layout's views are stored on the activity so that the mark and star
                // logic below, and the click listeners, can reach them.
                activity.goodsView = (ImageView) passLevelLayout.findViewById(R.id.show_firstnum);
                activity.goodsView.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));

                activity.sceneView1 = (ImageView) passLevelLayout.findViewById(R.id.show_lastnum);
                activity.sceneView1.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelSixIcon));

                activity.sceneView7 = (ImageView) passLevelLayout.findViewById(R.id.standings);
                activity.sceneView2 = (ImageView) passLevelLayout.findViewById(R.id.hight_star);
                activity.sceneView3 = (ImageView) passLevelLayout.findViewById(R.id.star);
                activity.sceneView4 = (ImageView) passLevelLayout.findViewById(R.id.return_home);
                activity.markText = (TextView) passLevelLayout.findViewById(R.id.high_score);
                activity.timeText = (TextView) passLevelLayout.findViewById(R.id.score);
                activity.sceneView5 = (ImageView) passLevelLayout.findViewById(R.id.restart);
                activity.sceneView6 = (ImageView) passLevelLayout.findViewById(R.id.next_level);
                activity.sceneView8 = (ImageView) passLevelLayout.findViewById(R.id.key);

                // The dialog uses the dialog style, a full-screen window and a translucent
                // background, so the level shows behind it.
                activity.dialog = new Dialog(activity, R.style.dialog);
                activity.dialog.setContentView(passLevelLayout);

                activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);

                activity.dialog.show();
                // Made non-cancelable so the back key cannot close it; the player leaves only
                // through the buttons wired at the end of this case.
                activity.dialog.setCancelable(false);

                // Load the former status
                if (activity.prefs.getString("l6mark", activity.formattedMark) == null) {
                    // getString returns formattedMark when l6mark is absent, so this branch runs
                    // only when that read yields null.
                    activity.markText.setText(activity.formattedMark + "");
                } else if (activity.storedMark > activity.mark) {
                    // Let's new the mark
                    activity.markText.setText(activity.storedMark + "");

                    // A stored best above this run's mark is shown as the high score. Its star
                    // comes from level_6_length_grade, falling back to this run's grade when the
                    // key is absent. A grade other than A, B or C leaves sceneView2 as inflated.
                    if (activity.prefs.getString("level_6_length_grade", activity.grade).equals("B"))
                        activity.sceneView2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));

                    if (activity.prefs.getString("level_6_length_grade", activity.grade).equals("C"))
                        activity.sceneView2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));

                    if (activity.prefs.getString("level_6_length_grade", activity.grade).equals("A"))
                        activity.sceneView2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));

                } else {

                    // Let's set the mark
                    activity.markText.setText(activity.mark + "");


                    // Otherwise this run's mark is shown as the best, and both the best star
                    // (sceneView2) and this run's star (sceneView3) follow the current grade.
                    if (activity.grade.equals("B")) {
                        activity.sceneView3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                        activity.sceneView2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }


                    if (activity.grade.equals("C")) {
                        activity.sceneView3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                        activity.sceneView2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }

                    if (activity.grade.equals("A")) {
                        activity.sceneView3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                        activity.sceneView2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                }

                // These checks run on every path, so sceneView3 shows this run's grade star even
                // when the best mark came from storage.
                if (activity.grade.equals("B"))
                    activity.sceneView3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));

                if (activity.grade.equals("C"))
                    activity.sceneView3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));

                if (activity.grade.equals("A"))
                    activity.sceneView3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));

                // timeText shows formattedMark, while markText above shows the best mark.
                activity.timeText.setText(activity.formattedMark + "");

                // Only an A grade reveals the animated key. Clicking the key opens the knowledge
                // screen.
                if (activity.grade.equals("A")) {
                    activity.sceneView8.setVisibility(View.VISIBLE);
                    activity.sceneView8.setBackgroundResource(R.anim.key);
                    Drawable bgDrawable = activity.sceneView8.getBackground();
                    // The cast holds only while R.anim.key inflates to an AnimationDrawable, since
                    // the background set just above is what is read back here.
                    activity.bgAnimation = (AnimationDrawable) bgDrawable;

                    // Starting the animation is deferred to the pre-draw callback, when the key
                    // view is attached and about to draw.
                    OnPreDrawListener bgListener = new StartAnimationOnPreDrawListener2(Level6LengthResultHandler.this);
                    activity.sceneView8.getViewTreeObserver().addOnPreDrawListener(bgListener);
                    activity.sceneView8.setOnClickListener(new OpenKnowledgeClickListener9(Level6LengthResultHandler.this));

                }

                // Pass-dialog buttons: the standings toast, return home, restart chosen by
                // randomPick, and the next-level prompt.
                activity.sceneView7.setOnClickListener(new StandingsClickListener2(Level6LengthResultHandler.this));
                activity.sceneView4.setOnClickListener(new ReturnHomeClickListener8(Level6LengthResultHandler.this));
                activity.sceneView5.setOnClickListener(new RestartLevelClickListener4(Level6LengthResultHandler.this));
                activity.sceneView6.setOnClickListener(new NextLevelClickListener6(Level6LengthResultHandler.this));

                break;

            case 2:
                // As in case 1, the timer stops before the dialog opens, which ends the countdown
                // runs that would keep sending 2.
                activity.timer.cancel();

                // The restart button reads randomPick, so it is assigned here, before the buttons
                // are wired; pickRandomValue is given the values 1 and 2.
                activity.randomPick = activity.pickRandomValue(new int[]{1, 2});

                if (SetMusic.soundEventEnabled)
                    activity.startErrorSoundService();

                if (GameSound.playing){
                    GameSound.togglePause();
                }

                // R.layout.lost
                LinearLayout lostLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);

                // Set Size
                lostLayout.setMinimumHeight(800);
                lostLayout.setMinimumWidth(480);

                // The lost layout uses its own fields (sceneView9 to sceneView14, hintText and
                // secondDialog), so the pass dialog's fields are left as they were.
                activity.sceneView9 = (ImageView) lostLayout.findViewById(R.id.time_show_firstnum);
                activity.sceneView9.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));

                activity.sceneView10 = (ImageView) lostLayout.findViewById(R.id.time_show_lastnum);
                activity.sceneView10.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelSixIcon));

                activity.sceneView14 = (ImageView) lostLayout.findViewById(R.id.time_standings);
                activity.sceneView11 = (ImageView) lostLayout.findViewById(R.id.time_hight_star);
                activity.hintText = (TextView) lostLayout.findViewById(R.id.time_high_score);
                activity.sceneView12 = (ImageView) lostLayout.findViewById(R.id.time_return_home);
                activity.sceneView13 = (ImageView) lostLayout.findViewById(R.id.time_restart);

                // secondDialog is the dialog that TimeReturnHomeClickListener3 dismisses.
                activity.secondDialog = new Dialog(activity, R.style.dialog);
                activity.secondDialog.setContentView(lostLayout);

                activity.secondDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                activity.secondDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);

                activity.secondDialog.show();
                // Like the pass dialog, it cannot be closed with the back key.
                activity.secondDialog.setCancelable(false);

                // Let's load mark
                if (activity.prefs.getString("l6mark", activity.formattedMark) == null || activity.prefs.getString("level_6_length_grade", activity.grade) == null) {
                    // Shown when either preference read yields null; an absent key returns the
                    // formattedMark or grade fallback instead.
                    activity.hintText.setText("0");
                } else {
                    // Let's add the mark;
                    activity.hintText.setText(activity.prefs.getString("l6mark", activity.formattedMark) + "");

                    // The best star follows the stored grade, or this run's grade when the key is
                    // absent.
                    if (activity.prefs.getString("level_6_length_grade", activity.grade).equals("B"))
                        activity.sceneView11.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));

                    if (activity.prefs.getString("level_6_length_grade", activity.grade).equals("C"))
                        activity.sceneView11.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));

                    if (activity.prefs.getString("level_6_length_grade", activity.grade).equals("A"))
                        activity.sceneView11.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }

                // Lost-dialog buttons: the standings toast, return home, and restart, which uses
                // the randomPick set above.
                activity.sceneView14.setOnClickListener(new TimeStandingsClickListener2(Level6LengthResultHandler.this));
                activity.sceneView12.setOnClickListener(new TimeReturnHomeClickListener3(Level6LengthResultHandler.this));
                activity.sceneView13.setOnClickListener(new TimeRestartClickListener3(Level6LengthResultHandler.this));
                break;
        }
    }
}
