/*
 * Handles the time-up dialog's restart button, using the same mapping as the pass dialog's restart
 * button in LevelTwoNextListener.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostRestartListener2 implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    LostRestartListener2(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // randomValue is drawn in the handler's time-up branch from the choices 1 and 2. "1" gives
        // Level_2_1_LengthActivity, "2" gives Level_2_2_LengthActivity and any other value gives
        // Level_2_3_LengthActivity.
        if (this.handler.activity.randomValue.equalsIgnoreCase("1")) {
            this.handler.activity.launchIntent = new Intent(this.handler.activity, Level_2_1_LengthActivity.class);
            this.handler.activity.startActivity(this.handler.activity.launchIntent);
        } else if (this.handler.activity.randomValue.equalsIgnoreCase("2")) {
            this.handler.activity.launchIntent = new Intent(this.handler.activity, Level_2_2_LengthActivity.class);
            this.handler.activity.startActivity(this.handler.activity.launchIntent);
        } else {
            this.handler.activity.launchIntent = new Intent(this.handler.activity, Level_2_3_LengthActivity.class);
            this.handler.activity.startActivity(this.handler.activity.launchIntent);
        }
    }
}
