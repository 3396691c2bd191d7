/*
 * Handles taps on the key image in the pass dialog. It opens Knowledge_TreasureActivity from the
 * length activity that the result handler holds, and it does not dismiss the dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeOpenListener2 implements View.OnClickListener {

    final LengthResultHandler handler;

    KnowledgeOpenListener2(LengthResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public void onClick(View view) {
        Intent nextIntent = new Intent();
        nextIntent.setClass(handler.activity, Knowledge_TreasureActivity.class);
        handler.activity.startActivity(nextIntent);
    }
}
