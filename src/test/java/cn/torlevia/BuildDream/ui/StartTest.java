/*
 * Robolectric tests of the opening sequence and the home screen. They cover the logo, splash and
 * loading screens moving on by timers, and the home buttons, including continue and reset, which
 * read and write the shared store. They also check that the music service follows the home
 * screen's lifecycle. Timers on the main looper are run by advancing its clock with runFor, while
 * Loading's real-time wait needs waitFor. openedBy clicks a home button and returns the class name
 * of the activity it started, or null.
 */
package cn.torlevia.BuildDream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static String openedBy(MainActivity home, int buttonId) {
		home.findViewById(buttonId).performClick();
		Intent next = TestSupport.nextStarted(home);
		return next == null ? null : next.getComponent().getClassName();
	}

	/**
	 * After 4.1 s of looper time, the logo screen has started the splash and finished. With music
	 * off, the splash stops the music service, and running the due zero-delay work then opens
	 * home.
	 */
	@Test
	public void logoBlinksThenSplashOpensTheHomeScreen() {
		IndexActivity index = TestSupport.start(IndexActivity.class);
		TestSupport.runFor(4100);
		Intent splash = TestSupport.nextStarted(index);
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertTrue(index.isFinishing());

		SetMusic.musicEnabled = false;
		SplashActivity splashScreen = TestSupport.start(SplashActivity.class, splash);
		assertEquals(GameSound.class.getName(),
				shadowOf(splashScreen).getNextStoppedService().getComponent().getClassName());
		TestSupport.runFor(0);
		assertEquals(MainActivity.class.getName(),
				TestSupport.nextStarted(splashScreen).getComponent().getClassName());
		assertTrue(splashScreen.isFinishing());
	}

	@Test
	public void splashStartsTheMusicWhenItIsOn() {
		SetMusic.musicEnabled = true;
		SplashActivity splash = TestSupport.start(SplashActivity.class);
		assertEquals(GameSound.class.getName(),
				shadowOf(splash).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * Continue is hidden while no key is stored. The key's first letter picks the category, in
	 * either case: "l" opens length, "A" area and "w" weight. The same home instance is reused, so
	 * the key is read again on each click rather than only at start.
	 */
	@Test
	public void continueOpensTheStoredCategoryAndIsHiddenAfterAReset() {
		MainActivity fresh = TestSupport.start(MainActivity.class);
		assertEquals(View.INVISIBLE, fresh.findViewById(R.id.contingamebutton).getVisibility());

		TestSupport.prefs().edit().putString("continue", "l").commit();
		MainActivity home = TestSupport.start(MainActivity.class);
		assertEquals(View.VISIBLE, home.findViewById(R.id.contingamebutton).getVisibility());
		assertEquals(Selects_LengthProblemActivity.class.getName(), openedBy(home, R.id.contingamebutton));
		TestSupport.prefs().edit().putString("continue", "A").commit();
		assertEquals(Selects_AreaProblemActivity.class.getName(), openedBy(home, R.id.contingamebutton));
		TestSupport.prefs().edit().putString("continue", "w").commit();
		assertEquals(Selects_WeightProblemActivity.class.getName(), openedBy(home, R.id.contingamebutton));
	}

	@Test
	public void startOpensTheIntroTheFirstTime() {
		MainActivity home = TestSupport.start(MainActivity.class);
		assertEquals(StartAnim.class.getName(), openedBy(home, R.id.startgame));
	}

	/**
	 * Yes in the reset dialog overwrites each kind of key with its reset value rather than
	 * removing it. Pass becomes "notpass", grades "C", tools "haven't", played "unplay" and
	 * continue "reseted". It then toasts, hides continue, and start opens the intro again, as for
	 * a new user.
	 */
	@Test
	public void startAfterPlayingOffersAResetWhoseYesClearsProgress() {
		TestSupport.prefs().edit().putString("played", "played").putString("continue", "a")
				.putString("level_3_areaispass", "pass").putString("level_2_length_grade", "A")
				.putString("hint_tool_status", "have").commit();
		MainActivity home = TestSupport.start(MainActivity.class);
		home.findViewById(R.id.startgame).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the button click posted, which includes the dialog's dismissal.
		TestSupport.runFor(0);

		assertEquals("notpass", TestSupport.prefs().getString("level_3_areaispass", null));
		assertEquals("C", TestSupport.prefs().getString("level_2_length_grade", null));
		assertEquals("haven't", TestSupport.prefs().getString("hint_tool_status", null));
		assertEquals("unplay", TestSupport.prefs().getString("played", null));
		assertEquals("reseted", TestSupport.prefs().getString("continue", null));
		assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.contingamebutton).getVisibility());
		assertEquals(StartAnim.class.getName(), openedBy(home, R.id.startgame));
	}

	/**
	 * No leaves the stored passes untouched and goes straight to category select instead of the
	 * intro.
	 */
	@Test
	public void noKeepsProgressAndOpensCategorySelect() {
		TestSupport.prefs().edit().putString("played", "played").putString("level_3_areaispass", "pass")
				.commit();
		MainActivity home = TestSupport.start(MainActivity.class);
		home.findViewById(R.id.startgame).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		TestSupport.runFor(0);
		assertEquals(SelectGradeActivity.class.getName(),
				TestSupport.nextStarted(home).getComponent().getClassName());
		assertEquals("pass", TestSupport.prefs().getString("level_3_areaispass", null));
	}

	@Test
	public void helpKnowledgeSettingsAndExit() {
		MainActivity home = TestSupport.start(MainActivity.class);
		assertEquals(HelpGameDescription.class.getName(), openedBy(home, R.id.game_explain));
		assertEquals(Knowledge_TreasureActivity.class.getName(), openedBy(home, R.id.knowledge_treasure));
		assertEquals(SetMusic.class.getName(), openedBy(home, R.id.settingbutton));
		home.findViewById(R.id.exit_game).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreGamesOpensTheGamesPage() {
		MainActivity home = TestSupport.start(MainActivity.class);
		home.findViewById(R.id.moregame).performClick();
		Intent next = TestSupport.nextStarted(home);
		TestSupport.assertScreen(GamesWebView.class, next);
		GamesWebView games = TestSupport.start(GamesWebView.class, next);
		assertTrue(games.findViewById(R.id.webview).isShown());
	}

	/**
	 * Loading moves on in real time rather than by the looper clock, so the test sleeps 2.3 s
	 * before running what it posted.
	 */
	@Test
	public void loadingMovesOnToTheHomeScreen() throws InterruptedException {
		Loading loading = TestSupport.start(Loading.class);
		assertTrue(loading.animation.isRunning());
		TestSupport.waitFor(2300);
		assertEquals(MainActivity.class.getName(),
				TestSupport.nextStarted(loading).getComponent().getClassName());
		assertTrue(loading.isFinishing());
	}

	@Test
	public void musicPlaysPausesWithTheHomeScreenAndResumes() {
		// Every data source reports a 60 s length, so the service can prepare any sound file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		Intent music = shadowOf(home.get()).getNextStartedService();
		assertEquals(GameSound.class.getName(), music.getComponent().getClassName());
		// The service is built from the very intent the home screen sent. Pausing home then sets
		// the static paused flag, resuming clears it, and destroying the service clears playing.
		ServiceController<GameSound> sound = Robolectric.buildService(GameSound.class, music).create()
				.startCommand(0, 1);
		assertTrue(GameSound.playing);

		home.pause();
		assertTrue(GameSound.paused);
		home.resume();
		assertFalse(GameSound.paused);
		sound.destroy();
		assertFalse(GameSound.playing);
	}
}
