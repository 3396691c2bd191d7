/*
 * Returns from the area level's time-up dialog to the main screen. It starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above it in the task are closed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaLostHomeClickListener implements View.OnClickListener {
    final Level31AreaHandler handler;

    AreaLostHomeClickListener(Level31AreaHandler h) {
        handler = h;
    }

    public void onClick(View v) {
        Intent intent = new Intent(handler.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        // Dismisses lostDialog, the lost dialog, rather than dialog.
        handler.activity.lostDialog.dismiss();
    }
}
