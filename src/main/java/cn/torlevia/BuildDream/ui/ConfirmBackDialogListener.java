/*
 * Handles the positive button of the back-to-menu dialog: it stops the three game sound services,
 * finishes the translucent menu and then starts MainActivity from that menu.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmBackDialogListener implements android.content.DialogInterface.OnClickListener {
    final MenuBackToMainClickListener parent;

    ConfirmBackDialogListener(MenuBackToMainClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.menu.stopGameSoundService();
        parent.menu.stopGameErrorSoundEventService();
        parent.menu.stopGameSoundEventService();
        parent.menu.finish();
        Intent intent = new Intent(parent.menu, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
        // task, so the game screens are not left behind it on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.menu.startActivity(intent);
    }
}
