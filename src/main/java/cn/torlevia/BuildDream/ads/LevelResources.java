/*
 * Holds process-wide state in public static fields: six drawable ids for level icons, and four
 * flags that start false and stay false until other code assigns them.
 */
package cn.torlevia.BuildDream.ads;

import cn.torlevia.BuildDream.ui.R;

/**
 * 每个关卡图示资源
 * 
 */
public class LevelResources {
	public static int levelOneIcon = R.drawable.level_1;
	public static int levelTwoIcon = R.drawable.level_2;
	public static int levelThreeIcon = R.drawable.level_3;
	public static int levelFourIcon = R.drawable.level_4;
	public static int levelFiveIcon = R.drawable.level_5;
	public static int levelSixIcon = R.drawable.level_6;

	public static boolean soundEnabled = false;

	public static boolean musicEnabled = false;

	public static boolean debugEnabled = false;

	public static boolean tutorialShown = false;
}
