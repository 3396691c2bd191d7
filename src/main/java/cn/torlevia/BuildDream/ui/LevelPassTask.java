/*
 * Waits on its own thread, then signals only through the handler of the listener's activity.
 */
package cn.torlevia.BuildDream.ui;

/**
 * Lets the frame animation of a right answer play for a second, then posts message 2, which
 * stops the timer and starts the pass animation.
 */
class LevelPassTask extends Thread {
	final AnswerClickListener2 listener;

	LevelPassTask(AnswerClickListener2 answerClickListener) {
		listener = answerClickListener;
	}

	@Override
	public void run() {
		// Any exception, an interrupt included, just ends the wait early; the message still goes
		// out.
		try {
			sleep(1000);
		} catch (Exception e) {
		}
		listener.activity.handler.sendEmptyMessage(2);
	}
}
