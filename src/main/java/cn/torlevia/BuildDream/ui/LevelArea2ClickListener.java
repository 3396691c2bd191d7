/*
 * Starts one of three area level 2 activities when the level 2 view is clicked, reading randomCode
 * from the activity held by Level1Handler and launching from that activity. The match is a plain
 * string comparison, so for example "1" opens Level_2_1_AreaActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LevelArea2ClickListener implements android.view.View.OnClickListener {
    final Level1Handler activity;

    LevelArea2ClickListener(Level1Handler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View level2) {
        // randomCode picks the area level 2 variant. Any other value opens Level_2_3, and a null
        // randomCode throws here.
        if (activity.activity.randomCode.equalsIgnoreCase("1")) {
            // The new Intent overwrites the activity's shared intent field before it is started,
            // so after a click that field holds the Intent just launched.
            activity.activity.intent = new Intent(activity.activity, Level_2_1_AreaActivity.class);
            activity.activity.startActivity(activity.activity.intent);
        } else if (activity.activity.randomCode.equalsIgnoreCase("2")) {
            activity.activity.intent = new Intent(activity.activity, Level_2_2_AreaActivity.class);
            activity.activity.startActivity(activity.activity.intent);
        } else {
            activity.activity.intent = new Intent(activity.activity, Level_2_3_AreaActivity.class);
            activity.activity.startActivity(activity.activity.intent);
        }
    }
}
