/*
 * Home button of the pass dialog. It returns to MainActivity with CLEAR_TOP, then dismisses the
 * pass dialog stored on the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener8 implements View.OnClickListener {
    final Level6LengthResultHandler handler;

    ReturnHomeClickListener8(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Intent cancelIntent = new Intent(handler.activity, MainActivity.class);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(cancelIntent);
        // An explicit dismiss is the way to close the dialog, because the handler made it
        // non-cancelable.
        handler.activity.dialog.dismiss();
    }
}
