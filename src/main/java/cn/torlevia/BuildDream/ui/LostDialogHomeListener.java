/*
 * Handles the time-up dialog's home button. It starts MainActivity with a fixed intent flag, then
 * dismisses confirmDialog, the dialog Level21MessageHandler built for message 2.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostDialogHomeListener implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    LostDialogHomeListener(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent entranceIntent = new Intent(this.handler.activity, MainActivity.class);
        entranceIntent.setFlags(67108864);
        this.handler.activity.startActivity(entranceIntent);
        this.handler.activity.confirmDialog.dismiss();
    }
}
