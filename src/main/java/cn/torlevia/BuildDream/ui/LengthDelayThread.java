/*
 * On its own thread, sleeps about one second, then posts 1 to the activity's handler; a failed or
 * interrupted sleep still posts.
 */
package cn.torlevia.BuildDream.ui;

class LengthDelayThread extends Thread
{
    Level_3_1_2_LengthActivity delay;
  
    LengthDelayThread(Level_3_1_2_LengthActivity delay)
    {
    	this.delay = delay;
    }
    @Override
    public void run() 
    {
		try 
		{
			Thread.sleep(1000);
		} 
		catch (Exception e) 
		{
		
		}
		delay.handler.sendEmptyMessage(1);
	}
};
