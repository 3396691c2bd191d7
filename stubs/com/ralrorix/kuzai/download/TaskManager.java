/*
 * Stand-in for the kuzai ad SDK's download manager, an outside ad service that is not rebuilt here.
 * It keeps one manager per process and holds the download tasks in a list; it downloads nothing.
 */
package com.ralrorix.kuzai.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {

	private static TaskManager instance;

	private final List tasks = new ArrayList();

	public static synchronized TaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new TaskManager();
		}
		return instance;
	}

	/** The manager if one was already created, else null. */
	public static synchronized TaskManager peekInstance() {
		return instance;
	}

	public List getTasks() {
		return tasks;
	}
}
