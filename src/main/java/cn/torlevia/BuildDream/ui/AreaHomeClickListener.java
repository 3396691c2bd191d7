/*
 * Returns from the area level's pass dialog to the main screen by starting MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, then dismissing the activity's pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaHomeClickListener implements View.OnClickListener {
    final Level31AreaHandler handler;

    AreaHomeClickListener(Level31AreaHandler h) {
        handler = h;
    }

    public void onClick(View v) {
        Intent intent = new Intent(handler.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        handler.activity.dialog.dismiss();
    }
}
