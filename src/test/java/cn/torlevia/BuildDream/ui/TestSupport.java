/*
 * Static helpers for the screen tests: the game's shared store, screen starts through
 * Robolectric's full setup, and two kinds of waiting. runFor and the idles advance only the paused
 * main looper's clock. waitFor and until also sleep in real time, for code that runs its own
 * threads or timers. The intent, dialog and answer helpers read what the shadows recorded.
 * nextStarted consumes each intent, so calls in a row return successive starts and finally null.
 */
package cn.torlevia.BuildDream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: the game's store, starting screens as Android does, time. */
final class TestSupport {
	/** The digit keys of a level screen's keypad, by digit. */
	static final int[] NUMS = { R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4,
			R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9 };
	/** The toast of every scoreboard button. */
	static final String SCOREBOARD = "我是积分榜，点了无反应";

	private TestSupport() {
	}

	/** The store every screen of the game reads and writes. */
	static SharedPreferences prefs() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
	}

	static <T extends Activity> T start(Class<T> screen) {
		// An explicit intent built from the application context, with no extras.
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs create, start, resume and makes the window visible, so views are laid out and
		// their listeners set before the test clicks.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen and keeps its controller in the list, for the test to pause it after. */
	static <T extends Activity> T start(List<ActivityController<?>> screens, Class<T> screen, Intent intent) {
		// The controller is kept because later lifecycle steps, such as pause, can only be driven
		// through it.
		ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
		screens.add(c);
		return c.get();
	}

	/** Pauses every screen in the list, as leaving it does, which stops its countdown. */
	static void pauseAll(List<ActivityController<?>> screens) {
		for (ActivityController<?> c : screens)
			c.pause();
	}

	/** The flags that live as long as the process, which a test before may have left set. */
	static void freshProcessFlags() {
		GameSound.playing = false;
		GameSound.paused = false;
		SetMusic.soundEventEnabled = false;
	}

	/** Owns both tools. */
	static void ownTools() {
		prefs().edit().putString("time_tool_status", "have").putString("hint_tool_status", "have").commit();
	}

	/** The activity that the given screen asked to start last, or null. */
	static Intent nextStarted(Activity from) {
		// The shadow removes the intent it returns, so a second call gets the next start, or null.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Lets the main looper's clock run for the given time, running what falls due. */
	static void runFor(long millis) {
		// Only work due within the given time runs; runFor(0) runs just what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Waits for the code's own threads and timers (which run in real time) for the given time,
	 * then runs what they posted to the main looper.
	 */
	static void waitFor(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, and waits for the code's threads and timers, until done holds. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Polls up to 6000 ms in 20 ms steps, which is 300 rounds. Each round idles 20 ms of
		// looper time, checks done, then sleeps 20 ms so other threads can post. The test fails on
		// timeout.
		for (int waited = 0; waited < 6000; waited += 20) {
			Thread.interrupted(); // a right answer sets the UI thread's interrupt flag
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** The last dialog shown for the screen, once its code has shown it. */
	static Dialog awaitDialog(Activity a) throws InterruptedException {
		until(() -> dialogOf(a) != null);
		return dialogOf(a);
	}

	/** The last showing dialog whose context is the screen or wraps it, or null. */
	static Dialog dialogOf(Activity a) {
		Dialog found = null;
		// All shown dialogs are scanned, and the last one still showing wins. Each dialog's
		// context is unwrapped through ContextWrapper layers, since a dialog's context can be a
		// wrapper, such as a themed one, around the activity.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			Context c = d.getContext();
			while (c != a && c instanceof ContextWrapper)
				c = ((ContextWrapper) c).getBaseContext();
			if (c == a && d.isShowing())
				found = d;
		}
		return found;
	}

	/** The next screen that the screen's code starts, which gets level status "1". */
	static Intent awaitNext(Activity a, Class<?> screen) throws InterruptedException {
		// peek does not consume the intent, so nextStarted can still take it once it appears.
		until(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = nextStarted(a);
		assertScreen(screen, next);
		assertEquals("1", next.getStringExtra("levelStatus"));
		return next;
	}

	/** Which of the three questions the screen drew, from the left text it shows. */
	static int variant(Activity a, int... lefts) {
		// Returns the index in lefts whose string resource equals the shown text. For example, if
		// the text matches the second resource, the result is 1.
		String shown = ((TextView) a.findViewById(R.id.text1)).getText().toString();
		for (int i = 0; i < lefts.length; i++)
			if (a.getString(lefts[i]).equals(shown))
				return i;
		throw new AssertionError("no question shown: " + shown);
	}

	/** A 9 and OK: the wrong answer's toast shows and the answer is cleared. */
	static void wrongAnswer(Activity a) {
		// Relies on 9 not being the right answer to the shown question. Afterwards the answer
		// field must read empty.
		type(a, "9");
		click(a, R.id.ok_button);
		assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.wrong_image));
		assertEquals("", input(a));
	}

	/** Presses the keypad's digit keys. */
	static void type(Activity a, String digits) {
		for (char c : digits.toCharArray())
			click(a, NUMS[c - '0']);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The answer typed so far. */
	static String input(Activity a) {
		return ((EditText) a.findViewById(R.id.result)).getText().toString();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	static void assertScreen(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/** The screen, started with level status "1". */
	static void assertLevel(Class<?> screen, Intent intent) {
		assertScreen(screen, intent);
		assertEquals("1", intent.getStringExtra("levelStatus"));
	}

	/** The drawable resource the drawable was made from. */
	static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}
}
