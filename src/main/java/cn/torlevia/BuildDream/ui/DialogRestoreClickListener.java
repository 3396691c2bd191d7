/*
 * Click handler that reaches the activity through its KnowledgeViewListener owner and puts
 * rootLayout back as the window content, replacing the view shown before.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Restores the owner activity's content view to rootLayout.
 */
class DialogRestoreClickListener implements OnClickListener
{
      KnowledgeViewListener owner;
      DialogRestoreClickListener(KnowledgeViewListener owner)
      {
    	  this.owner = owner;
      }
      @Override
      public void onClick(View v) 
        {
					owner.activity.setContentView(owner.activity.rootLayout);
			}
};
