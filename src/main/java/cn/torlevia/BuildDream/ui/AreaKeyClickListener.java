/*
 * Opens Knowledge_TreasureActivity when the animated key on the pass dialog is tapped. The key is
 * shown only for an A grade, and the dialog stays open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaKeyClickListener implements View.OnClickListener {
    final Level31AreaHandler handler;

    AreaKeyClickListener(Level31AreaHandler h) {
        handler = h;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(handler.activity,Knowledge_TreasureActivity.class);
        handler.activity.startActivity(intent);
    }

}
