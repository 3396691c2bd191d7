/*
 * Replaces the whole content view of Knowledge_TreasureActivity with the knowledge layout, fills
 * its title and content with a fixed entry on length (1 km = 1000 m), and wires the return button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class KnowledgeInflateListener implements View.OnClickListener
{
	final Knowledge_TreasureActivity owner;

	KnowledgeInflateListener(Knowledge_TreasureActivity owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		LinearLayout knowledge = (LinearLayout) View.inflate(owner,
				R.layout.knowledge, null);
		// The lookups below must search the newly inflated layout, because it has just replaced
		// the previous content.
		owner.setContentView(knowledge);

		owner.returnButton = (ImageButton) knowledge
				.findViewById(R.id.return_first);
		owner.textView1 = (TextView) knowledge.findViewById(R.id.knowledge_title);
		owner.textView2 = (TextView) knowledge
				.findViewById(R.id.knowledge_content);

		owner.textView1.getPaint().setFakeBoldText(true);
		owner.textView1.setText("长度");
		owner.textView2.setText("1千米=1000米");
		// BackToLayoutListener receives this listener rather than the activity.
		owner.returnButton.setOnClickListener(new BackToLayoutListener(this));
	}
}
