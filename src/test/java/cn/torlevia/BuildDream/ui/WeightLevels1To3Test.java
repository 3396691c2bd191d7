/*
 * Robolectric tests for the nine screens of weight levels 1 to 3, three screens per level. Each
 * screen test opens a screen with open, which passes screens to start with the extra levelStatus
 * "1". play then uses both tools, the keypad, Back and Menu, and presses OK. assertPass checks
 * what was stored and every button of the pass dialog. The other tests cover an empty answer,
 * misses, a comma locale, a pause and resume, and time running out. stopTimers pauses every screen
 * in screens after each test.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.assertScreen;
import static cn.torlevia.BuildDream.ui.TestSupport.awaitDialog;
import static cn.torlevia.BuildDream.ui.TestSupport.click;
import static cn.torlevia.BuildDream.ui.TestSupport.input;
import static cn.torlevia.BuildDream.ui.TestSupport.nextStarted;
import static cn.torlevia.BuildDream.ui.TestSupport.ownTools;
import static cn.torlevia.BuildDream.ui.TestSupport.pauseAll;
import static cn.torlevia.BuildDream.ui.TestSupport.prefs;
import static cn.torlevia.BuildDream.ui.TestSupport.resId;
import static cn.torlevia.BuildDream.ui.TestSupport.start;
import static cn.torlevia.BuildDream.ui.TestSupport.text;
import static cn.torlevia.BuildDream.ui.TestSupport.type;
import static cn.torlevia.BuildDream.ui.TestSupport.wrongAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Weight levels 1 to 3: each screen played through, then the empty, wrong and time-out paths. */
@RunWith(RobolectricTestRunner.class)
public class WeightLevels1To3Test {
	/**
	 * Controllers of every screen this test opened, so that stopTimers can pause them all and no
	 * countdown keeps running after the test ends.
	 */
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
	public void level1FirstScreen() throws Exception {
		Activity a = openWithTools(Level_1_1_WeigthActivity.class);
		play(a, "2", R.string.weight_1_1);
		// A pass with no miss stores the full 1000 under w1mark. Restart must open a level-1
		// screen and next a level-2 screen.
		assertPass(a, "level_1", "w1mark", 1000, 1, 2);
	}

	@Test
	public void level1SecondScreen() throws Exception {
		Activity a = openWithTools(Level_1_2_WeigthActivity.class);
		play(a, "30", R.string.weight_1_2);
		assertPass(a, "level_1", "w1mark", 1000, 1, 2);
	}

	@Test
	public void level1ThirdScreen() throws Exception {
		Activity a = openWithTools(Level_1_3_WeigthActivity.class);
		play(a, "4", R.string.weight_1_3);
		assertPass(a, "level_1", "w1mark", 1000, 1, 2);
	}

	@Test
	public void level2FirstScreen() throws Exception {
		Activity a = openWithTools(Level_2_1_WeigthActivity.class);
		play(a, "60", R.string.weight_2_1);
		// Level 2's full mark is 1300, 300 above level 1. Restart stays on level 2 and next leads
		// to level 3.
		assertPass(a, "level_2", "w2mark", 1300, 2, 3);
	}

	@Test
	public void level2SecondScreen() throws Exception {
		Activity a = openWithTools(Level_2_2_WeigthActivity.class);
		play(a, "40", R.string.weight_2_2);
		assertPass(a, "level_2", "w2mark", 1300, 2, 3);
	}

	@Test
	public void level2ThirdScreen() throws Exception {
		Activity a = openWithTools(Level_2_3_WeigthActivity.class);
		play(a, "50", R.string.weight_2_3);
		assertPass(a, "level_2", "w2mark", 1300, 2, 3);
	}

	@Test
	public void level3FirstScreen() throws Exception {
		Activity a = openWithTools(Level_3_1_WeigthActivity.class);
		play(a, "2", R.string.weight_3_1);
		// Level 3's full mark is 1600, another 300 up. Next must open a screen matching
		// Level_4_[123]_WeigthActivity.
		assertPass(a, "level_3", "w3mark", 1600, 3, 4);
	}

	@Test
	public void level3SecondScreen() throws Exception {
		Activity a = openWithTools(Level_3_2_WeigthActivity.class);
		play(a, "2", R.string.weight_3_2);
		assertPass(a, "level_3", "w3mark", 1600, 3, 4);
	}

	@Test
	public void level3ThirdScreen() throws Exception {
		Activity a = openWithTools(Level_3_3_WeigthActivity.class);
		play(a, "3", R.string.weight_3_3);
		assertPass(a, "level_3", "w3mark", 1600, 3, 4);
	}

	/** An empty OK only prompts; a miss costs 100 points, so the pass after it is a B. */
	@Test
	public void emptyAnswerPromptsAndAMissLowersTheGrade() throws Exception {
		Level_1_1_WeigthActivity a = open(Level_1_1_WeigthActivity.class);
		// OK with nothing typed shows only the pleaseprintanswer toast. The later score of 900
		// shows that it cost no points.
		click(a, R.id.ok_button);
		assertEquals(a.getString(R.string.pleaseprintanswer), ShadowToast.getTextOfLatestToast());
		wrongAnswer(a);
		// The one miss must push penaltyTime to at least 18.
		assertTrue(a.penaltyTime >= 18);
		type(a, "2");
		click(a, R.id.ok_button);
		Dialog d = awaitDialog(a);
		// 1000 less 100 for the single miss gives 900, which is graded B and shown with two stars.
		assertEquals(900, num(text(d, R.id.score)), 0);
		assertEquals(R.drawable.star2, resId(d.findViewById(R.id.star).getBackground()));
		assertEquals("B", prefs().getString("level_1_Weight_grade", null));
		// The knowledge button gets a click listener only for an A, so a B leaves it with none.
		assertFalse(d.findViewById(R.id.key).hasOnClickListeners());
	}

	/** Eleven quick misses take the mark below 0; the right answer then still grades a C. */
	@Test
	public void elevenMissesThenTheRightAnswerIsGradeC() throws Exception {
		Level_2_1_WeigthActivity a = open(Level_2_1_WeigthActivity.class);
		// On level 1 a miss costs a tenth of the full mark (1000 to 900). At that rate eleven
		// misses take 1300 down to -130, yet the right answer still passes with a C.
		for (int i = 0; i < 11; i++)
			wrongAnswer(a);
		type(a, "60");
		click(a, R.id.ok_button);
		// The grade is read from the screen's own grade field, not from the stored preferences.
		assertEquals("C", a.grade);
	}

	/** Where the decimal separator is a comma, a pass still stores and shows its mark. */
	@Test
	public void passUnderACommaLocale() throws Exception {
		Locale before = Locale.getDefault();
		// Locale.GERMANY writes decimals with a comma. Float.parseFloat in num accepts only a dot,
		// so both checks require the mark to be written with a dot even under this locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity a = open(Level_1_1_WeigthActivity.class);
			type(a, "2");
			click(a, R.id.ok_button);
			assertEquals(1000, num(text(awaitDialog(a), R.id.score)), 0);
			assertEquals(1000, num(prefs().getString("w1mark", null)), 0);
		} finally {
			// Restored in finally so that the German locale does not carry over into later tests
			// in the same JVM.
			Locale.setDefault(before);
		}
	}

	/** After a pause and a resume one countdown runs: at most four seconds counted in four and a half. */
	@Test
	public void level2SecondScreenCountsDownOnceAfterAResume() throws Exception {
		Level_2_2_WeigthActivity a = open(Level_2_2_WeigthActivity.class);
		// open handed screens to start, and the test takes the newest controller there as this
		// screen's. Pausing and then resuming it must leave a single countdown.
		screens.get(screens.size() - 1).pause().resume();
		TestSupport.waitFor(4500);
		// Two countdowns would count about twice as fast, near 9 in 4.5 s, well above the limit of
		// 4.
		assertTrue("penalty " + a.penalty, a.penalty <= 4);
	}

	/** Every screen: ten misses use up the time and the lost dialog shows, with its buttons. */
	@Test
	public void missesUseUpTheTimeAndTheLostDialogOffersARestart() throws Exception {
		// Screens are listed level by level, three per level, so index i belongs to level i / 3 +
		// 1. For example, index 4 is Level_2_2 and must restart into level 2.
		Class<?>[] all = { Level_1_1_WeigthActivity.class, Level_1_2_WeigthActivity.class,
				Level_1_3_WeigthActivity.class, Level_2_1_WeigthActivity.class,
				Level_2_2_WeigthActivity.class, Level_2_3_WeigthActivity.class,
				Level_3_1_WeigthActivity.class, Level_3_2_WeigthActivity.class,
				Level_3_3_WeigthActivity.class };
		List<Activity> opened = new ArrayList<>();
		// All nine screens are opened and missed before any dialog is awaited, so their countdowns
		// run at the same time rather than one after another.
		for (Class<?> screen : all) {
			Activity a = open(screen.asSubclass(Activity.class));
			for (int i = 0; i < 10; i++)
				wrongAnswer(a);
			opened.add(a);
		}
		for (int i = 0; i < all.length; i++) {
			Activity a = opened.get(i);
			Dialog d = awaitDialog(a);
			// The lost dialog's best mark is expected as "0", since this test stores no pass.
			assertEquals("0", text(d, R.id.time_high_score));
			d.findViewById(R.id.time_standings).performClick();
			assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
			// Restart and home are each checked through the next started intent, and return home
			// must also dismiss the dialog.
			d.findViewById(R.id.time_restart).performClick();
			assertLevel(i / 3 + 1, nextStarted(a));
			d.findViewById(R.id.time_return_home).performClick();
			assertScreen(MainActivity.class, nextStarted(a));
			assertFalse(d.isShowing());
		}
	}

	/** The lost dialog shows the stored best mark and grade of the weight level. */
	@Test
	public void lostDialogShowsTheStoredBest() throws Exception {
		// commit writes synchronously, so the screen can read this best mark and grade when it
		// builds the lost dialog.
		prefs().edit().putString("w3mark", "1440").putString("level_3_Weight_grade", "B").commit();
		Level_3_2_WeigthActivity a = open(Level_3_2_WeigthActivity.class);
		// Setting elapsedTime to totalTime uses up the time at once, which brings up the lost
		// dialog without ten misses.
		a.elapsedTime = a.totalTime;
		Dialog d = awaitDialog(a);
		assertEquals("1440", text(d, R.id.time_high_score));
		// The stored B maps to the two-star drawable, the same mapping the pass dialog uses.
		assertEquals(R.drawable.star2, resId(d.findViewById(R.id.time_hight_star).getBackground()));
	}

	/** Opens a screen owning both tools. */
	private <T extends Activity> T openWithTools(Class<T> screen) {
		// ownTools runs before open, so the screen starts with both tool buttons that play clicks.
		ownTools();
		return open(screen);
	}

	/** Opens a screen with the extras its level-select button gives. */
	private <T extends Activity> T open(Class<T> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("levelStatus", "1");
		return start(screens, screen, intent);
	}

	/** Both tools, a slip mended by backout, Back and Menu opening the menu, then the answer. */
	private static void play(Activity a, String answer, int hint) {
		// The hint tool comes first, and its toast must be the level's hint string. The time tool
		// follows. After both, each button is hidden and each stored tool status reads "haven't".
		click(a, R.id.tool2);
		assertEquals(a.getString(hint), ShadowToast.getTextOfLatestToast());
		click(a, R.id.tool1);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool1).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool2).getVisibility());
		assertEquals("haven't", prefs().getString("time_tool_status", null));
		assertEquals("haven't", prefs().getString("hint_tool_status", null));
		// A trailing 7 is typed and then erased with backout, which checks that backout removes
		// only the last character.
		type(a, answer + "7");
		click(a, R.id.backout);
		assertEquals(answer, input(a));
		// Back arrives through onKeyDown and Menu through onKeyUp. Each must open translucentMenu
		// while the screen stays in play, so the OK that follows still scores.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertScreen(translucentMenu.class, nextStarted(a));
		a.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertScreen(translucentMenu.class, nextStarted(a));
		click(a, R.id.ok_button);
	}

	/** The stored pass, mark and grade; then the pass dialog's values and buttons. */
	private static void assertPass(Activity a, String level, String markKey, float mark,
			int restart, int next) throws InterruptedException {
		Dialog d = awaitDialog(a);
		// The preference keys mix the spellings weigthispass and Weight_grade. The level prefix
		// and suffix must match the screen's keys exactly.
		assertEquals("pass", prefs().getString(level + "_weigthispass", null));
		assertEquals(mark, num(prefs().getString(markKey, null)), 0);
		assertEquals("A", prefs().getString(level + "_Weight_grade", null));
		// With no miss, the score and high_score both show the stored mark, and both stars are
		// three for an A.
		assertEquals(mark, num(text(d, R.id.score)), 0);
		assertEquals(mark, num(text(d, R.id.high_score)), 0);
		assertEquals(R.drawable.star3, resId(d.findViewById(R.id.star).getBackground()));
		assertEquals(R.drawable.star3, resId(d.findViewById(R.id.hight_star).getBackground()));
		d.findViewById(R.id.standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		// key leads to Knowledge_TreasureActivity here because the grade is A.
		d.findViewById(R.id.key).performClick();
		assertScreen(Knowledge_TreasureActivity.class, nextStarted(a));
		d.findViewById(R.id.restart).performClick();
		assertLevel(restart, nextStarted(a));
		d.findViewById(R.id.next_level).performClick();
		assertLevel(next, nextStarted(a));
		d.findViewById(R.id.return_home).performClick();
		assertScreen(MainActivity.class, nextStarted(a));
		assertFalse(d.isShowing());
	}

	/** A mark as the code formats it (".##", which gives "1300.0" on the JVM). */
	private static float num(String mark) {
		// Comparing the parsed value rather than the text means both "1000.0" and "1000" match
		// 1000.
		return Float.parseFloat(mark);
	}

	/** One of the three screens of the given weight level. */
	private static void assertLevel(int level, Intent intent) {
		String name = intent.getComponent().getShortClassName();
		// The pattern fixes the level digit and accepts any of that level's screens 1 to 3.
		assertTrue(name, name.matches(".*Level_" + level + "_[123]_WeigthActivity"));
	}
}
