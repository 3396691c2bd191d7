/*
 * Starts one of three area level 1 activities when the level 1 view is clicked, reading randomCode
 * from the activity held by Level1Handler and launching from that activity. The match is a plain
 * string comparison, so for example "2" opens Level_1_2_AreaActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LevelArea1ClickListener implements android.view.View.OnClickListener {
    final Level1Handler activity;

    LevelArea1ClickListener(Level1Handler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View level1) {
        // randomCode picks the area level 1 variant. Any other value opens Level_1_3, and a null
        // randomCode throws here.
        if (activity.activity.randomCode.equalsIgnoreCase("1")) {
            // The new Intent overwrites the activity's shared intent field before it is started,
            // so after a click that field holds the Intent just launched.
            activity.activity.intent = new Intent(activity.activity, Level_1_1_AreaActivity.class);
            activity.activity.startActivity(activity.activity.intent);
        } else if (activity.activity.randomCode.equalsIgnoreCase("2")) {
            activity.activity.intent = new Intent(activity.activity, Level_1_2_AreaActivity.class);
            activity.activity.startActivity(activity.activity.intent);
        } else {
            activity.activity.intent = new Intent(activity.activity, Level_1_3_AreaActivity.class);
            activity.activity.startActivity(activity.activity.intent);
        }
    }
}
