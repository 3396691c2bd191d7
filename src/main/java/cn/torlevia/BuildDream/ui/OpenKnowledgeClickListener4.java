/*
 * Opens Knowledge_TreasureActivity when the key, shown only for an A grade on the win dialog, is
 * tapped. The intent carries no extras, and the win dialog is left open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener4 implements View.OnClickListener {

    OpenKnowledgeClickListener4(Level13MessageHandler Level13MessageHandler) {
        this.handler = Level13MessageHandler;
    }

    final Level13MessageHandler handler;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
        handler.activity.startActivity(intent);
    }
}
