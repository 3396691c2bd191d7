/*
 * Moves on from the area 3-1 pass dialog to one of three level-4 area activities, chosen by the
 * activity's randomDigit.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class AreaNextLevelClickListener implements View.OnClickListener {
    final Level31AreaHandler handler;

    AreaNextLevelClickListener(Level31AreaHandler h) {
        handler = h;
    }

    public void onClick(View v) {
        // A value of "1" opens 4-1, "2" opens 4-2, and any other value opens 4-3. The intent is
        // kept in the activity's intent field, and the dialog is not dismissed here. randomDigit
        // must be non-null at this point.
        if (handler.activity.randomDigit.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_4_1_AreaActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomDigit.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_4_2_AreaActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            handler.activity.intent = new Intent(handler.activity, Level_4_3_AreaActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
