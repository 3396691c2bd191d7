/*
 * Bundles plain integer values, three code getters, level-progress fields and helpers that read
 * the screen size from an Activity's default display. Every int field is an instance field, so
 * each GameConstants object carries its own copy, and a write to one object is not seen through
 * another; only DESTEXTSIZE is static and final.
 */
package cn.torlevia.BuildDream.constants;

import android.app.Activity;
import android.util.DisplayMetrics;

public class GameConstants {

	public int zeroValue = 0;
	public int sixteenValue = 16;
	public int seventeenValue = 17;
	public int eighteenValue = 18;
	public int nineteenValue = 19;
	public int twentyValue = 20;
	public int twentyOneValue = 21;
	public int twentyTwoValue = 22;
	public int twentyThreeValue = 23;
	public int twentyFourValue = 24;
	public int twentyFiveValue = 25;
	public int twentySixValue = 26;
	public int twentySevenValue = 27;
	public int twentyEightValue = 28;
	public int twentyNineValue = 29;

	public int zeroValueP = 0;
	public int zeroValueQ = 0;
	public int zeroValueR = 0;

	/**
	 * menuCode and startCode both default to 67, so getMenuCode and getStartCode return the same
	 * value unless one of the fields is reassigned.
	 */
	public int menuCode = 67;
	public int startCode = 67;
	public int exitCode = 66;

	public int getMenuCode() {
		return menuCode;
	}

	public int getStartCode() {
		return startCode;
	}

	public int getExitCode() {
		return exitCode;
	}

	public int thirtyValue = 30;
	public int thirtySevenValue = 37;
	public int thirtyEightValue = 38;
	public int thirtyNineValue = 39;
	public int fortyValue = 40;
	public int fortyOneValue = 41;
	public int fortyTwoValue = 42;
	public int fortyNineValue = 49;
	public int fiftyValue = 50;
	public int fiftyOneValue = 51;
	public int fiftyTwoValue = 52;
	public int fiftyThreeValue = 53;
	public int fiftyFourValue = 54;
	public int sixtyOneValue = 61;
	public int sixtyTwoValue = 62;
	public int sixtyThreeValue = 63;
	public int sixtyFourValue = 64;
	public int sixtyFiveValue = 65;
	public int thirtySixValue = 36;

	/**
	 * Progress codes the level screens write when a level is passed.
	 */
	public int levelCode;
	/**
	 * These fields have no initializer, so they read 0 until assigned.
	 */
	public int levelProgress;
	public int levelState;
	public int weightLevelState;
	public int progress;
	public int x;

	public static final float DESTEXTSIZE = 18;

	public int getScreenWidth(Activity activity) {
		return getDisplayMetrics(activity).widthPixels;
	}

	public int getScreenHeight(Activity activity) {
		return getDisplayMetrics(activity).heightPixels;
	}

	/**
	 * Fills a new DisplayMetrics on every call, so each getScreenWidth or getScreenHeight call
	 * queries the display again instead of reusing a cached value.
	 */
	private DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

}
