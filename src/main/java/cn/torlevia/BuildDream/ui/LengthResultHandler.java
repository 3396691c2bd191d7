/*
 * Runs the end of a length round on the UI thread from message codes. Code 0 redraws the progress
 * bar. Code 1 builds the pass dialog with the best score, grade stars and buttons. Code 2 hands
 * over to the activity's showResultDialog. Both ending codes cancel activity.timer before any
 * dialog appears. The dialog's views go into activity fields, and each button listener gets this
 * handler so it can reach the activity later.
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

class LengthResultHandler extends Handler {

    final Level_1_1_LengthActivity activity;

    LengthResultHandler(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    // 0: progress tick, 1: show the pass dialog, 2: time is up
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            // penalty counts elapsed seconds, since LengthTimerTask adds one per tick, so the bar
            // fills as time runs out.
            activity.timeProgressBar.setProgress(activity.penalty);
            break;

        case 1:
            activity.timer.cancel();
            // Background music restarts only when sound events are enabled. GameSound is toggled
            // through togglePause only while it reports that it is playing.
            if (SetMusic.soundEventEnabled)
                activity.startBackgroundMusic();
            if (GameSound.playing)
                GameSound.togglePause();
            activity.leftGoods.setVisibility(View.GONE);
            activity.rightGoods.setVisibility(View.GONE);
            // Inflated without a parent. The minimums below make the content at least 480 wide by
            // 800 high.
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
            layout.setMinimumHeight(800);
            layout.setMinimumWidth(480);
            // The two number images get fixed level icons from LevelResources. The remaining
            // lookups fill activity fields that the code below and the button listeners use.
            activity.decorImageV = (ImageView) layout.findViewById(R.id.show_firstnum);
            activity.decorImageV.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
            activity.decorImageW = (ImageView) layout.findViewById(R.id.show_lastnum);
            activity.decorImageW.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
            activity.pieceImageC = (ImageView) layout.findViewById(R.id.standings);
            activity.leftText = (TextView) layout.findViewById(R.id.high_score);
            activity.rightText = (TextView) layout.findViewById(R.id.score);
            activity.decorImageX = (ImageView) layout.findViewById(R.id.hight_star);
            activity.pieceImageD = (ImageView) layout.findViewById(R.id.key);
            activity.starImage = (ImageView) layout.findViewById(R.id.star);
            activity.decorImageZ = (ImageView) layout.findViewById(R.id.return_home);
            activity.pieceImageA = (ImageView) layout.findViewById(R.id.restart);
            activity.pieceImageB = (ImageView) layout.findViewById(R.id.next_level);
            activity.resultDialog = new Dialog(activity, R.style.dialog);
            activity.resultDialog.setContentView(layout);
            // The full-screen flag and translucent background make the dialog cover the whole
            // screen.
            activity.resultDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            		WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.resultDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
            activity.resultDialog.show();
            // Because the dialog can't be cancelled, the back key does not close it, and the
            // player leaves only through its buttons.
            activity.resultDialog.setCancelable(false);
            // The stored value counts as absent only when nothing is saved under "l1mark" and
            // markText is also null. Otherwise the higher of storedMark and realMark is shown as the
            // best.
            if (activity.prefs.getString("l1mark", activity.markText) == null)
                activity.leftText.setText((new StringBuilder(String.valueOf(activity.markText))).toString());
            else if (activity.storedMark > activity.realMark) {
                // The stored best wins here. For example, storedMark 80 and realMark 65 shows 80.
                // The high star then follows the grade saved under level_1_length_grade, or
                // gradeLetter when nothing is saved.
                activity.leftText.setText((new StringBuilder(String.valueOf(activity.storedMark))).toString());
                if (activity.prefs.getString("level_1_length_grade", activity.gradeLetter).equals("B"))
                    activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                if (activity.prefs.getString("level_1_length_grade", activity.gradeLetter).equals("C"))
                    activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                if (activity.prefs.getString("level_1_length_grade", activity.gradeLetter).equals("A"))
                    activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
            } else {
                // This branch runs when the current run ties or beats the stored mark (80 against
                // 80 lands here), so both stars show this run's grade.
                activity.leftText.setText((new StringBuilder(String.valueOf(activity.realMark))).toString());
                if (activity.gradeLetter.equals("B")) {
                    activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                }
                if (activity.gradeLetter.equals("C")) {
                    activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                }
                if (activity.gradeLetter.equals("A")) {
                    activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    activity.decorImageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }
            }
            // starImage is set from the current grade whichever branch ran. A grade other than A,
            // B or C leaves it unchanged.
            if (activity.gradeLetter.equals("B"))
                activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
            if (activity.gradeLetter.equals("C"))
                activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
            if (activity.gradeLetter.equals("A"))
                activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
            // The right text shows markText, while the left text holds the best value chosen
            // above.
            activity.rightText.setText((new StringBuilder(String.valueOf(activity.markText))).toString());
            // Only an A grade shows the key. Its background becomes the key frame animation, which
            // is stored in answerAnimation so the pre-draw listener can start it. Tapping the key
            // opens the knowledge screen.
            if (activity.gradeLetter.equals("A")) {
                activity.pieceImageD.setVisibility(View.VISIBLE);
                activity.pieceImageD.setBackgroundResource(R.anim.key);
                AnimationDrawable keyAnimation = (AnimationDrawable) activity.pieceImageD.getBackground();
                activity.answerAnimation = keyAnimation;
                activity.pieceImageD.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationPreDrawListener(this));
                activity.pieceImageD.setOnClickListener(new KnowledgeOpenListener2(this));
            }
            // Each listener reaches the activity through this handler, so the fields assigned
            // above must stay set while the dialog is open.
            activity.pieceImageC.setOnClickListener(new ScoreBoardClickListener(this));
            activity.decorImageZ.setOnClickListener(new ReturnHomeClickListener(this));
            activity.pieceImageA.setOnClickListener(new RestartLevel1ClickListener(this));
            activity.pieceImageB.setOnClickListener(new NextLevelClickListener2(this));
            break;

        case 2:
            // Time is up: the timer stops and the activity's own result dialog takes over.
            activity.timer.cancel();
            activity.showResultDialog();
            break;
        }
    }
}
