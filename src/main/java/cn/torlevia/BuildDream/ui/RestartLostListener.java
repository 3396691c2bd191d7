/*
 * Restart after a loss: starts Level_4_1_LengthActivity with levelStatus "1", so the retry opens
 * on that first length screen whichever level 4 screen was lost.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class RestartLostListener implements OnClickListener {
    final LevelResultHandler3 activity;

    RestartLostListener(LevelResultHandler3 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.activity.launchIntent = new Intent(activity.activity, Level_4_1_LengthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("levelStatus", "1");
        this.activity.activity.launchIntent.putExtras(bundle);
        // The lose dialog is not dismissed here; it stays attached to the level activity left
        // behind.
        this.activity.activity.startActivity(this.activity.activity.launchIntent);
    }
}
