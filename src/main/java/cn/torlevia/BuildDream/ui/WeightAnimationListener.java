/*
 * Animation callbacks for weight level 2-3: only the end acts, posting message 1 to uiHandler, the
 * code WeightLevel23Handler uses for the pass dialog; repeat and start do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class WeightAnimationListener implements AnimationListener
{
	Level_2_3_WeigthActivity loadAD2;
	WeightAnimationListener(Level_2_3_WeigthActivity loadAD2)
	{
		this.loadAD2 = loadAD2;
	}
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		
		loadAD2.uiHandler.sendEmptyMessage(1);
		   		
   }
   @Override
   public void onAnimationRepeat(Animation animation) 
   {

   }
   @Override
   public void onAnimationStart(Animation animation) 
   {

   }
  };
