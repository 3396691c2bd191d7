/*
 * Robolectric tests that play length levels 4 to 6 screen by screen. Levels 4 and 5 are reached
 * from the level-select screen once the previous level's pass flag is stored; part one's right
 * answer starts part two with the wrong count and used time as extras, and part two's pass dialog
 * is checked for stored grade, mark, stars and buttons. Level 6 has three one-part screens whose
 * next-level button asks whether to move on to the area levels. checkPlay covers the tools, empty
 * and wrong answers, Back and Menu, and the time-out dialog on screens built by withTools, which
 * stay unresumed until checkPlay resumes them.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.assertLevel;
import static cn.torlevia.BuildDream.ui.TestSupport.input;
import static cn.torlevia.BuildDream.ui.TestSupport.nextStarted;
import static cn.torlevia.BuildDream.ui.TestSupport.ownTools;
import static cn.torlevia.BuildDream.ui.TestSupport.prefs;
import static cn.torlevia.BuildDream.ui.TestSupport.resId;
import static cn.torlevia.BuildDream.ui.TestSupport.runFor;
import static cn.torlevia.BuildDream.ui.TestSupport.text;
import static cn.torlevia.BuildDream.ui.TestSupport.type;
import static cn.torlevia.BuildDream.ui.TestSupport.waitFor;
import static cn.torlevia.BuildDream.ui.TestSupport.wrongAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Length levels 4 to 6, each screen played through its own code as a player plays it. */
@RunWith(RobolectricTestRunner.class)
public class LengthLevels4To6Test {

	/**
	 * Every controller built by open or withTools; the After method pauses those still resumed.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<>();

	@Before
	public void freshProcessFlags() {
		TestSupport.freshProcessFlags();
	}

	@After
	public void stopTheLevelTimers() {
		// A right answer interrupts the UI thread, which is the test's own thread here.
		Thread.interrupted();
		// Screens built by withTools may never have been resumed, so only resumed ones are paused.
		for (ActivityController<?> screen : opened) {
			if (screen.get().isResumed()) {
				screen.pause();
			}
		}
	}

	/** Owns both tools, then opens the screen without resuming it, so its countdown waits. */
	private <T extends Activity> ActivityController<T> withTools(Class<T> screen, Intent intent) {
		ownTools();
		// create().start() without resume: the countdown does not run until checkPlay resumes the
		// controller.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create().start();
		opened.add(controller);
		return controller;
	}

	@Test
	public void level4AntRunsIntoPartTwoWhosePassOpensLevel5() throws Exception {
		// Level 3 is stored as passed before the select screen opens; its level-4 button must then
		// start level 4-1.
		prefs().edit().putString("level_3_lengthispass", "pass").commit();
		Activity levels = open(Selects_LengthProblemActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), Selects_LengthProblemActivity.class)).get();
		levels.findViewById(R.id.length_level4).performClick();
		Level_4_1_LengthActivity part1 = follow(Level_4_1_LengthActivity.class, nextStarted(levels));
		// With no ownTools call, both tool buttons start hidden.
		assertEquals(View.INVISIBLE, part1.findViewById(R.id.tool1).getVisibility());
		assertEquals(View.INVISIBLE, part1.findViewById(R.id.tool2).getVisibility());
		// The answer follows the shown question: right gives 30, right2 gives 50, right3 gives 70.
		String answer = answerOf(part1, R.id.text2, new int[] { R.string.level_4_1_length_right,
				R.string.level_4_1_length_right2, R.string.level_4_1_length_right3 }, "30", "50", "70");
		// Types the answer's first digit and a 9, erases the 9, then adds 0; for "50" the field
		// goes 59, 5, 50.
		type(part1, answer.substring(0, 1) + "9");
		part1.findViewById(R.id.backout).performClick();
		type(part1, "0");
		assertEquals(answer, input(part1));
		part1.findViewById(R.id.ok_button).performClick();
		// The right answer interrupts this thread; the flag is cleared before the waits below.
		Thread.interrupted();
		// The right-goods view must be playing the ant-run animation.
		assertEquals(R.anim.length_ant_run, resId(part1.findViewById(R.id.right_goods).getBackground()));
		// Gives part one's own thread time to start part two before its mark and intent are read.
		waitUntilStarted(part1);
		assertEquals("2900.0", prefs().getString("l4mark", null));
		Intent toPart2 = nextStarted(part1);
		// No misses, so part two is told wrongTimes 0.
		assertEquals(0, toPart2.getIntExtra("wrongTimes", -1));
		assertEquals("1", toPart2.getStringExtra("levelStatus"));

		Level_4_2_LengthActivity part2 = follow(Level_4_2_LengthActivity.class, toPart2);
		answer = answerOf(part2, R.id.text1, new int[] { R.string.level_4_2_length_left,
				R.string.level_4_2_length_left2, R.string.level_4_2_length_left3 }, "8", "7", "6");
		// Part two's answer is 8, 7 or 6; 7 × 500 ms of looper time lets its animation finish
		// before the dialog is awaited.
		Dialog pass = pass(part2, answer, 7 * 500);
		assertStored("level_4_lengthispass", "level_4_length_grade", "A", "l4mark", "2900.0");
		// Grade A: the score and high score are both 2900 and both star views show three stars.
		assertPassDialog(pass, "2900.0", 2900f, R.drawable.star3);
		// Restart from part two goes back to part one.
		assertPassButtons(part2, pass, Level_4_1_LengthActivity.class);
		click(pass, R.id.next_level);
		assertLevel(Level_5_1_LengthActivity.class, nextStarted(part2));
	}

	@Test
	public void level5WrongTriesCarryIntoPartTwoAndLowerTheGrade() throws Exception {
		prefs().edit().putString("level_4_lengthispass", "pass").commit();
		Activity levels = open(Selects_LengthProblemActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), Selects_LengthProblemActivity.class)).get();
		levels.findViewById(R.id.length_level5).performClick();
		Level_5_1_LengthActivity part1 = follow(Level_5_1_LengthActivity.class, nextStarted(levels));
		String answer = answerOf(part1, R.id.text2, new int[] { R.string.level_5_1_length_right,
				R.string.level_5_1_length_right2, R.string.level_5_1_length_right3 }, "20", "40", "50");
		// One wrong answer, 7, before the right one.
		type(part1, "7");
		part1.findViewById(R.id.ok_button).performClick();
		type(part1, answer);
		part1.findViewById(R.id.ok_button).performClick();
		Thread.interrupted();
		// The animation view is shown as soon as the right answer is submitted.
		assertEquals(View.VISIBLE, part1.findViewById(R.id.show_anim).getVisibility());
		waitUntilStarted(part1);
		// With one miss the mark is 2880.0, and part two grades it B below.
		assertEquals("2880.0", prefs().getString("l5mark", null));
		Intent toPart2 = nextStarted(part1);
		// The miss is carried into part two as wrongTimes 1; usedTime is at least 14, the per-miss
		// penalty checkPlay uses for level 5.
		assertEquals(1, toPart2.getIntExtra("wrongTimes", -1));
		assertTrue(toPart2.getIntExtra("usedTime", -1) >= 14);

		Level_5_2_LengthActivity part2 = follow(Level_5_2_LengthActivity.class, toPart2);
		answer = answerOf(part2, R.id.text1, new int[] { R.string.level_5_2_length_left,
				R.string.level_5_2_length_left2, R.string.level_5_2_length_left3 }, "50", "60", "70");
		// 0 ms: no extra animation time is run before the dialog is awaited.
		Dialog pass = pass(part2, answer, 0);
		assertStored("level_5_lengthispass", "level_5_length_grade", "B", "l5mark", "2880.0");
		assertPassDialog(pass, "2880.0", 2880f, R.drawable.star2);
		assertPassButtons(part2, pass, Level_5_1_LengthActivity.class);
		click(pass, R.id.next_level);
		Intent next = nextStarted(part2);
		// The next level may be any of the three level-6 screens.
		assertLevel6(next);
		assertEquals("1", next.getStringExtra("levelStatus"));
	}

	@Test
	public void level6_1ElephantLaysFourBoardsThenThePassDialog() throws Exception {
		Level_6_1_LengthActivity level = open(Level_6_1_LengthActivity.class, levelIntent(Level_6_1_LengthActivity.class)).get();
		// Answer 4 with 4 × 300 ms of animation; the pass scores 3500.0 with grade A.
		Dialog pass = pass(level, "4", 4 * 300);
		assertStored("level_6_lengthispass", "level_6_length_grade", "A", "l6mark", "3500.0");
		assertPassDialog(pass, "3500.0", 3500f, R.drawable.star3);
		assertLevel6Buttons(level, pass);
	}

	@Test
	public void level6_2KeepsABetterEarlierGradeAndShowsItsHighScore() throws Exception {
		// A stored 3500.0 with grade A is the better earlier result this run must not overwrite.
		prefs().edit().putString("l6mark", "3500.0").putString("level_6_length_grade", "A").commit();
		Level_6_2_LengthActivity level = open(Level_6_2_LengthActivity.class, levelIntent(Level_6_2_LengthActivity.class)).get();
		// One wrong answer, 3, before the right answer 5.
		type(level, "3");
		level.findViewById(R.id.ok_button).performClick();
		Dialog pass = pass(level, "5", 5 * 300);
		assertStored("level_6_lengthispass", "level_6_length_grade", "A", "l6mark", "3500.0");
		// The miss drops this run to 3150.0 and two stars, while the stored mark and grade stay
		// 3500.0 and A.
		assertEquals("3150.0", text(pass, R.id.score));
		assertEquals(R.drawable.star2, resId(pass.findViewById(R.id.star).getBackground()));
		// The dialog's high score shows the stored 3500 with three stars.
		assertEquals(3500f, Float.parseFloat(text(pass, R.id.high_score)), 0f);
		assertEquals(R.drawable.star3, resId(pass.findViewById(R.id.hight_star).getBackground()));
		assertLevel6Buttons(level, pass);
	}

	@Test
	public void level6_3SlidesSixBoardsThenThePassDialog() throws Exception {
		Level_6_3_LengthActivity level = open(Level_6_3_LengthActivity.class, levelIntent(Level_6_3_LengthActivity.class)).get();
		// A 0 is typed and erased, so the field is empty again before the answer 6.
		type(level, "0");
		assertEquals("0", input(level));
		level.findViewById(R.id.backout).performClick();
		Dialog pass = pass(level, "6", 6 * 500);
		assertStored("level_6_lengthispass", "level_6_length_grade", "A", "l6mark", "3500.0");
		assertPassDialog(pass, "3500.0", 3500f, R.drawable.star3);
		assertLevel6Buttons(level, pass);
	}

	@Test
	public void level4_1ToolsEmptyWrongAndTimeOut() throws Exception {
		ActivityController<Level_4_1_LengthActivity> level = withTools(Level_4_1_LengthActivity.class,
				levelIntent(Level_4_1_LengthActivity.class));
		// The index of the shown question selects the hint the hint tool must show.
		int question = questionOf(level.get(), R.id.text2, R.string.level_4_1_length_right,
				R.string.level_4_1_length_right2, R.string.level_4_1_length_right3);
		int[] hints = { R.string.length_4_1, R.string.length_4_2, R.string.length_4_3 };
		// usedTime holds the elapsed time, each miss costs 15, the limit is 150, and restart goes
		// back to part one.
		checkPlay(level, hints[question], a -> a.usedTime, (a, t) -> a.usedTime = t, 15, 150,
				Level_4_1_LengthActivity.class);
	}

	@Test
	public void level4_2ToolsEmptyWrongAndTimeOut() throws Exception {
		ActivityController<Level_4_2_LengthActivity> level = withTools(Level_4_2_LengthActivity.class,
				levelIntent(Level_4_2_LengthActivity.class).putExtra("wrongTimes", 0).putExtra("usedTime", 0));
		int question = questionOf(level.get(), R.id.text1, R.string.level_4_2_length_left,
				R.string.level_4_2_length_left2, R.string.level_4_2_length_left3);
		int[] hints = { R.string.length_4_1_1, R.string.length_4_2_2, R.string.length_4_3_3 };
		// Restart from part two also goes to level 4-1.
		checkPlay(level, hints[question], a -> a.usedTime, (a, t) -> a.usedTime = t, 15, 150,
				Level_4_1_LengthActivity.class);
	}

	@Test
	public void level5_1ToolsEmptyWrongAndTimeOut() throws Exception {
		// The stored 2880.0 with grade B must appear on the lost dialog with two stars.
		prefs().edit().putString("l5mark", "2880.0").putString("level_5_length_grade", "B").commit();
		ActivityController<Level_5_1_LengthActivity> level = withTools(Level_5_1_LengthActivity.class,
				levelIntent(Level_5_1_LengthActivity.class));
		int question = questionOf(level.get(), R.id.text2, R.string.level_5_1_length_right,
				R.string.level_5_1_length_right2, R.string.level_5_1_length_right3);
		int[] hints = { R.string.length_5_1, R.string.length_5_2, R.string.length_5_3 };
		Dialog lost = checkPlay(level, hints[question], a -> a.usedTime, (a, t) -> a.usedTime = t, 14, 140,
				Level_5_1_LengthActivity.class);
		assertEquals("2880.0", text(lost, R.id.time_high_score));
		assertEquals(R.drawable.star2, resId(lost.findViewById(R.id.time_hight_star).getBackground()));
	}

	@Test
	public void level5_2ToolsEmptyWrongAndTimeOut() throws Exception {
		ActivityController<Level_5_2_LengthActivity> level = withTools(Level_5_2_LengthActivity.class,
				levelIntent(Level_5_2_LengthActivity.class).putExtra("wrongTimes", 0).putExtra("usedTime", 0));
		int question = questionOf(level.get(), R.id.text1, R.string.level_5_2_length_left,
				R.string.level_5_2_length_left2, R.string.level_5_2_length_left3);
		int[] hints = { R.string.length_5_1_1, R.string.length_5_2_2, R.string.length_5_3_3 };
		checkPlay(level, hints[question], a -> a.usedTime, (a, t) -> a.usedTime = t, 14, 140,
				Level_5_1_LengthActivity.class);
	}

	@Test
	public void level6_1ToolsEmptyWrongAndTimeOut() throws Exception {
		checkPlay(withTools(Level_6_1_LengthActivity.class, levelIntent(Level_6_1_LengthActivity.class)),
				R.string.length_6_1, a -> a.penalty, (a, t) -> a.penalty = t, 13, 130, null);
	}

	@Test
	public void level6_2ToolsEmptyWrongAndTimeOut() throws Exception {
		prefs().edit().putString("l6mark", "3150.0").putString("level_6_length_grade", "B").commit();
		Dialog lost = checkPlay(withTools(Level_6_2_LengthActivity.class, levelIntent(Level_6_2_LengthActivity.class)),
				R.string.length_6_2, a -> a.wrongPenalty, (a, t) -> a.wrongPenalty = t, 13, 130, null);
		assertEquals("3150.0", text(lost, R.id.time_high_score));
		assertEquals(R.drawable.star2, resId(lost.findViewById(R.id.time_hight_star).getBackground()));
	}

	@Test
	public void level6_2TenWrongWithTheTimeToolThenRightIsGradeC() throws Exception {
		Level_6_2_LengthActivity level = withTools(Level_6_2_LengthActivity.class,
				levelIntent(Level_6_2_LengthActivity.class)).resume().visible().get();
		// Nine misses at 13 each make 117, the time tool takes 10 off for 107, and the tenth miss
		// brings 120 plus any ticks, still under the 130 limit.
		for (int i = 0; i < 9; i++) {
			wrongAnswer(level);
		}
		level.findViewById(R.id.tool1).performClick();
		wrongAnswer(level);
		assertTrue(level.wrongPenalty < 130);
		Dialog pass = pass(level, "5", 5 * 300);
		// Ten misses bring the mark down to 0 with one star.
		assertEquals(0f, Float.parseFloat(text(pass, R.id.score)), 0f);
		assertEquals(R.drawable.star1, resId(pass.findViewById(R.id.star).getBackground()));
	}

	@Test
	public void level6_3ToolsEmptyWrongAndTimeOut() throws Exception {
		checkPlay(withTools(Level_6_3_LengthActivity.class, levelIntent(Level_6_3_LengthActivity.class)),
				R.string.length_6_3, a -> a.usedTime, (a, t) -> a.usedTime = t, 13, 130, null);
	}

	/** Sets a screen's elapsed time. */
	private interface TimeSetter<T> {
		void set(T level, int time);
	}

	/**
	 * With both tools owned: the hint and time tools, OK on an empty and on a wrong answer, Back and
	 * Menu, then (once the screen resumes) the countdown's end and the lost dialog's buttons. Returns
	 * the lost dialog.
	 */
	private <T extends Activity> Dialog checkPlay(ActivityController<T> screen, int hint, ToIntFunction<T> elapsed,
			TimeSetter<T> setElapsed, int penalty, int limit, Class<?> restart) throws Exception {
		T level = screen.get();
		View timeTool = level.findViewById(R.id.tool1);
		View hintTool = level.findViewById(R.id.tool2);
		// withTools owned both tools, so both buttons start visible.
		assertEquals(View.VISIBLE, timeTool.getVisibility());
		assertEquals(View.VISIBLE, hintTool.getVisibility());

		// The hint tool shows the question's hint as a toast, hides itself and marks the hint as
		// used.
		hintTool.performClick();
		assertEquals(level.getString(hint), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, hintTool.getVisibility());
		assertEquals("haven't", prefs().getString("hint_tool_status", null));
		// Elapsed 25 and then the time tool gives 15: the tool takes 10 off.
		setElapsed.set(level, 25);
		timeTool.performClick();
		assertEquals(15, elapsed.applyAsInt(level));
		// Reset to 7 so the empty and wrong answers below are measured from a known value.
		setElapsed.set(level, 7);
		assertEquals(View.INVISIBLE, timeTool.getVisibility());
		assertEquals("haven't", prefs().getString("time_tool_status", null));

		level.findViewById(R.id.ok_button).performClick();
		assertEquals(level.getString(R.string.pleaseprintanswer), ShadowToast.getTextOfLatestToast());
		// An empty answer costs no time.
		assertEquals(7, elapsed.applyAsInt(level));
		type(level, "99");
		level.findViewById(R.id.ok_button).performClick();
		assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.wrong_image));
		assertEquals("", input(level));
		// A wrong answer adds the penalty: for level 4, 7 + 15 = 22.
		assertEquals(7 + penalty, elapsed.applyAsInt(level));

		// Back key down and Menu key up must each start translucentMenu.
		level.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(translucentMenu.class.getName(), nextStarted(level).getComponent().getClassName());
		level.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertEquals(translucentMenu.class.getName(), nextStarted(level).getComponent().getClassName());

		// The elapsed time is set to the limit while paused; resume starts the countdown, which
		// then shows the lost dialog.
		setElapsed.set(level, limit);
		screen.resume().visible();
		Dialog lost = waitForDialog();
		assertTrue(lost.isShowing());
		// Only the lost dialog has time_restart, which tells it apart from a pass dialog.
		assertNotNull(lost.findViewById(R.id.time_restart));
		click(lost, R.id.time_standings);
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		click(lost, R.id.time_restart);
		Intent again = nextStarted(level);
		// A null restart accepts any level-6 screen.
		if (restart == null) {
			assertLevel6(again);
		} else {
			assertLevel(restart, again);
		}
		click(lost, R.id.time_return_home);
		assertHome(nextStarted(level));
		assertFalse(lost.isShowing());
		// Returned so callers can check its high score and stars.
		return lost;
	}

	/** Waits (a few seconds at most) for the screen's own thread to start the next screen. */
	private static void waitUntilStarted(Activity level) throws InterruptedException {
		// 50 rounds of 100 ms, about five seconds; on time-out it returns quietly and the
		// following nextStarted check fails instead.
		for (int i = 0; i < 50 && shadowOf(level).peekNextStartedActivity() == null; i++) {
			waitFor(100);
		}
	}

	/** Waits (a few seconds at most) for the screen's own timer or thread to show a dialog. */
	private static Dialog waitForDialog() throws InterruptedException {
		// Any dialog ends the wait, so it must be the first dialog this test opens.
		for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
			waitFor(100);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Types the right answer, lets the pass animation play and returns the pass dialog. */
	private static Dialog pass(Activity level, String answer, long animationMillis)
			throws InterruptedException {
		// TestSupport.type only enters digits here, so OK is pressed separately.
		type(level, answer);
		level.findViewById(R.id.ok_button).performClick();
		Thread.interrupted();
		// The left-goods view is gone as soon as the right answer is submitted.
		assertEquals(View.GONE, level.findViewById(R.id.left_goods).getVisibility());
		// Runs the animation time plus a 500 ms margin on the looper clock before waiting for the
		// dialog.
		runFor(animationMillis + 500);
		Dialog pass = waitForDialog();
		// Only the pass dialog has next_level, which tells it apart from the lost dialog.
		assertNotNull(pass.findViewById(R.id.next_level));
		return pass;
	}

	private static void assertStored(String passKey, String gradeKey, String grade, String markKey, String mark) {
		assertEquals("pass", prefs().getString(passKey, null));
		assertEquals(grade, prefs().getString(gradeKey, null));
		// Marks are compared as stored strings, such as "2900.0".
		assertEquals(mark, prefs().getString(markKey, null));
	}

	private static void assertPassDialog(Dialog pass, String score, float high, int star) {
		assertEquals(score, text(pass, R.id.score));
		// The high score is compared as a number, but the score above as text.
		assertEquals(high, Float.parseFloat(text(pass, R.id.high_score)), 0f);
		assertEquals(star, resId(pass.findViewById(R.id.star).getBackground()));
		// Used when this run is the best so far, so both star views show the same drawable.
		assertEquals(star, resId(pass.findViewById(R.id.hight_star).getBackground()));
	}

	/** Scoreboard, key (grade A), restart and home of a pass dialog. */
	private static void assertPassButtons(Activity level, Dialog pass, Class<?> restart) {
		click(pass, R.id.standings);
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		View key = pass.findViewById(R.id.key);
		// The key has no background below grade A, so it is pressed only when it has one.
		if (key.getBackground() != null) {
			assertEquals(R.anim.key, resId(key.getBackground()));
			key.performClick();
			assertEquals(Knowledge_TreasureActivity.class.getName(), nextStarted(level).getComponent().getClassName());
		}
		click(pass, R.id.restart);
		// null means any level-6 screen may be restarted.
		if (restart == null) {
			assertLevel6(nextStarted(level));
		} else {
			assertLevel(restart, nextStarted(level));
		}
		click(pass, R.id.return_home);
		assertHome(nextStarted(level));
		assertFalse(pass.isShowing());
	}

	/** Level 6's pass dialog: its next-level button asks whether to go on to the area levels. */
	private static void assertLevel6Buttons(Activity level, Dialog pass) {
		assertPassButtons(level, pass, null);
		// next_level opens a yes/no alert; yes leads to area select once the main looper has
		// idled.
		click(pass, R.id.next_level);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Selects_AreaProblemActivity.class.getName(), nextStarted(level).getComponent().getClassName());
		// Pressed a second time for a new alert, where no leads home.
		click(pass, R.id.next_level);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertHome(nextStarted(level));
	}

	private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		// setup() creates, starts, resumes and shows the screen, so its countdown runs at once.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		opened.add(controller);
		return controller;
	}

	private <T extends Activity> T follow(Class<T> screen, Intent intent) {
		// The intent must target the expected screen; it is then opened with that same intent, so
		// its extras arrive.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent).get();
	}

	/** The intent a level-select button gives. */
	private static Intent levelIntent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("levelStatus", "1");
	}

	/** Which of the questions the screen shows. */
	private static int questionOf(Activity level, int textId, int... questions) {
		String shown = ((TextView) level.findViewById(textId)).getText().toString();
		for (int i = 0; i < questions.length; i++) {
			// Returns the index of the first question string that matches the shown text; an
			// unknown text fails the test, so -1 is never used.
			if (shown.equals(level.getString(questions[i]))) {
				return i;
			}
		}
		fail("unknown question: " + shown);
		return -1;
	}

	private static String answerOf(Activity level, int textId, int[] questions, String... answers) {
		return answers[questionOf(level, textId, questions)];
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private static void assertLevel6(Intent intent) {
		String name = intent.getComponent().getClassName();
		// Accepts Level_6_1, Level_6_2 or Level_6_3 in any package.
		assertTrue(name, name.matches(".*\\.Level_6_[123]_LengthActivity"));
	}

	private static void assertHome(Intent intent) {
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// Going home must also set FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
