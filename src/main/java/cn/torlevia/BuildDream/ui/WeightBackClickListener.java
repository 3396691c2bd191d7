/*
 * Returns from weight level selection to SelectGradeActivity on click; finish() comes first but
 * only takes effect after the handler returns, so the following startActivity still runs from this
 * activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WeightBackClickListener implements android.view.View.OnClickListener {
    final Selects_WeightProblemActivity activity;

    WeightBackClickListener(Selects_WeightProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View back) {
        activity.finish();
        activity.intent = new Intent(activity, SelectGradeActivity.class);
        activity.startActivity(activity.intent);
    }
}
