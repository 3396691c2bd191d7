/*
 * Stand-in for the kuzai ad SDK's listener of KuzaiReceiver, an outside ad service that is not
 * rebuilt here: it is told of each download task resumed for an ad's app.
 */
package com.ralrorix.kuzai;

public interface ReceiverCallback {

	void onTaskResumed(AppInfo appInfo);
}
