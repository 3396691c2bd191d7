/*
 * Click handler in the knowledge screen that replaces the activity's content with the knowledge
 * layout. It fills the layout with a bold title for length and three unit conversions to
 * millimetres. The return button and both text views are stored in the activity's fields, so they
 * point at the new layout. The return button then gets a ShowViewClickListener.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class KnowledgeOpenListener3 implements View.OnClickListener {
	final Knowledge_TreasureActivity activity;

	KnowledgeOpenListener3(Knowledge_TreasureActivity paramKnowledge_TreasureActivity) {
		this.activity = paramKnowledge_TreasureActivity;
	}

	@Override
	public void onClick(View paramView) {
		LinearLayout localLinearLayout = (LinearLayout) View
				.inflate(this.activity, R.layout.knowledge, null);
		this.activity.setContentView(localLinearLayout);
		this.activity.returnButton = ((ImageButton) localLinearLayout
				.findViewById(R.id.return_first));
		this.activity.textView1 = ((TextView) localLinearLayout
				.findViewById(R.id.knowledge_title));
		this.activity.textView2 = ((TextView) localLinearLayout
				.findViewById(R.id.knowledge_content));
		// Fake bold is applied through the text view's Paint rather than a typeface.
		this.activity.textView1.getPaint().setFakeBoldText(true);
		this.activity.textView1.setText("长度");
		this.activity.textView2.setText("1厘米=10毫米\n");
		// append keeps the first line and adds each further conversion after it.
		this.activity.textView2.append("1分米=100毫米\n");
		this.activity.textView2.append("1米=1000毫米");
		this.activity.returnButton
				.setOnClickListener(new ShowViewClickListener(this));
	}
}
