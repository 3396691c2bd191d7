package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

class WeightTimerTask extends TimerTask
{
     
	Level_2_3_WeigthActivity task;
	WeightTimerTask(Level_2_3_WeigthActivity task)
	{
		this.task = task;
	}
	
	@Override
	public void run() 
   {
		
	  // Each run sleeps one second and then adds one to penalty. Once penalty reaches totalTime,
	  // it posts 2 on every run until cancelled.
	  if (task.penalty < task.totalTime)
	  {
		  try {
				Thread.sleep(1000);
				task.penalty = task.penalty + 1;
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
			}
			// The bar update is posted even if the sleep was interrupted.
			task.uiHandler.sendEmptyMessage(0);
		}
	  
	  if (task.penalty >= task.totalTime)
	  {
	  task.uiHandler.sendEmptyMessage(2);	
	  }
	 } 
	};
