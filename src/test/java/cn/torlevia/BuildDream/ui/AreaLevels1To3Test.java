/*
 * Robolectric tests that drive the area screens 1-1 to 3-3 by clicking their keys, then check
 * SharedPreferences, toasts, dialogs and the next started intent. Most level tests go through
 * playAndCheck, which seeds a weaker record, answers right on the first try and walks every
 * pass-dialog button in turn. Screens are opened either directly with a bare intent or through
 * fromLevelSelect, which keeps clicking a select button until the wanted variant starts. Because
 * the pass and time-out paths run on real threads and timers, the tests mix real sleeps with
 * looper idling. Every started controller is collected so the @After method can pause it.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.input;
import static cn.torlevia.BuildDream.ui.TestSupport.nextStarted;
import static cn.torlevia.BuildDream.ui.TestSupport.ownTools;
import static cn.torlevia.BuildDream.ui.TestSupport.pauseAll;
import static cn.torlevia.BuildDream.ui.TestSupport.prefs;
import static cn.torlevia.BuildDream.ui.TestSupport.start;
import static cn.torlevia.BuildDream.ui.TestSupport.text;
import static cn.torlevia.BuildDream.ui.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Area levels 1 to 3: each screen played through, then the paths where a screen's code differs. */
@RunWith(RobolectricTestRunner.class)
public class AreaLevels1To3Test {
	private final List<ActivityController<?>> screens = new ArrayList<>();

	@Before
	public void freshProcessFlags() {
		TestSupport.freshProcessFlags();
	}

	@After
	public void stopTimers() {
		// The screens' countdowns run on real time, so they are paused after each test;
		// pausingStopsTheCountdown shows a paused screen stops counting.
		pauseAll(screens);
	}

	@Test
	public void level1FirstVariant() throws Exception {
		Level_1_1_AreaActivity a = fromLevelSelect(R.id.area_level1, Level_1_1_AreaActivity.class);
		// 3000.0 is level 1's first-try mark; the single dot in each pattern lets any variant
		// number of the target level match.
		playAndCheck(a, "5000", "level_1", "a1mark", "3000.0", "Level_2_._Area", "Level_1_._Area");
	}

	@Test
	public void level1SecondVariant() throws Exception {
		Level_1_2_AreaActivity a = fromLevelSelect(R.id.area_level1, Level_1_2_AreaActivity.class);
		playAndCheck(a, "4500", "level_1", "a1mark", "3000.0", "Level_2_._Area", "Level_1_._Area");
	}

	@Test
	public void level1ThirdVariant() throws Exception {
		// Opened with a plain intent, without the levelStatus extra that fromLevelSelect passes
		// on.
		Level_1_3_AreaActivity a = open(Level_1_3_AreaActivity.class);
		playAndCheck(a, "6000", "level_1", "a1mark", "3000.0", "Level_2_._Area", "Level_1_._Area");
	}

	/** A first pass on a fresh install stores its mark and, with an A, earns the time tool. */
	@Test
	public void level1FirstPassOnAFreshInstallStoresTheMarkAndEarnsTheTimeTool() throws Exception {
		Level_1_3_AreaActivity a = open(Level_1_3_AreaActivity.class);
		answerAndAwaitDialog(a, "6000");
		// No mark is seeded here, unlike in playAndCheck, so 3000.0 is the first value ever stored
		// under a1mark.
		assertEquals("3000.0", prefs().getString("a1mark", null));
		assertEquals("have", prefs().getString("time_tool_status", null));
	}

	@Test
	public void level2FirstVariantBuildsTheTowerFirst() throws Exception {
		// Level 1 is recorded as passed before the select screen is built, the state from which
		// this test reaches level 2.
		prefs().edit().putString("level_1_areaispass", "pass").commit();
		Level_2_1_AreaActivity a = fromLevelSelect(R.id.area_level2, Level_2_1_AreaActivity.class);
		playAndCheck(a, "30", "level_2", "a2mark", "3400.0", "Level_3_._Area", "Level_2_._Area");
		// Only this variant also asserts that goodsImage14 is showing after the pass.
		assertEquals(View.VISIBLE, a.goodsImage14.getVisibility());
	}

	@Test
	public void level2SecondVariant() throws Exception {
		prefs().edit().putString("level_1_areaispass", "pass").commit();
		Level_2_2_AreaActivity a = fromLevelSelect(R.id.area_level2, Level_2_2_AreaActivity.class);
		playAndCheck(a, "40", "level_2", "a2mark", "3400.0", "Level_3_._Area", "Level_2_._Area");
	}

	@Test
	public void level2ThirdVariant() throws Exception {
		Level_2_3_AreaActivity a = open(Level_2_3_AreaActivity.class);
		// its next-level listener picks 2-1, 2-2 or 3-2
		playAndCheck(a, "50", "level_2", "a2mark", "3400.0", "Level_[23]_._Area", "Level_2_._Area");
	}

	@Test
	public void level3FirstVariant() throws Exception {
		prefs().edit().putString("level_2_areaispass", "pass").commit();
		Level_3_1_AreaActivity a = fromLevelSelect(R.id.area_level3, Level_3_1_AreaActivity.class);
		playAndCheck(a, "30", "level_3", "a3mark", "3800.0", "Level_4_._Area", "Level_3_._Area");
	}

	@Test
	public void level3SecondVariant() throws Exception {
		prefs().edit().putString("level_2_areaispass", "pass").commit();
		Level_3_2_AreaActivity a = fromLevelSelect(R.id.area_level3, Level_3_2_AreaActivity.class);
		playAndCheck(a, "20", "level_3", "a3mark", "3800.0", "Level_4_._Area", "Level_3_._Area");
	}

	@Test
	public void level3ThirdVariant() throws Exception {
		Level_3_3_AreaActivity a = open(Level_3_3_AreaActivity.class);
		playAndCheck(a, "40", "level_3", "a3mark", "3800.0", "Level_4_._Area", "Level_3_._Area");
	}

	@Test
	public void keysTypeAndDeleteAndAnEmptyAnswerOnlyAsks() throws Exception {
		Level_1_1_AreaActivity a = open(Level_1_1_AreaActivity.class);
		// Three digits then four backouts: the first leaves 12, and the last runs on an empty
		// input, which must stay empty.
		type(a, "120");
		a.findViewById(R.id.backout).performClick();
		assertEquals("12", input(a));
		a.findViewById(R.id.backout).performClick();
		a.findViewById(R.id.backout).performClick();
		a.findViewById(R.id.backout).performClick();
		assertEquals("", input(a));
		a.findViewById(R.id.ok_button).performClick();
		assertEquals(a.getString(R.string.pleaseprintanswer), ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.penalty);
		// Null rather than merely hidden: no dialog at all has been shown in this test.
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aWrongAnswerCostsATenthOfTheTimeAndGradeBIsStored() throws Exception {
		Level_1_1_AreaActivity a = open(Level_1_1_AreaActivity.class);
		type(a, "500");
		a.findViewById(R.id.ok_button).performClick();
		assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.wrong_image));
		// One miss adds 18, a tenth of the time, which puts level 1-1's timeLimit at 180.
		assertEquals(18, a.penalty);
		// The miss also clears the input, so the right answer is typed from scratch.
		assertEquals("", input(a));
		Dialog d = answerAndAwaitDialog(a, "5000");
		// 2700.0 is 3000.0 less a tenth for the one miss; that earns grade B and two stars.
		assertEquals("2700.0", text(d, R.id.score));
		assertEquals("B", prefs().getString("level_1_area_grade", null));
		assertEquals(R.drawable.star2, shadowOf(d.findViewById(R.id.star).getBackground()).getCreatedFromResId());
	}

	@Test
	public void timeUpShowsTheLostDialogWithTheStoredBest() throws Exception {
		// A stored B record, so the lost dialog has a best score and a star to show.
		prefs().edit().putString("a1mark", "2700.0").putString("level_1_area_grade", "B").commit();
		Level_1_1_AreaActivity a = open(Level_1_1_AreaActivity.class);
		// Setting penalty to timeLimit spends the whole time at once, and the screen's timer then
		// opens the lost dialog.
		a.penalty = a.timeLimit;
		Dialog d = awaitDialog();
		assertEquals("2700.0", text(d, R.id.time_high_score));
		assertEquals(R.drawable.star2,
				shadowOf(d.findViewById(R.id.time_hight_star).getBackground()).getCreatedFromResId());
		d.findViewById(R.id.time_standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		d.findViewById(R.id.time_return_home).performClick();
		Intent home = nextStarted(a);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP brings back the existing MainActivity and finishes the screens stacked above
		// it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertFalse(d.isShowing());
	}

	@Test
	public void level2ThirdVariantCountsDownToItsLostDialog() throws Exception {
		Level_2_3_AreaActivity a = open(Level_2_3_AreaActivity.class);
		// Level 2-3 counts down from baseValue rather than timeLimit, so that is the field filled.
		a.penalty = a.baseValue;
		Dialog d = awaitDialog();
		// No mark is seeded for level 2 here, so the best shown is 0.
		assertEquals("0", text(d, R.id.time_high_score));
		d.findViewById(R.id.time_restart).performClick();
		// Restart may open any level 2 variant, hence the pattern.
		assertTrue(nextStarted(a).getComponent().getClassName().matches(".*Level_2_._AreaActivity"));
	}

	@Test
	public void level2ThirdVariantToolsGiveTimeBackAndShowTheRooms() throws Exception {
		ownTools();
		Level_2_3_AreaActivity a = open(Level_2_3_AreaActivity.class);
		// With penalty 25 the time tool gives 10 back, leaving 15; the tool is then used up and
		// hidden.
		a.penalty = 25;
		a.findViewById(R.id.tool1).performClick();
		assertEquals(15, a.penalty);
		assertEquals("haven't", prefs().getString("time_tool_status", null));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool1).getVisibility());

		a.findViewById(R.id.tool2).performClick();
		Thread.interrupted(); // the hint sets the UI thread's interrupt flag
		// Unlike 3-1's toast, the 2-3 hint is a dialog with its own OK button that closes it.
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		assertEquals("1296", text(hint, R.id.yellow_room_size));
		hint.findViewById(R.id.ok).performClick();
		assertFalse(hint.isShowing());
	}

	@Test
	public void hintToolShowsTheHintOnce() throws Exception {
		ownTools();
		Level_3_1_AreaActivity a = open(Level_3_1_AreaActivity.class);
		a.findViewById(R.id.tool2).performClick();
		assertEquals(a.getString(R.string.area_3_1), ShadowToast.getTextOfLatestToast());
		assertEquals("haven't", prefs().getString("hint_tool_status", null));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool2).getVisibility());
	}

	@Test
	public void pausingStopsTheCountdown() throws Exception {
		ActivityController<Level_1_3_AreaActivity> c = Robolectric.buildActivity(
				Level_1_3_AreaActivity.class).setup();
		// Paused straight after setup, so 2.3 s of real waiting adds no seconds and penaltyTime
		// stays 0.
		c.pause();
		TestSupport.waitFor(2300);
		assertEquals(0, c.get().penaltyTime);
	}

	@Test
	public void backAndMenuOpenTheMenu() throws Exception {
		Level_2_2_AreaActivity a = open(Level_2_2_AreaActivity.class);
		// Level 2-2 opens the menu both on Back pressed down and on Menu released.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(translucentMenu.class.getName(), nextStarted(a).getComponent().getClassName());
		a.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertEquals(translucentMenu.class.getName(), nextStarted(a).getComponent().getClassName());
		// Level 1-1 opens the menu as Back is let go: one press, one menu.
		Level_1_1_AreaActivity first = open(Level_1_1_AreaActivity.class);
		first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		first.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(translucentMenu.class.getName(), nextStarted(first).getComponent().getClassName());
		assertNull(nextStarted(first));
	}

	/**
	 * An earlier, weaker pass is on record; the right answer on the first try replaces it, stores
	 * the pass and shows the pass dialog, whose buttons go where their listeners say.
	 */
	private void playAndCheck(Activity a, String right, String level, String markKey, String mark,
			String next, String restart) throws Exception {
		// A lower mark and a C are seeded first, so the asserts show the better result overwriting
		// them rather than being written to an empty store.
		prefs().edit().putString(markKey, "1200.0").putString(level + "_area_grade", "C").commit();
		Dialog d = answerAndAwaitDialog(a, right);
		assertEquals("pass", prefs().getString(level + "_areaispass", null));
		assertEquals(mark, prefs().getString(markKey, null));
		assertEquals("A", prefs().getString(level + "_area_grade", null));
		// Score and high score both show the new mark, since it beats the seeded 1200.0.
		assertEquals(mark, text(d, R.id.score));
		assertEquals(mark, text(d, R.id.high_score));
		assertEquals(R.drawable.star3, shadowOf(d.findViewById(R.id.star).getBackground()).getCreatedFromResId());
		// Each click starts one activity, so nextStarted is read right after it to pair every
		// intent with its button.
		d.findViewById(R.id.key).performClick();
		assertEquals(Knowledge_TreasureActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		d.findViewById(R.id.next_level).performClick();
		String opened = nextStarted(a).getComponent().getClassName();
		// next and restart are regex fragments matched against the full class name, ending in
		// Activity.
		assertTrue(opened, opened.matches(".*\\." + next + "Activity"));
		d.findViewById(R.id.restart).performClick();
		opened = nextStarted(a).getComponent().getClassName();
		assertTrue(opened, opened.matches(".*\\." + restart + "Activity"));
		d.findViewById(R.id.standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		// Home is clicked last; the dialog must be closed by then.
		d.findViewById(R.id.return_home).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		assertFalse(d.isShowing());
	}

	/** Opens the screen the way the area level select does, clicking until its variant comes up. */
	private <T extends Activity> T fromLevelSelect(int button, Class<T> screen) {
		Selects_AreaProblemActivity select = TestSupport.start(Selects_AreaProblemActivity.class);
		Intent intent;
		// The select screen's choice of variant can change between clicks, so it is clicked until
		// the wanted class starts; the loop has no cap.
		do {
			select.findViewById(button).performClick();
			intent = nextStarted(select);
		} while (!intent.getComponent().getClassName().equals(screen.getName()));
		// The select screen puts levelStatus 1 on the intent, and that same intent is what starts
		// the screen.
		assertEquals("1", intent.getStringExtra("levelStatus"));
		return start(screens, screen, intent);
	}

	private <T extends Activity> T open(Class<T> screen) {
		// A bare intent, so the screen starts with no extras at all.
		return start(screens, screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static Dialog answerAndAwaitDialog(Activity a, String digits) throws InterruptedException {
		type(a, digits);
		a.findViewById(R.id.ok_button).performClick();
		Thread.interrupted(); // the right answer sets the UI thread's interrupt flag
		return awaitDialog();
	}

	/**
	 * Waits for the code's pass thread or timer (real time) and lets the tower animations run
	 * (looper time) until a dialog shows.
	 */
	private static Dialog awaitDialog() throws InterruptedException {
		// Up to 60 rounds: at most 6 s of real sleep and 30 s of looper time before the test
		// fails.
		for (int i = 0; i < 60; i++) {
			Dialog d = ShadowDialog.getLatestDialog();
			// A dialog that was shown and closed earlier must not count, hence the isShowing
			// check.
			if (d != null && d.isShowing())
				return d;
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		throw new AssertionError("no dialog");
	}
}
