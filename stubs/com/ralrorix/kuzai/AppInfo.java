/*
 * Stand-in for the kuzai ad SDK's record of an advertised app, an outside ad service that is not
 * rebuilt here. The code only passes it on.
 */
package com.ralrorix.kuzai;

public class AppInfo {
}
