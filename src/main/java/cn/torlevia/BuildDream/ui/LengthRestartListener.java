/*
 * Restarts the first length level by opening one of its three variants, chosen from the length
 * activity's randomChoice. The new intent is kept in launchIntent.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LengthRestartListener implements View.OnClickListener {

    final Level_1_1_LengthActivity activity;

    LengthRestartListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onClick(View view) {
        // The match ignores case. "1" and "2" pick the first two variants. Any other value, such
        // as "3" or an empty string, falls through to Level_1_3_LengthActivity. randomChoice must
        // not be null here.
        if (activity.randomChoice.equalsIgnoreCase("1")) {
            activity.launchIntent = new Intent(activity, Level_1_1_LengthActivity.class);
            activity.startActivity(activity.launchIntent);
        } else if (activity.randomChoice.equalsIgnoreCase("2")) {
            activity.launchIntent = new Intent(activity, Level_1_2_LengthActivity.class);
            activity.startActivity(activity.launchIntent);
        } else {
            activity.launchIntent = new Intent(activity, Level_1_3_LengthActivity.class);
            activity.startActivity(activity.launchIntent);
        }
    }
}
