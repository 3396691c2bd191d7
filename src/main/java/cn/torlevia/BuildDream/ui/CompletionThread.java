/*
 * Waits on its own thread, then signals only through activity2's uiHandler.
 */
package cn.torlevia.BuildDream.ui;

/**
 * Lets the frame animation of a right answer play for a second, then posts message 2, which
 * stops the timer and starts the pass animation.
 */
class CompletionThread extends Thread {
	final AnswerCheckListener listener;

	CompletionThread(AnswerCheckListener answerCheckListener) {
		listener = answerCheckListener;
	}

	@Override
	public void run() {
		// An interrupt only cuts the wait short; message 2 is sent either way.
		try {
			sleep(1000);
		} catch (Exception e) {
		}
		listener.activity2.uiHandler.sendEmptyMessage(2);
	}
}
