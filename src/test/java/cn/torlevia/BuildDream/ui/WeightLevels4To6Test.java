/*
 * Robolectric tests for weight levels 4 to 6, where each level has a first part and a second part.
 * A first part is opened through Selects_WeightProblemActivity once the level before is stored as
 * passed. On a right answer it hands its miss count and used seconds to the second part as the
 * extras wrongTimes and usedTime. open builds those extras directly to start a second part.
 * variant tells which of three puzzles a screen drew, and play picks the matching answer and hint.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.assertLevel;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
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

/** Weight levels 4 to 6: each screen played through, then the empty, wrong and time-out paths. */
@RunWith(RobolectricTestRunner.class)
public class WeightLevels4To6Test {
	/**
	 * Every screen this test opened, so that stopTimers can pause them all after the test.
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
	public void level4FirstPartCarriesMissesAndTimeToTheSecond() throws Exception {
		// Storing level 3 as passed lets the level 4 button open this first part.
		Level_4_1_WeigthActivity a = openFromLevelSelect(3, R.id.weight_level4, Level_4_1_WeigthActivity.class);
		// v is the index, 0 to 2, of the puzzle the screen drew. It selects both the answer and
		// the expected hint toast.
		int v = variant(a, R.string.level_4_1_weight_left, R.string.level_4_1_weight_left2, R.string.level_4_1_weight_left3);
		// This single miss, made before play, must reach the second part as wrongTimes 1.
		wrongAnswer(a);
		play(a, v, new String[] { "10", "12", "15" }, R.string.weight_4_1, R.string.weight_4_2, R.string.weight_4_3);
		// 1900 less a tenth for the one miss gives 1710. The first part already stores this mark
		// under w4mark.
		assertMark(1710, prefs().getString("w4mark", null));
		Intent next = awaitNext(a, Level_4_2_WeigthActivity.class);
		assertEquals(1, next.getIntExtra("wrongTimes", -1));
		// 15 for the miss, 10 back from the time tool, plus the seconds that ran meanwhile
		int used = next.getIntExtra("usedTime", -1);
		// The lower bound is 15 - 10 = 5. Staying under 15 allows fewer than ten running seconds.
		assertTrue("usedTime " + used, used >= 5 && used < 15);
	}

	@Test
	public void level4SecondPartStoresThePassAndShowsTheDialog() throws Exception {
		ownTools();
		// The second part starts with no carried miss and 25 seconds already used.
		Level_4_2_WeigthActivity a = open(Level_4_2_WeigthActivity.class, 0, 25);
		int v = variant(a, R.string.level_4_2_weight_left, R.string.level_4_2_weight_left2, R.string.level_4_2_weight_left3);
		play(a, v, new String[] { "12", "14", "16" }, R.string.weight_4_1_1, R.string.weight_4_2_2, R.string.weight_4_3_3);
		// The time tool gives back 10 of the 25 carried seconds, so consumedTime stays below 25
		// unless ten seconds run during play.
		assertTrue(a.consumedTime < 25);
		// With no miss in either part, the full 1900 and an A are stored.
		assertPass("level_4", "w4mark", 1900, "A");
		Dialog d = awaitDialog(a);
		assertPassDialog(a, d, 1900, R.drawable.star3, Level_4_1_WeigthActivity.class, Level_5_1_WeigthActivity.class);
	}

	/** Ten misses, the time tool giving back time before the tenth: a mark of 0 is a C pass. */
	@Test
	public void level4SecondPartPassesWithAMarkOfZeroAsGradeC() throws Exception {
		ownTools();
		// Starting with no miss and no used time, ten misses at 190 each take the mark to 1900 -
		// 1900 = 0.
		Level_4_2_WeigthActivity a = open(Level_4_2_WeigthActivity.class, 0, 0);
		int v = variant(a, R.string.level_4_2_weight_left, R.string.level_4_2_weight_left2, R.string.level_4_2_weight_left3);
		for (int i = 0; i < 9; i++)
			wrongAnswer(a);
		// Using the time tool before the tenth miss keeps the time from running out, so the right
		// answer still passes.
		click(a, R.id.tool1);
		wrongAnswer(a);
		type(a, new String[] { "12", "14", "16" }[v]);
		click(a, R.id.ok_button);
		assertPass("level_4", "w4mark", 0, "C");
		Dialog d = awaitDialog(a);
		// A C shows one star and leaves key without a click listener.
		assertPassDialog(a, d, 0, R.drawable.star1, Level_4_1_WeigthActivity.class, Level_5_1_WeigthActivity.class);
	}

	@Test
	public void level5FirstPartLeadsToTheSecond() throws Exception {
		Level_5_1_WeigthActivity a = openFromLevelSelect(4, R.id.weight_level5, Level_5_1_WeigthActivity.class);
		int v = variant(a, R.string.level_5_1_weight_left, R.string.level_5_1_weight_left2, R.string.level_5_1_weight_left3);
		play(a, v, new String[] { "230", "300", "250" }, R.string.weight_5_1, R.string.weight_5_2, R.string.weight_5_3);
		// With no miss the full 2200 is stored.
		assertMark(2200, prefs().getString("w5mark", null));
		Intent next = awaitNext(a, Level_5_2_WeigthActivity.class);
		// A first part passed without a miss carries wrongTimes 0.
		assertEquals(0, next.getIntExtra("wrongTimes", -1));
	}

	@Test
	public void level5SecondPartWithAMissGivesGradeB() throws Exception {
		ownTools();
		// One carried miss costs a tenth of 2200, which is 220, giving 1980 and a B.
		Level_5_2_WeigthActivity a = open(Level_5_2_WeigthActivity.class, 1, 25);
		int v = variant(a, R.string.level_5_2_weight_left, R.string.level_5_2_weight_left2, R.string.level_5_2_weight_left3);
		play(a, v, new String[] { "20", "25", "24" }, R.string.weight_5_1_1, R.string.weight_5_2_2, R.string.weight_5_3_3);
		// On this screen the field is usedTime, not consumedTime as on level 4.
		assertTrue(a.usedTime < 25);
		assertPass("level_5", "w5mark", 1980, "B");
		Dialog d = awaitDialog(a);
		assertPassDialog(a, d, 1980, R.drawable.star2, Level_5_1_WeigthActivity.class, Level_6_1_WeigthActivity.class);
	}

	@Test
	public void level6FirstPartLeadsToTheSecond() throws Exception {
		Level_6_1_WeigthActivity a = openFromLevelSelect(5, R.id.weight_level6, Level_6_1_WeigthActivity.class);
		int v = variant(a, R.string.level_6_1_weight_left, R.string.level_6_1_weight_left2, R.string.level_6_1_weight_left3);
		play(a, v, new String[] { "10000", "20000", "30000" }, R.string.weight_6_1, R.string.weight_6_2, R.string.weight_6_3);
		assertMark(2500, prefs().getString("w6mark", null));
		Intent next = awaitNext(a, Level_6_2_WeigthActivity.class);
		// Level 6's first part hands on levelStatus "1", the same extra that open gives.
		assertEquals("1", next.getStringExtra("levelStatus"));
	}

	@Test
	public void level6SecondPartOffersTheLengthProblems() throws Exception {
		ownTools();
		Level_6_2_WeigthActivity a = open(Level_6_2_WeigthActivity.class, 0, 25);
		int v = variant(a, R.string.level_6_2_weight_left, R.string.level_6_2_weight_left2, R.string.level_6_2_weight_left3);
		play(a, v, new String[] { "2000", "2500", "3000" }, R.string.weight_6_1_1, R.string.weight_6_2_2, R.string.weight_6_3_3);
		assertTrue(a.usedTime < 25);
		assertPass("level_6", "w6mark", 2500, "A");
		Dialog d = awaitDialog(a);
		// next is null because the last weight level's next_level opens a prompt rather than a
		// screen. That prompt is answered below.
		assertPassDialog(a, d, 2500, R.drawable.star3, Level_6_1_WeigthActivity.class, null);
		// Yes on the gotonext prompt leads to the length problems, and No leads to the main
		// screen. The same pass dialog is used for both answers.
		assertScreen(Selects_LengthProblemActivity.class, answerNextLevelPrompt(a, d, DialogInterface.BUTTON_POSITIVE));
		assertScreen(MainActivity.class, answerNextLevelPrompt(a, d, DialogInterface.BUTTON_NEGATIVE));
	}

	/** Every screen: OK on an empty answer, ten misses that use up the time, the lost dialog. */
	@Test
	public void missesUseUpTheTimeAndTheLostDialogOffersARestart() throws Exception {
		// Second parts are given a carried miss count of 0 and 0 seconds. First parts get -1, so
		// no carry extras are added.
		Activity[] all = { open(Level_4_1_WeigthActivity.class, -1, 0), open(Level_4_2_WeigthActivity.class, 0, 0),
				open(Level_5_1_WeigthActivity.class, -1, 0), open(Level_5_2_WeigthActivity.class, 0, 0),
				open(Level_6_1_WeigthActivity.class, -1, 0), open(Level_6_2_WeigthActivity.class, 0, 0) };
		// Restart from either part of a level must go back to that level's first part.
		Class<?>[] restart = { Level_4_1_WeigthActivity.class, Level_4_1_WeigthActivity.class,
				Level_5_1_WeigthActivity.class, Level_5_1_WeigthActivity.class,
				Level_6_1_WeigthActivity.class, Level_6_1_WeigthActivity.class };
		for (Activity a : all) {
			// OK with nothing typed shows the pleaseprintanswer toast before the ten misses begin.
			click(a, R.id.ok_button);
			assertEquals(a.getString(R.string.pleaseprintanswer), ShadowToast.getTextOfLatestToast());
			for (int i = 0; i < 10; i++)
				wrongAnswer(a);
		}
		for (int i = 0; i < all.length; i++) {
			Activity a = all[i];
			Dialog d = awaitDialog(a);
			assertEquals("0", ((TextView) d.findViewById(R.id.time_high_score)).getText().toString());
			d.findViewById(R.id.time_standings).performClick();
			assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
			d.findViewById(R.id.time_restart).performClick();
			assertLevel(restart[i], nextStarted(a));
			d.findViewById(R.id.time_return_home).performClick();
			assertScreen(MainActivity.class, nextStarted(a));
			assertFalse(d.isShowing());
		}
	}

	/**
	 * Presses next_level on the pass dialog, checks the prompt's title, presses the given button
	 * and returns the screen that opens.
	 */
	private static Intent answerNextLevelPrompt(Activity a, Dialog d, int button) {
		d.findViewById(R.id.next_level).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.gotonext), shadowOf(prompt).getTitle().toString());
		// An AlertDialog button click reaches its listener through a message on the main looper.
		// The looper is idled so that the started intent is recorded before nextStarted reads it.
		prompt.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return nextStarted(a);
	}

	/** Opens the level select with the level before passed, and the screen its button opens. */
	private <T extends Activity> T openFromLevelSelect(int passed, int button, Class<T> screen) {
		ownTools();
		// commit writes before the level select starts, so the select screen reads the level
		// before as passed.
		prefs().edit().putString("level_" + passed + "_weigthispass", "pass").commit();
		Selects_WeightProblemActivity select = TestSupport.start(Selects_WeightProblemActivity.class);
		select.findViewById(button).performClick();
		Intent intent = nextStarted(select);
		// The button must open exactly this screen, and the same intent, with whatever extras the
		// select put on it, then starts it.
		assertLevel(screen, intent);
		return start(screens, screen, intent);
	}

	/** Opens a screen with the extras its opener gives; a negative miss count opens a first part. */
	private <T extends Activity> T open(Class<T> screen, int wrongTimes, int usedTime) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("levelStatus", "1");
		// First parts start without carry extras, as the level select opens them.
		if (wrongTimes >= 0)
			intent.putExtra("wrongTimes", wrongTimes).putExtra("usedTime", usedTime);
		return start(screens, screen, intent);
	}

	/** Both tools, a slip mended by backout, Back opening the menu, then OK on the right answer. */
	private static void play(Activity a, int v, String[] answers, int... hints) {
		click(a, R.id.tool2);
		assertEquals(a.getString(hints[v]), ShadowToast.getTextOfLatestToast());
		click(a, R.id.tool1);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool1).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tool2).getVisibility());
		assertEquals("haven't", prefs().getString("time_tool_status", null));
		assertEquals("haven't", prefs().getString("hint_tool_status", null));
		type(a, answers[v] + "7");
		click(a, R.id.backout);
		assertEquals(answers[v], input(a));
		// Unlike the level 1 to 3 play, only Back is pressed here, not Menu.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertScreen(translucentMenu.class, nextStarted(a));
		click(a, R.id.ok_button);
	}

	private static void assertPass(String level, String markKey, float mark, String grade) {
		assertEquals("pass", prefs().getString(level + "_weigthispass", null));
		assertMark(mark, prefs().getString(markKey, null));
		assertEquals(grade, prefs().getString(level + "_Weight_grade", null));
	}

	/** Score, grade stars and high score, then the scoreboard, knowledge, restart, next and home. */
	private static void assertPassDialog(Activity a, Dialog d, float score, int star, Class<?> restart, Class<?> next) {
		assertMark(score, ((TextView) d.findViewById(R.id.score)).getText().toString());
		assertMark(score, ((TextView) d.findViewById(R.id.high_score)).getText().toString());
		assertEquals(star, resId(d.findViewById(R.id.star).getBackground()));
		assertEquals(star, resId(d.findViewById(R.id.hight_star).getBackground()));
		d.findViewById(R.id.standings).performClick();
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		View key = d.findViewById(R.id.key);
		// Only a three-star result, an A, wires key to the knowledge screen. Lower grades leave
		// key with no listener.
		if (star == R.drawable.star3) {
			key.performClick();
			assertScreen(Knowledge_TreasureActivity.class, nextStarted(a));
		} else {
			assertFalse(key.hasOnClickListeners());
		}
		d.findViewById(R.id.restart).performClick();
		assertLevel(restart, nextStarted(a));
		// A null next skips this check for level 6, whose next_level is handled by
		// answerNextLevelPrompt.
		if (next != null) {
			d.findViewById(R.id.next_level).performClick();
			assertLevel(next, nextStarted(a));
		}
		d.findViewById(R.id.return_home).performClick();
		assertScreen(MainActivity.class, nextStarted(a));
		assertFalse(d.isShowing());
	}

	/** A mark as the code formats it for the store and the dialogs. */
	private static void assertMark(float expected, String shown) {
		// The 0.001 tolerance absorbs float rounding when a mark such as 1710 is read back from
		// text.
		assertEquals(expected, Float.parseFloat(shown), 0.001f);
	}
}
