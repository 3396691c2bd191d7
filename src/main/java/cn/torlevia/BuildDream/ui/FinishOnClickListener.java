/*
 * Closes the HelpGameDescription screen by calling its finish method when the view this listener
 * is attached to is clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class FinishOnClickListener implements
		android.view.View.OnClickListener {

	  final HelpGameDescription description;

	  FinishOnClickListener(HelpGameDescription helpgamedescription) {
	          super();
	     this.description = helpgamedescription;
	  }

	public void onClick(View view) {
		
		description.finish();
	}
}
