package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Replay "yes" button. Opens Selects_WeightProblemActivity through the shared intent field;
 * the current activity is not finished.
 */
class ReplayYesListener implements DialogInterface.OnClickListener {
    final ReplayDialogListener owner;

    ReplayYesListener(ReplayDialogListener replayDialogListener) {
        owner = replayDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.intent = new Intent(owner.owner.activity,
                Selects_WeightProblemActivity.class);
        owner.owner.activity.startActivity(owner.owner.activity.intent);

    }

}
