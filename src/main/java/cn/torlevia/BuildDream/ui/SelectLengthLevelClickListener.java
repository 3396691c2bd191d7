/*
 * Starts a randomly chosen length level 1 activity on click. It takes a string from the activity's
 * randomLevel(), stores it in selectedText, and maps "1" and "2" to the first two variants, with
 * every other value going to Level_1_3_LengthActivity. Each launch carries a Bundle whose
 * levelStatus extra is "1".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SelectLengthLevelClickListener implements android.view.View.OnClickListener {
    final Selects_LengthProblemActivity activity;

    SelectLengthLevelClickListener(Selects_LengthProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View Level) {
        // A new value is drawn on each click and kept in selectedText; a null result would throw
        // at equalsIgnoreCase, and for example "3" falls to the last branch.
        activity.selectedText = activity.randomLevel();
        if (activity.selectedText.equalsIgnoreCase("1")) {
            activity.intent = new Intent(activity, Level_1_1_LengthActivity.class);
            // A fresh Bundle is built in each branch and its values are added to the Intent by
            // putExtras before the start.
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        } else if (activity.selectedText.equalsIgnoreCase("2")) {
            activity.intent = new Intent(activity, Level_1_2_LengthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        } else {
            activity.intent = new Intent(activity, Level_1_3_LengthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            activity.intent.putExtras(bundle);
            activity.startActivity(activity.intent);
        }
    }
}
