package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeClickListener4 implements View.OnClickListener {
    LostHomeClickListener4(Level32MessageHandler handler) {
        this.handler = handler;
    }

    final Level32MessageHandler handler;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(handler.activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above MainActivity when it is already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        // timeoutDialog is dismissed after the start; the level activity itself is not finished.
        handler.activity.timeoutDialog.dismiss();
    }
}
