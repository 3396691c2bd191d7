/*
 * Handles the pass dialog's next-level button. It picks one of three level-three activities from
 * the activity's randomValue and starts it with a "levelStatus" extra of "1".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LevelThreeNextListener implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    LevelThreeNextListener(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // "1" picks Level_3_1_LengthActivity and "2" picks Level_3_1_2_LengthActivity, with case
        // ignored; any other value, including one with spaces, falls to
        // Level_3_1_3_LengthActivity. The intent is kept in the activity's launchIntent field.
        if (this.handler.activity.randomValue.equalsIgnoreCase("1")) {
            this.handler.activity.launchIntent = new Intent(this.handler.activity, Level_3_1_LengthActivity.class);
            bundle = new Bundle();
            // All three branches send the same extra, and only the target class differs.
            bundle.putString("levelStatus", "1");
            this.handler.activity.launchIntent.putExtras(bundle);
            this.handler.activity.startActivity(this.handler.activity.launchIntent);
        } else if (this.handler.activity.randomValue.equalsIgnoreCase("2")) {
            this.handler.activity.launchIntent = new Intent(this.handler.activity, Level_3_1_2_LengthActivity.class);
            bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            this.handler.activity.launchIntent.putExtras(bundle);
            this.handler.activity.startActivity(this.handler.activity.launchIntent);
        } else {
            this.handler.activity.launchIntent = new Intent(this.handler.activity, Level_3_1_3_LengthActivity.class);
            bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            this.handler.activity.launchIntent.putExtras(bundle);
            this.handler.activity.startActivity(this.handler.activity.launchIntent);
        }
    }
}
