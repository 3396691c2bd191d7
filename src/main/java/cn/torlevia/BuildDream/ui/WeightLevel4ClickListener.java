/*
 * Starts the weight level 4 activity on click after drawing a value from the activity's
 * randomLevel() into selectedText. Each launch carries a Bundle with levelStatus set to "1", and
 * the Intent is kept in the activity's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WeightLevel4ClickListener implements android.view.View.OnClickListener {
    final Selects_WeightProblemActivity activity;

    WeightLevel4ClickListener(Selects_WeightProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View Level) {
        // All three branches start Level_4_1_WeigthActivity with the same levelStatus extra, so
        // the drawn value changes only selectedText, not the screen opened; a null value would
        // still throw at equalsIgnoreCase.
        activity.selectedText = activity.randomLevel();
        if (activity.selectedText.equalsIgnoreCase("1")) {
            activity.intent = new Intent(activity, Level_4_1_WeigthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        } else if (activity.selectedText.equalsIgnoreCase("2")) {
            activity.intent = new Intent(activity, Level_4_1_WeigthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        } else {
            activity.intent = new Intent(activity, Level_4_1_WeigthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        }
    }
}
