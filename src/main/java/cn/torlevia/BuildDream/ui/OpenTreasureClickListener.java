/*
 * Opens the treasure screen when the key image is clicked; the handler wires this up only for a
 * grade A win.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenTreasureClickListener implements View.OnClickListener {
	
	final Level21ResultHandler handler;
	
	OpenTreasureClickListener(Level21ResultHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// The win dialog stays open beneath the treasure activity, and closing that screen comes
		// back to it.
		Intent intent=new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}

}
