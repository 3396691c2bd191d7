/*
 * No answer of the next-level prompt: returns to MainActivity, starting it from the length
 * activity reached by owner.owner.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class NextLevelNoListener implements DialogInterface.OnClickListener {
    final NextLevelDialogListener owner;

    NextLevelNoListener(NextLevelDialogListener nextLevelDialogListener) {
        owner = nextLevelDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent backIntent = new Intent().putExtra("finish", 1);
        Intent intent = new Intent(owner.owner.activity, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.owner.activity.startActivity(intent);
    }

}
