/*
 * Opens Knowledge_TreasureActivity on click, using the activity behind the given handler as the
 * Intent's source; the handler attaches it to the key image.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeOpenListener4 implements View.OnClickListener
{
	final Level33MessageHandler owner;
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(owner.owner, Knowledge_TreasureActivity.class);
		owner.owner.startActivity(intent);
	}

	KnowledgeOpenListener4(Level33MessageHandler owner)
	{
		this.owner = owner;
	}
}
