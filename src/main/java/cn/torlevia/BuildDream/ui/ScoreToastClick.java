/*
 * On click, shows a fixed text as a short toast using the application context. ResultHandler5
 * attaches it to the time_standings image, and it changes no state.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class ScoreToastClick implements View.OnClickListener {
    final ResultHandler5 owner;

    ScoreToastClick(ResultHandler5 handler) {
        owner = handler;
    }

    public void onClick(View view) {
        Toast.makeText(owner.owner.getApplicationContext(), "\u6211\u662f\u79ef\u5206\u699c\uff0c\u70b9\u4e86\u65e0\u53cd\u5e94"
                , Toast.LENGTH_SHORT).show();
    }
}
