/*
 * Click handler for the pass dialog's restart button: it compares activity.randomChoice without
 * regard to case and sends "1" to Level_1_1, "2" to Level_1_2 and any other value to Level_1_3.
 * The intent is stored in activity.intent before being started, so Level_1_3 is the fallback for
 * every other value.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevel1ClickListener2 implements View.OnClickListener {
    final LevelResultHandler handler;

    RestartLevel1ClickListener2(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_1_1_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
                handler.activity.intent = new Intent(handler.activity, Level_1_2_WeigthActivity.class);
                handler.activity.startActivity(handler.activity.intent);
            } else {
                handler.activity.intent = new Intent(handler.activity, Level_1_3_WeigthActivity.class);
                handler.activity.startActivity(handler.activity.intent);
            }
        }
    }
}
