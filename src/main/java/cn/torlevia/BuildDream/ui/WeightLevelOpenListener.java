/*
 * Handles clicks for a Level1Handler. It reaches that handler's activity to build the intent,
 * stores the intent in the activity's intent field and starts it, without finishing anything
 * itself.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the weight variant that matches randomCode on the handler's activity.
 */
class WeightLevelOpenListener implements View.OnClickListener {

    final Level1Handler handler;

    WeightLevelOpenListener(Level1Handler level1Handler) {
        handler = level1Handler;
    }

    @Override
    public void onClick(View view) {
        // The match ignores case. "1" or "2" pick the first two variants. Any other value,
        // including "3" or an empty string, opens Level_1_3_WeigthActivity, and a null randomCode
        // would throw here.
        if (handler.activity.randomCode.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_1_1_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomCode.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity,
                    Level_1_2_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            handler.activity.intent = new Intent(handler.activity, Level_1_3_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
