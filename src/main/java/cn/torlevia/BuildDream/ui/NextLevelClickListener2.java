/*
 * Handles the next-level button of the pass dialog. It opens a second-level length variant picked
 * by the length activity's randomChoice and keeps that intent in launchIntent.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevelClickListener2 implements View.OnClickListener {

    final LengthResultHandler handler;

    NextLevelClickListener2(LengthResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case. "1" and "2" select Level_2_1 and Level_2_2, and any other
        // non-null value, including an empty string, opens Level_2_3_LengthActivity.
        if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
            handler.activity.launchIntent = new Intent(handler.activity, Level_2_1_LengthActivity.class);
            handler.activity.startActivity(handler.activity.launchIntent);
        } else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
            handler.activity.launchIntent = new Intent(handler.activity, Level_2_2_LengthActivity.class);
            handler.activity.startActivity(handler.activity.launchIntent);
        } else {
            handler.activity.launchIntent = new Intent(handler.activity, Level_2_3_LengthActivity.class);
            handler.activity.startActivity(handler.activity.launchIntent);
        }
    }
}
