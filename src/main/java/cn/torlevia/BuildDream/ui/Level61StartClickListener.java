/*
 * Start action wired from a Level6Handler2 screen. The current activity stays on the back stack
 * beneath the new level screen.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens Level_6_1_AreaActivity with levelStatus "1", overwriting the activity's shared
 * intent field.
 */
class Level61StartClickListener implements View.OnClickListener {
    final Level6Handler2 owner;

    Level61StartClickListener(Level6Handler2 level6Activity2) {
        owner = level6Activity2;
    }

    @Override
    public void onClick(View v) {
        // Writing to the activity's intent field replaces whatever an earlier button stored there.
        owner.activity.intent = new Intent(owner.activity,
                Level_6_1_AreaActivity.class);
        Bundle data = new Bundle();
        data.putString("levelStatus", "1");
        owner.activity.intent.putExtras(data);
        owner.activity.startActivity(owner.activity.intent);
    }

}
