/*
 * Handles the time-up dialog's standings button. A click only shows a short toast with a fixed
 * message; it changes no state and starts nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LostScoreboardToastListener implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    LostScoreboardToastListener(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.handler.activity.getApplicationContext(), "\u6211\u662f\u79ef\u5206\u699c\uff0c\u70b9\u4e86\u65e0\u53cd\u5e94", Toast.LENGTH_SHORT).show();
    }
}
