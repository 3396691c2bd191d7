/*
 * Click handler for the key image on the pass dialog: it builds an explicit intent for
 * Knowledge_TreasureActivity and starts it from the level activity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener implements View.OnClickListener {
    final LevelResultHandler handler;

    OpenKnowledgeClickListener(LevelResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent();
        intent1.setClass(handler.activity, Knowledge_TreasureActivity.class);
        handler.activity.startActivity(intent1);
    }
}
