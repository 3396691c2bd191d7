/*
 * Handles clicks on the length activity's score view. It shows only a fixed short toast, with no
 * state change and no navigation.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class LengthScoreToastListener implements View.OnClickListener {

    final Level_1_1_LengthActivity activity;

    LengthScoreToastListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "\u6211\u662F\u79EF\u5206\u699C\uFF0C\u70B9\u4E86\u65E0\u53CD\u5E94", Toast.LENGTH_SHORT).show();
    }
}
