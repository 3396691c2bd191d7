/*
 * Opens Knowledge_TreasureActivity with an explicit Intent and no extras. LevelWeigthResultHandler
 * attaches it to the key image shown for grade A, and it leaves the dialog open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeListener4 implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    OpenKnowledgeListener4(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public void onClick(View v) {
        Intent knowledgeIntent = new Intent();
        knowledgeIntent.setClass(this.owner.owner, Knowledge_TreasureActivity.class);
        this.owner.owner.startActivity(knowledgeIntent);
    }
}
