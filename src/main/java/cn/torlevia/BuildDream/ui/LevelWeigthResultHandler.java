/*
 * Handler for the weight level activity that turns countdown messages into UI: 0 moves the time
 * bar to usedTime, 1 shows the pass dialog and 2 shows the timeout dialog, while other codes are
 * ignored. Both dialog paths cancel the owner's timer, may start a sound service and pause
 * background music. They then fill owner fields with views from the inflated layout and wire click
 * listeners that keep this handler to reach the activity. Scores and stars come from the owner's
 * mark, markText, storedMark and grade, plus the w5mark and level_5_Weight_grade preferences.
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

class LevelWeigthResultHandler extends Handler {
    /**
     * The activity whose fields this handler writes; every click listener built here reaches it as
     * owner.owner.
     */
    final Level_5_2_WeigthActivity owner;

    LevelWeigthResultHandler(Level_5_2_WeigthActivity that) {
        this.owner = that;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LinearLayout layout;
        switch (msg.what) {
            case 0:
                // usedTime goes straight in as the progress value, with no scaling against
                // maxTime.
                this.owner.timeBar.setProgress(this.owner.usedTime);
                return;
            case 1:
                // Cancelling the timer stops further scheduled countdown runs while the dialog is
                // up; a run already in progress may still post.
                this.owner.timer.cancel();
                if (SetMusic.soundEventEnabled) {
                    this.owner.startSoundService();
                }
                // togglePause is called only while music is playing, so here it pauses and never
                // resumes.
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                this.owner.leftGoods.setVisibility(View.GONE);
                this.owner.rightGoods.setVisibility(View.GONE);
                // The layout is inflated with no parent, so its root layout params are not
                // applied; the minimum size below keeps it at least 480 wide and 800 high.
                layout = (LinearLayout) this.owner.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
                layout.setMinimumHeight(800);
                layout.setMinimumWidth(480);
                this.owner.firstNumImage = (ImageView) layout.findViewById(R.id.show_firstnum);
                this.owner.firstNumImage.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelOneIcon));
                this.owner.lastNumImage = (ImageView) layout.findViewById(R.id.show_lastnum);
                this.owner.lastNumImage.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelFiveIcon));
                this.owner.standingsImage = (ImageView) layout.findViewById(R.id.standings);
                this.owner.highStarImage = (ImageView) layout.findViewById(R.id.hight_star);
                this.owner.starImage = (ImageView) layout.findViewById(R.id.star);
                this.owner.returnHomeImage = (ImageView) layout.findViewById(R.id.return_home);
                this.owner.restartImage = (ImageView) layout.findViewById(R.id.restart);
                this.owner.nextLevelImage = (ImageView) layout.findViewById(R.id.next_level);
                this.owner.keyImage = (ImageView) layout.findViewById(R.id.key);
                this.owner.highScoreText = (TextView) layout.findViewById(R.id.high_score);
                this.owner.scoreText = (TextView) layout.findViewById(R.id.score);
                // The dialog is kept on the activity so ReturnHomeListener3 can dismiss it later.
                this.owner.dialog = new Dialog(this.owner, R.style.dialog);
                this.owner.dialog.setContentView(layout);
                this.owner.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.owner.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                this.owner.dialog.show();
                // Once the dialog is not cancelable, the back key can't close it, so it can only
                // be left through the buttons wired below.
                this.owner.dialog.setCancelable(false);
                // Best score: a mark above storedMark is shown with the stored grade's stars;
                // otherwise storedMark is shown, its high star also from the stored grade.
                if (this.owner.prefs.getString("w5mark", this.owner.markText) == null) {
                    // This branch sets no high star, so that image keeps its layout default.
                    this.owner.highScoreText.setText(new StringBuilder(String.valueOf(this.owner.markText)).toString());
                } else if (this.owner.mark > this.owner.storedMark) {
                    this.owner.highScoreText.setText(new StringBuilder(String.valueOf(this.owner.mark)).toString());
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("B")) {
                        this.owner.highStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("C")) {
                        this.owner.highStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("A")) {
                        this.owner.highStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                    }
                } else {
                    // When the new mark doesn't beat storedMark, both stars first take the stored
                    // grade; the block below then sets starImage again from this run's grade.
                    this.owner.highScoreText.setText(new StringBuilder(String.valueOf(this.owner.storedMark)).toString());
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("B")) {
                        this.owner.starImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                        this.owner.highStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("C")) {
                        this.owner.starImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                        this.owner.highStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("A")) {
                        this.owner.starImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                        this.owner.highStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The current-result star always follows grade, whichever branch ran above.
                if (this.owner.grade.equals("B")) {
                    this.owner.starImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                }
                if (this.owner.grade.equals("C")) {
                    this.owner.starImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                }
                if (this.owner.grade.equals("A")) {
                    this.owner.starImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                }
                // The score field shows markText, while high_score above shows the best.
                this.owner.scoreText.setText(new StringBuilder(String.valueOf(this.owner.markText)).toString());
                // Only grade A shows the key. Its background becomes the key animation,
                // AnimationStartListener starts it on every pre-draw pass, and tapping it opens
                // the knowledge screen.
                if (this.owner.grade.equals("A")) {
                    this.owner.keyImage.setVisibility(View.VISIBLE);
                    this.owner.keyImage.setBackgroundResource(R.anim.key);
                    // frameAnimation is assigned before the pre-draw listener is added because
                    // that listener reads it; the cast needs the key resource to inflate to an
                    // AnimationDrawable.
                    this.owner.frameAnimation = (AnimationDrawable) this.owner.keyImage.getBackground();
                    this.owner.keyImage.getViewTreeObserver().addOnPreDrawListener(new AnimationStartListener(this));
                    this.owner.keyImage.setOnClickListener(new OpenKnowledgeListener4(this));
                }
                // Restart and next level start new activities without dismissing this dialog; only
                // return home dismisses it.
                this.owner.standingsImage.setOnClickListener(new StandingsToastListener3(this));
                this.owner.returnHomeImage.setOnClickListener(new ReturnHomeListener3(this));
                this.owner.restartImage.setOnClickListener(new RestartWeightListener(this));
                this.owner.nextLevelImage.setOnClickListener(new NextLevelListener3(this));
                return;
            case 2:
                // Timeout path: the same timer cancel and music pause, but with the error sound,
                // the lost layout and no current score or key.
                this.owner.timer.cancel();
                this.owner.randomChoice =this.owner.pickRandomString(new int[]{1, 2});
                if (SetMusic.soundEventEnabled) {
                    this.owner.startErrorSoundService();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                System.out.println("Level_5_2");
                layout = (LinearLayout) this.owner.getLayoutInflater().inflate(R.layout.lost, null);
                layout.setMinimumHeight(800);
                layout.setMinimumWidth(480);
                this.owner.timeFirstNumImage = (ImageView) layout.findViewById(R.id.time_show_firstnum);
                this.owner.timeFirstNumImage.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelOneIcon));
                this.owner.timeLastNumImage = (ImageView) layout.findViewById(R.id.time_show_lastnum);
                this.owner.timeLastNumImage.setBackgroundDrawable(this.owner.getResources().getDrawable(LevelResources.levelFiveIcon));
                this.owner.timeStandingsImage = (ImageView) layout.findViewById(R.id.time_standings);
                this.owner.timeHighStarImage = (ImageView) layout.findViewById(R.id.time_hight_star);
                this.owner.timeHighScoreText = (TextView) layout.findViewById(R.id.time_high_score);
                this.owner.timeReturnHomeImage = (ImageView) layout.findViewById(R.id.time_return_home);
                this.owner.timeRestartImage = (ImageView) layout.findViewById(R.id.time_restart);
                // It is kept in timeoutDialog, apart from dialog, so TimeReturnHomeListener4
                // dismisses this one.
                this.owner.timeoutDialog = new Dialog(this.owner, R.style.dialog);
                this.owner.timeoutDialog.setContentView(layout);
                this.owner.timeoutDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.owner.timeoutDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                this.owner.timeoutDialog.show();
                this.owner.timeoutDialog.setCancelable(false);
                // The high score falls back to "0" when either stored value reads as null.
                // Otherwise the saved w5mark, or markText if none is saved, is shown with a star
                // for the stored grade, and a grade other than A, B or C leaves the star
                // unchanged.
                if (this.owner.prefs.getString("w5mark", this.owner.markText) == null || this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade) == null) {
                    this.owner.timeHighScoreText.setText("0");
                } else {
                    this.owner.timeHighScoreText.setText(new StringBuilder(String.valueOf(this.owner.prefs.getString("w5mark", this.owner.markText))).toString());
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("B")) {
                        this.owner.timeHighStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star2));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("C")) {
                        this.owner.timeHighStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star1));
                    }
                    if (this.owner.prefs.getString("level_5_Weight_grade", this.owner.grade).equals("A")) {
                        this.owner.timeHighStarImage.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The timeout dialog wires only standings, home and restart; restart reopens
                // Level_5_1_WeigthActivity, the same as RestartWeightListener.
                this.owner.timeStandingsImage.setOnClickListener(new TimeStandingsToastListener(this));
                this.owner.timeReturnHomeImage.setOnClickListener(new TimeReturnHomeListener4(this));
                this.owner.timeRestartImage.setOnClickListener(new TimeRestartListener5(this));
                return;
            default:
        }
    }
}
