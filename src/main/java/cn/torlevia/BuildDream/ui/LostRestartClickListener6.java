package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartClickListener6 implements View.OnClickListener {
    LostRestartClickListener6(Level32MessageHandler handler) {
        this.handler = handler;
    }

    final Level32MessageHandler handler;

    @Override
    public void onClick(View v) {
        // "1" starts Level_3_1, "2" starts Level_3_2, and any other value starts Level_3_3.
        // randomString must be non-null because equalsIgnoreCase is called on it. Neither
        // timeoutDialog nor this activity is closed.
        if (handler.activity.randomString.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_3_1_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomString.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_3_2_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            handler.activity.intent = new Intent(handler.activity, Level_3_3_WeigthActivity.class);
            handler.activity.startActivity(handler.activity.intent);
        }
    }
}
