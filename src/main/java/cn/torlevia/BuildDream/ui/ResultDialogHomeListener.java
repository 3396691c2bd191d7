/*
 * Handles the pass dialog's home button. It starts MainActivity with a fixed intent flag, then
 * dismisses passDialog; the level activity itself is not finished here.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ResultDialogHomeListener implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    ResultDialogHomeListener(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent entranceIntent = new Intent(this.handler.activity, MainActivity.class);
        entranceIntent.setFlags(67108864);
        this.handler.activity.startActivity(entranceIntent);
        this.handler.activity.passDialog.dismiss();
    }
}
