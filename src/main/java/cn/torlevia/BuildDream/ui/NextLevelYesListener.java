/*
 * Yes answer of the next-level prompt: opens Selects_AreaProblemActivity and stores the new Intent
 * in the length activity's shared intent field. Nothing is finished.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class NextLevelYesListener implements DialogInterface.OnClickListener {
    final NextLevelDialogListener owner;

    NextLevelYesListener(NextLevelDialogListener nextLevelDialogListener) {
        owner = nextLevelDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.intent = new Intent(owner.owner.activity,
                Selects_AreaProblemActivity.class);
        owner.owner.activity.startActivity(owner.owner.activity.intent);

    }

}
