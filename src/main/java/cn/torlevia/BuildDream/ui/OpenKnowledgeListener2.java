/*
 * Key button on the grade-A pass dialog: opens Knowledge_TreasureActivity through an explicit
 * intent, without dismissing the dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeListener2 implements View.OnClickListener
{
  final GameMessageHandler handler;

  OpenKnowledgeListener2(GameMessageHandler paramGameMessageHandler)
  {
    this.handler = paramGameMessageHandler;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.handler.activity, Knowledge_TreasureActivity.class);
    this.handler.activity.startActivity(localIntent);
  }
}
