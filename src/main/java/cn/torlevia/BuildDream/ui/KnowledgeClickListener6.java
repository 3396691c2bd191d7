/*
 * Key button of an A-grade pass dialog: opens Knowledge_TreasureActivity from the weight level
 * activity and leaves the result dialog open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class KnowledgeClickListener6 implements View.OnClickListener {
	
		final ResultHandler3 handler;
	
		KnowledgeClickListener6(final ResultHandler3 handlerInclude) {
			handler = handlerInclude;
		}
		
		@Override
		public void onClick(View v) {
			Intent knowledgeTreasureLintent = new Intent();
  			knowledgeTreasureLintent.setClass(handler.activity, Knowledge_TreasureActivity.class);
  			handler.activity.startActivity(knowledgeTreasureLintent);
		}
		
	}
