package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * Used by WeightLevelHandler, forwarding users to the page of
 * 'Knowledge Treasure'
 */
class KnowledgeClickListener3 implements View.OnClickListener {
  /**
   * Opens the knowledge page. The passed dialog stays open and this activity is not finished.
   */
  final WeightLevelHandler handler;

  KnowledgeClickListener3(WeightLevelHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    Intent i3 = new Intent();
    i3.setClass(handler.activity, Knowledge_TreasureActivity.class);
    handler.activity.startActivity(i3);
  }
}
