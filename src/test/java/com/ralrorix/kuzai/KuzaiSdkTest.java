/*
 * Robolectric tests for an SDK that the app's IndexActivity starts. The first three tests drive
 * the floating side sprite, found among the views the window manager holds: where it starts, how a
 * drag and release near an edge snap it, and how taps open and close BoutiqueActivity. The last
 * two deliver broadcasts to KuzaiReceiver. One is a connectivity change that resumes tasks in the
 * shared TaskManager list after a delay. The other is a package install whose handling shows only
 * in the log.
 */
package com.ralrorix.kuzai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.torlevia.BuildDream.ui.IndexActivity;

import com.ralrorix.kuzai.download.DownloadTask;
import com.ralrorix.kuzai.download.TaskManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class KuzaiSdkTest {

	/**
	 * Kept so that the tap test can read the intent the sprite started from this screen.
	 */
	private IndexActivity index;

	/** Starts the app's first screen, whose SDK call adds the side sprite to the window manager. */
	private FloatingSprite startSprite() {
		index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		WindowManager wm = (WindowManager) index.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// Returns null if no FloatingSprite was added, so the caller then fails on its first use
		// of the sprite.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			if (view instanceof FloatingSprite) {
				return (FloatingSprite) view;
			}
		}
		return null;
	}

	/** A finger at the given screen point, as the window hands it to the sprite. */
	private static void touch(FloatingSprite sprite, int action, float rawX, float rawY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
		// obtain puts the screen point in both the raw and the local coordinates. offsetLocation
		// shifts only the local ones, so the sprite sees a point relative to itself while the raw
		// point stays on the screen.
		event.offsetLocation(-sprite.layoutParams.x, -sprite.layoutParams.y);
		sprite.dispatchTouchEvent(event);
		event.recycle();
	}

	private static int shownWidth(FloatingSprite sprite) {
		return ((BitmapDrawable) sprite.icon.getDrawable()).getBitmap().getWidth();
	}

	private static void runFor(long millis) {
		// Advances the main looper's clock by the given time, running every delayed message that
		// falls due within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startShowsTheSideSpriteAtTheLeftEdge() {
		FloatingSprite sprite = startSprite();
		assertEquals(0, sprite.layoutParams.x);
		// The sprite starts at the left edge, halfway down the screen.
		assertEquals(sprite.screenHeight / 2, sprite.layoutParams.y);
		assertEquals(WindowManager.LayoutParams.TYPE_PHONE, sprite.layoutParams.type);
		// kuzai03.png from the assets, 110 px wide
		assertEquals(110, shownWidth(sprite));
	}

	@Test
	public void releasingNearAnEdgeSnapsTheSpriteThere() {
		FloatingSprite sprite = startSprite();
		int y = sprite.layoutParams.y + 20;
		touch(sprite, MotionEvent.ACTION_DOWN, 20, y);
		// Dragging 130 px, from x 20 to x 150, moves the sprite's window x by the same 130 from 0.
		touch(sprite, MotionEvent.ACTION_MOVE, 150, y);
		assertEquals(130, sprite.layoutParams.x);
		touch(sprite, MotionEvent.ACTION_UP, 150, y);
		// Released at x 150, far from both edges, the sprite neither snaps nor moves.
		assertEquals(false, sprite.snapped);
		assertEquals(130, sprite.layoutParams.x);

		touch(sprite, MotionEvent.ACTION_DOWN, 150, y);
		touch(sprite, MotionEvent.ACTION_MOVE, sprite.screenWidth - 5, y);
		touch(sprite, MotionEvent.ACTION_UP, sprite.screenWidth - 5, y);
		assertTrue(sprite.snapped);
		assertEquals(sprite.screenWidth, sprite.rawX, 0);
		// Released 5 px from the right edge, the sprite's rawX snaps to screenWidth and its window
		// x to screenWidth - 20.
		assertEquals(sprite.screenWidth - 20, sprite.layoutParams.x);
		// ralrorix_side2.png, with the label on the side away from the edge
		assertEquals(56, shownWidth(sprite));
		assertEquals(View.VISIBLE, sprite.leftLabel.getVisibility());
		// After 2000 ms the sprite shows the full 110 px image again.
		runFor(2000);
		assertEquals(110, shownWidth(sprite));
	}

	@Test
	public void aTapOpensTheBoutiqueAndAnotherClosesIt() {
		FloatingSprite sprite = startSprite();
		int y = sprite.layoutParams.y + 30;
		touch(sprite, MotionEvent.ACTION_DOWN, 40, y);
		// A down and an up at the same point, with no move between them, count as a tap.
		touch(sprite, MotionEvent.ACTION_UP, 40, y);
		Intent opened = shadowOf(index).getNextStartedActivity();
		assertEquals(BoutiqueActivity.class.getName(), opened.getComponent().getClassName());

		ActivityController<BoutiqueActivity> boutique = Robolectric
				.buildActivity(BoutiqueActivity.class, opened).setup();
		touch(sprite, MotionEvent.ACTION_DOWN, 40, y);
		touch(sprite, MotionEvent.ACTION_UP, 40, y);
		// With the boutique open, a second tap must finish it.
		assertTrue(boutique.get().isFinishing());
		boutique.destroy();
	}

	@Test
	public void aConnectivityChangeLaterResumesTheDownloadsTheNetworkAllows() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final int[] told = new int[1];
		// The receiver's listener list and the TaskManager task list outlive a single test, so
		// both are emptied first to keep the counts exact.
		KuzaiReceiver.clearListeners();
		KuzaiReceiver.addListener(appInfo -> told[0]++);
		List tasks = TaskManager.getInstance(app).getTasks();
		tasks.clear();

		// Each task is built from a URL, a network name and a starting status. The asserts show
		// that only the task named after the current mobile network resumes on it.
		DownloadTask waiting = new DownloadTask("http://a/1.apk", "wifi", 0);
		DownloadTask wifiOnly = new DownloadTask("http://a/2.apk", "wifi", 2);
		DownloadTask any = new DownloadTask("http://a/3.apk", "3gnet", 2);
		tasks.add(waiting);
		tasks.add(wifiOnly);
		tasks.add(any);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.CONNECTED));
		// The mobile network carries the extra info "3gnet", the same name as the task any.
		shadowOf(cm.getActiveNetworkInfo()).setExtraInfo("3gnet");
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// At 39 s nothing has changed. The resume runs only by 40 s.
		runFor(39000);
		assertEquals(2, any.getStatus());
		runFor(1000);
		assertEquals(0, waiting.getStatus());
		assertEquals(2, wifiOnly.getStatus());
		assertEquals(1, any.getStatus());
		// Only any changed status, and the listener was called once.
		assertEquals(1, told[0]);

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// On wifi, after the same 40 s, both tasks named wifi reach status 1.
		runFor(40000);
		assertEquals(1, waiting.getStatus());
		assertEquals(1, wifiOnly.getStatus());
		// the waiting task resumes without telling the listeners
		assertEquals(3, told[0]);
	}

	@Test
	public void aPackageInstallIsHandedToPackageAddedTask() throws InterruptedException {
		// Robolectric drops the manifest filter's data scheme, so the system's delivery is done here.
		new KuzaiReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(
				Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		// Polls up to 100 times at 10 ms each, about one second, for the receiver's log line
		// rather than expecting it as soon as onReceive returns.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("kuzai").isEmpty(); i++) {
			Thread.sleep(10);
		}
		assertEquals("package added == com.example.game",
				ShadowLog.getLogsForTag("kuzai").get(0).msg);
	}
}
