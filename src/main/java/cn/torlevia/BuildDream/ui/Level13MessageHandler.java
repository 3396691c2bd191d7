/*
 * Handles the weight level's results on the UI thread. Message 0 from the timer task moves the
 * time bar, 1 shows the win dialog and 2 (time used up) shows the loss dialog. Each dialog is
 * inflated fresh and its views are stored back on the activity. Its stars and high score are
 * filled from the activity's marks and SharedPreferences, and its buttons are wired to listener
 * classes that reach the activity through this handler's field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class Level13MessageHandler extends Handler {

    Level13MessageHandler(Level_1_3_WeigthActivity activity) {
        this.activity = activity;
    }

    final Level_1_3_WeigthActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs for every message, including each per-second time update, and passes the message
        // code along.
        PopupAds.showPopupAd(activity, msg.what);
        switch (msg.what) {
            case 0: //花费的时间
            {
                // penalty counts seconds used, so the bar shows time spent rather than time left.
                activity.timeSeekBar.setProgress(activity.penalty);
                break;
            }
            case 1:  //游戏成功
            {
                // Cancelled first so no further ticks post 0 or 2 while the win dialog is up.
                activity.timer.cancel();
                // The event sound plays only when sound effects are enabled, and background music
                // is paused if it is playing.
                if (SetMusic.soundEventEnabled) {
                    activity.startGameSoundService();
                }
                if (GameSound.playing && GameSound.playing) {
                    GameSound.togglePause();
                }
                LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
                // The minimum height is a fixed 854 and the minimum width is the display width, so
                // the content fills the dialog window.
                layout.setMinimumHeight(854);
                layout.setMinimumWidth(activity.display.getWidth());

                activity.firstNumImage = (ImageView) layout.findViewById(R.id.show_firstnum);
                // Both digit images get the same level icon drawable.
                activity.firstNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
                activity.lastNumImage = (ImageView) layout.findViewById(R.id.show_lastnum);
                activity.lastNumImage.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
                activity.weightPartE = (ImageView) layout.findViewById(R.id.standings);
                activity.highScoreText = (TextView) layout.findViewById(R.id.high_score);
                activity.scoreText = (TextView) layout.findViewById(R.id.score);
                activity.highStarImage = (ImageView) layout.findViewById(R.id.hight_star);

                activity.weightPartA = (ImageView) layout.findViewById(R.id.star);
                activity.weightPartB = (ImageView) layout.findViewById(R.id.return_home);
                activity.weightPartF = (ImageView) layout.findViewById(R.id.key);
                activity.weightPartC = (ImageView) layout.findViewById(R.id.restart);
                activity.weightPartD = (ImageView) layout.findViewById(R.id.next_level);

                // Kept on the activity so ReturnHomeClickListener2 can dismiss it later.
                activity.dialog = new Dialog(activity, R.style.dialog);
                activity.dialog.setContentView(layout);
                activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.dialog.show();
                // Not cancelable, so the back key does not close it and only its buttons lead out.
                activity.dialog.setCancelable(false);
                // getString falls back to formattedMark when "w1mark" is absent. This is therefore
                // null only when nothing is stored and formattedMark is null too.
                if (activity.prefs.getString("w1mark", activity.formattedMark) == null) {
                    activity.highScoreText.setText("" + activity.formattedMark);
                } else if (activity.mark > activity.score) {
                    activity.highScoreText.setText("" + activity.mark);
                    if (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode).equals("B")) {
                        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode).equals("C")) {
                        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode).equals("A")) {
                        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                } else {
                    activity.highScoreText.setText("" + activity.score);
                    if (activity.gradeCode.equals("B")) {
                        activity.weightPartA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.gradeCode.equals("C")) {
                        activity.weightPartA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.gradeCode.equals("A")) {
                        activity.weightPartA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                        activity.highStarImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The result star always reflects this run's grade: A maps to star3, B to star2
                // and C to star1. Any other code leaves the layout's default.
                if (activity.gradeCode.equals("B")) {
                    activity.weightPartA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                }
                if (activity.gradeCode.equals("C")) {
                    activity.weightPartA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                }
                if (activity.gradeCode.equals("A")) {
                    activity.weightPartA.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }
                // The score line always shows formattedMark, even when the high score above uses
                // mark or score.
                activity.scoreText.setText("" + activity.formattedMark);

                // Only an A grade reveals the key. Its background is the R.anim.key animation,
                // cast to AnimationDrawable and started from the pre-draw listener rather than
                // here, and tapping it opens the knowledge screen.
                if (activity.gradeCode.equals("A")) {
                    activity.weightPartF.setVisibility(View.VISIBLE);
                    activity.weightPartF.setBackgroundResource(R.anim.key);
                    Drawable keyBackground = activity.weightPartF.getBackground();
                    System.out.println("ob");
                    activity.levelAnimation = (AnimationDrawable) keyBackground;
                    activity.weightPartF.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationPreDrawListener2(this));
                    activity.weightPartF.setOnClickListener(new OpenKnowledgeClickListener4(this));
                }
                // Every listener gets this handler and reaches the activity, its dialog and
                // randomResult through it.
                activity.weightPartE.setOnClickListener(new ScoreboardToastClickListener(this));
                activity.weightPartB.setOnClickListener(new ReturnHomeClickListener2(this));
                activity.weightPartC.setOnClickListener(new RestartLevel1ClickListener3(this));
                activity.weightPartD.setOnClickListener(new NextLevel2ClickListener3(this));

                break;
            }
            case 2: //游戏失败
            {
                // Cancelled so the timer stops posting 0 and, above all, stops posting 2 again,
                // which would stack more loss dialogs.
                activity.timer.cancel();
                // Drawn from the choices 1 and 2. LostRestartClickListener2 compares it as text to
                // decide which level 1 activity to open.
                activity.randomResult = activity.pickRandomNumber(new int[]{1, 2});
                if (SetMusic.soundEventEnabled) {
                    activity.startErrorSoundService();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                // Same sizing as the win layout: a fixed minimum height and the display width.
                LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
                layout.setMinimumHeight(854);
                layout.setMinimumWidth(activity.display.getWidth());
                activity.weightPartG = (ImageView) layout.findViewById(R.id.time_show_firstnum);
                activity.weightPartG.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
                activity.weightPartH = (ImageView) layout.findViewById(R.id.time_show_lastnum);
                activity.weightPartH.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
                activity.weightPartL = (ImageView) layout.findViewById(R.id.time_standings);
                activity.weightPartI = (ImageView) layout.findViewById(R.id.time_hight_star);
                activity.timeHighScoreText = (TextView) layout.findViewById(R.id.time_high_score);
                activity.weightPartA = (ImageView) layout.findViewById(R.id.star);
                activity.weightPartJ = (ImageView) layout.findViewById(R.id.time_return_home);
                activity.weightPartK = (ImageView) layout.findViewById(R.id.time_restart);
                // Kept on the activity so LostReturnHomeClickListener can dismiss it.
                activity.timeoutDialog = new Dialog(activity, R.style.dialog);
                activity.timeoutDialog.setContentView(layout);
                activity.timeoutDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.timeoutDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.timeoutDialog.show();
                activity.timeoutDialog.setCancelable(false);

                // Falls back to formattedMark when nothing is stored, so on a first loss this
                // run's mark is shown as the high score.
                String storedMark = activity.prefs.getString("w1mark", activity.formattedMark);
                System.out.println("score----====>" + storedMark);
                // The else branch, showing 0, is reached only if a lookup returns null, for
                // example when no mark is stored and formattedMark is null.
                if ((storedMark != null) && (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode) != null)) {
                    activity.timeHighScoreText.setText("" + storedMark);
                    // The stored grade picks the high star with the same A/B/C mapping, falling
                    // back to this run's gradeCode.
                    if (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode).equals("B")) {
                        activity.weightPartI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode).equals("C")) {
                        activity.weightPartI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.prefs.getString("level_1_Weight_grade", activity.gradeCode).equals("A")) {
                        activity.weightPartI.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                } else {
                    activity.timeHighScoreText.setText("" + 0);
                }
                activity.weightPartL.setOnClickListener(new LostStandingsToastClickListener(this));
                activity.weightPartJ.setOnClickListener(new LostReturnHomeClickListener(this));
                activity.weightPartK.setOnClickListener(new LostRestartClickListener2(this));
                break;
            }
        }
    }
}
