/*
 * Opens Knowledge_TreasureActivity when tapped. LengthResultHandler2 attaches it to the key it
 * reveals for an A grade, and the win dialog is not dismissed here.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener3 implements View.OnClickListener {

		  final LengthResultHandler2 handler;

		  OpenKnowledgeClickListener3(LengthResultHandler2 lengthresulthandler) {
		    super();
		    this.handler = lengthresulthandler;
		  }

		 public void onClick(View view) {
			 Intent intent = new Intent();
			 
			 intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
			 handler.activity.startActivity(intent);	
		}
}
