/*
 * Restarts level one after a loss by opening one of three level 1 weight activities. The choice
 * follows the activity's randomResult: "1" in any case opens the first, "2" the second, and any
 * other value the third. The intent is also kept in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartClickListener2 implements View.OnClickListener {

    LostRestartClickListener2(Level13MessageHandler Level13MessageHandler) {
        this.handler = Level13MessageHandler;
    }

    final Level13MessageHandler handler;

    @Override
    public void onClick(View v) {
        if (handler.activity.randomResult.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_1_1_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomResult.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_1_2_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            // The fallback reopens this same level 3 activity class.
            handler.activity.intent = new Intent(handler.activity, Level_1_3_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
