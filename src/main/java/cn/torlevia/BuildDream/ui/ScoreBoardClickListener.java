package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

/**
 * A tap on the standings image only shows a fixed toast.
 */
class ScoreBoardClickListener implements View.OnClickListener {

    final LengthResultHandler handler;

    ScoreBoardClickListener(LengthResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(handler.activity.getApplicationContext(), "\u6211\u662F\u79EF\u5206\u699C\uFF0C\u70B9\u4E86\u65E0\u53CD\u5E94", Toast.LENGTH_SHORT).show();
    }
}
