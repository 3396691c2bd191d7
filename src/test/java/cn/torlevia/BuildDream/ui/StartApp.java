/*
 * Runs the app from the launcher activity named in the manifest. Each screen is built from the
 * intent that led to it. The main looper is then idled in 100 ms steps, with a real 50 ms sleep
 * between steps, until the screen starts another activity or 100 rounds pass. When a screen starts
 * nothing in that time, its visible views that carry app ids are printed.
 */
package cn.torlevia.BuildDream.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the launcher activity that the manifest names, lets its
 * timers and animations run, follows each screen it starts as Android would, and prints the screen
 * it reaches. Not part of the test suite (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			System.out.println("started " + type.getSimpleName());
			// setup runs create, start and resume, so the screen's timers are posted before the
			// loop below runs them.
			screen = Robolectric.buildActivity(type, intent).setup().get();
			intent = null;
			// Each screen gets at most 100 rounds, about 5 s of real time and 10 s of looper time.
			// Real sleeps are needed for code that uses its own threads.
			for (int i = 0; i < 100 && intent == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				intent = shadowOf(app).getNextStartedActivity();
			}
		}
		System.out.println("screen reached: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView(), screen);
	}

	private static void print(View view, Activity screen) {
		// An invisible view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only ids in the app's own package range (0x7f) have entry names worth printing, so
		// framework views are passed over while their children are still visited.
		if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
			String line = "  " + screen.getResources().getResourceEntryName(view.getId()) + " ("
					+ view.getClass().getSimpleName() + ")";
			if (view instanceof TextView) {
				line += " \"" + ((TextView) view).getText() + "\"";
			}
			System.out.println(line);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), screen);
			}
		}
	}
}
