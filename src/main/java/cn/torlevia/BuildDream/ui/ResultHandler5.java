/*
 * Turns message codes into the timing and result screens of Level_5_2_LengthActivity. Code 0 moves
 * the time bar. Codes 1 and 2 each cancel countdownTimer, build a full-screen dialog from an
 * inflated layout and wire its image buttons to click listeners. The dialogs fill score text and
 * star images from the l5mark and level_5_length_grade preferences plus the activity's mark,
 * storedMark, markText and grade, so those must be set before either message arrives. The
 * listeners are built with this handler, so the views and dialogs stored here are what they later
 * use.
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

// 0: progress tick, 1: level passed, 2: time is up
class ResultHandler5 extends Handler {
    /**
     * The length activity whose views, marks and dialogs this handler fills in. Listeners built
     * here reach it as owner.owner.
     */
    final Level_5_2_LengthActivity owner;

    ResultHandler5(Level_5_2_LengthActivity activity) {
        owner = activity;
    }

    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                // Message 0 only moves timeProgressBar to usedTime; no other state changes.
                owner.timeProgressBar.setProgress(owner.usedTime);
                break;
            case 1: {
                // The timer is cancelled before anything else, so the pass dialog is built with
                // the countdown stopped.
                owner.countdownTimer.cancel();
                // The pass sound plays only when SetMusic.soundEventEnabled is set. Background
                // music is paused through togglePause only when GameSound.playing is true.
                if (SetMusic.soundEventEnabled)
                    owner.startSoundService();
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                // Stops the level's own animation and hides both goods images behind the dialog.
                owner.showAnimation.stop();
                owner.leftGoods.setVisibility(View.GONE);
                owner.rightGoods.setVisibility(View.GONE);

                // The layout is inflated with a null parent and gets a minimum size of 480 wide by
                // 800 high, set directly on it.
                LinearLayout layout = (LinearLayout) owner.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
                layout.setMinimumHeight(800);
                layout.setMinimumWidth(480);

                // The two digit images are filled from LevelResources.levelTwoIcon and
                // levelFiveIcon. The other views are kept in owner fields for the updates below.
                owner.decorImageC = (ImageView) layout.findViewById(R.id.show_firstnum);
                owner.decorImageC.setBackgroundDrawable(owner.getResources().getDrawable(LevelResources.levelTwoIcon));

                owner.decorImageD = (ImageView) layout.findViewById(R.id.show_lastnum);
                owner.decorImageD.setBackgroundDrawable(owner.getResources().getDrawable(LevelResources.levelFiveIcon));
                owner.decorImageJ = (ImageView) layout.findViewById(R.id.standings);

                owner.decorImageE = (ImageView) layout.findViewById(R.id.hight_star);
                owner.decorImageF = (ImageView) layout.findViewById(R.id.star);
                owner.decorImageG = (ImageView) layout.findViewById(R.id.return_home);
                owner.decorImageH = (ImageView) layout.findViewById(R.id.restart);
                owner.decorImageI = (ImageView) layout.findViewById(R.id.next_level);
                owner.subtitleText = (TextView) layout.findViewById(R.id.high_score);
                owner.hintText = (TextView) layout.findViewById(R.id.score);
                owner.decorImageK = (ImageView) layout.findViewById(R.id.key);
                // The dialog uses R.style.dialog, full-screen window flags and a translucent
                // background. It is stored in owner.dialog so that ResultHomeClick can dismiss it.
                owner.dialog = new Dialog(owner, R.style.dialog);
                owner.dialog.setContentView(layout);
                owner.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                owner.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                owner.dialog.show();
                // The dialog is not cancelable, so the back key does not close it and the user
                // leaves through one of the image buttons.
                owner.dialog.setCancelable(false);

                // subtitleText gets the best mark: storedMark when it is higher, otherwise this
                // attempt's mark.
                if (owner.prefs.getString("l5mark", owner.markText) == null)
                    owner.subtitleText.setText(new StringBuilder().append(owner.markText).toString());
                else {
                    // If storedMark beats this mark, it is shown with stars from the stored
                    // grade, and this attempt's grade is used when none is stored.
                    if (owner.storedMark > owner.mark) {
                        owner.subtitleText.setText(new StringBuilder().append(owner.storedMark).toString());
                        // Each of these checks reads level_5_length_grade again. A stored value
                        // other than A, B or C leaves decorImageE with its layout background.
                        if (owner.prefs.getString("level_5_length_grade", owner.grade).equals("B"))
                            owner.decorImageE.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star2));
                        if (owner.prefs.getString("level_5_length_grade", owner.grade).equals("C"))
                            owner.decorImageE.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star1));
                        if (owner.prefs.getString("level_5_length_grade", owner.grade).equals("A"))
                            owner.decorImageE.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star3));
                    } else {
                        // This attempt is the high score, so both star rows use its grade.
                        owner.subtitleText.setText(new StringBuilder().append(owner.mark).toString());
                        if (owner.grade.equals("B")) {
                            owner.decorImageF.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star2));
                            owner.decorImageE.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star2));
                        }
                        if (owner.grade.equals("C")) {
                            owner.decorImageF.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star1));
                            owner.decorImageE.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star1));
                        }
                        if (owner.grade.equals("A")) {
                            owner.decorImageF.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star3));
                            owner.decorImageE.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star3));
                        }

                    }
                }

                // decorImageF always ends up showing this attempt's grade: A gives star3, B star2, C
                // star1. This overrides anything set above.
                if (owner.grade.equals("B")) {
                    owner.decorImageF.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star2));
                }
                if (owner.grade.equals("C")) {
                    owner.decorImageF.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star1));
                }
                if (owner.grade.equals("A")) {
                    owner.decorImageF.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star3));
                }
                // hintText always shows this attempt's formatted markText, while subtitleText
                // shows the best mark.
                owner.hintText.setText(new StringBuilder().append(owner.markText).toString());
                // Grade A shows the animated key leading to the knowledge treasure
                if (owner.grade.equals("A")) {
                    owner.decorImageK.setVisibility(View.VISIBLE);
                    // The key background must be an animation resource, since getBackground is
                    // cast to AnimationDrawable.
                    owner.decorImageK.setBackgroundResource(R.anim.key);
                    owner.frameAnimation = (AnimationDrawable) owner.decorImageK.getBackground();

                    // frameAnimation is started from a pre-draw listener, so start runs when the
                    // key is about to be drawn in the dialog's window, and again on each later
                    // pre-draw.
                    owner.decorImageK
                            .getViewTreeObserver().addOnPreDrawListener(
                            new KeyAnimationPreDrawListener4(this));
                    owner.decorImageK.setOnClickListener(new OpenKnowledgeTreasureClick(this));

                }
                // standings shows a toast, return_home goes to MainActivity, restart opens
                // Level_5_1_LengthActivity and next_level opens a level 6 length activity chosen
                // by nextLevelChoice.
                owner.decorImageJ.setOnClickListener(new StandingsToastClick(this));
                owner.decorImageG.setOnClickListener(new ResultHomeClick(this));


                owner.decorImageH.setOnClickListener(new OpenLevel5LengthClick(this));

                owner.decorImageI.setOnClickListener(new OpenLevel6LengthClick(this));
                break;
            }


            case 2: {
                // On time-up, the timer is stopped and music paused as for message 1, but the
                // error sound plays and the lost layout goes into secondaryDialog.
                owner.countdownTimer.cancel();
                owner.randomChoice = owner.pickRandom(new int[]{1, 2});
                if (SetMusic.soundEventEnabled)
                    owner.startErrorSoundService();
                if (GameSound.playing) {
                    GameSound.togglePause();
                }


                LinearLayout layout = (LinearLayout) owner.getLayoutInflater().inflate(R.layout.lost, null);
                layout.setMinimumHeight(800);
                layout.setMinimumWidth(480);

                owner.decorImageL = (ImageView) layout.findViewById(R.id.time_show_firstnum);
                owner.decorImageL.setBackgroundDrawable(owner.getResources().getDrawable(LevelResources.levelTwoIcon));
                owner.decorImageM = (ImageView) layout.findViewById(R.id.time_show_lastnum);
                owner.decorImageM.setBackgroundDrawable(owner.getResources().getDrawable(LevelResources.levelFiveIcon));

                owner.decorImageQ = (ImageView) layout.findViewById(R.id.time_standings);
                owner.decorImageN = (ImageView) layout.findViewById(R.id.time_hight_star);
                owner.captionText = (TextView) layout.findViewById(R.id.time_high_score);
                owner.decorImageO = (ImageView) layout.findViewById(R.id.time_return_home);
                owner.decorImageP = (ImageView) layout.findViewById(R.id.time_restart);
                // secondaryDialog is kept apart from dialog so that LostHomeClick dismisses this
                // one. It uses the same style, flags, background and non-cancelable setting.
                owner.secondaryDialog = new Dialog(owner, R.style.dialog);
                owner.secondaryDialog.setContentView(layout);
                owner.secondaryDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                owner.secondaryDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                owner.secondaryDialog.show();
                owner.secondaryDialog.setCancelable(false);
                // When nothing is stored, the defaults fall back to this attempt's markText and
                // grade.
                if (owner.prefs.getString("l5mark", owner.markText) != null &&
                        owner.prefs.getString("level_5_length_grade", owner.grade) != null) {
                    // captionText shows the l5mark string exactly as stored, or markText when none
                    // is stored.
                    owner.captionText.setText(new StringBuilder().append(owner.prefs.getString("l5mark", owner.markText)).toString());

                    // The stars follow the stored grade, falling back to this attempt's grade. Any
                    // other value leaves decorImageN unchanged.
                    if (owner.prefs.getString("level_5_length_grade", owner.grade).equals("B")) {
                        owner.decorImageN.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star2));

                    }
                    if (owner.prefs.getString("level_5_length_grade", owner.grade).equals("C")) {
                        owner.decorImageN.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (owner.prefs.getString("level_5_length_grade", owner.grade).equals("A")) {
                        owner.decorImageN.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.star3));

                    }

                } else {
                    // A null from either lookup shows a best mark of 0 and leaves decorImageN as
                    // laid out.
                    owner.captionText.setText("0");
                }
                // time_standings shows a toast, time_return_home leaves through LostHomeClick and
                // time_restart gets a Level5LengthStartListener.
                owner.decorImageQ.setOnClickListener(new ScoreToastClick(this));
                owner.decorImageO.setOnClickListener(new LostHomeClick(this));
                owner.decorImageP.setOnClickListener(new Level5LengthStartListener(this));
                break;
            }

            // Any other message code is ignored.
            default:
                break;

        }

    }

}
