package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

/**
 * Used by WeightLevelHandler, starting the animation of a key
 */
class KeyAnimationStarter3 implements ViewTreeObserver.OnPreDrawListener {
  /**
   * Runs on every pre-draw pass because it is never removed. Returning true lets each draw go
   * ahead.
   */
  final WeightLevelHandler handler;

  KeyAnimationStarter3(WeightLevelHandler handler) {
    this.handler = handler;
  }

  @Override
  public boolean onPreDraw() {
    handler.activity.frameAnimation.start();
    return true;
  }
}
