/*
 * Restarts level 3 on one of its three area activities, chosen by the activity's randomDigit.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaRestartClickListener implements View.OnClickListener {
    final Level31AreaHandler handler;

    AreaRestartClickListener(Level31AreaHandler h) {
        handler = h;
    }

    public void onClick(View v) {
        // A value of "1" opens 3-1, "2" opens 3-2, and any other value opens 3-3. The intent is
        // stored in the activity's intent field, and the pass dialog is left open.
        if (handler.activity.randomDigit.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_3_1_AreaActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomDigit.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_3_2_AreaActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            handler.activity.intent = new Intent(handler.activity, Level_3_3_AreaActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
