/*
 * Handles the return-home button of the pass dialog. It starts MainActivity with the flags set by
 * setFlags, then dismisses resultDialog, which LengthResultHandler creates before this listener is
 * attached.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener implements View.OnClickListener {

    final LengthResultHandler handler;

    ReturnHomeClickListener(LengthResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(handler.activity, MainActivity.class);
        intent.setFlags(67108864);
        handler.activity.startActivity(intent);
        handler.activity.resultDialog.dismiss();
    }
}
