/*
 * Waits 1.5 seconds, then posts code 1 to the activity handler; an interrupted sleep only shortens
 * the wait.
 */
package cn.torlevia.BuildDream.ui;

/**
 * 延迟1.5秒后发送过关消息
 */
class DelayedResultThread extends Thread {
	final Level_3_2_AreaActivity activity;

    DelayedResultThread(Level_3_2_AreaActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run(){
		try{
			sleep(1500);			
		}
		catch(Exception e){
			
		}
		this.activity.handler.sendEmptyMessage(1);	
	}
}
