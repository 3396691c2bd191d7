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

/**
 * Bound to the looper of the thread that created it. Message 0 redraws the time bar, 1 shows the
 * pass dialog, 2 the time-out dialog; others are ignored.
 */
class LevelWeigthResultHandler extends Handler {
    final Level_5_2_WeigthActivity owner;

    LevelWeigthResultHandler(Level_5_2_WeigthActivity that) {
        this.owner = that;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LinearLayout layout;
        switch (msg.what) {
            case 0:
                this.owner.timeBar.setProgress(this.owner.usedTime);
                return;
            case 1:
                // Cancel the timer first so no further ticks send message 0 or 2 behind the
                // dialog.
                this.owner.timer.cancel();
                if (SetMusic.soundEventEnabled) {
                    this.owner.startSoundService();
                }
                // Background music is toggled only while GameSound reports it playing.
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                this.owner.leftGoods.setVisibility(View.GONE);
                this.owner.rightGoods.setVisibility(View.GONE);
                layout = (LinearLayout) this.owner.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
                // A minimum of 480 by 800 keeps the dialog from shrinking to its content.
                layout.setMinimumHeight(800);
                layout.setMinimumWidth(480);
                this.owner.sceneImageD = (ImageView) layout.findViewById(R.id.show_firstnum);
                this.owner.sceneImageD.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelOneIcon));
                this.owner.sceneImageE = (ImageView) layout.findViewById(R.id.show_lastnum);
                this.owner.sceneImageE.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelFiveIcon));
                this.owner.sceneImageK = (ImageView) layout.findViewById(R.id.standings);
                this.owner.sceneImageF = (ImageView) layout.findViewById(R.id.hight_star);
                this.owner.sceneImageG = (ImageView) layout.findViewById(R.id.star);
                this.owner.sceneImageH = (ImageView) layout.findViewById(R.id.return_home);
                this.owner.sceneImageI = (ImageView) layout.findViewById(R.id.restart);
                this.owner.sceneImageJ = (ImageView) layout.findViewById(R.id.next_level);
                this.owner.sceneImageL = (ImageView) layout.findViewById(R.id.key);
                this.owner.hintTextT = (TextView) layout.findViewById(R.id.high_score);
                this.owner.hintTextU = (TextView) layout.findViewById(R.id.score);
                this.owner.dialog = new Dialog(this.owner, R.style.dialog);
                this.owner.dialog.setContentView(layout);
                this.owner.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.owner.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                this.owner.dialog.show();
                // Not cancelable: the back key cannot close it, so only its buttons lead away.
                this.owner.dialog.setCancelable(false);
                // Best score: a mark above storedMark is shown with the stored grade's stars;
                // otherwise storedMark is shown, its high star also from the stored grade.
                if (this.owner.prefs.getString("w5mark", this.owner.markText) == null) {
                    this.owner.hintTextT.setText(new StringBuilder(String.valueOf(this.owner.markText)).toString());
                } else if (this.owner.mark > this.owner.storedMark) {
                    this.owner.hintTextT.setText(new StringBuilder(String.valueOf(this.owner.mark)).toString());
                    // Stars map A to star3, B to star2 and C to star1, as in every block below.
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("B")) {
                        this.owner.sceneImageF.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("C")) {
                        this.owner.sceneImageF.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("A")) {
                        this.owner.sceneImageF.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                    }
                } else {
                    this.owner.hintTextT.setText(new StringBuilder(String.valueOf(this.owner.storedMark)).toString());
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("B")) {
                        this.owner.sceneImageG.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                        this.owner.sceneImageF.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("C")) {
                        this.owner.sceneImageG.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                        this.owner.sceneImageF.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("A")) {
                        this.owner.sceneImageG.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                        this.owner.sceneImageF.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The current-result star always follows textC, whichever branch ran above.
                if (this.owner.textC.equals("B")) {
                    this.owner.sceneImageG.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                }
                if (this.owner.textC.equals("C")) {
                    this.owner.sceneImageG.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                }
                if (this.owner.textC.equals("A")) {
                    this.owner.sceneImageG.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                }
                // The score field shows markText, while high_score above shows the best.
                this.owner.hintTextU.setText(new StringBuilder(String.valueOf(this.owner.markText)).toString());
                // Only grade A reveals the key, which opens the knowledge screen.
                if (this.owner.textC.equals("A")) {
                    this.owner.sceneImageL.setVisibility(View.VISIBLE);
                    this.owner.sceneImageL.setBackgroundResource(R.anim.key);
                    this.owner.frameAnimation = (AnimationDrawable) this.owner.sceneImageL.getBackground();
                    // Started from a pre-draw listener because an AnimationDrawable only runs once
                    // its view is attached to a window.
                    this.owner.sceneImageL.getViewTreeObserver().addOnPreDrawListener(new AnimationStartListener(this));
                    this.owner.sceneImageL.setOnClickListener(new OpenKnowledgeListener4(this));
                }
                this.owner.sceneImageK.setOnClickListener(new StandingsToastListener3(this));
                this.owner.sceneImageH.setOnClickListener(new ReturnHomeListener3(this));
                this.owner.sceneImageI.setOnClickListener(new RestartWeightListener(this));
                this.owner.sceneImageJ.setOnClickListener(new NextLevelListener3(this));
                return;
            case 2:
                this.owner.timer.cancel();
                // Same teardown as the pass case: stop the timer, play the error sound, pause
                // music.
                this.owner.pendingText =this.owner.pickRandomString(new int[]{1, 2});
                if (SetMusic.soundEventEnabled) {
                    this.owner.startErrorSoundService();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                System.out.println("Level_5_2");
                // Same layout treatment as the pass dialog: minimum 480 by 800, fullscreen,
                // translucent background, not cancelable.
                layout = (LinearLayout) this.owner.getLayoutInflater().inflate(R.layout.lost, null);
                layout.setMinimumHeight(800);
                layout.setMinimumWidth(480);
                this.owner.sceneImageM = (ImageView) layout.findViewById(R.id.time_show_firstnum);
                this.owner.sceneImageM.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelOneIcon));
                this.owner.sceneImageN = (ImageView) layout.findViewById(R.id.time_show_lastnum);
                this.owner.sceneImageN.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelFiveIcon));
                this.owner.sceneImageR = (ImageView) layout.findViewById(R.id.time_standings);
                this.owner.sceneImageO = (ImageView) layout.findViewById(R.id.time_hight_star);
                this.owner.hintTextS = (TextView) layout.findViewById(R.id.time_high_score);
                this.owner.sceneImageP = (ImageView) layout.findViewById(R.id.time_return_home);
                this.owner.sceneImageQ = (ImageView) layout.findViewById(R.id.time_restart);
                this.owner.extraDialog = new Dialog(this.owner, R.style.dialog);
                this.owner.extraDialog.setContentView(layout);
                this.owner.extraDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.owner.extraDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                this.owner.extraDialog.show();
                this.owner.extraDialog.setCancelable(false);
                // With no stored weight mark or grade, the best score reads 0 and no star is set.
                if (this.owner.prefs.getString("w5mark", this.owner.markText) == null || this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC) == null) {
                    this.owner.hintTextS.setText("0");
                } else {
                    this.owner.hintTextS.setText(new StringBuilder(String.valueOf(this.owner.prefs.getString("w5mark", this.owner.markText))).toString());
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("B")) {
                        this.owner.sceneImageO.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("C")) {
                        this.owner.sceneImageO.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.textC).equals("A")) {
                        this.owner.sceneImageO.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The time-out dialog offers only standings, home and restart; there is no next
                // level.
                this.owner.sceneImageR.setOnClickListener(new TimeStandingsToastListener(this));
                this.owner.sceneImageP.setOnClickListener(new TimeReturnHomeListener4(this));
                this.owner.sceneImageQ.setOnClickListener(new TimeRestartListener5(this));
                return;
            default:
        }
    }
}
