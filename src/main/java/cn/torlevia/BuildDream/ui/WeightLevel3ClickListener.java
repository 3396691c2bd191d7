/*
 * Starts a randomly chosen weight level 3 activity on click. The activity's randomLevel() supplies
 * a string, stored in selectedText, where "1" and "2" pick Level_3_1 and Level_3_2 and any other
 * value picks Level_3_3_WeigthActivity. Every launch carries a Bundle with levelStatus set to "1",
 * and the Intent is kept in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WeightLevel3ClickListener implements android.view.View.OnClickListener {
    final Selects_WeightProblemActivity activity;

    WeightLevel3ClickListener(Selects_WeightProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View Level) {
        // A null result from randomLevel() would throw at equalsIgnoreCase; for example "1" opens
        // Level_3_1_WeigthActivity.
        activity.selectedText = activity.randomLevel();
        if (activity.selectedText.equalsIgnoreCase("1")) {
            activity.intent = new Intent(activity, Level_3_1_WeigthActivity.class);
            // A fresh Bundle is built in each branch and its values are added to the Intent by
            // putExtras before the start.
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        } else if (activity.selectedText.equalsIgnoreCase("2")) {
            activity.intent = new Intent(activity, Level_3_2_WeigthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        } else {
            activity.intent = new Intent(activity, Level_3_3_WeigthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        }
    }
}
