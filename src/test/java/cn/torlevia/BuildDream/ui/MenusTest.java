/*
 * Robolectric tests that drive the menu screens by clicking or touching their views, then check
 * which screen, service, toast or dialog follows and what each screen shows. Progress is seeded by
 * writing pass and grade keys into the shared store from TestSupport before a screen is started,
 * because a screen reads them in its own setup. For that reason each change to the store is
 * followed by starting a fresh instance. Private helpers at the end resolve view ids from names by
 * reflection, recognise level screens by class-name pattern, and check which knowledge boxes are
 * open.
 */
package cn.torlevia.BuildDream.ui;

import static cn.torlevia.BuildDream.ui.TestSupport.SCOREBOARD;
import static cn.torlevia.BuildDream.ui.TestSupport.assertScreen;
import static cn.torlevia.BuildDream.ui.TestSupport.nextStarted;
import static cn.torlevia.BuildDream.ui.TestSupport.prefs;
import static cn.torlevia.BuildDream.ui.TestSupport.resId;
import static cn.torlevia.BuildDream.ui.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.torlevia.BuildDream.ads.PopupAds;
import cn.waps.AppConnect;

/** Intro, category and level select, settings, in-level menu, help, knowledge treasure, sounds. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Static sound flags live as long as the process, so they are reset before every test. Music
	 * is also switched off here, so screens that start the music service according to this flag
	 * always begin from the off state.
	 */
	@Before
	public void freshProcessFlags() {
		TestSupport.freshProcessFlags();
		SetMusic.musicEnabled = false;
	}

	/**
	 * The next button flips both ways: first to page 2, then back to page 1. Skip and close both
	 * lead to the grade screen. Each nextStarted call consumes one intent, so only close's intent
	 * is followed, through the weight category into its level 1.
	 */
	@Test
	public void introLeadsANewUserToTheFirstWeightLevel() {
		StartAnim intro = start(StartAnim.class);
		TextView page = (TextView) intro.findViewById(R.id.anim_page);
		intro.findViewById(R.id.next_return).performClick();
		assertEquals("第2页", page.getText().toString());
		assertEquals(R.drawable.start_anim2, resId(intro.findViewById(R.id.start_background).getBackground()));
		intro.findViewById(R.id.next_return).performClick();
		assertEquals("第1页", page.getText().toString());
		intro.findViewById(R.id.skip_anim).performClick();
		assertScreen(SelectGradeActivity.class, nextStarted(intro));
		intro.findViewById(R.id.close_anim).performClick();
		SelectGradeActivity grades = follow(SelectGradeActivity.class, nextStarted(intro));
		grades.findViewById(R.id.weigthproblem).performClick();
		Selects_WeightProblemActivity levels = follow(Selects_WeightProblemActivity.class, nextStarted(grades));
		levels.findViewById(R.id.weight_level1).performClick();
		assertLevelScreen(1, "WeigthActivity", nextStarted(levels));
	}

	/**
	 * Length opens only once weight level 6 holds "pass", and area only once length level 6 does.
	 * Locked buttons show their lock drawables, and a click on one starts nothing.
	 */
	@Test
	public void categoriesUnlockAfterThePreviousCategorysLevel6() {
		SelectGradeActivity fresh = start(SelectGradeActivity.class);
		assertEquals(R.drawable.length_lock, resId(((ImageButton) fresh.findViewById(R.id.lengthproblem)).getDrawable()));
		assertEquals(R.drawable.area_lock, resId(((ImageButton) fresh.findViewById(R.id.areaproblem)).getDrawable()));
		fresh.findViewById(R.id.lengthproblem).performClick();
		fresh.findViewById(R.id.areaproblem).performClick();
		assertNull(nextStarted(fresh));
		fresh.findViewById(R.id.weigthproblem).performClick();
		assertScreen(Selects_WeightProblemActivity.class, nextStarted(fresh));

		prefs().edit().putString("level_6_weigthispass", "pass").commit();
		SelectGradeActivity afterWeight = start(SelectGradeActivity.class);
		afterWeight.findViewById(R.id.areaproblem).performClick();
		assertNull(nextStarted(afterWeight));
		afterWeight.findViewById(R.id.lengthproblem).performClick();
		assertScreen(Selects_LengthProblemActivity.class, nextStarted(afterWeight));

		// clear() drops the weight pass first. This shows that area depends on the length pass
		// alone, and that length shuts again without the weight pass.
		prefs().edit().clear().putString("level_6_lengthispass", "pass").commit();
		SelectGradeActivity afterLength = start(SelectGradeActivity.class);
		afterLength.findViewById(R.id.lengthproblem).performClick();
		assertNull(nextStarted(afterLength));
		afterLength.findViewById(R.id.areaproblem).performClick();
		assertScreen(Selects_AreaProblemActivity.class, nextStarted(afterLength));

		afterLength.findViewById(R.id.return_first).performClick();
		assertTrue(afterLength.isFinishing());
		Intent home = nextStarted(afterLength);
		assertScreen(MainActivity.class, home);
		// The flags are masked, so other flags may also be set on the home intent as long as
		// CLEAR_TOP is among them.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void weightLevelSelectOpensEachPassedLevel() {
		checkLevelSelect(Selects_WeightProblemActivity.class, "weight_level", "weigthispass", "WeigthActivity");
	}

	@Test
	public void lengthLevelSelectOpensEachPassedLevel() {
		checkLevelSelect(Selects_LengthProblemActivity.class, "length_level", "lengthispass", "LengthActivity");
	}

	@Test
	public void areaLevelSelectOpensEachPassedLevel() {
		checkLevelSelect(Selects_AreaProblemActivity.class, "area_level", "areaispass", "AreaActivity");
	}

	/**
	 * Level n opens when level n−1 holds a pass value. Level 4 opens on "PASS", so letter case is
	 * not checked, while level 5 stays shut because "passed" is not accepted. Level 1 always
	 * opens.
	 */
	@Test
	public void aLevelOpensOnlyOnThePassOfTheLevelBeforeIt() {
		prefs().edit().putString("level_3_lengthispass", "PASS").putString("level_4_lengthispass", "passed").commit();
		Activity levels = start(Selects_LengthProblemActivity.class);
		for (int n = 1; n <= 6; n++) {
			levelButton(levels, "length_level", n).performClick();
			Intent opened = nextStarted(levels);
			if (n == 1 || n == 4) {
				assertLevelScreen(n, "LengthActivity", opened);
			} else {
				assertNull("level " + n, opened);
			}
		}
	}

	/**
	 * One view both flips the page and shows the direction: its background swaps between the next
	 * and return images on each flip.
	 */
	@Test
	public void helpFlipsItsTwoPagesAndCloses() {
		HelpGameDescription help = start(HelpGameDescription.class);
		View next = help.findViewById(R.id.next_return);
		View page = help.findViewById(R.id.start_background);
		next.performClick();
		assertEquals(R.drawable.game_description2, resId(page.getBackground()));
		assertEquals(R.drawable.game_description_return, resId(next.getBackground()));
		next.performClick();
		assertEquals(R.drawable.game_description1, resId(page.getBackground()));
		assertEquals(R.drawable.game_description_next, resId(next.getBackground()));
		help.findViewById(R.id.close_anim).performClick();
		assertTrue(help.isFinishing());
	}

	/**
	 * These settings react to touch events, hence touch(). Turning music on starts the music
	 * service and sets the static flag. The sound-event switch flips on each touch, menu5 opens
	 * help, and menu6 only shows the scoreboard toast.
	 */
	@Test
	public void settingsSwitchMusicAndSoundsAndOpenHelpRankAndExit() {
		SetMusic settings = start(SetMusic.class);
		View horn = settings.findViewById(R.id.sound_horn);
		touch(settings.findViewById(R.id.sound));
		assertScreen(GameSound.class, shadowOf(settings).getNextStartedService());
		assertTrue(SetMusic.musicEnabled);
		assertEquals(R.drawable.sound, resId(horn.getBackground()));

		touch(settings.findViewById(R.id.sound_event));
		assertTrue(SetMusic.soundEventEnabled);
		touch(settings.findViewById(R.id.sound_event));
		assertFalse(SetMusic.soundEventEnabled);
		assertEquals(R.drawable.no_sound, resId(settings.findViewById(R.id.soundEvent_horn).getBackground()));

		touch(settings.findViewById(R.id.menu5));
		assertScreen(HelpGameDescription.class, nextStarted(settings));
		touch(settings.findViewById(R.id.menu6));
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.return_home).performClick();
		assertTrue(settings.isFinishing());
	}

	/**
	 * The music service is created first, so the horn already shows "on" when settings opens. A
	 * touch then stops the service, clears the flag and shows the "off" horn.
	 */
	@Test
	public void settingsStopTheMusicThatPlays() {
		// The raw file is registered with the shadow player so that the service can open and play
		// it during create.
		playableRaw(R.raw.backgroud_music);
		Robolectric.buildService(GameSound.class).create();
		assertTrue(GameSound.playing);
		SetMusic settings = start(SetMusic.class);
		View horn = settings.findViewById(R.id.sound_horn);
		assertEquals(R.drawable.sound, resId(horn.getBackground()));
		touch(settings.findViewById(R.id.sound));
		assertScreen(GameSound.class, shadowOf(settings).getNextStoppedService());
		assertFalse(SetMusic.musicEnabled);
		assertEquals(R.drawable.no_sound, resId(horn.getBackground()));
	}

	@Test
	public void levelMenuTogglesSoundsAndLeadsHome() {
		translucentMenu menu = start(translucentMenu.class);
		touch(menu.findViewById(R.id.menu2));
		assertScreen(GameSound.class, shadowOf(menu).getNextStartedService());
		assertTrue(SetMusic.musicEnabled);
		touch(menu.findViewById(R.id.menu3));
		assertTrue(SetMusic.soundEventEnabled);
		assertEquals(R.drawable.sound, resId(menu.findViewById(R.id.soundEvent_horn).getBackground()));
		touch(menu.findViewById(R.id.menu5));
		assertScreen(HelpGameDescription.class, nextStarted(menu));
		touch(menu.findViewById(R.id.menu6));
		assertEquals(SCOREBOARD, ShadowToast.getTextOfLatestToast());

		// menu7 asks before leaving. The negative button only dismisses the dialog. The positive
		// button stops the music service and then the lose and win sound services, in that order,
		// then finishes and goes home with CLEAR_TOP.
		menu.findViewById(R.id.menu7).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog's dismissal runs through the main looper, so the looper is idled before
		// isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(menu.isFinishing());
		menu.findViewById(R.id.menu7).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertScreen(GameSound.class, shadowOf(menu).getNextStoppedService());
		assertScreen(GameErrorSoundEvent.class, shadowOf(menu).getNextStoppedService());
		assertScreen(GameSoundEvent.class, shadowOf(menu).getNextStoppedService());
		assertTrue(menu.isFinishing());
		Intent home = nextStarted(menu);
		assertScreen(MainActivity.class, home);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// A fresh menu is needed because the first one has already finished; menu1 just closes it.
		translucentMenu again = start(translucentMenu.class);
		again.findViewById(R.id.menu1).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void everyUnlockedBoxShowsItsKnowledgeAndReturns() {
		// "Weight" is capitalised while "length" and "area" are not, to match the grade keys the
		// screen reads.
		String[] kinds = { "Weight", "length", "area" };
		for (String kind : kinds) {
			for (int n = 1; n <= 6; n++) {
				prefs().edit().putString("level_" + n + "_" + kind + "_grade", "A").commit();
			}
		}
		// Expected title and content for each box, in box order: boxes 1–2 are weight, 3–5 length
		// and 6–8 area.
		String[][] pages = { { "重量", "1千克=1000克" }, { "重量", "1吨=1000千克" },
				{ "长度", "1米=10分米\n1分米=10厘米\n1米=100厘米" }, { "长度", "1厘米=10毫米\n1分米=100毫米\n1米=1000毫米" },
				{ "长度", "1千米=1000米" }, { "面积", "1平方厘米=100平方毫米\n1平方分米=10000平方毫米\n1平方米=1000000平方毫米" },
				{ "面积", "1平方米=100平方分米\n1平方分米=100平方厘米\n1平方米=10000平方厘米" }, { "面积", "1平方千米=1000000平方米" } };
		Knowledge_TreasureActivity treasure = start(Knowledge_TreasureActivity.class);
		for (int box = 1; box <= 8; box++) {
			assertTrue("box " + box, boxView(treasure, box).performClick());
			assertEquals(pages[box - 1][0], ((TextView) treasure.findViewById(R.id.knowledge_title)).getText().toString());
			assertEquals(pages[box - 1][1], ((TextView) treasure.findViewById(R.id.knowledge_content)).getText().toString());
			treasure.findViewById(R.id.return_first).performClick();
			// assertSame shows that return_first puts back the very layout object the screen kept,
			// not a newly built one.
			assertSame(treasure.rootLayout, ((ViewGroup) treasure.findViewById(android.R.id.content)).getChildAt(0));
		}
		treasure.findViewById(R.id.return_main).performClick();
		assertTrue(treasure.isFinishing());
	}

	/**
	 * The nth box of a kind opens when that kind has at least n grades of exactly "A", whichever
	 * levels they are on. In the first filled store, weight has 2, length 3 and area 1 ("a" and
	 * "B" do not count), which opens boxes 1–2, 3–5 and 6, giving "123456". In the second, the
	 * counts 1, 2 and 3 give "134678".
	 */
	@Test
	public void boxesOpenWithOneTwoOrThreeAGradesOfTheirKind() {
		Knowledge_TreasureActivity none = start(Knowledge_TreasureActivity.class);
		assertOpenBoxes(none, "");
		// A closed box has no click listener, so performClick returns false.
		assertFalse(boxView(none, 1).performClick());

		prefs().edit().putString("level_3_Weight_grade", "A").putString("level_5_Weight_grade", "A")
				.putString("level_2_length_grade", "A").putString("level_4_length_grade", "A")
				.putString("level_6_length_grade", "A").putString("level_1_area_grade", "A")
				.putString("level_2_area_grade", "a").putString("level_3_area_grade", "B").commit();
		assertOpenBoxes(start(Knowledge_TreasureActivity.class), "123456");

		prefs().edit().clear().putString("level_6_Weight_grade", "A").putString("level_1_length_grade", "A")
				.putString("level_5_length_grade", "A").putString("level_2_area_grade", "A")
				.putString("level_4_area_grade", "A").putString("level_6_area_grade", "A").commit();
		assertOpenBoxes(start(Knowledge_TreasureActivity.class), "134678");
	}

	/**
	 * The page starts with an empty URL. The client answers any link by loading its fixed page
	 * instead, and returns true, so the WebView does not follow the link itself.
	 */
	@Test
	public void gamesWebViewKeepsEveryLinkOnItsOwnPage() {
		GamesWebView games = start(GamesWebView.class);
		WebView web = (WebView) games.findViewById(R.id.webview);
		assertEquals("", shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/"));
		assertEquals("www.baidu.com", shadowOf(web).getLastLoadedUrl());
	}

	/**
	 * Each service plays its own raw sound when started and broadcasts a completion action once
	 * the player finishes. Both playing flags remain set afterwards.
	 */
	@Test
	public void winAndLoseServicesPlayTheirSoundAndTellWhenDone() {
		checkSoundService(GameSoundEvent.class, R.raw.win);
		checkSoundService(GameErrorSoundEvent.class, R.raw.lost);
		assertTrue(GameSoundEvent.playing && GameErrorSoundEvent.playing);
	}

	/**
	 * The second argument of showPopupAd selects how many ads are shown, measured from the count
	 * read first. A value of 2 adds one ad, 1 adds two (from before+1 to before+3), and 3 adds
	 * none.
	 */
	@Test
	public void popupAdsReachTheAdNetwork() {
		AppConnect ads = AppConnect.getInstance(RuntimeEnvironment.getApplication());
		ads.initPopAd(RuntimeEnvironment.getApplication());
		int before = ads.getPopAdsShown();
		PopupAds.showPopupAd(RuntimeEnvironment.getApplication(), 2);
		assertEquals(before + 1, ads.getPopAdsShown());
		PopupAds.showPopupAd(RuntimeEnvironment.getApplication(), 1);
		assertEquals(before + 3, ads.getPopAdsShown());
		PopupAds.showPopupAd(RuntimeEnvironment.getApplication(), 3);
		assertEquals(before + 3, ads.getPopAdsShown());
	}

	/**
	 * One check shared by the three level-select screens. On an empty store, levels 2–6 show their
	 * lock drawables and start nothing, while level 1 opens. After pass is written for levels 1–5,
	 * all six levels open, and return finishes the screen and goes to the grade screen.
	 */
	private static void checkLevelSelect(Class<? extends Activity> screen, String ids, String passKey, String kind) {
		Activity fresh = start(screen);
		for (int n = 2; n <= 6; n++) {
			ImageButton locked = levelButton(fresh, ids, n);
			assertEquals(lockOf(n), resId(locked.getDrawable()));
			locked.performClick();
			assertNull("level " + n, nextStarted(fresh));
		}
		levelButton(fresh, ids, 1).performClick();
		assertLevelScreen(1, kind, nextStarted(fresh));

		// Writing passes for levels 1–5 is enough to open level 6, because each level depends only
		// on the one before it.
		for (int n = 1; n <= 5; n++) {
			prefs().edit().putString("level_" + n + "_" + passKey, "pass").commit();
		}
		Activity passed = start(screen);
		for (int n = 1; n <= 6; n++) {
			levelButton(passed, ids, n).performClick();
			assertLevelScreen(n, kind, nextStarted(passed));
		}
		passed.findViewById(R.id.return_first).performClick();
		assertTrue(passed.isFinishing());
		assertScreen(SelectGradeActivity.class, nextStarted(passed));
	}

	private static void checkSoundService(Class<? extends Service> type, int raw) {
		playableRaw(raw);
		final MediaPlayer[] made = new MediaPlayer[1];
		// The service keeps its player to itself, so the shadow's create listener captures it. The
		// one-element array lets the lambda store the player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = player);
		Service service = Robolectric.buildService(type).create().startCommand(0, 1).get();
		assertEquals(raw, shadowOf(made[0]).getSourceResId());
		assertTrue(made[0].isPlaying());
		// Earlier broadcasts are cleared first, so index 0 is the one sent on completion.
		shadowOf(service).clearBroadcastIntents();
		shadowOf(made[0]).invokeCompletionListener();
		assertEquals("android_action_completion", shadowOf(service).getBroadcastIntents().get(0).getAction());
	}

	/** Lets Robolectric's media player open the given raw sound, as a device would. */
	private static void playableRaw(int raw) {
		// Builds the android.resource URI of the raw resource id. MediaInfo(1000, 0) gives it a
		// 1000 ms length and no preparation delay.
		String source = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Asserts that the intent names the screen, then starts that screen with the same intent, so
	 * any extras reach it.
	 */
	private static <T extends Activity> T follow(Class<T> screen, Intent intent) {
		assertScreen(screen, intent);
		return start(screen, intent);
	}

	/** The screen is one of level n's variants of the kind, started as level status "1". */
	private static void assertLevelScreen(int n, String kind, Intent intent) {
		// Each level has several variant screens. The name is therefore matched by the prefix
		// Level_n_ in this package plus the suffix _kind. For example, level 2 of length accepts
		// any Level_2_…_LengthActivity.
		String name = intent.getComponent().getClassName();
		assertTrue(name, name.startsWith(MenusTest.class.getPackage().getName() + ".Level_" + n + "_"));
		assertTrue(name, name.endsWith("_" + kind));
		assertEquals("1", intent.getExtras().getString("levelStatus"));
	}

	/**
	 * open lists box numbers as digits, which is unambiguous because boxes only run from 1 to 8.
	 * An open box has its knowledge_n cover GONE and a click listener; a closed box has the cover
	 * VISIBLE and no listener.
	 */
	private static void assertOpenBoxes(Knowledge_TreasureActivity treasure, String open) {
		for (int box = 1; box <= 8; box++) {
			boolean opened = open.contains(String.valueOf(box));
			View cover = treasure.findViewById(id("knowledge_" + box));
			assertEquals("box " + box, opened ? View.GONE : View.VISIBLE, cover.getVisibility());
			assertEquals("box " + box, opened, boxView(treasure, box).hasOnClickListeners());
		}
	}

	private static View boxView(Activity treasure, int box) {
		return treasure.findViewById(id("knowledge_box" + box));
	}

	private static ImageButton levelButton(Activity screen, String ids, int n) {
		return (ImageButton) screen.findViewById(id(ids + n));
	}

	/**
	 * Indexed directly by level number. Entries 0 and 1 are placeholders, because level 1 has no
	 * lock.
	 */
	private static int lockOf(int n) {
		int[] locks = { 0, 0, R.drawable.level2_lock, R.drawable.level3_lock, R.drawable.level4_lock,
				R.drawable.level5_lock, R.drawable.level6_lock };
		return locks[n];
	}

	/**
	 * Reads the R.id field with the given name, so ids built from strings such as weight_level3
	 * resolve. A missing name fails the test and reports that name.
	 */
	private static int id(String name) {
		try {
			return R.id.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(name, e);
		}
	}

	/** A finger down and up on the view, as on a touch screen. */
	private static void touch(View view) {
		// Both events fall at (1,1) inside the view, with the up event 10 ms after the down event;
		// this reaches views whose code listens for touches rather than clicks.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
	}
}
