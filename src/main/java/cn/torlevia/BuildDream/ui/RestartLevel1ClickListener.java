/*
 * Handles the restart button of the pass dialog. It reopens one of the three first-level length
 * variants, chosen from the length activity's randomChoice, and stores the intent in launchIntent.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevel1ClickListener implements View.OnClickListener {

    final LengthResultHandler handler;

    RestartLevel1ClickListener(LengthResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public void onClick(View view) {
        // The match ignores case. "1" and "2" pick the first two variants, and anything else, such
        // as "3", opens Level_1_3_LengthActivity. A null randomChoice would throw here.
        if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
            handler.activity.launchIntent = new Intent(handler.activity, Level_1_1_LengthActivity.class);
            handler.activity.startActivity(handler.activity.launchIntent);
        } else if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
            handler.activity.launchIntent = new Intent(handler.activity, Level_1_2_LengthActivity.class);
            handler.activity.startActivity(handler.activity.launchIntent);
        } else {
            handler.activity.launchIntent = new Intent(handler.activity, Level_1_3_LengthActivity.class);
            handler.activity.startActivity(handler.activity.launchIntent);
        }
    }
}
