/*
 * Negative-button action of the next-level prompt built by NextLevelClickListener6. It reaches the
 * level activity through that listener's handler and returns the player to MainActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ExitToMainListener implements DialogInterface.OnClickListener {
    final NextLevelClickListener6 parent;

    ExitToMainListener(NextLevelClickListener6 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent();
        intent.putExtra("finish", 1);

        // Exit to main menu
        Intent cancelIntent = new Intent(parent.handler.activity, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so the
        // level screens are dropped from the back stack.
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.handler.activity.startActivity(cancelIntent);
    }
}
