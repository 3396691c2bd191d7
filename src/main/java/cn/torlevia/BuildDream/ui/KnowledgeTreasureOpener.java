/*
 * Handles a click on the key, which the pass dialog shows only after an A grade. It opens
 * Knowledge_TreasureActivity from the level activity and leaves the dialog open underneath.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeTreasureOpener implements android.view.View.OnClickListener {
    final Level21MessageHandler handler;

    KnowledgeTreasureOpener(Level21MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.handler.activity, Knowledge_TreasureActivity.class);
        this.handler.activity.startActivity(localIntent);
    }
}
