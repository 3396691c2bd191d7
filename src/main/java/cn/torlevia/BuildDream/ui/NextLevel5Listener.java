/*
 * After a win, starts Level_5_1_LengthActivity with levelStatus "1", keeping the intent in the
 * activity's launchIntent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class NextLevel5Listener implements OnClickListener {
    final LevelResultHandler3 activity;

    NextLevel5Listener(LevelResultHandler3 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.activity.launchIntent = new Intent(activity.activity, Level_5_1_LengthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("levelStatus", "1");
        // putExtras takes the bundle's entries as they are at this call.
        this.activity.activity.launchIntent.putExtras(bundle);
        bundle.putInt("wrongTimes", this.activity.activity.usedTime);
        // The win dialog is not dismissed here; it stays on top of the level screen behind the new
        // one.
        this.activity.activity.startActivity(this.activity.activity.launchIntent);
    }
}
