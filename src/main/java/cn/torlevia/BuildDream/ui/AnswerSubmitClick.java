/*
 * Checks the text in the area level's resultEdit against the expected answer and updates the
 * shared state of Level_5_2_AreaActivity. An empty field only shows a prompt. A wrong answer shows
 * a custom toast, counts a miss and charges time to usedTime. The right answer computes the mark,
 * keeps the best mark and grade in preferences, may grant the time and hint tools, and starts the
 * pass animation. All state lives in owner fields and its preferences editor, and each put here is
 * followed by a commit.
 */
package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

class AnswerSubmitClick implements View.OnClickListener {
    final Level_5_2_AreaActivity owner;
    private final String answer;

    AnswerSubmitClick(Level_5_2_AreaActivity activity, String answerText) {
        owner = activity;
        this.answer = answerText;
    }

    public void onClick(View view) {

        owner.answerDraw = owner.pickRandomString(new int[]{1, 2, 3});
        // An empty field only shows the pleaseprintanswer prompt and changes no counters. The
        // comparison with answer is exact, so letter case and surrounding spaces count.
        if (owner.resultEdit.getText().toString().equals(
                (CharSequence) ("")))
            Toast.makeText(owner.getApplicationContext(),
                    R.string.pleaseprintanswer, Toast.LENGTH_SHORT)
                    .show();

        else if (owner.resultEdit.getText().toString().equals(answer)) {

            // Sets the interrupt flag of the thread running this click; the wrong-answer branch
            // clears that flag with Thread.interrupted().
            Thread currentThread = Thread.currentThread();
            currentThread.interrupt();
            // Disabling the clicked view stops a second correct submission from scoring and
            // writing preferences again.
            view.setEnabled(false);
            // Each wrong answer costs 100 points; the rest scales with the remaining time
            owner.markValue = (1000 - owner.wrongTimes * 100) * owner.markFactor
                    * owner.remainingTime / owner.totalTime;
            // For example, 2 wrong answers, markFactor 1 and 30 of 60 seconds left give
            // (1000-200)*1*30/60 = 400, which is grade C.
            owner.markText = owner.decimalFormat.format(owner.markValue);
            // savedMark holds the stored best. When a5mark is absent it parses this attempt's
            // markText instead, and a stored value that is not a number makes parseFloat throw.
            owner.savedMark = Float.parseFloat(owner.preferences.getString(
                    "a5mark", owner.markText));

            // a5mark keeps the higher of the stored mark and this attempt's mark.
            if (owner.preferences.getString("a5mark", owner.markText) == null) {
                owner.preferencesEditor.putString("a5mark", owner.markText);
                owner.preferencesEditor.commit();
            } else {
                if (owner.savedMark < owner.markValue) {
                    owner.preferencesEditor.putString("a5mark", owner.markText);
                    owner.preferencesEditor.commit();
                } else {
                    // When this attempt is not higher, the stored value is written back unchanged.
                    owner.preferencesEditor.putString("a5mark", owner.preferences.getString("a5mark", owner.markText));
                    owner.preferencesEditor.commit();
                }
            }
            // timeToolStatus comes from pickRandomString over 1 to 5 and decides below whether the
            // hint tool is also granted.
            owner.timeToolStatus = owner.pickRandomString(new int[]{1, 2,
                    3, 4, 5});
            owner.timeToolStatusText = owner.preferences.getString(
                    "time_tool_status", "haven't");
            owner.hintToolStatus = owner.preferences.getString(
                    "hint_tool_status", "haven't");

            // Grade A: above 90%, B: above 50%, C: the rest
            if (owner.markValue > owner.markFactor * 900.0f && owner.markValue <= 1000.0F * owner.markFactor) {
                owner.grade = "A";
                owner.preferencesEditor.putString("level_5_area_grade", owner.grade);
                owner.preferencesEditor.commit();
            }

            // The boundaries are exclusive below and inclusive above, so exactly 900*markFactor
            // is B and exactly 500*markFactor is C.
            if (owner.markValue > owner.markFactor * 500.0f && owner.markValue <= owner.markFactor * 900.0f) {
                owner.grade = "B";
                if (owner.preferences.getString("level_5_area_grade", "C") == null) {
                    owner.preferencesEditor.putString("level_5_area_grade", owner.grade);
                    owner.preferencesEditor.commit();
                } else {
                    // B overwrites a stored B or C, and C is also the default when nothing is
                    // stored, but a stored A is kept.
                    if (owner.preferences.getString("level_5_area_grade", "C").equals("B") || owner.preferences.getString("level_5_area_grade", "C").equals("C")) {
                        owner.preferencesEditor.putString("level_5_area_grade", owner.grade);
                        owner.preferencesEditor.commit();
                    }
                }
            }

            // Marks below zero also get C.
            if (owner.markValue <= owner.markFactor * 500.0f) {
                owner.grade = "C";
                // C is written only when the stored grade is C or absent, so a stored A or B is
                // kept.
                if (owner.preferences.getString("level_5_area_grade", "C").equals("C")) {
                    owner.preferencesEditor.putString("level_5_area_grade", owner.grade);
                    owner.preferencesEditor.commit();
                }
            }

            // Together with the next check, grade A while time_tool_status is still "haven't"
            // grants the time tool whatever timeToolStatus is.
            if (owner.grade.equalsIgnoreCase("A") && !owner.timeToolStatus
                    .equalsIgnoreCase("1")
                    && owner.timeToolStatusText.equalsIgnoreCase("haven't")) {
                owner.preferencesEditor.putString("time_tool_status", "have");
                owner.preferencesEditor.commit();
            }
            if (owner.grade.equalsIgnoreCase("A") && owner.timeToolStatus
                    .equalsIgnoreCase("1")
                    && owner.timeToolStatusText.equalsIgnoreCase("haven't")) {
                owner.preferencesEditor.putString("time_tool_status", "have");
                owner.preferencesEditor.commit();
            }
            // The hint tool is granted only for grade A when timeToolStatus is "1" and the hint
            // tool is not already held.
            if (owner.grade.equalsIgnoreCase("A") && owner.timeToolStatus
                    .equalsIgnoreCase("1")
                    && owner.hintToolStatus.equalsIgnoreCase("haven't")) {
                owner.preferencesEditor.putString("hint_tool_status",
                        "have");
                owner.preferencesEditor.commit();
            }
            Toast.makeText(owner.getApplicationContext(),
                    owner.decimalFormat.format(owner.markValue),
                    Toast.LENGTH_SHORT).show();
            // mark stores this attempt's score even when it is below the best kept in a5mark.
            owner.preferencesEditor.putFloat("mark", owner.markValue);
            owner.preferencesEditor.commit();
            owner.animationLayout.setBackgroundDrawable(owner.getResources()
                    .getDrawable(R.drawable.level_anim_background));
            owner.leftGoodsImage.setVisibility(View.GONE);
            owner.rightGoodsImage.setVisibility(View.GONE);
            owner.showAnimImage.setVisibility(View.VISIBLE);
            // The cast requires showAnimImage's background to be an AnimationDrawable, otherwise
            // it throws ClassCastException.
            owner.showAnimDrawable = (AnimationDrawable) owner.showAnimImage
                    .getBackground();
            // Keep the last frame once the animation ends
            owner.showAnimDrawable.setOneShot(true);
            owner.showAnimDrawable.start();
            owner.startWorkerThread();

            // Sets levelProgress to 34 and marks the level as passed in level_5_areaispass.
            owner.gameRecord.levelProgress = 34;
            owner.preferencesEditor.putString("level_5_areaispass", "pass");
            owner.preferencesEditor.commit();

        } else {
            LayoutInflater layoutInflater = owner.getLayoutInflater();
            View layout = layoutInflater.inflate(R.layout.wrong,
                    (ViewGroup) owner.findViewById(R.id.toast_wrong));
            ImageView userIcon = (ImageView) layout
                    .findViewById(R.id.wrong_image);

            Toast myToast = new Toast(owner.getApplicationContext());
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setDuration(Toast.LENGTH_SHORT);
            myToast.setView(layout);
            myToast.show();
            // A wrong answer also uses up a tenth of the total time
            owner.wrongTimes++;
            // With totalTime 60, each miss adds 6 to usedTime and lowers the full mark by 100.
            // Enough misses push usedTime to totalTime, which CountdownTask14 reports as time up
            // with message 2.
            owner.usedTime += owner.totalTime / 10;
            Log.i(owner.logTag,
                    new StringBuilder().append(owner.wrongTimes).toString());
            Log.i(owner.logTag,
                    new StringBuilder().append(owner.usedTime).toString());

            // Clearing resultEdit means a repeat click without new input gets the empty-answer
            // prompt.
            owner.resultEdit.setText("");

            Thread.interrupted();
        }

    }
}
