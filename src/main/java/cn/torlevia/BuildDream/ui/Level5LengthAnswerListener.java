/*
 * Checks the length level's typed answer against the expected text. Empty input only shows a
 * prompt. A wrong answer shows a centred image toast, counts the miss and charges a tenth of
 * maxTime. A correct answer scores the run, keeps the best mark and grade in preferences, may
 * refill the time and hint tools, plays the one-shot success animation and marks the level passed.
 * All state is read and written on the owning Level_5_2_LengthActivity and its preferences editor.
 */
package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

class Level5LengthAnswerListener implements View.OnClickListener {
    /**
     * Compared with String.equals, so extra spaces or another number format count as wrong.
     */
    private final String answerText;
    final Level_5_2_LengthActivity owner;

    Level5LengthAnswerListener(Level_5_2_LengthActivity that, String fileName) {
        this.owner = that;
        this.answerText = fileName;
    }

    public void onClick(View arg0) {
        // Both are reassigned on every tap, even for empty or wrong input; the success path
        // reassigns randomChoice again before the tool checks read it.
        this.owner.randomChoice =this.owner.pickRandom(new int[]{1, 3});
        this.owner.nextLevelChoice =this.owner.pickRandom(new int[]{1, 2, 3});
        if (this.owner.resultInput.getText().toString().equals("")) {
            Toast toast = Toast.makeText(this.owner.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.owner.resultInput.getText().toString().equals(answerText)) {
            Thread.currentThread().interrupt();
            arg0.setEnabled(false);
            // Each miss takes 100 off the 1000 base, and the share of time remaining then scales
            // it; e.g. 2 misses, timeFactor 1 and 30 of 60 units left give 800 × 1 × 30 / 60 =
            // 400.
            this.owner.mark = (1000 - this.owner.wrongTimes * 100) * this.owner.timeFactor * this.owner.remainingTime / this.owner.maxTime;
            this.owner.markText =this.owner.markFormat.format(this.owner.mark);
            // With no saved l5mark the default markText is parsed, so on a first pass storedMark
            // equals mark and the last branch below saves markText.
            this.owner.storedMark = Float.parseFloat(this.owner.prefs.getString("l5mark", this.owner.markText));
            if (this.owner.prefs.getString("l5mark", this.owner.markText) == null) {
                this.owner.prefsEditor.putString("l5mark", this.owner.markText);
                this.owner.prefsEditor.commit();
            } else if (this.owner.storedMark < (this.owner.mark)) {
                this.owner.prefsEditor.putString("l5mark", this.owner.markText);
                this.owner.prefsEditor.commit();
            } else {
                this.owner.prefsEditor.putString("l5mark", this.owner.prefs.getString("l5mark", this.owner.markText));
                this.owner.prefsEditor.commit();
            }
            this.owner.randomChoice =this.owner.pickRandom(new int[]{1, 2, 3, 4, 5});
            // A missing status reads as "haven't", so a tool that was never stored counts as used
            // and can be refilled.
            this.owner.timeToolStatus =this.owner.prefs.getString("time_tool_status", "haven't");
            this.owner.hintToolStatus =this.owner.prefs.getString("hint_tool_status", "haven't");
            // Grade bands scale with timeFactor: above 900 is A, above 500 is B, the rest is C. A
            // is always written.
            if (this.owner.mark > this.owner.timeFactor * 900.0d && this.owner.mark <= this.owner.timeFactor * 1000.0f) {
                this.owner.grade = "A";
                this.owner.prefsEditor.putString("level_5_length_grade", this.owner.grade);
                this.owner.prefsEditor.commit();
            }
            // The bands meet without overlap: with timeFactor 1 a mark of 900 is B and 500 is C. B
            // overwrites a stored B or C but leaves a stored A.
            if (this.owner.mark > this.owner.timeFactor * 500.0d && this.owner.mark <= this.owner.timeFactor * 900.0d) {
                this.owner.grade = "B";
                if (this.owner.prefs.getString("level_5_length_grade", "C") == null) {
                    this.owner.prefsEditor.putString("level_5_length_grade", this.owner.grade);
                    this.owner.prefsEditor.commit();
                } else if (this.owner.prefs.getString("level_5_length_grade", "C").equals("B") || this.owner.prefs.getString("level_5_length_grade", "C").equals("C")) {
                    this.owner.prefsEditor.putString("level_5_length_grade", this.owner.grade);
                    this.owner.prefsEditor.commit();
                }
            }
            // C is written only over a stored C.
            if (this.owner.mark <= this.owner.timeFactor * 500.0d) {
                this.owner.grade = "C";
                if (this.owner.prefs.getString("level_5_length_grade", "C").equals("C")) {
                    this.owner.prefsEditor.putString("level_5_length_grade", this.owner.grade);
                    this.owner.prefsEditor.commit();
                }
            }
            // With grade A a used time tool is refilled whatever randomChoice holds; this check
            // and the next cover both cases.
            if (this.owner.grade.equalsIgnoreCase("A") && !this.owner.randomChoice.equalsIgnoreCase("1") && this.owner.timeToolStatus.equalsIgnoreCase("haven't")) {
                this.owner.prefsEditor.putString("time_tool_status", "have");
                this.owner.prefsEditor.commit();
            }
            if (this.owner.grade.equalsIgnoreCase("A") && this.owner.randomChoice.equalsIgnoreCase("1") && this.owner.timeToolStatus.equalsIgnoreCase("haven't")) {
                this.owner.prefsEditor.putString("time_tool_status", "have");
                this.owner.prefsEditor.commit();
            }
            // The hint tool is refilled only on grade A when randomChoice is "1".
            if (this.owner.grade.equalsIgnoreCase("A") && this.owner.randomChoice.equalsIgnoreCase("1") && this.owner.hintToolStatus.equalsIgnoreCase("haven't")) {
                this.owner.prefsEditor.putString("hint_tool_status", "have");
                this.owner.prefsEditor.commit();
            }
            Toast toast = Toast.makeText(this.owner.getApplicationContext(), this.owner.markFormat.format(this.owner.mark), Toast.LENGTH_SHORT);
            toast.show();
            // The showAnimView background must be an AnimationDrawable for this cast;
            // setOneShot(true) plays its frames once and stops on the last.
            this.owner.animationLayout.setBackgroundDrawable(this.owner.getResources().getDrawable(R.drawable.level_anim_background));
            this.owner.leftGoods.setVisibility(View.GONE);
            this.owner.rightGoods.setVisibility(View.GONE);
            this.owner.showAnimView.setVisibility(View.VISIBLE);
            this.owner.showAnimation = (AnimationDrawable) this.owner.showAnimView.getBackground();
            this.owner.showAnimation.setOneShot(true);
            this.owner.showAnimation.start();
            this.owner.startBackgroundTask();
            this.owner.gameRecord.levelProgress =46;
            // The pass flag is written whatever happened to the stored best, so a lower replay
            // still counts as passed.
            this.owner.prefsEditor.putString("level_5_lengthispass", "pass");
            this.owner.prefsEditor.commit();
        } else {
            Toast toast = new Toast(this.owner.getApplicationContext());
            View view = this.owner.getLayoutInflater().inflate(R.layout.wrong, (ViewGroup) this.owner.findViewById(R.id.toast_wrong));
            ImageView wrongImage = (ImageView) view.findViewById(R.id.wrong_image);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
            // A miss also moves usedTime forward by maxTime / 10, e.g. 6 units when maxTime is 60.
            // The countdown task sees this on its next run and posts message 2 once usedTime
            // reaches maxTime.
            this.owner.wrongTimes =this.owner.wrongTimes + 1;
            this.owner.usedTime =this.owner.usedTime + (this.owner.maxTime / 10);
            Log.i(this.owner.previousLevel, new StringBuilder(String.valueOf(this.owner.wrongTimes)).toString());
            Log.i(this.owner.previousLevel, new StringBuilder(String.valueOf(this.owner.usedTime)).toString());
            this.owner.resultInput.setText("");
            Thread.interrupted();
        }
    }
}
