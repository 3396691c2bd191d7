/*
 * Stand-in for the kuzai ad SDK's reporter, an outside ad service that is not rebuilt here. There
 * is no ad server, so a report sends nothing.
 */
package com.ralrorix.kuzai;

public class Reporter {

	private static Reporter instance;

	public static synchronized Reporter getInstance() {
		if (instance == null) {
			instance = new Reporter();
		}
		return instance;
	}

	public void report() {
	}
}
