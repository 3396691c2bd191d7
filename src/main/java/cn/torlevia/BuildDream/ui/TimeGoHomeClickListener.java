package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeGoHomeClickListener implements View.OnClickListener {
    final LevelResultHandler handler;

    TimeGoHomeClickListener(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(handler.activity, MainActivity.class);
        // Clears activities above an existing MainActivity, then dismisses timeoutDialog, the
        // time-out dialog, not activity.dialog.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent1);
        handler.activity.timeoutDialog.dismiss();
    }
}
