/*
 * Positive button of the next-level prompt. It builds an intent for Selects_AreaProblemActivity,
 * stores it in the activity's intent field and starts it; this code does not finish the level
 * activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ProceedNextLevelListener implements DialogInterface.OnClickListener {
    final NextLevelClickListener6 parent;

    ProceedNextLevelListener(NextLevelClickListener6 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Return to the level page
        parent.handler.activity.intent = new Intent(parent.handler.activity, Selects_AreaProblemActivity.class);
        parent.handler.activity.startActivity(parent.handler.activity.intent);
    }
}
