/*
 * Restores the screen on click by setting the content view of the activity reached through
 * owner.owner back to that activity's rootLayout.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class ContentRestoreClickListener implements View.OnClickListener {
    final KnowledgeViewListener2 owner;

    ContentRestoreClickListener(KnowledgeViewListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.setContentView(owner.owner.rootLayout);
    }
}
