/*
 * Robolectric tests for area screens 4-1 to 6-2, built on shared TestSupport helpers for clicking,
 * typing, prefs and waiting. Levels 5 and 6 span two screens: the first stores a mark and hands
 * wrongTimes and usedTime to the second, which records the pass, while level 4 has three
 * single-screen variants. play runs the common path of both tools, a corrected input, the Back
 * menu and OK; assertPass and assertPassDialog then check the stored record and every dialog
 * button. Screens start either through openFromLevelSelect, with the previous level passed, or
 * through open with explicit extras.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.assertScreen;
import static cn.torlevia.BuildDream.ui.TestSupport.awaitDialog;
import static cn.torlevia.BuildDream.ui.TestSupport.awaitNext;
import static cn.torlevia.BuildDream.ui.TestSupport.click;
import static cn.torlevia.BuildDream.ui.TestSupport.input;
import static cn.torlevia.BuildDream.ui.TestSupport.nextStarted;
import static cn.torlevia.BuildDream.ui.TestSupport.ownTools;
import static cn.torlevia.BuildDream.ui.TestSupport.pauseAll;
import static cn.torlevia.BuildDream.ui.TestSupport.prefs;
import static cn.torlevia.BuildDream.ui.TestSupport.resId;
import static cn.torlevia.BuildDream.ui.TestSupport.start;
import static cn.torlevia.BuildDream.ui.TestSupport.type;
import static cn.torlevia.BuildDream.ui.TestSupport.variant;
import static cn.torlevia.BuildDream.ui.TestSupport.wrongAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Area levels 4 to 6: each screen played through, then the empty, wrong and time-out paths. */
@RunWith(RobolectricTestRunner.class)
public class AreaLevels4To6Test {
	/**
	 * Any of these three is a valid restart from a level 4 pass dialog; the lost dialogs and the
	 * select screen use only the first two.
	 */
	private static final List<Class<?>> LEVEL_4 = Arrays.<Class<?>>asList(Level_4_1_AreaActivity.class,
			Level_4_2_AreaActivity.class, Level_4_3_AreaActivity.class);
	private final List<ActivityController<?>> screens = new ArrayList<>();

	@Before
	public void freshProcessFlags() {
		TestSupport.freshProcessFlags();
	}

	@After
	public void stopTimers() {
		pauseAll(screens);
	}

	@Test
	public void level4FirstScreenStoresThePassAndShowsTheDialog() throws Exception {
		// 3 marks level 3 passed before the select screen opens; the level 4 button may need
		// several clicks to reach 4-1.
		Level_4_1_AreaActivity a = openFromLevelSelect(3, R.id.area_level4, Level_4_1_AreaActivity.class);
		play(a, "2", R.string.area_4_1);
		assertPass("level_4", "a4mark", "4200.0", "A");
		// 4200.0 is level 4's first-try mark: three stars, a restart anywhere in level 4 and next
		// leading to 5-1.
		assertPassDialog(a, awaitDialog(a), "4200.0", "4200.0", R.drawable.star3, LEVEL_4, Level_5_1_AreaActivity.class);
	}

	@Test
	public void level4SecondScreenStoresThePassAndShowsTheDialog() throws Exception {
		Level_4_2_AreaActivity a = openFromLevelSelect(3, R.id.area_level4, Level_4_2_AreaActivity.class);
		play(a, "2", R.string.area_4_2);
		assertPass("level_4", "a4mark", "4200.0", "A");
		assertPassDialog(a, awaitDialog(a), "4200.0", "4200.0", R.drawable.star3, LEVEL_4, Level_5_1_AreaActivity.class);
	}

	/** No button opens 4-3 directly: the level 4 dialogs' restart and retry buttons do. */
	@Test
	public void level4ThirdScreenWithAMissGivesGradeB() throws Exception {
		// open grants tools only when usedTime is positive, and play clicks both, so they are
		// granted here.
		ownTools();
		// -1 misses means no extras, as if this were the first screen opened.
		Level_4_3_AreaActivity a = open(Level_4_3_AreaActivity.class, -1, 0);
		wrongAnswer(a);
		play(a, "2", R.string.area_4_3);
		// 3780.0 is 4200.0 less a tenth for the one miss, which grades B.
		assertPass("level_4", "a4mark", "3780.0", "B");
		assertPassDialog(a, awaitDialog(a), "3780.0", "3780.0", R.drawable.star2, LEVEL_4, Level_5_1_AreaActivity.class);
	}

	/** Ten misses, with the time tool before the tenth so time is left: a mark of 0 is the lowest C. */
	@Test
	public void level4FirstScreenWithTenMissesGivesGradeC() throws Exception {
		ownTools();
		Level_4_1_AreaActivity a = open(Level_4_1_AreaActivity.class, -1, 0);
		for (int i = 0; i < 9; i++)
			wrongAnswer(a);
		click(a, R.id.tool1);
		wrongAnswer(a);
		type(a, "2");
		click(a, R.id.ok_button);
		assertEquals(R.drawable.star1, resId(awaitDialog(a).findViewById(R.id.star).getBackground()));
		// A zero mark is stored as the string .0; it still counts as a pass, graded C.
		assertPass("level_4", "a4mark", ".0", "C");
	}

	@Test
	public void level5FirstScreenLeadsToTheSecond() throws Exception {
		Level_5_1_AreaActivity a = openFromLevelSelect(4, R.id.area_level5, Level_5_1_AreaActivity.class);
		// The returned index, 0 to 2, picks the answer and hint that match the variant on screen.
		int v = variant(a, R.string.level_5_1_area_left, R.string.level_5_1_area_left2, R.string.level_5_1_area_left3);
		play(a, new String[] { "90", "80", "70" }[v], new int[] { R.string.area_5_1, R.string.area_5_2, R.string.area_5_3 }[v]);
		// 5-1 stores only the mark; the pass waits for 5-2, as the last assert confirms.
		assertEquals("4600.0", prefs().getString("a5mark", null));
		Intent next = awaitNext(a, Level_5_2_AreaActivity.class);
		// 5-2 receives the miss count and the seconds used so far; here no miss and under five
		// seconds.
		assertEquals(0, next.getIntExtra("wrongTimes", -1));
		assertTrue(next.getIntExtra("usedTime", -1) < 5);
		assertEquals("notpass", prefs().getString("level_5_areaispass", "notpass"));
	}

	@Test
	public void level5SecondScreenStoresThePassAndShowsTheDialog() throws Exception {
		// One miss and 25 seconds, as if carried over from 5-1.
		Level_5_2_AreaActivity a = open(Level_5_2_AreaActivity.class, 1, 25);
		int v = variant(a, R.string.level_5_2_area_left, R.string.level_5_2_area_left2, R.string.level_5_2_area_left3);
		play(a, new String[] { "200", "300", "250" }[v], new int[] { R.string.area_5_1_1, R.string.area_5_2_2, R.string.area_5_3_3 }[v]);
		// Below 25 because play's time tool takes seconds off the carried-in time.
		assertTrue(a.usedTime < 25);
		// 4140.0 is 4600.0 less a tenth for the carried miss, so grade B.
		assertPass("level_5", "a5mark", "4140.0", "B");
		assertPassDialog(a, awaitDialog(a), "4140.0", "4140.0", R.drawable.star2,
				Arrays.<Class<?>>asList(Level_5_1_AreaActivity.class), Level_6_1_AreaActivity.class);
	}

	@Test
	public void level6FirstScreenLeadsToTheSecond() throws Exception {
		Level_6_1_AreaActivity a = openFromLevelSelect(5, R.id.area_level6, Level_6_1_AreaActivity.class);
		int v = variant(a, R.string.level_6_1_area_left, R.string.level_6_1_area_left2, R.string.level_6_1_area_left3);
		// One miss before the right answer, to check it is counted into wrongTimes.
		wrongAnswer(a);
		play(a, new String[] { "5", "6", "6" }[v], new int[] { R.string.area_6_1, R.string.area_6_2, R.string.area_6_3 }[v]);
		// The mark after one miss is stored on 6-1, before the hand-off to 6-2.
		assertEquals("4500.0", prefs().getString("a6mark", null));
		Intent next = awaitNext(a, Level_6_2_AreaActivity.class);
		assertEquals(1, next.getIntExtra("wrongTimes", -1));
		// 13 for the miss, 10 back from the time tool, plus the seconds that ran meanwhile
		int used = next.getIntExtra("usedTime", -1);
		assertTrue("usedTime " + used, used >= 3 && used < 13);
	}

	@Test
	public void level6SecondScreenStoresThePassAndOffersAReplay() throws Exception {
		prefs().edit().putString("a5mark", "4600.0").commit();
		Level_6_2_AreaActivity a = open(Level_6_2_AreaActivity.class, 1, 25);
		int v = variant(a, R.string.level_6_2_area_left, R.string.level_6_2_area_left2, R.string.level_6_2_area_left3);
		play(a, new String[] { "2000", "2500", "3000" }[v], new int[] { R.string.area_6_1_1, R.string.area_6_2_2, R.string.area_6_3_3 }[v]);
		assertTrue(a.usedTime < 25);
		// the best mark shown is level 6's own, not level 5's higher one
		assertPass("level_6", "a6mark", "4500.0", "B");
		Dialog d = awaitDialog(a);
		// next is null because this dialog's next button opens a prompt rather than a level; the
		// prompt is checked below.
		assertPassDialog(a, d, "4500.0", "4500.0", R.drawable.star2, Arrays.<Class<?>>asList(Level_6_1_AreaActivity.class), null);
		d.findViewById(R.id.next_level).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Button clicks on an AlertDialog are delivered through a posted message, so the looper
		// must idle before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertScreen(Selects_WeightProblemActivity.class, nextStarted(a));
		// The same prompt is reused for the negative button, which goes home.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertScreen(MainActivity.class, nextStarted(a));
	}

	/** Every screen: OK on an empty answer, misses that use up the time, the lost dialog. */
	@Test
	public void missesUseUpTheTimeAndTheLostDialogOffersARestart() throws Exception {
		// Seven screens are open at once; 5-2 and 6-2 get zero carried misses and seconds, the
		// others no extras.
		Activity[] all = { open(Level_4_1_AreaActivity.class, -1, 0), open(Level_4_2_AreaActivity.class, -1, 0),
				open(Level_4_3_AreaActivity.class, -1, 0), open(Level_5_1_AreaActivity.class, -1, 0),
				open(Level_5_2_AreaActivity.class, 0, 0), open(Level_6_1_AreaActivity.class, -1, 0),
				open(Level_6_2_AreaActivity.class, 0, 0) };
		// Lost dialogs on level 4 restart into 4-1 or 4-2 only, never 4-3.
		List<Class<?>> level4 = LEVEL_4.subList(0, 2);
		List<?>[] restart = { level4, level4, level4, Arrays.asList(Level_5_1_AreaActivity.class),
				Arrays.asList(Level_5_1_AreaActivity.class), Arrays.asList(Level_6_1_AreaActivity.class),
				Arrays.asList(Level_6_1_AreaActivity.class) };
		for (Activity a : all) {
			// Nothing typed yet, so OK only asks for an answer.
			click(a, R.id.ok_button);
			assertEquals(a.getString(R.string.pleaseprintanswer), ShadowToast.getTextOfLatestToast());
			for (int i = 0; i < 10; i++)
				wrongAnswer(a);
		}
		// The Menu key is checked on one screen only, after its misses.
		all[0].onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertScreen(translucentMenu.class, nextStarted(all[0]));
		for (int i = 0; i < all.length; i++) {
			Activity a = all[i];
			Dialog d = awaitDialog(a);
			assertNotNull(d.findViewById(R.id.time_restart));
			// No marks are stored for these levels, so each best reads 0.
			assertEquals("0", ((TextView) d.findViewById(R.id.time_high_score)).getText().toString());
			d.findViewById(R.id.time_standings).performClick();
			assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
			d.findViewById(R.id.time_restart).performClick();
			Intent again = nextStarted(a);
			// restart[i] lists the classes allowed for screen i.
			assertTrue(again.getComponent().getClassName(), restart[i].contains(classOf(again)));
			d.findViewById(R.id.time_return_home).performClick();
			assertScreen(MainActivity.class, nextStarted(a));
			assertFalse(d.isShowing());
		}
		// notpass is also the default, so a key never written passes the check too.
		for (String level : new String[] { "level_4", "level_5", "level_6" })
			assertEquals("notpass", prefs().getString(level + "_areaispass", "notpass"));
	}

	/** The level select with the level before passed and both tools owned; its button's screen. */
	private <T extends Activity> T openFromLevelSelect(int passed, int button, Class<T> screen) {
		// Both tools owned, since play clicks both.
		prefs().edit().putString("level_" + passed + "_areaispass", "pass")
				.putString("time_tool_status", "have").putString("hint_tool_status", "have").commit();
		Selects_AreaProblemActivity select = TestSupport.start(Selects_AreaProblemActivity.class);
		// level 4 opens one of two screens at random
		for (int i = 0; i < 64; i++) {
			select.findViewById(button).performClick();
			Intent intent = nextStarted(select);
			assertEquals("1", intent.getStringExtra("levelStatus"));
			if (classOf(intent) == screen)
				return start(screens, screen, intent);
			// Any other start must still be one of the level 4 screens.
			assertTrue(LEVEL_4.contains(classOf(intent)));
		}
		throw new AssertionError("never opened " + screen);
	}

	/** A screen with the extras its opener gives (a negative miss count: none); time owns the tools. */
	private <T extends Activity> T open(Class<T> screen, int wrongTimes, int usedTime) {
		// Only calls with seconds carried in get the tools here; the others grant them themselves
		// where needed.
		if (usedTime > 0)
			ownTools();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("levelStatus", "1");
		// Both extras go in together or not at all; a negative wrongTimes means a first opening.
		if (wrongTimes >= 0)
			intent.putExtra("wrongTimes", wrongTimes).putExtra("usedTime", usedTime);
		return start(screens, screen, intent);
	}

	/** Both tools, a slip mended by backout, Back opening the menu, then OK on the right answer. */
	private static void play(Activity a, String answer, int hint) {
		// The hint comes first; each tool works once and then hides, with its status set to
		// haven't.
		click(a, R.id.tool2);
		assertEquals(a.getString(hint), ShadowToast.getTextOfLatestToast());
		click(a, R.id.tool1);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool1).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool2).getVisibility());
		assertEquals("haven't", prefs().getString("time_tool_status", null));
		assertEquals("haven't", prefs().getString("hint_tool_status", null));
		// A stray 7 is typed and removed, so OK sees only the answer after a correction.
		type(a, answer + "7");
		click(a, R.id.backout);
		assertEquals(answer, input(a));
		// Back opens the menu while the screen stays usable, so OK still works afterwards.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertScreen(translucentMenu.class, nextStarted(a));
		click(a, R.id.ok_button);
		// Straight after OK the answer animation is visible and running; the dialog only comes
		// later through awaitDialog.
		assertEquals(View.VISIBLE, a.findViewById(R.id.show_anim).getVisibility());
		assertTrue(((AnimationDrawable) a.findViewById(R.id.show_anim).getBackground()).isRunning());
	}

	private static void assertPass(String level, String markKey, String mark, String grade) {
		assertEquals("pass", prefs().getString(level + "_areaispass", null));
		assertEquals(mark, prefs().getString(markKey, null));
		assertEquals(grade, prefs().getString(level + "_area_grade", null));
	}

	/** Score, grade stars and high score, then the scoreboard, knowledge, restart, next and home. */
	private static void assertPassDialog(Activity a, Dialog d, String score, String high, int star,
			List<Class<?>> restart, Class<?> next) {
		assertEquals(score, ((TextView) d.findViewById(R.id.score)).getText().toString());
		assertEquals(high, ((TextView) d.findViewById(R.id.high_score)).getText().toString());
		// The same stars show for the score and for the high score.
		assertEquals(star, resId(d.findViewById(R.id.star).getBackground()));
		assertEquals(star, resId(d.findViewById(R.id.hight_star).getBackground()));
		d.findViewById(R.id.standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		View key = d.findViewById(R.id.key);
		// The knowledge key responds only to three stars; below that it has no listener at all.
		if (star == R.drawable.star3) {
			key.performClick();
			assertScreen(Knowledge_TreasureActivity.class, nextStarted(a));
		} else {
			assertFalse(key.hasOnClickListeners());
		}
		d.findViewById(R.id.restart).performClick();
		Intent again = nextStarted(a);
		assertTrue(again.getComponent().getClassName(), restart.contains(classOf(again)));
		// A null next skips the next-level button for screens where it does something else.
		if (next != null) {
			d.findViewById(R.id.next_level).performClick();
			Intent intent = nextStarted(a);
			assertScreen(next, intent);
			assertEquals("1", intent.getStringExtra("levelStatus"));
		}
		d.findViewById(R.id.return_home).performClick();
		assertScreen(MainActivity.class, nextStarted(a));
		assertFalse(d.isShowing());
	}

	private static Class<?> classOf(Intent intent) {
		// Maps the started component back to a Class for list checks; an unknown class name fails
		// the test.
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
