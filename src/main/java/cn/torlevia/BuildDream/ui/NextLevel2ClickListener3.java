/*
 * Goes to level two from the win dialog, choosing among three level 2 weight activities by the
 * activity's randomResult. "1" in any case opens the first, "2" the second and anything else the
 * third. The win path in the handler does not assign randomResult, so the choice uses whatever
 * value it already holds.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevel2ClickListener3 implements View.OnClickListener {

    NextLevel2ClickListener3(Level13MessageHandler Level13MessageHandler) {
        this.handler = Level13MessageHandler;
    }

    final Level13MessageHandler handler;

    @Override
    public void onClick(View v) {
        if (handler.activity.randomResult.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_2_1_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomResult.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_2_2_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            handler.activity.intent = new Intent(handler.activity, Level_2_3_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
