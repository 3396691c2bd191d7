/*
 * Click handler that shows a short toast with a fixed message, using the application context of
 * the activity held by the given message handler.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreboardClickListener2 implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    ScoreboardClickListener2(Level21MessageHandler handler) {
        this.handler = handler;
    }

    /**
     * The scoreboard button only shows a fixed message.
     */
    @Override
    public void onClick(View v) {
        // The handler's activity field must be set before any click.
        Toast.makeText(this.handler.activity.getApplicationContext(), "\u6211\u662f\u79ef\u5206\u699c\uff0c\u70b9\u4e86\u65e0\u53cd\u5e94", Toast.LENGTH_SHORT).show();
    }
}
