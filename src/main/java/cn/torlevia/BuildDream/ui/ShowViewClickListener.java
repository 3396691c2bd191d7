package cn.torlevia.BuildDream.ui;

import android.view.View;

class ShowViewClickListener implements View.OnClickListener {
    ShowViewClickListener(ContentViewOwner owner) {
        this.owner = owner;
    }
    final ContentViewOwner owner;
    @Override
    public void onClick(View v) {
        // Swaps the screen back to the activity's stored contentView, replacing whatever layout is
        // showing.
        owner.activity.setContentView(owner.activity.contentView);
    }
}
