/*
 * Handles the negative button of the back-to-menu dialog; its onClick is empty, so the click only
 * lets the dialog close and the game stays open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.DialogInterface;

class CancelBackDialogListener implements android.content.DialogInterface.OnClickListener {
    final MenuBackToMainClickListener parent;

    CancelBackDialogListener(MenuBackToMainClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
