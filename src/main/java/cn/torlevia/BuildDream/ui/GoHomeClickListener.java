/*
 * Click handler for the pass dialog's home button: it starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity are cleared, then
 * dismisses the pass dialog held in activity.dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
    final LevelResultHandler handler;

    GoHomeClickListener(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(handler.activity, MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent1);
        handler.activity.dialog.dismiss();
    }
}
