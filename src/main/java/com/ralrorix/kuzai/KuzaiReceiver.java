/*
 * Reacts to package-installed and connectivity-change broadcasts. For an added package, it strips
 * the "package:" prefix from the intent data and hands the name to a PackageAddedTask run at once
 * on a new Timer. For a connectivity change, it has ReceiverHandler call processPendingTasks 40
 * seconds later. That method resumes download tasks from TaskManager: on wifi it resumes every
 * task, and on other connections it resumes only tasks with a non-zero status that are not tied to
 * wifi. Callbacks in the static listener list are told of each task resumed in the non-zero-status
 * path.
 */
package com.ralrorix.kuzai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.ralrorix.kuzai.download.DownloadTask;
import com.ralrorix.kuzai.download.TaskManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class KuzaiReceiver extends BroadcastReceiver {
	static final Object lock = new Object();
	/**
	 * listeners is static and holds ReceiverCallback objects shared by every receiver instance;
	 * addListener and clearListeners manage it.
	 */
	static List listeners = new ArrayList();
	Context context;

	/**
	 * The handler is bound to the looper of the thread that creates this receiver.
	 */
	private Handler handler = new ReceiverHandler(this);

	protected static void clearListeners() {
		listeners.clear();
	}

	/**
	 * Does nothing when there is no active network. A TaskManager that already exists is reused,
	 * and one is created only if none exists.
	 */
	void processPendingTasks(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		Utils.log("receiver networkInfo == " + networkInfo);
		if (networkInfo != null) {
			String nInfo = NetUtil.getNetworkType(context);
			TaskManager taskManager = TaskManager.peekInstance();
			if (taskManager == null)
				taskManager = TaskManager.getInstance(context);
			List l = taskManager.getTasks();
			if (l != null) {
				if ("wifi".equalsIgnoreCase(nInfo)) {
					Iterator iterator = l.iterator();
					for (; iterator.hasNext();) {
						DownloadTask downloadTask = (DownloadTask) iterator
								.next();
						// Status-0 tasks are resumed without a callback and without notifying
						// listeners.
						if (downloadTask.getStatus() == 0) {
							downloadTask.resume();
							continue;
						}
						AppInfo appInfo = Utils.findAppInfo(context, downloadTask.getUrl());
						if (appInfo != null)
							downloadTask
									.setCallback(new InstallCallback(context, appInfo, null));
						downloadTask.resume();
						ReceiverCallback callback;
						// The for-loop's update clause calls onTaskResumed after each assignment,
						// so every listener gets the same appInfo, which may be null.
						for (Iterator iter = listeners.iterator(); iter
								.hasNext(); callback.onTaskResumed(appInfo))
							callback = (ReceiverCallback) iter.next();

					}

				} else {
					Iterator iterator = l.iterator();
					while (iterator.hasNext()) {
						DownloadTask downloadTask = (DownloadTask) iterator
								.next();
						// Off wifi, only non-zero-status tasks whose stored network type is not
						// "wifi" are resumed and reported.
						if (downloadTask.getStatus() != 0) {
							Utils.log("-------nInfo--url == " + downloadTask.getUrl());
							String nInfo2 = downloadTask.getNetworkType();
							Utils.log("-------nInfo == " + nInfo2);
							if (!"wifi".equalsIgnoreCase(nInfo2)) {
								AppInfo appInfo = Utils.findAppInfo(context,
										downloadTask.getUrl());
								if (appInfo != null)
									downloadTask.setCallback(new InstallCallback(context,
											appInfo, null));
								downloadTask.resume();
								ReceiverCallback callback;
								for (Iterator iter = listeners.iterator(); iter
										.hasNext(); callback
										.onTaskResumed(appInfo))
									callback = (ReceiverCallback) iter.next();
							}
						}
					}

				}
			}
		}
	}

	protected static void addListener(ReceiverCallback callback) {
		listeners.add(callback);
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		// The context is stored so the delayed handler message can reach it; each broadcast
		// overwrites it with the latest one.
		this.context = context;
		String str = intent.getAction();
		if ("android.intent.action.PACKAGE_ADDED".equals(str)) {
			String replacingPath = intent.getData().toString();
			// For example, "package:com.example.app" becomes "com.example.app".
			final String packageName = replacingPath.substring("package:"
					.length(), replacingPath.length());

			Timer timer = new Timer();
			timer.schedule(new PackageAddedTask(this, packageName),
					0);

		} else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(str)) {
			// Each connectivity change queues another message, so several changes within 40
			// seconds run processPendingTasks several times.
			handler.sendEmptyMessageDelayed(0, 40000);
			Utils.log("action == " + str);
		}
	}

}
