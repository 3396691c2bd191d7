/*
 * Click handler for the pass dialog's next-level button: it compares activity.randomChoice without
 * regard to case and sends "1" to Level_2_1, "2" to Level_2_2 and any other value to Level_2_3.
 * The intent is stored in activity.intent before being started.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class NextLevel2ClickListener implements View.OnClickListener {
    final LevelResultHandler handler;

    NextLevel2ClickListener(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (handler.activity.randomChoice.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_2_1_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            if (handler.activity.randomChoice.equalsIgnoreCase("2")) {
                handler.activity.intent = new Intent(handler.activity, Level_2_2_WeigthActivity.class);
                handler.activity.startActivity(handler.activity.intent);
            } else {
                handler.activity.intent = new Intent(handler.activity, Level_2_3_WeigthActivity.class);
                handler.activity.startActivity(handler.activity.intent);
            }
        }
    }
}
