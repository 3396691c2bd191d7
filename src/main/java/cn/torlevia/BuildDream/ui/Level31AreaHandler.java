/*
 * Drives the area level 3-1 screen from handler messages. Code 0 redraws the time bar from the
 * activity's penalty. Code 1 ends the level as passed and builds the result dialog. Code 2 ends it
 * as timed out and builds the lost dialog. Each message, whatever its code, first goes to
 * PopupAds.showPopupAd. Both dialogs cancel the activity's timer, may play a sound, pause
 * background music, read stored marks from prefs, and attach listeners that reach the activity
 * through this handler's field.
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
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class Level31AreaHandler extends Handler {
    final Level_3_1_AreaActivity activity;

    Level31AreaHandler(Level_3_1_AreaActivity levelActivity) {
        super();
        activity = levelActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The ad call comes before the switch, so it also receives code 0 and any code that the
        // switch ignores.
        PopupAds.showPopupAd(activity, msg.what);
        switch (msg.what) {
        case 0:
            // penalty is used directly as the progress value.
            activity.timeProgressBar.setProgress(activity.penalty);
            break;
        case 1:  // level passed: show the result dialog
            // The timer and the show animation are stopped before the dialog appears, so nothing
            // on the level screen keeps moving behind it.
            activity.timer.cancel();
            activity.showAnimDrawable.stop();
            // The pass sound plays only when sound events are enabled. Background music that is
            // playing is paused.
            if (SetMusic.soundEventEnabled) {
                activity.startSoundService();
            }
            if (GameSound.playing) {
                GameSound.togglePause();
            }
            LinearLayout layout1 = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.pass_checkpoing, null);
            // The dialog content gets a minimum size of 480 by 800 pixels.
            layout1.setMinimumHeight(800);
            layout1.setMinimumWidth(480);
            // Both number images use levelThreeIcon.
            activity.sceneImage1 = (ImageView) layout1.findViewById(R.id.show_firstnum);
            activity.sceneImage1.setBackgroundDrawable(activity.getResources()
                    .getDrawable(LevelResources.levelThreeIcon));
            activity.sceneImage2 = (ImageView) layout1.findViewById(R.id.show_lastnum);
            activity.sceneImage2.setBackgroundDrawable(activity.getResources()
                    .getDrawable(LevelResources.levelThreeIcon));
            activity.sceneImage8 = (ImageView) layout1.findViewById(R.id.standings);
            activity.sceneImage3 = (ImageView) layout1.findViewById(R.id.hight_star);
            activity.sceneImage4 = (ImageView) layout1.findViewById(R.id.star);
            activity.sceneImage5 = (ImageView) layout1.findViewById(R.id.return_home);
            activity.sceneImage6 = (ImageView) layout1.findViewById(R.id.restart);
            activity.sceneImage7 = (ImageView) layout1.findViewById(R.id.next_level);
            activity.sceneImage9 = (ImageView) layout1.findViewById(R.id.key);
            activity.infoText2 = (TextView) layout1.findViewById(R.id.high_score);
            activity.infoText3 = (TextView) layout1.findViewById(R.id.score);
            // The pass dialog is kept in activity.dialog because AreaHomeClickListener dismisses
            // it through that field.
            activity.dialog = new Dialog(activity, R.style.dialog);
            activity.dialog.setContentView(layout1);
            activity.dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
            activity.dialog.show();
            // Because the dialog is not cancelable, the back key cannot close it, and the player
            // must choose a button.
            activity.dialog.setCancelable(false);
            // The best-score text has three cases. When no a3mark is stored, it shows this run's
            // formattedScore. When storedScore is above this run's score, it shows storedScore
            // with the star of the stored grade. Otherwise this run is the best, and its own grade
            // sets both stars. Example: storedScore 90, score 75 and stored grade A show 90 with
            // star3.
            if (activity.prefs.getString("a3mark", activity.formattedScore) == null) {
                activity.infoText2.setText(new StringBuilder()
                        .append(activity.formattedScore).toString());
            } else if (activity.storedScore > activity.score) {
                activity.infoText2.setText(new StringBuilder().append(
                        activity.storedScore).toString());
                // Each grade sets the best-star image: B gives star2, C gives star1 and A gives
                // star3. Any other grade leaves the layout's own image.
                if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("B")) {
                    activity.sceneImage3.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star2));
                }
                if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("C")) {
                    activity.sceneImage3.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star1));
                }
                if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("A")) {
                    activity.sceneImage3.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star3));
                }
            } else {
                activity.infoText2.setText(new StringBuilder()
                        .append(activity.score).toString());
                if (activity.grade.equals("B")) {
                    activity.sceneImage4.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star2));
                    activity.sceneImage3.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star2));
                }
                if (activity.grade.equals("C")) {
                    activity.sceneImage4.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star1));
                    activity.sceneImage3.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star1));
                }
                if (activity.grade.equals("A")) {
                    activity.sceneImage4.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star3));
                    activity.sceneImage3.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.star3));
                }
            }
            // The current grade's star is set on sceneImage4 after the branch, so every case gets
            // it, including the case with no stored mark.
            if (activity.grade.equals("B")) {
                activity.sceneImage4.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.star2));
            }
            if (activity.grade.equals("C")) {
                activity.sceneImage4.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.star1));
            }
            if (activity.grade.equals("A")) {
                activity.sceneImage4.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.star3));
            }
            // The run's score text always shows formattedScore, whatever best score is shown
            // above.
            activity.infoText3.setText(new StringBuilder()
                    .append(activity.formattedScore).toString());

            // Only an A grade reveals the key. Its background becomes the key animation, and the
            // AnimationDrawable is stored in backgroundAnimation, which AreaKeyPreDrawListener
            // starts before drawing. Tapping the key opens the treasure screen.
            if (activity.grade.equals("A")) {
                activity.sceneImage9.setVisibility(View.VISIBLE);
                activity.sceneImage9.setBackgroundResource(R.anim.key);
                Drawable keyAnimation = activity.sceneImage9.getBackground();
                activity.backgroundAnimation = (AnimationDrawable) keyAnimation;
                activity.sceneImage9.getViewTreeObserver().addOnPreDrawListener(
                        new AreaKeyPreDrawListener(this));
                activity.sceneImage9.setOnClickListener(new AreaKeyClickListener(this));
            }
            // The score, home, restart and next-level buttons get their listeners. Restart and
            // next level branch on the activity's randomDigit.
            activity.sceneImage8.setOnClickListener(new AreaScoreClickListener(this));
            activity.sceneImage5.setOnClickListener(new AreaHomeClickListener(this));
            activity.sceneImage6.setOnClickListener(new AreaRestartClickListener(this));
            activity.sceneImage7.setOnClickListener(new AreaNextLevelClickListener(this));
            break;
        case 2:  // time is up: show the lost dialog
            // The timer is cancelled before the lost dialog is built.
            activity.timer.cancel();
            // randomDigit is drawn from {1, 2} here. AreaRestartClickListener and
            // AreaNextLevelClickListener branch on this same field.
            activity.randomDigit = activity.pickRandomValue(new int[]{1, 2});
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
            // The lost layout gets the same 480 by 800 minimum size as the pass layout.
            layout2.setMinimumHeight(800);
            layout2.setMinimumWidth(480);
            activity.sceneImage10 = (ImageView) layout2
                    .findViewById(R.id.time_show_firstnum);
            activity.sceneImage10.setBackgroundDrawable(activity.getResources()
                    .getDrawable(LevelResources.levelThreeIcon));
            activity.sceneImage11 = (ImageView) layout2
                    .findViewById(R.id.time_show_lastnum);
            activity.sceneImage11.setBackgroundDrawable(activity.getResources()
                    .getDrawable(LevelResources.levelThreeIcon));
            activity.sceneImage15 = (ImageView) layout2
                    .findViewById(R.id.time_standings);
            activity.sceneImage12 = (ImageView) layout2
                    .findViewById(R.id.time_hight_star);
            activity.infoText1 = (TextView) layout2
                    .findViewById(R.id.time_high_score);
            activity.sceneImage13 = (ImageView) layout2
                    .findViewById(R.id.time_return_home);
            activity.sceneImage14 = (ImageView) layout2
                    .findViewById(R.id.time_restart);
            // Kept in lostDialog, not dialog, because the lost home button dismisses
            // lostDialog.
            activity.lostDialog = new Dialog(activity, R.style.dialog);
            activity.lostDialog.setContentView(layout2);
            activity.lostDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.lostDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
            activity.lostDialog.show();
            activity.lostDialog.setCancelable(false);

            // When either stored value is null, the best score shows "0". Otherwise it shows the
            // stored a3mark and sets the best star from the stored grade, using the same mapping
            // of B to star2, C to star1 and A to star3.
            if (activity.prefs.getString("a3mark", activity.formattedScore) == null
                    || activity.prefs.getString("level_3_area_grade", activity.grade) == null) {
                activity.infoText1.setText("0");
            } else {
                activity.infoText1.setText(new StringBuilder().append(activity.prefs.getString("a3mark", activity.formattedScore)).toString());
                if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("B")) {
                    activity.sceneImage12.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                }
                if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("C")) {
                    activity.sceneImage12.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                }
                if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("A")) {
                    activity.sceneImage12.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }
            }
            // The lost dialog's score, home and restart buttons are wired after its views have
            // been found.
            activity.sceneImage15.setOnClickListener(new AreaLostScoreClickListener(this));
            activity.sceneImage13.setOnClickListener(new AreaLostHomeClickListener(this));
            activity.sceneImage14.setOnClickListener(new AreaLevelOpener(this));
            break;
        }
    }
}
