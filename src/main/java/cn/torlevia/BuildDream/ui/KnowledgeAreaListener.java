/*
 * Switches Knowledge_TreasureActivity to the area knowledge page. A click inflates the knowledge
 * layout as the new content and stores its return button and two text views in the activity's
 * fields. It fills them with a bold title and the square metre, decimetre and centimetre
 * conversions.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class KnowledgeAreaListener implements View.OnClickListener
{
	final Knowledge_TreasureActivity activity;

	KnowledgeAreaListener(Knowledge_TreasureActivity knowledge_TreasureActivity)
	{
		activity = knowledge_TreasureActivity;
	}

	@Override
	public void onClick(View v)
	{
		LinearLayout content = (LinearLayout) View.inflate(activity,
				R.layout.knowledge, null);
		activity.setContentView(content);
		activity.returnButton = (ImageButton) content
				.findViewById(R.id.return_first);
		activity.textView1 = (TextView) content
				.findViewById(R.id.knowledge_title);
		activity.textView2 = (TextView) content
				.findViewById(R.id.knowledge_content);
		activity.textView1.getPaint().setFakeBoldText(true);
		activity.textView1.setText("面积");
		activity.textView2.setText("1平方米=100平方分米\n");
		activity.textView2.append("1平方分米=100平方厘米\n");
		activity.textView2.append("1平方米=10000平方厘米");
		
		// The button comes from the newly inflated layout, so it has to be bound again on every
		// click.
		activity.returnButton.setOnClickListener(new BackToMenuClick(this)) ;
	}
}
