/*
 * Click handler that opens Level_5_1_AreaActivity with levelStatus "1" in its extras, keeping the
 * intent in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class Level5AreaLauncher implements OnClickListener {
    final AreaHandler activity;

    Level5AreaLauncher(AreaHandler actvity2) {
        this.activity = actvity2;
    }

    public void onClick(View v) {
        this.activity.activity.intent = new Intent(activity.activity, Level_5_1_AreaActivity.class);
        Bundle bundle = new Bundle();
        // The extras are added to the intent before startActivity, so the new screen receives
        // them.
        bundle.putString("levelStatus", "1");
        this.activity.activity.intent.putExtras(bundle);
        this.activity.activity.startActivity(this.activity.activity.intent);
    }
}
