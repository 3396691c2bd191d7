/*
 * Home button of the lost dialog. It returns to MainActivity with CLEAR_TOP and then dismisses
 * secondDialog, the lost dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeReturnHomeClickListener3 implements View.OnClickListener {
    final Level6LengthResultHandler handler;

    TimeReturnHomeClickListener3(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Intent cancelIntent = new Intent(handler.activity, MainActivity.class);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(cancelIntent);
        // Dismissed explicitly because the handler made secondDialog non-cancelable.
        handler.activity.secondDialog.dismiss();
    }
}
