/*
 * Opens Knowledge_TreasureActivity from the key image, which the pass dialog makes clickable only
 * for grade A; this activity and its dialog stay open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener7 implements View.OnClickListener {
    OpenKnowledgeClickListener7(Level32MessageHandler handler) {
        this.handler = handler;
    }

    final Level32MessageHandler handler;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
        handler.activity.startActivity(intent);
    }
}
