/*
 * Starts the key frame animation from a pre-draw callback on the key image's view tree; returning
 * true lets the draw go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter9 implements ViewTreeObserver.OnPreDrawListener
{
  final GameMessageHandler handler;

  KeyAnimationStarter9(GameMessageHandler paramGameMessageHandler)
  {
    this.handler = paramGameMessageHandler;
  }

  @Override
  public boolean onPreDraw()
  {
    this.handler.activity.frameAnim.start();
    return true;
  }
}
