/*
 * Restarts level one from the win dialog, choosing among three level 1 weight activities by the
 * activity's randomResult. "1" in any case opens the first, "2" the second and any other value
 * this same level 3 class. The win path does not assign randomResult, so the value already held
 * decides.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevel1ClickListener3 implements View.OnClickListener {

    RestartLevel1ClickListener3(Level13MessageHandler Level13MessageHandler) {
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
            handler.activity.intent = new Intent(handler.activity, Level_1_3_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
