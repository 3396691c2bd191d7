/*
 * Home button of the weight game's lost dialog. It returns to MainActivity with CLEAR_TOP, then
 * dismisses the activity's dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class WeightReturnHomeClickListener implements View.OnClickListener {
    final WeightResultHandler2 handler;

    WeightReturnHomeClickListener(WeightResultHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Intent cancelIntent = new Intent(handler.activity, MainActivity.class);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(cancelIntent);
        // Dismissed explicitly because the handler made the dialog non-cancelable.
        handler.activity.dialog.dismiss();
    }
}
