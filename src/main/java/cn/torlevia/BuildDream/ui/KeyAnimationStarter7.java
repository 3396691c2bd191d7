/*
 * Starts the activity's backgroundAnimation before each draw of the view it is registered on;
 * returning true lets that draw go ahead.
 */
package cn.torlevia.BuildDream.ui;

import android.view.ViewTreeObserver;

class KeyAnimationStarter7 implements ViewTreeObserver.OnPreDrawListener
{
     WeightLevel23Handler height;
    KeyAnimationStarter7(WeightLevel23Handler height)
    {
    	this.height = height;
    }
   @Override
   public boolean onPreDraw() 
   {
		   height.activity.backgroundAnimation.start();
			return true;
   }
  };
