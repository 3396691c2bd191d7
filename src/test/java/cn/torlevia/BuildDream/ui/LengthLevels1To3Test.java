/*
 * Robolectric tests that play length levels 1 to 3 through their own buttons: digits and OK are
 * typed, the pass or time-out dialog is awaited, and then the stored preferences, the dialog text
 * and the screen each dialog button starts are checked. Every screen is started through open or
 * start, which record its controller in opened so leaveScreens can pause it after the test. A pass
 * runs passDialog, then awaitDialog, then clickPassButtons; each level-3 first stage instead runs
 * passFirstStage, which follows the intent it starts into level 3-2. The paths helper walks the
 * losing side and forces the time-out by writing the screen's elapsed-time field by reflection.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.nextStarted;
import static cn.torlevia.BuildDream.ui.TestSupport.ownTools;
import static cn.torlevia.BuildDream.ui.TestSupport.pauseAll;
import static cn.torlevia.BuildDream.ui.TestSupport.prefs;
import static cn.torlevia.BuildDream.ui.TestSupport.runFor;
import static cn.torlevia.BuildDream.ui.TestSupport.start;
import static cn.torlevia.BuildDream.ui.TestSupport.text;
import static cn.torlevia.BuildDream.ui.TestSupport.wrongAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Length levels 1 to 3, each opened as its level-select button (or the level before it) opens it. */
@RunWith(RobolectricTestRunner.class)
public class LengthLevels1To3Test {

	/**
	 * The restart and next-level buttons may start any one of a level's three screens, so
	 * assertStarted accepts any class in these arrays; a match on LEVEL_3 also makes it check the
	 * levelStatus extra.
	 */
	private static final Class<?>[] LEVEL_1 = { Level_1_1_LengthActivity.class,
			Level_1_2_LengthActivity.class, Level_1_3_LengthActivity.class };
	private static final Class<?>[] LEVEL_2 = { Level_2_1_LengthActivity.class,
			Level_2_2_LengthActivity.class, Level_2_3_LengthActivity.class };
	private static final Class<?>[] LEVEL_3 = { Level_3_1_LengthActivity.class,
			Level_3_1_2_LengthActivity.class, Level_3_1_3_LengthActivity.class };

	/**
	 * Filled by open and by passFirstStage in start order; leaveScreens pauses every entry.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	@Before
	public void freshProcessFlags() {
		// Called before every test, so each test starts from TestSupport's fresh state rather than
		// one left by an earlier test.
		TestSupport.freshProcessFlags();
	}

	/** Leaving a screen stops its countdown, as onPause does. */
	@After
	public void leaveScreens() {
		pauseAll(opened);
	}

	@Test
	public void level11RightAnswerBeatsTheEarlierMarkWithGradeA() throws Exception {
		// This screen stores a mark only over a lower one.
		prefs().edit().putString("l1mark", "900").putString("level_1_length_grade", "C").commit();
		// Opened with the extras a level-select button gives; a right answer scores 2000, which
		// beats the stored 900 and so replaces grade C with A.
		Activity level = open(Level_1_1_LengthActivity.class, select());
		passDialog(level, "3", "2000", "l1mark", "level_1_length_grade", "level_1_lengthispass", "A",
				LEVEL_1, LEVEL_2);
	}

	@Test
	public void level12RightAnswerPassesWithGradeA() throws Exception {
		Activity level = open(Level_1_2_LengthActivity.class, select());
		passDialog(level, "5", "2000", "l1mark", "level_1_length_grade", "level_1_lengthispass", "A",
				LEVEL_1, LEVEL_2);
	}

	@Test
	public void level13RightAnswerDropsFourLemonsThenPasses() throws Exception {
		Level_1_3_LengthActivity level = open(Level_1_3_LengthActivity.class, select());
		passDialog(level, "4", "2000", "l1mark", "level_1_length_grade", "level_1_lengthispass", "A",
				LEVEL_1, LEVEL_2);
		// After the pass, the fourth lemon view must be showing.
		assertEquals(View.VISIBLE, level.goods4.getVisibility());
	}

	@Test
	public void level21RightAnswerPassesWithGradeA() throws Exception {
		Activity level = open(Level_2_1_LengthActivity.class, select());
		// Level 2 screens score 2300 for an answer with no misses, where level 1 scores 2000, and
		// their next-level button may start any level-3 screen.
		passDialog(level, "4", "2300", "l2mark", "level_2_length_grade", "level_2_lengthispass", "A",
				LEVEL_2, LEVEL_3);
	}

	@Test
	public void level22RightAnswerPassesWithGradeA() throws Exception {
		Activity level = open(Level_2_2_LengthActivity.class, select());
		passDialog(level, "5", "2300", "l2mark", "level_2_length_grade", "level_2_lengthispass", "A",
				LEVEL_2, LEVEL_3);
	}

	/** The grade bands at their edges: one miss is the top of B; eleven take the mark below 0, a C. */
	@Test
	public void level22OneMissIsGradeBAndElevenAreGradeC() throws Exception {
		Level_2_2_LengthActivity level = open(Level_2_2_LengthActivity.class, select());
		// One wrong answer before the right one must land on the top edge of band B.
		wrongAnswer(level);
		type(level, "5");
		assertEquals("B", level.gradeLetter);
		// A new screen starts with no misses, so the eleven wrong answers below are not added to
		// the first one.
		level = open(Level_2_2_LengthActivity.class, select());
		for (int i = 0; i < 11; i++)
			wrongAnswer(level);
		type(level, "5");
		assertEquals("C", level.gradeLetter);
	}

	@Test
	public void level23RightAnswerPassesWithGradeA() throws Exception {
		Activity level = open(Level_2_3_LengthActivity.class, select());
		passDialog(level, "5", "2300", "l2mark", "level_2_length_grade", "level_2_lengthispass", "A",
				LEVEL_2, LEVEL_3);
	}

	@Test
	public void level31RightAnswerLeadsOnToLevel32WhichPasses() throws Exception {
		Level_3_1_LengthActivity first = open(Level_3_1_LengthActivity.class, select());
		// Answer 3 here; passFirstStage also plays level 3-2 through to its pass dialog.
		passFirstStage(first, "3");
	}

	@Test
	public void level312RightAnswerLeadsOnToLevel32() throws Exception {
		Level_3_1_2_LengthActivity first = open(Level_3_1_2_LengthActivity.class, select());
		passFirstStage(first, "4");
	}

	@Test
	public void level313RightAnswerLeadsOnToLevel32() throws Exception {
		Level_3_1_3_LengthActivity first = open(Level_3_1_3_LengthActivity.class, select());
		passFirstStage(first, "3");
		// The right answer takes OK away, so a second press cannot start level 3-2 again.
		assertFalse(first.findViewById(R.id.ok_button).isEnabled());
	}

	@Test
	public void level32CountsTheWrongAnswersOfTheFirstStage() throws Exception {
		Bundle extras = select();
		// Two misses and 30 used seconds, passed in the intent the way a first stage passes them
		// on.
		extras.putInt("wrongTimes", 2);
		extras.putInt("usedTime", 30);
		Level_3_2_LengthActivity level = open(Level_3_2_LengthActivity.class, extras);
		// The screen takes its used time from the intent extras instead of starting at zero.
		assertEquals(30, level.usedTime);
		type(level, answerOf(level));
		Dialog pass = awaitDialog();
		// (1000 - 2 * 100) * 2.6 is 2080, grade B, which earns no key.
		assertMark("2080", text(pass, R.id.score));
		assertEquals("B", prefs().getString("level_3_length_grade", null));
		assertFalse(pass.findViewById(R.id.key).hasOnClickListeners());
		assertEquals("pass", prefs().getString("level_3_lengthispass", null));
	}

	@Test
	public void level11EmptyWrongToolsMenuAndTimeOut() throws Exception {
		// The arguments name the int field that holds the time used, the limit that ends the
		// countdown, the expected hint string and the high score the lost dialog must show.
		paths(Level_1_1_LengthActivity.class, select(), "penalty", 180, R.string.length_1_1, "0", LEVEL_1);
	}

	@Test
	public void level12EmptyWrongToolsMenuAndTimeOut() throws Exception {
		paths(Level_1_2_LengthActivity.class, select(), "penaltyTotal", 180, R.string.length_1_2, "0",
				LEVEL_1);
	}

	@Test
	public void level13EmptyWrongToolsMenuAndTimeOut() throws Exception {
		paths(Level_1_3_LengthActivity.class, select(), "penalty", 180, R.string.length_1_3, "0", LEVEL_1);
	}

	@Test
	public void level21EmptyWrongToolsMenuAndTimeOut() throws Exception {
		paths(Level_2_1_LengthActivity.class, select(), "usedTime", 170, R.string.length_2_1, "0",
				LEVEL_2);
	}

	@Test
	public void level22EmptyWrongToolsMenuAndTimeOut() throws Exception {
		// Level 2-2's lost dialog must show an empty high score.
		paths(Level_2_2_LengthActivity.class, select(), "wrongPenalty", 170, R.string.length_2_2, "",
				LEVEL_2);
	}

	@Test
	public void level23EmptyWrongToolsMenuAndTimeOut() throws Exception {
		// null skips the high-score check for level 2-3.
		paths(Level_2_3_LengthActivity.class, select(), "penalty", 170, R.string.length_2_3, null,
				LEVEL_2);
	}

	@Test
	public void level31EmptyWrongToolsMenuAndTimeOut() throws Exception {
		paths(Level_3_1_LengthActivity.class, select(), "penalty", 160, R.string.length_3_1, "0", LEVEL_3);
	}

	@Test
	public void level312EmptyWrongToolsMenuAndTimeOut() throws Exception {
		paths(Level_3_1_2_LengthActivity.class, select(), "penaltyOffset", 160, R.string.length_3_2, "0",
				LEVEL_3);
	}

	@Test
	public void level313EmptyWrongToolsMenuAndTimeOut() throws Exception {
		paths(Level_3_1_3_LengthActivity.class, select(), "penaltyOffset", 160, R.string.length_3_3, "0",
				LEVEL_3);
	}

	@Test
	public void level32EmptyWrongToolsMenuAndTimeOut() throws Exception {
		Bundle extras = select();
		extras.putInt("wrongTimes", 0);
		extras.putInt("usedTime", 0);
		// A hint of 0 makes paths read the hint string id from the screen's lengthHintRes field.
		paths(Level_3_2_LengthActivity.class, extras, "usedTime", 160, 0, "0", LEVEL_3);
	}

	/** The extras every level-select button hands on. */
	private static Bundle select() {
		Bundle extras = new Bundle();
		// assertStarted checks this same "1" on every intent that goes to a level-3 screen.
		extras.putString("levelStatus", "1");
		return extras;
	}

	private <T extends Activity> T open(Class<T> screen, Bundle extras) {
		// The extras are put on an intent aimed at the screen; start launches it and adds its
		// controller to opened.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
		return start(opened, screen, intent);
	}

	private static void type(Activity level, String digits) {
		// Enters the digits through TestSupport and then presses OK, so every call here submits a
		// full answer.
		TestSupport.type(level, digits);
		level.findViewById(R.id.ok_button).performClick();
	}

	/** Lets the animations (main looper clock) and the code's own threads (real time) run. */
	private static Dialog awaitDialog() throws InterruptedException {
		// The dialog already showing is remembered, so only a newer one ends the wait.
		Dialog shown = ShadowDialog.getLatestDialog();
		// At most 150 rounds of 40 ms real sleep plus 100 ms of looper time, about 6 s real and 15
		// s on the looper clock; the sleep lets background threads run while runFor advances the
		// animations.
		for (int i = 0; i < 150 && (ShadowDialog.getLatestDialog() == shown); i++) {
			Thread.sleep(40);
			runFor(100);
		}
		// Fails if no new dialog appeared or if it has already been dismissed.
		assertTrue(ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private void passDialog(Activity level, String answer, String score, String markKey, String gradeKey,
			String passKey, String grade, Class<?>[] sameLevel, Class<?>[] nextLevel) throws Exception {
		type(level, answer);
		Dialog pass = awaitDialog();
		// The mark is compared as a number, but the stored mark must then match the dialog's text
		// character for character.
		assertMark(score, text(pass, R.id.score));
		assertEquals(text(pass, R.id.score), prefs().getString(markKey, null));
		assertEquals(grade, prefs().getString(gradeKey, null));
		assertEquals("pass", prefs().getString(passKey, null));
		clickPassButtons(level, pass, sameLevel, nextLevel);
	}

	private void clickPassButtons(Activity level, Dialog pass, Class<?>[] sameLevel, Class<?>[] nextLevel) {
		// Home is pressed last because the dialog is expected to be closed afterwards.
		pass.findViewById(R.id.standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		// Only grade-A passes reach this helper, so the key button must be visible and must lead
		// to the treasure screen.
		assertEquals(View.VISIBLE, pass.findViewById(R.id.key).getVisibility());
		pass.findViewById(R.id.key).performClick();
		assertStarted(level, Knowledge_TreasureActivity.class);
		pass.findViewById(R.id.restart).performClick();
		// Restart may land on any screen of the same level.
		assertStarted(level, sameLevel);
		pass.findViewById(R.id.next_level).performClick();
		assertStarted(level, nextLevel);
		pass.findViewById(R.id.return_home).performClick();
		assertStarted(level, MainActivity.class);
		assertFalse(pass.isShowing());
	}

	private void passFirstStage(Activity first, String answer) throws Exception {
		// The first stage stores its mark as soon as OK is pressed, before level 3-2 opens.
		type(first, answer);
		assertMark("2600", prefs().getString("l3mark", null));
		Intent next = null;
		// Polls the same way awaitDialog does, until the first stage has started another activity.
		for (int i = 0; i < 150 && (next = nextStarted(first)) == null; i++) {
			Thread.sleep(40);
			runFor(100);
		}
		assertEquals(Level_3_2_LengthActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("levelStatus"));
		assertEquals(0, next.getIntExtra("wrongTimes", -1));
		// A delta of 1 accepts a used time of 0 or 1, since the countdown may tick once while the
		// test waits.
		assertEquals(0, next.getIntExtra("usedTime", -1), 1);

		// Level 3-2 is started with the very intent the first stage built, so its extras reach it.
		Level_3_2_LengthActivity second = start(opened, Level_3_2_LengthActivity.class, next);
		type(second, answerOf(second));
		Dialog pass = awaitDialog();
		assertMark("2600", text(pass, R.id.score));
		assertEquals("A", prefs().getString("level_3_length_grade", null));
		assertEquals("pass", prefs().getString("level_3_lengthispass", null));
		// Level 3-2's next-level button must start level 4-1.
		clickPassButtons(second, pass, LEVEL_3, new Class<?>[] { Level_4_1_LengthActivity.class });
	}

	/** Level 3-2 shows one of three questions; its first line tells the answer, as it tells a child. */
	private static String answerOf(Level_3_2_LengthActivity level) {
		// The shown question picks the answer: left gives 2, left2 gives 4, left3 gives 6; any
		// other text fails the last assertEquals.
		String question = ((TextView) level.findViewById(R.id.text1)).getText().toString();
		if (question.equals(level.getString(R.string.level_3_2_length_left)))
			return "2";
		if (question.equals(level.getString(R.string.level_3_2_length_left2)))
			return "4";
		assertEquals(level.getString(R.string.level_3_2_length_left3), question);
		return "6";
	}

	private <T extends Activity> void paths(Class<T> screen, Bundle extras, String elapsed, int limit,
			int hint, String highScore, Class<?>[] sameLevel) throws Exception {
		// Both tools are owned before the screen opens, so tool1 and tool2 can be pressed below.
		ownTools();
		T level = open(screen, extras);
		TextView answer = (TextView) level.findViewById(R.id.result);

		// An empty answer gives the please-enter toast and costs no time.
		type(level, "");
		assertEquals(level.getString(R.string.pleaseprintanswer), ShadowToast.getTextOfLatestToast());
		assertEquals(0, get(level, elapsed), 1);

		// 9, then 8, then backspace leaves "9" in the result field.
		level.findViewById(R.id.num9).performClick();
		level.findViewById(R.id.num8).performClick();
		level.findViewById(R.id.backout).performClick();
		assertEquals("9", answer.getText().toString());
		type(level, "9");
		// A wrong answer shows a toast whose view holds the wrong image, clears the field and adds
		// a tenth of the limit: a limit of 180 adds 18.
		assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.wrong_image));
		assertEquals("", answer.getText().toString());
		assertEquals(limit / 10, get(level, elapsed), 1);

		level.findViewById(R.id.tool2).performClick();
		if (hint == 0)
			hint = get(level, "lengthHintRes");
		assertEquals(level.getString(hint), ShadowToast.getTextOfLatestToast());
		assertEquals("haven't", prefs().getString("hint_tool_status", null));
		assertEquals(View.INVISIBLE, level.findViewById(R.id.tool2).getVisibility());
		set(level, elapsed, 25);
		level.findViewById(R.id.tool1).performClick();
		assertEquals(15, get(level, elapsed), 1);
		assertEquals("haven't", prefs().getString("time_tool_status", null));
		assertEquals(View.INVISIBLE, level.findViewById(R.id.tool1).getVisibility());

		// Back key down and Menu key up must each start translucentMenu.
		level.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertStarted(level, translucentMenu.class);
		level.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertStarted(level, translucentMenu.class);

		set(level, elapsed, limit - 1);
		Dialog lost = awaitDialog();
		if (highScore != null)
			assertEquals(highScore, text(lost, R.id.time_high_score));
		lost.findViewById(R.id.time_standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		lost.findViewById(R.id.time_restart).performClick();
		assertStarted(level, sameLevel);
		lost.findViewById(R.id.time_return_home).performClick();
		assertStarted(level, MainActivity.class);
		assertFalse(lost.isShowing());
	}

	private static void assertStarted(Activity from, Class<?>... choices) {
		// Takes the next intent started from the screen; a null intent fails the assertion, whose
		// message lists the allowed class names.
		Intent started = nextStarted(from);
		List<String> names = new ArrayList<String>();
		for (Class<?> choice : choices)
			names.add(choice.getName());
		assertTrue(started + " not in " + names, started != null
				&& names.contains(started.getComponent().getClassName()));
		// Only the first choice decides whether levelStatus is checked.
		if (Arrays.asList(LEVEL_3).contains(choices[0]))
			assertEquals("1", started.getStringExtra("levelStatus"));
	}

	/** The code formats marks with ".##", which may or may not print a ".0". */
	private static void assertMark(String expected, String shown) {
		// A tolerance of 0.001 lets "2000" match "2000.0".
		assertEquals(Float.parseFloat(expected), Float.parseFloat(shown), 0.001f);
	}

	private static int get(Activity level, String field) throws Exception {
		// The field must be an int declared by the screen's own class, since getDeclaredField does
		// not search superclasses; set works the same way.
		return level.getClass().getDeclaredField(field).getInt(level);
	}

	private static void set(Activity level, String field, int value) throws Exception {
		level.getClass().getDeclaredField(field).setInt(level, value);
	}
}
