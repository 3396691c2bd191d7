/*
 * Restart button of the lost dialog. The handler sets randomPick just before wiring this button,
 * and this listener turns that pick into one of three level-6 length sublevels.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeRestartClickListener3 implements View.OnClickListener {
    final Level6LengthResultHandler handler;

    TimeRestartClickListener3(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Restart The Game
        if (handler.activity.randomPick.equalsIgnoreCase("1")) {
            // Start new or restart a new Activity
            handler.activity.intent = new Intent(handler.activity, Level_6_1_LengthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomPick.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_6_2_LengthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            // The comparison ignores case: "1" starts sublevel 1, "2" starts sublevel 2, and any
            // other string reaches this branch, for example "x" starts Level_6_3_LengthActivity.
            handler.activity.intent = new Intent(handler.activity, Level_6_3_LengthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
