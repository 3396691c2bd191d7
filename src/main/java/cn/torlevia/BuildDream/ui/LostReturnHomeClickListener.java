package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostReturnHomeClickListener implements View.OnClickListener {

    LostReturnHomeClickListener(Level13MessageHandler Level13MessageHandler) {
        this.handler = Level13MessageHandler;
    }

    final Level13MessageHandler handler;

    @Override
    public void onClick(View v) {
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished. The loss dialog, timeoutDialog, is then dismissed.
        Intent intent = new Intent(handler.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        handler.activity.timeoutDialog.dismiss();
    }
}
