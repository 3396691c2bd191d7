/*
 * Handles the level's event codes on the handler's thread: 0 redraws the time bar, 1 builds the
 * pass dialog and 2 builds the time-up dialog. LevelCountdownTask sends the tick and time-up
 * codes, and AnimationEndMessageListener3 sends the pass code. Both dialog branches cancel
 * countDownTimer, play a sound if enabled, pause GameSound when it is playing and inflate a layout
 * into a full-screen dialog that cannot be cancelled. They store the dialog's views in activity
 * fields, where the listener classes reach them through this handler. High score and stars come
 * from the preferences keys "l2mark" and "level_2_length_grade".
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

class Level21MessageHandler extends Handler {
    final Level_2_1_LengthActivity activity;

    Level21MessageHandler(Level_2_1_LengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This runs before the switch for every code, so PopupAds also sees each once-a-second
        // tick, not only the pass and time-up events.
        PopupAds.showPopupAd(this.activity, msg.what);
        switch (msg.what) {
            // timer tick: refresh the progress bar
            case 0:
                // usedTime counts elapsed seconds, so the bar fills as time passes and drops
                // back after the time tool is used.
                this.activity.timeProgressBar.setProgress(this.activity.usedTime);
                return;
            // level passed: show the result dialog
            case 1:
                this.activity.countDownTimer.cancel();
                if (SetMusic.soundEventEnabled) {
                    this.activity.startBackgroundSound();
                }
                // togglePause is guarded by GameSound.playing, so it is only invoked while the
                // music is playing.
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                this.activity.leftGoods.setVisibility(View.GONE);
                this.activity.rightGoods.setVisibility(View.GONE);
                // The layout is inflated with no parent; setContentView below attaches it to the
                // dialog, and its root gets a minimum size of 480 wide by 800 high first.
                LinearLayout gongxiLL = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
                gongxiLL.setMinimumHeight(800);
                gongxiLL.setMinimumWidth(480);
                // Both digit slots of the dialog show the same level-two icon from LevelResources.
                this.activity.slotImageW = (ImageView) gongxiLL.findViewById(R.id.show_firstnum);
                this.activity.slotImageW.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelTwoIcon));
                this.activity.slotImageX = (ImageView) gongxiLL.findViewById(R.id.show_lastnum);
                this.activity.slotImageX.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelTwoIcon));
                this.activity.slotImageD = (ImageView) gongxiLL.findViewById(R.id.standings);
                this.activity.slotImageY = (ImageView) gongxiLL.findViewById(R.id.hight_star);
                this.activity.slotImageZ = (ImageView) gongxiLL.findViewById(R.id.star);
                this.activity.slotImageA = (ImageView) gongxiLL.findViewById(R.id.return_home);
                this.activity.slotImageB = (ImageView) gongxiLL.findViewById(R.id.restart);
                this.activity.slotImageC = (ImageView) gongxiLL.findViewById(R.id.next_level);
                this.activity.slotImageE = (ImageView) gongxiLL.findViewById(R.id.key);
                this.activity.labelTextM = (TextView) gongxiLL.findViewById(R.id.high_score);
                this.activity.labelTextN = (TextView) gongxiLL.findViewById(R.id.score);
                // setCancelable(false) still applies after show(), so Back and outside touches
                // cannot close the dialog and only its buttons lead away.
                this.activity.passDialog = new Dialog(this.activity, R.style.dialog);
                this.activity.passDialog.setContentView(gongxiLL);
                this.activity.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.activity.passDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                this.activity.passDialog.show();
                this.activity.passDialog.setCancelable(false);
                // getString returns markText when "l2mark" is absent, so this first branch is
                // taken only when the read value and its default are both null, and it then shows
                // markText. Otherwise bestMark and score pick the branch. For example, bestMark 80
                // against score 60 shows 80 with the saved grade's star on slotImageY. A score of
                // 90 shows 90 with the current grade's star on both images, and a tie also takes
                // the score branch.
                if (this.activity.preferences.getString("l2mark", this.activity.markText) == null) {
                    this.activity.labelTextM.setText(new StringBuilder(String.valueOf(this.activity.markText)).toString());
                } else if (this.activity.bestMark > this.activity.score) {
                    this.activity.labelTextM.setText(new StringBuilder(String.valueOf(this.activity.bestMark)).toString());
                    // The saved grade falls back to the current lengthGrade when none is stored.
                    // "A" maps to star3, "B" to star2 and "C" to star1, and any other value leaves
                    // the image unchanged.
                    if (this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade).equals("B")) {
                        this.activity.slotImageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade).equals("C")) {
                        this.activity.slotImageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade).equals("A")) {
                        this.activity.slotImageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
                    }
                } else {
                    this.activity.labelTextM.setText(new StringBuilder(String.valueOf(this.activity.score)).toString());
                    if (this.activity.lengthGrade.equals("B")) {
                        this.activity.slotImageZ.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
                        this.activity.slotImageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.activity.lengthGrade.equals("C")) {
                        this.activity.slotImageZ.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
                        this.activity.slotImageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.activity.lengthGrade.equals("A")) {
                        this.activity.slotImageZ.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
                        this.activity.slotImageY.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The current grade's star is set on slotImageZ after the branch, so it appears in
                // all three cases, including the two that did not set it.
                if (this.activity.lengthGrade.equals("B")) {
                    this.activity.slotImageZ.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
                }
                if (this.activity.lengthGrade.equals("C")) {
                    this.activity.slotImageZ.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
                }
                if (this.activity.lengthGrade.equals("A")) {
                    this.activity.slotImageZ.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
                }
                // labelTextN shows this run's markText, while labelTextM shows the value picked
                // above.
                this.activity.labelTextN.setText(new StringBuilder(String.valueOf(this.activity.markText)).toString());
                // Only an A grade shows the key. Its background is the R.anim.key frame animation,
                // cast to AnimationDrawable and kept on the activity, where KeyAnimationStarter4
                // starts it just before the key draws; tapping the key opens the treasure screen.
                if (this.activity.lengthGrade.equals("A")) {
                    this.activity.slotImageE.setVisibility(View.VISIBLE);
                    this.activity.slotImageE.setBackgroundResource(R.anim.key);
                    this.activity.animationDrawable = (AnimationDrawable) this.activity.slotImageE.getBackground();
                    this.activity.slotImageE.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationStarter4(this));
                    this.activity.slotImageE.setOnClickListener(new KnowledgeTreasureOpener(this));
                }
                // Return home starts MainActivity, restart starts a level-two variant chosen by
                // randomValue, and next level starts a level-three variant chosen by randomValue.
                this.activity.slotImageD.setOnClickListener(new ScoreboardClickListener2(this));
                this.activity.slotImageA.setOnClickListener(new ResultDialogHomeListener(this));
                this.activity.slotImageB.setOnClickListener(new LevelTwoNextListener(this));
                this.activity.slotImageC.setOnClickListener(new LevelThreeNextListener(this));
                return;
            // time is up: show the lost dialog
            case 2:
                this.activity.countDownTimer.cancel();
                // randomValue is drawn here from the choices 1 and 2, and LostRestartListener2
                // reads it as a string when the player restarts.
                this.activity.randomValue = this.activity.pickRandom(new int[]{1, 2});
                if (SetMusic.soundEventEnabled) {
                    this.activity.startErrorSound();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                // The time-up dialog is built the same way as the pass dialog, with the lost
                // layout and its time_ prefixed views, and is stored in confirmDialog.
                LinearLayout shibaiLL = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.lost, null);
                shibaiLL.setMinimumHeight(800);
                shibaiLL.setMinimumWidth(480);
                this.activity.slotImageF = (ImageView) shibaiLL.findViewById(R.id.time_show_firstnum);
                this.activity.slotImageF.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelTwoIcon));
                this.activity.slotImageG = (ImageView) shibaiLL.findViewById(R.id.time_show_lastnum);
                this.activity.slotImageG.setBackgroundDrawable(this.activity.getResources().getDrawable(LevelResources.levelTwoIcon));
                this.activity.slotImageK = (ImageView) shibaiLL.findViewById(R.id.time_standings);
                this.activity.slotImageH = (ImageView) shibaiLL.findViewById(R.id.time_hight_star);
                this.activity.labelTextL = (TextView) shibaiLL.findViewById(R.id.time_high_score);
                this.activity.slotImageZ = (ImageView) shibaiLL.findViewById(R.id.star);
                this.activity.slotImageI = (ImageView) shibaiLL.findViewById(R.id.time_return_home);
                this.activity.slotImageJ = (ImageView) shibaiLL.findViewById(R.id.time_restart);
                this.activity.confirmDialog = new Dialog(this.activity, R.style.dialog);
                this.activity.confirmDialog.setContentView(shibaiLL);
                this.activity.confirmDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.activity.confirmDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                this.activity.confirmDialog.show();
                this.activity.confirmDialog.setCancelable(false);
                // The saved best score is shown only when both reads are non-null. Each read falls
                // back to this run's markText or lengthGrade when its key is absent, so on a first
                // play the label can show the current run's values. For example, saved "75" and
                // "B" show 75 with star2 on slotImageH, while a null read shows 0 and leaves the
                // star untouched.
                if (this.activity.preferences.getString("l2mark", this.activity.markText) == null || this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade) == null) {
                    this.activity.labelTextL.setText("0");
                } else {
                    this.activity.labelTextL.setText(new StringBuilder(String.valueOf(this.activity.preferences.getString("l2mark", this.activity.markText))).toString());
                    if (this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade).equals("B")) {
                        this.activity.slotImageH.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade).equals("C")) {
                        this.activity.slotImageH.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.activity.preferences.getString("level_2_length_grade", this.activity.lengthGrade).equals("A")) {
                        this.activity.slotImageH.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // Home starts MainActivity and dismisses confirmDialog, standings only shows a
                // toast, and restart starts a level-two variant chosen by randomValue.
                this.activity.slotImageI.setOnClickListener(new LostDialogHomeListener(this));
                this.activity.slotImageK.setOnClickListener(new LostScoreboardToastListener(this));
                this.activity.slotImageJ.setOnClickListener(new LostRestartListener2(this));
                return;
            default:
                return;
        }
    }
}
