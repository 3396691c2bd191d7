/*
 * Handles the pass dialog's restart button by starting a level-two activity chosen by the
 * activity's randomValue, with no extras.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LevelTwoNextListener implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    LevelTwoNextListener(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // "1" starts Level_2_1_LengthActivity, "2" starts Level_2_2_LengthActivity and any other
        // value starts Level_2_3_LengthActivity. The current activity is not finished here, so the
        // new one opens on top of it.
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
