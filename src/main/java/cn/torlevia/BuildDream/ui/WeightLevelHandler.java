/*
 * Turns messages posted by listeners and the timer thread into UI changes on the level activity.
 * Code 0, sent by the countdown task each second, moves the progress bar; code 1, sent when the
 * level animation ends, builds the level-passed dialog; code 2, sent by the countdown task once
 * time runs out, builds the time-out dialog. Both dialog branches cancel the timer, switch the
 * sound, inflate a full-screen non-cancelable layout, fill in scores and star images from
 * preferences and the activity's score fields, and attach the click listeners that lead out of the
 * dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

/**
 * Handler of Level_1_2_WeigthActivity: updates the time progress and shows the
 * level-passed and time-out dialogs.
 */
class WeightLevelHandler extends Handler {
  final Level_1_2_WeigthActivity activity;

  WeightLevelHandler(Level_1_2_WeigthActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressWarnings("deprecation")
public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Called for every message code before the switch, including the per-second ticks.
    PopupAds.showPopupAd(activity, msg.what);
    switch (msg.what) {
      case 0:
        // wrongPenalty counts elapsed seconds, so the bar fills as time runs; the time tool can
        // lower it by 10.
        activity.timeProgressBar.setProgress(activity.wrongPenalty);
        break;
      case 1: {
        // Timer.cancel stops future runs but not one already executing, and messages already in
        // the queue are still delivered.
        activity.timer.cancel();
        if (SetMusic.soundEventEnabled) {
          activity.startSoundEvent();
        }

        if (GameSound.playing) {
          GameSound.togglePause();
        }

        LinearLayout layout =
            (LinearLayout) activity.getLayoutInflater().inflate(
                R.layout.pass_checkpoing, null);
        // The minimum height is fixed, while the minimum width follows the display so the layout
        // spans the screen.
        layout.setMinimumHeight(854);
        layout.setMinimumWidth(activity.display.getWidth());
        // The views found below are stored in the activity's fields, replacing any references held
        // from an earlier dialog.
        activity.decorImageX = (ImageView) layout.findViewById(R.id.show_firstnum);
        activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(
            LevelResources.levelTwoIcon));
        activity.decorImageY = (ImageView) layout.findViewById(R.id.show_lastnum);
        activity.decorImageY.setBackgroundDrawable(activity.getResources().getDrawable(
            LevelResources.levelOneIcon));
        activity.decorImageE = (ImageView) layout.findViewById(R.id.standings);
        activity.infoTextN = (TextView) layout.findViewById(R.id.high_score);
        activity.infoTextO = (TextView) layout.findViewById(R.id.score);
        activity.decorImageZ = (ImageView) layout.findViewById(R.id.hight_star);
        activity.decorImageF = (ImageView) layout.findViewById(R.id.key);
        activity.decorImageA = (ImageView) layout.findViewById(R.id.star);
        activity.decorImageB = (ImageView) layout.findViewById(R.id.return_home);
        activity.decorImageC = (ImageView) layout.findViewById(R.id.restart);
        activity.decorImageD = (ImageView) layout.findViewById(R.id.next_level);
        activity.dialog = new Dialog(activity, R.style.dialog);
        activity.dialog.setContentView(layout);
        activity.dialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
            LayoutParams.FLAG_FULLSCREEN);
        activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
        activity.dialog.show();
        // Non-cancelable, so Back cannot close it; the user leaves only through its image buttons.
        activity.dialog.setCancelable(false);
        // Returns formattedMark when "w1mark" is absent. storedMark is null only if nothing is stored
        // and formattedMark is also null.
        String storedMark = activity.preferences.getString("w1mark", activity.formattedMark);

        if (storedMark == null) {
          activity.infoTextN.setText(activity.formattedMark + "");
        } else {
          // A savedMark above score means an earlier run did better, so that mark is shown with
          // the star for the stored grade, which defaults to the current grade when none is saved.
          // Example: savedMark 90 and score 70 show 90.
          if( activity.savedMark > activity.score) {
            activity.infoTextN.setText(activity.savedMark + "");

            // Grades map to stars as A to star3, B to star2 and C to star1; any other grade leaves
            // the image unchanged.
            if( activity.preferences.getString("level_1_Weight_grade", activity.grade).equals("B")) {
              activity.decorImageZ.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star2));
            }
            if( activity.preferences.getString("level_1_Weight_grade", activity.grade).equals("C")) {
              activity.decorImageZ.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star1));
            }
            if( activity.preferences.getString("level_1_Weight_grade", activity.grade).equals("A")) {
              activity.decorImageZ.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star3));
            }
          }
          else {
            // Otherwise this run ties or beats the record, so both the current star and the best
            // star show the current grade.
            activity.infoTextN.setText(activity.score + "");
            if( activity.grade.equals("B")) {
              activity.decorImageA.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star2));
              activity.decorImageZ.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star2));
            }
            if( activity.grade.equals("C")) {
              activity.decorImageA.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star1));
              activity.decorImageZ.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star1));
            }
            if( activity.grade.equals("A")) {
              activity.decorImageA.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star3));
              activity.decorImageZ.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star3));
            }
          }

        }
        // Sets the current-run star again on every path, including the null branch above.
        if( activity.grade.equals("B")) {
          activity.decorImageA.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star2));
        }
        if( activity.grade.equals("C")) {
          activity.decorImageA.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star1));
        }
        if( activity.grade.equals("A")) {
          activity.decorImageA.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star3));
        }
        // formattedMark is the text shown as this run's score, while the best mark above may come
        // from savedMark or score.
        activity.infoTextO.setText(activity.formattedMark + "");

        // An A grade makes the key image visible, gives it the key frame animation and links it to
        // the knowledge page.
        if (activity.grade.equals("A")) {
          activity.decorImageF.setVisibility(View.VISIBLE);
          activity.decorImageF.setBackgroundResource(R.anim.key);
          Drawable keyBackground = activity.decorImageF.getBackground();
          // R.anim.key is a frame-animation resource, so the background it produces is an
          // AnimationDrawable.
          activity.frameAnimation = (AnimationDrawable) keyBackground;

          ViewTreeObserver viewTreeObserver = activity.decorImageF.getViewTreeObserver();
          // The animation is started from a pre-draw listener, so it begins only once the view is
          // about to draw in the dialog's window.
          viewTreeObserver.addOnPreDrawListener(new KeyAnimationStarter3(this));

          activity.decorImageF.setOnClickListener(new KnowledgeClickListener3(this));
        }
        // Each listener receives this handler and reaches the activity through it.
        activity.decorImageE.setOnClickListener(new RankToastListener(this));
        
        activity.decorImageB.setOnClickListener(new ReturnHomeListener(this));
        activity.decorImageC.setOnClickListener(new RestartLevel1Listener(this));
        // Next level and restart both read randomChoice, which this branch leaves as it was.
        activity.decorImageD.setOnClickListener(new NextLevel2Listener(this));

        break;
      }
      case 2: {
        activity.timer.cancel();
        // The pick is stored before the dialog exists, so TimeRestartListener can read it when the
        // restart image is tapped.
        activity.randomChoice = activity.pickRandom(new int[]{1, 2});
        if (SetMusic.soundEventEnabled) {
          // Plays the error sound, where the passed branch plays the success sound.
          activity.startErrorSound();
        }

        if (GameSound.playing) {
          GameSound.togglePause();
        }

        LinearLayout layout =
            (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
        layout.setMinimumHeight(854);
        layout.setMinimumWidth(activity.display.getWidth());
        activity.decorImageG = (ImageView) layout.findViewById(R.id.time_show_firstnum);
        // Both number images use the level-one icon here, while the passed dialog pairs
        // levelTwoIcon with levelOneIcon.
        activity.decorImageG.setBackgroundDrawable(activity.getResources().getDrawable(
            LevelResources.levelOneIcon));
        activity.decorImageH = (ImageView) layout.findViewById(R.id.time_show_lastnum);
        activity.decorImageH.setBackgroundDrawable(activity.getResources().getDrawable(
            LevelResources.levelOneIcon));
        activity.decorImageL = (ImageView) layout.findViewById(R.id.time_standings);
        activity.decorImageI = (ImageView) layout.findViewById(R.id.time_hight_star);
        activity.infoTextM = (TextView) layout.findViewById(R.id.time_high_score);
        // decorImageA is looked up again, now in the lost layout, replacing any reference left by
        // a passed dialog.
        activity.decorImageA = (ImageView) layout.findViewById(R.id.star);
        activity.decorImageJ = (ImageView) layout.findViewById(R.id.time_return_home);
        activity.decorImageK = (ImageView) layout.findViewById(R.id.time_restart);
        activity.exitDialog = new Dialog(activity, R.style.dialog);
        activity.exitDialog.setContentView(layout);
        activity.exitDialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
            LayoutParams.FLAG_FULLSCREEN);
        activity.exitDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
        activity.exitDialog.show();
        // Again non-cancelable, so Back cannot close it.
        activity.exitDialog.setCancelable(false);
        // Defaults to formattedMark when no best mark is saved, so a first run shows its own mark.
        String mark = activity.preferences.getString("w1mark", activity.formattedMark);

        // Prints the resolved mark to standard output.
        System.out.println("score----====>" + mark);
        // The saved best mark and its star appear only when both the mark and the grade resolve to
        // non-null; otherwise the best score reads 0.
        if (mark != null && activity.preferences.getString("level_1_Weight_grade", activity.grade) != null) {
          activity.infoTextM.setText(activity.preferences.getString("w1mark", activity.formattedMark) + "");

          // Same grade-to-star mapping as the passed dialog, applied here to the best-score star.
          if( activity.preferences.getString("level_1_Weight_grade", activity.grade).equals("B")) {
            activity.decorImageI.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star2));
          }
          if( activity.preferences.getString("level_1_Weight_grade", activity.grade).equals("C")) {
            activity.decorImageI.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star1));
          }
          if( activity.preferences.getString("level_1_Weight_grade", activity.grade).equals("A")) {
            activity.decorImageI.setBackgroundDrawable( activity.getResources().getDrawable(R.drawable.star3));
          }
        } else {
          activity.infoTextM.setText("0");
        }

        activity.decorImageL.setOnClickListener(new ScoreBoardToastListener(this));
        // This return-home listener dismisses exitDialog, the dialog built in this branch.
        activity.decorImageJ.setOnClickListener(new TimeReturnHomeListener(this));
        activity.decorImageK.setOnClickListener(new TimeRestartListener(this));
        break;
      }
      default:
        break;
    }
  }

}
