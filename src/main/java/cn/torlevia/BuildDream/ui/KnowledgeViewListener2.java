/*
 * Click handler that replaces the treasure activity's content with the knowledge layout. It sets
 * the title to the Chinese word for area and the body to a conversion of one square kilometre to
 * 1000000 square metres, and wires the return button to ContentRestoreClickListener.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class KnowledgeViewListener2 implements View.OnClickListener {
    final Knowledge_TreasureActivity owner;

    KnowledgeViewListener2(Knowledge_TreasureActivity that) {
        this.owner = that;
    }

    public void onClick(View v) {
        LinearLayout layout = (LinearLayout) View.inflate(this.owner, R.layout.knowledge, null);
        this.owner.setContentView(layout);
        // The activity fields are pointed at the newly inflated views, because the views they held
        // before left the screen with setContentView.
        this.owner.firstReturnButton = (ImageButton) layout.findViewById(R.id.return_first);
        this.owner.textView1 = (TextView) layout.findViewById(R.id.knowledge_title);
        this.owner.textView2 = (TextView) layout.findViewById(R.id.knowledge_content);
        this.owner.textView1.getPaint().setFakeBoldText(true);
        this.owner.textView1.setText("面积");
        this.owner.textView2.setText("1平方千米=1000000平方米");
        this.owner.firstReturnButton.setOnClickListener(new ContentRestoreClickListener(this));
    }
}
