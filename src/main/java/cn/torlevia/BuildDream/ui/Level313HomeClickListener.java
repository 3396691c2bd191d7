/*
 * Returns from the level 3-1-3 time-up dialog to the main screen with FLAG_ACTIVITY_CLEAR_TOP,
 * then dismisses that dialog through activity.dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class Level313HomeClickListener implements View.OnClickListener {
    final Level313Handler handler;

    Level313HomeClickListener(Level313Handler h) {
        handler = h;
    }

    public void onClick(View arg0) {
        Intent intent = new Intent(handler.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        handler.activity.dialog.dismiss();
    }
}
