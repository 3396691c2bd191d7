/*
 * Shows a small sprite in a system overlay window that the user can drag around the screen. There
 * are two kinds: a top sprite with fixed pressed and normal images, and a side sprite that plays
 * time-of-day animations and snaps to the screen edges. createInstance keeps one instance of each
 * kind in static fields and removes the old window first. For the side kind it also unregisters
 * the receiver and clears the handler. It must set the static appContext and windowManager before
 * the constructor runs, because the constructor reads them. Touches move the window and show the
 * CleanerWindow target. On release, a short movement counts as a click, and a drop inside the
 * cleaner's bounds triggers its drop sequence. Each updateViewLayout call ignores its exceptions.
 */
package com.ralrorix.kuzai;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrorix.kuzai.download.TaskManager;
import com.ralrorix.kuzai.util.Logger;
import com.ralrorix.kuzai.util.ResourceLoader;

import java.util.Calendar;

public class FloatingSprite extends LinearLayout {
	/**
	 * levelInstance holds the TYPE_TOP sprite and mainInstance the TYPE_SIDE sprite;
	 * createInstance replaces each of them.
	 */
	private static FloatingSprite levelInstance;
	private static FloatingSprite mainInstance;
	/**
	 * appContext and windowManager are shared by every instance and are reassigned on each
	 * createInstance call.
	 */
	static Context appContext;
	static WindowManager windowManager = null;

	/**
	 * createInstance and the constructor compare the t argument with these two values to choose
	 * the kind.
	 */
	private static int TYPE_TOP = 1;
	private static int TYPE_SIDE = 0;

	private ClickCallback clickCallback;
	int screenWidth = 0;
	int screenHeight = 0;
	WindowManager.LayoutParams layoutParams = null;
	private int type;
	Handler handler;

	/**
	 * hourSlot comes from hourToSlot in startTicking, and resetFrame replays it as animation index
	 * hourSlot + 30.
	 */
	int hourSlot;
	/**
	 * -1 means the offset between screen y and window y has not been measured; onSpriteClicked
	 * sets it back to -1 so the next touch measures again.
	 */
	private int touchAdjust = -1;

	/**
	 * dayOfWeek is Calendar's DAY_OF_WEEK (1 to 7), which playShortAnimation turns into animation
	 * indexes 11 to 17.
	 */
	int dayOfWeek = 1;
	boolean snapped = true;
	int pendingFrame;
	/**
	 * These sizes are in pixels and are updated by each cached animation; the drop sequence uses
	 * spriteWidth to center the sprite.
	 */
	int spriteWidth = 73;
	int spriteHeight = 100;

	/**
	 * vibrated makes the phone vibrate and calls onSpriteEnter once per entry into the cleaner's
	 * bounds, not on every move event.
	 */
	private boolean vibrated = false;
	/**
	 * The drag hint toast shows at most once per 1.5 seconds, measured from this timestamp.
	 */
	private long lastHintTime = System.currentTimeMillis();

	Runnable resetRunnable = new ResetRunnable(this);

	/**
	 * timeReceiver is registered only by startTicking, so only side sprites register it;
	 * createInstance unregisters it when replacing the side sprite.
	 */
	private BroadcastReceiver timeReceiver = new TimeReceiver(this);

	TextView leftLabel;
	ImageView icon;
	TextView rightLabel;

	/**
	 * Child views are built with the static appContext rather than the context argument, and the
	 * window is added at the end, so building a sprite also shows it.
	 */
	public FloatingSprite(Context context, int t) {
		super(context);
		setOrientation(HORIZONTAL);

		leftLabel = new TextView(appContext);
		leftLabel.setText("");
		leftLabel.setTextColor(0xff48830c);
		addView(leftLabel);

		icon = new ImageView(appContext);
		addView(icon);

		rightLabel = new TextView(appContext);
		rightLabel.setText("");
		rightLabel.setTextColor(0xff48830c);
		addView(rightLabel);

		// edgeThreshold is static, so each construction resets the snap distance for all sprites
		// to 30dp in pixels.
		edgeThreshold = Utils.dipToPx(appContext, 30);

		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		type = t;

		layoutParams = new WindowManager.LayoutParams();
		if (t == TYPE_TOP) {
			Drawable sprite = ResourceLoader
					.loadDrawable(appContext, "kuzai_res/ralrorix_top.png");
			icon.setImageDrawable(sprite);

		} else if (t == TYPE_SIDE) {
			// startTicking is the only place that creates handler, so only side sprites have one.
			startTicking();
		}

		// TYPE_PHONE places the sprite above other apps. FLAG_NOT_FOCUSABLE leaves key input to
		// the window beneath, and FLAG_NOT_TOUCH_MODAL lets touches outside the sprite reach other
		// windows.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// These locals shadow the fields of the same name and read the same display size.
		final int screenWidth = windowManager.getDefaultDisplay().getWidth();
		final int screenHeight = windowManager.getDefaultDisplay().getHeight();

		if (t == TYPE_TOP) {
			// The top sprite starts at the right edge, a ninth of the way down; on a
			// 1920-pixel-high screen y is 213.
			layoutParams.x = screenWidth;
			layoutParams.y = screenHeight / 9;
		} else if (t == TYPE_SIDE) {
			// The side sprite starts on the left edge at half the screen height.
			layoutParams.x = 0;
			layoutParams.y = screenHeight / 2;

			TaskManager taskManager = TaskManager.getInstance(appContext);
			final String networkType = NetUtil.getNetworkType(appContext);
			// A report is sent only when NetUtil returns one of these network type names, compared
			// without regard to case.
			if ("wifi".equalsIgnoreCase(networkType)
					|| "3gnet".equalsIgnoreCase(networkType)
					|| "ctnet".equalsIgnoreCase(networkType)) {
				taskManager = TaskManager.getInstance(appContext);
				Reporter.getInstance().report();
			}
		}

		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		CleanerWindow.getInstance(appContext);
		windowManager.addView(this, layoutParams);

		// The day is read once, at construction, and not updated later.
		dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Creates a sprite of kind t and shows it, replacing any sprite of that kind. For any t other
	 * than the two types, nothing is removed or created and null is returned.
	 */
	public static FloatingSprite createInstance(Context context, int t) {
		Context previousContext = appContext;
		appContext = context;
		windowManager = (WindowManager) appContext.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		// Removal errors are swallowed, for example when the old view is no longer attached to the
		// window manager.
		try {
			if (t == TYPE_TOP && levelInstance != null) {
				windowManager.removeView(levelInstance);
			}
			if (t == TYPE_SIDE && mainInstance != null) {
				windowManager.removeView(mainInstance);
			}
		} catch (Exception e) {
		}
		try {
			if (t == TYPE_SIDE && mainInstance != null) {
				// The receiver was registered with the old context, so it is unregistered there,
				// and the old handler's pending messages are dropped so they do not act on a
				// removed sprite.
				previousContext.unregisterReceiver(mainInstance.timeReceiver);
				mainInstance.handler.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
		}

		FloatingSprite instance = null;
		if (t == TYPE_TOP) {
			levelInstance = new FloatingSprite(context, t);
			instance = levelInstance;
		} else if (t == TYPE_SIDE) {
			mainInstance = new FloatingSprite(context, t);
			instance = mainInstance;
		}
		return instance;
	}

	/**
	 * Moves the window's top-left corner to (x, y) in screen pixels, the same way moveTo does.
	 */
	final void setPosition(int x, int y) {
		layoutParams.x = x;
		layoutParams.y = y;
		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
	}

	/**
	 * 50 pixels is the snap distance until the first constructor replaces it with 30dp.
	 */
	private static int edgeThreshold = 50;
	float rawX;
	private float downRawX;
	private float rawY;

	private float downRawY;

	/**
	 * If a click callback is set, it alone handles the click. Otherwise the click toggles the
	 * store screens: when neither BoutiqueActivity nor KuzaiActivity is current, BoutiqueActivity
	 * is opened and a stat is sent (-11 for top, -12 for side); otherwise the current ones are
	 * finished.
	 */
	private void onSpriteClicked() {
		Logger.logWithTag("kuzai__log", "sprite be clicked !!!!!!!!!! ");

		touchAdjust = -1;

		if (clickCallback != null) {
			clickCallback.onSpriteClick();
		} else {
			Activity boutique = BoutiqueActivity.getCurrent();
			Activity kuzaiActivity = KuzaiActivity.getCurrent();
			if (boutique == null && kuzaiActivity == null) {
				Intent intent = new Intent();
				intent.setClass(appContext, BoutiqueActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Context
				// that need not be an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(intent);
				if (Utils.getStatInfo(appContext) != null) {
					if (type == TYPE_TOP) {
						Utils.sendStat(Utils.getStatInfo(appContext), -11, 1,
								false);
					} else if (type == TYPE_SIDE) {
						Utils.sendStat(Utils.getStatInfo(appContext), -12, 1,
								false);
					}
				}
			} else {
				if (boutique != null) {
					boutique.finish();
				}

				if (kuzaiActivity != null) {
					kuzaiActivity.finish();
				}
			}
			// The weekday's short animation plays, and ClickDelayTask runs 2 seconds later.
			playShortAnimation(dayOfWeek);
			handler.postDelayed(new ClickDelayTask(this), 2000);
		}
	}

	/**
	 * Places the window so that the point grabbed at ACTION_DOWN stays under the finger; with rawX
	 * 300 and touchOffsetX 20, x becomes 280.
	 */
	private void updateWindowPosition() {
		layoutParams.x = (int) (rawX - touchOffsetX);
		layoutParams.y = (int) (rawY - touchOffsetY);
		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
	}

	private float touchOffsetX;
	private float touchOffsetY;

	/**
	 * Returns the side sprite to the current hour's animation when a touch starts.
	 */
	private void resetFrame() {
		showSpriteAt(hourSlot);
		pendingFrame = 0;
	}

	/**
	 * The window takes the bitmap size divided by 1.5 and converted from dp; a 150-pixel-wide
	 * image is treated as 100dp.
	 */
	private void showPressedState() {
		Bitmap bitmap = ResourceLoader.loadBitmap(appContext,
				"kuzai_res/ralrorix_top_pressed.png");
		icon.setImageBitmap(bitmap);

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		layoutParams.width = Utils.dipToPx(appContext, (int) (w / 1.5f));
		layoutParams.height = Utils.dipToPx(appContext, (int) (h / 1.5f));
		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
	}

	private void showNormalState() {
		Bitmap bitmap = ResourceLoader.loadBitmap(appContext,
				"kuzai_res/ralrorix_top.png");
		icon.setImageBitmap(bitmap);

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		layoutParams.width = Utils.dipToPx(appContext, (int) (w / 1.5f));
		layoutParams.height = Utils.dipToPx(appContext, (int) (h / 1.5f));
		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
	}

	/**
	 * Calendar.HOUR runs from 0 to 11 and AM_PM is 1 after noon, so 3 PM gives 3 + 12 = 15, for a
	 * range of 0 to 23.
	 */
	public int currentHour() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR);
		int am = calendar.get(Calendar.AM_PM);
		if (am == 1) {
			hour += 12;
		}
		return hour;
	}

	/**
	 * Hour slots 1 to 10 map to AnimationCache indexes 31 to 40.
	 */
	public void showSpriteAt(int slot) {
		playAnimation(slot + 30);
	}

	public void moveTo(int left, int top) {
		layoutParams.x = left;
		layoutParams.y = top;
		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
	}

	/**
	 * rawX is set to the same edge, so a later updateWindowPosition keeps the sprite on that edge.
	 */
	public void snapToEdge(boolean modeLeft, int top) {
		if (modeLeft) {
			layoutParams.x = 0;
			rawX = 0;
		} else {
			layoutParams.x = screenWidth;
			rawX = screenWidth;
		}
		layoutParams.y = top;

		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
	}

	/**
	 * Snaps only when x is within edgeThreshold of an edge; with a 90-pixel threshold on a
	 * 1080-pixel screen, that means x < 90 or x > 990. Otherwise it returns false and changes
	 * nothing. Setting rawX lets the updateWindowPosition that follows in ACTION_UP move the
	 * window to that edge.
	 */
	public boolean snapToSide(float x) {
		Bitmap bitmap = null;
		AnimationDrawable animationDrawable = null;
		if (x < edgeThreshold) {
			rawX = 0.0F;
			snapped = true;
			animationDrawable = AnimationCache.getInstance(appContext).getLeftSideAnimation();
			bitmap = ResourceLoader.loadBitmap(appContext,
					"kuzai_res/ralrorix_side.png");
		} else if (x > screenWidth - edgeThreshold) {
			rawX = screenWidth;
			snapped = true;
			animationDrawable = AnimationCache.getInstance(appContext).getRightSideAnimation();
			bitmap = ResourceLoader.loadBitmap(appContext,
					"kuzai_res/ralrorix_side2.png");
		} else {
			snapped = false;
            return snapped;
		}
		// The static side image is shown only when no side animation is cached, but its size sets
		// the icon's size in both cases.
		if (animationDrawable == null) {
			icon.setImageBitmap(bitmap);
		} else {
			icon.setImageDrawable(animationDrawable);
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		LayoutParams lp = new LayoutParams(Utils
				.dipToPx(appContext, (int) (w / 1.5f)), Utils.dipToPx(
				appContext, (int) (h / 1.5f)));
		icon.setLayoutParams(lp);

		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;

		// The label on the side facing the screen's center is shown, chosen by which half of the
		// screen layoutParams.x lies in.
		if (snapped) {
			if (layoutParams.x >= (screenWidth / 2)) {
				leftLabel.setVisibility(View.VISIBLE);
				rightLabel.setVisibility(View.GONE);
			} else {
				leftLabel.setVisibility(View.GONE);
				rightLabel.setVisibility(View.VISIBLE);
			}
		}

		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
		}
		Logger.log(("wmp --- ---" + layoutParams.x));

		if (animationDrawable != null) {
			// Starting the animation is posted to the icon's queue so that it runs after the new
			// drawable and layout are applied.
			icon.post(new ShowRunnable(this));
		}

		// SnapRecoverTask runs 2 seconds after each snap.
		handler.postDelayed(new SnapRecoverTask(this), 2000);
		return snapped;
	}

	// maps the hour of day to an animation slot
	public int hourToSlot(int hour) {
		// 6–7 → 1, 8 → 2, 9–11 → 3, 12 → 4, 13 → 5, 14–17 → 6, 18 → 7, 19–22 → 8, 23 and 0–4 → 9,
		// and 5 → 10. For example, hour 15 gives 6, and any value outside 0–23 falls through to 1.
		if ((hour >= 6) && (hour <= 7)) {
			return 1;
		} else if ((hour >= 8) && (hour < 9)) {
			return 2;
		} else if ((hour >= 9) && (hour <= 11)) {
			return 3;
		} else if ((hour >= 12) && (hour < 13)) {
			return 4;
		} else if ((hour >= 13) && (hour < 14)) {
			return 5;
		} else if ((hour >= 14) && (hour <= 17)) {
			return 6;
		} else if ((hour >= 18) && (hour < 19)) {
			return 7;
		} else if ((hour >= 19) && (hour < 23)) {
			return 8;
		} else if ((hour >= 23) && (hour <= 23)) {
			return 9;
		} else if ((hour >= 0) && (hour <= 4)) {
			return 9;
		} else if ((hour >= 5) && (hour < 6)) {
			return 10;
		}
		return 1;
	}

	/**
	 * Listens for the minute tick and for time and timezone changes, creates the handler, works
	 * out the hour slot, then plays animation 1 and sends message 3 after 2 seconds.
	 */
	public void startTicking() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		appContext.registerReceiver(timeReceiver, filter, null, null);

		handler = new TickHandler(this);

		hourSlot = hourToSlot(currentHour());
		showAndHide(1, 2000);
		Logger.logWithTag("test", "----" + hourSlot);
	}

	/**
	 * A delay of 0 plays the animation without queuing message 3.
	 */
	public void showAndHide(int slot, int delay) {
		paused = false;
		playAnimation(slot);
		if (delay != 0) {
			handler.sendEmptyMessageDelayed(3, delay);
		}
	}

	/**
	 * Day-of-week slots are offset by 10; for example, dayOfWeek 4 plays index 14.
	 */
	public void playShortAnimation(int slot) {
		int index = slot + 10;
		playAnimation(index);
	}

	/**
	 * When the cache has no animation for the index, the static kuzai03 image is shown instead,
	 * and nothing changes if that bitmap fails to load. Otherwise the icon takes the cached width
	 * and height divided by 1.5, converted from dp.
	 */
	public void playAnimation(int index) {
		AnimationDrawable animation = AnimationCache.getInstance(appContext)
				.getAnimation(index);
		if (animation == null) {
			Bitmap bitmap = ResourceLoader.loadBitmap(appContext,
					"kuzai_res/kuzai03.png");
			if (bitmap != null) {
				LayoutParams lp = new LayoutParams(Utils.dipToPx(
						appContext, (int) (bitmap.getWidth() / 1.5f)), Utils
						.dipToPx(appContext, (int) (bitmap.getHeight() / 1.5f)));
				icon.setLayoutParams(lp);
				Drawable sprite = ResourceLoader.loadDrawable(appContext,
						"kuzai_res/kuzai03.png");
				icon.setImageDrawable(sprite);
				layoutParams.width = LayoutParams.WRAP_CONTENT;
				layoutParams.height = LayoutParams.WRAP_CONTENT;
				try {
					windowManager.updateViewLayout(this, layoutParams);
				} catch (Exception e) {
				}
			}
		} else {

			int w = AnimationCache.getInstance(appContext).getWidth(index);
			int h = AnimationCache.getInstance(appContext).getHeight(index);
			Logger.log(("w and h is " + w + "   " + h));
			spriteWidth = Utils.dipToPx(appContext, (int) (w / 1.5f));
			spriteHeight = Utils.dipToPx(appContext, (int) (h / 1.5f));

			LayoutParams lp = new LayoutParams(spriteWidth, spriteHeight);
			icon.setLayoutParams(lp);

			icon.setImageDrawable(animation);
			layoutParams.width = LayoutParams.WRAP_CONTENT;
			layoutParams.height = LayoutParams.WRAP_CONTENT;

			try {
				windowManager.updateViewLayout(this, layoutParams);
			} catch (Exception e) {
			}
			icon.post(new AnimationStartTask(this, animation));
		}
	}

	/**
	 * Works like playAnimation but takes animations from the alternate set and starts them with
	 * AnimationStartTask2.
	 */
	public void playAlternateAnimation(int index) {
		AnimationDrawable animation = AnimationCache
				.getInstance(appContext).getAlternateAnimation(index);
		if (animation == null) {
			Bitmap bitmap = ResourceLoader.loadBitmap(appContext,
					"kuzai_res/kuzai03.png");
			LayoutParams lp = new LayoutParams(Utils.dipToPx(
					appContext, (int) (bitmap.getWidth() / 1.5f)), Utils.dipToPx(
					appContext, (int) (bitmap.getHeight() / 1.5f)));
			icon.setLayoutParams(lp);
			Drawable sprite = ResourceLoader.loadDrawable(appContext,
					"kuzai_res/kuzai03.png");
			icon.setImageDrawable(sprite);
			layoutParams.width = LayoutParams.WRAP_CONTENT;
			layoutParams.height = LayoutParams.WRAP_CONTENT;
			try {
				windowManager.updateViewLayout(this, layoutParams);
			} catch (Exception e) {
			}
		} else {

			int w = AnimationCache
					.getInstance(appContext).getWidth(index);
			int h = AnimationCache
					.getInstance(appContext).getHeight(index);
			Logger.log(("w and h is " + w + "   " + h));
			spriteWidth = Utils.dipToPx(appContext, (int) (w / 1.5f));
			spriteHeight = Utils.dipToPx(appContext, (int) (h / 1.5f));

			LayoutParams lp = new LayoutParams(spriteWidth, spriteHeight);
			icon.setLayoutParams(lp);

			icon.setImageDrawable(animation);
			layoutParams.width = LayoutParams.WRAP_CONTENT;
			layoutParams.height = LayoutParams.WRAP_CONTENT;

			try {
				windowManager.updateViewLayout(this, layoutParams);
			} catch (Exception e) {
			}
			icon.post(new AnimationStartTask2(this, animation));
		}
	}

	/**
	 * touchAdjust is the gap between the raw screen y and the window's y plus the touch's local y.
	 * With raw y 500, window y 400 and local y 40, it is 60, and every later rawY has 60
	 * subtracted so it matches window coordinates.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(touchAdjust == -1) {
			//第一次touch时记录差值
			touchAdjust = (int) (event.getRawY() - (layoutParams.y + event.getY()));
		}
		rawX = event.getRawX();
		rawY = event.getRawY() - touchAdjust;
		leftLabel.setVisibility(View.GONE);
		rightLabel.setVisibility(View.GONE);

		CleanerWindow cleaner = CleanerWindow.getInstance(appContext);

		switch (event.getAction()) {
		// Records where inside the view the finger landed, for updateWindowPosition, and reads the
		// screen width again in case the display size has changed.
		case MotionEvent.ACTION_DOWN:
			if (type == TYPE_SIDE) {
				resetFrame();
			} else if (type == TYPE_TOP) {
				showPressedState();
			}

			touchOffsetX = event.getX();
			touchOffsetY = event.getY();
			downRawX = rawX;
			downRawY = rawY;
			screenWidth = windowManager.getDefaultDisplay().getWidth();

			if (cleaner != null) {
				cleaner.show();

				// The hint appears only when CleanerWindow.showHint is set and 1.5 seconds have
				// passed since the last one.
				if (CleanerWindow.showHint == true
						&& (System.currentTimeMillis() - lastHintTime) > 1500) {
					lastHintTime = System.currentTimeMillis();
					try {
						Toast toast = Toast.makeText(appContext,
								"拖动酷仔到叶子上可优化手机内存", 1000);
						toast.show();
					} catch (InflateException e) {
					}
				}
			}
			break;

		// On each move the window follows the finger. Entering the cleaner's bounds vibrates for
		// 100 ms once, while every move outside the bounds calls onSpriteLeave.
		case MotionEvent.ACTION_MOVE:
			updateWindowPosition();

			if (cleaner != null) {
				if (CleanerWindow.getInstance(appContext).getBounds().contains(
						(int) rawX, (int) rawY)) {
					if (vibrated == false) {
						vibrated = true;
						CleanerWindow.getInstance(appContext).onSpriteEnter();
						Vibrator vibrator = (Vibrator) appContext
								.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}
				} else {
					vibrated = false;
					CleanerWindow.getInstance(appContext).onSpriteLeave();
				}
			}
			break;

		// A release counts as a click when the finger moved less than 40dp sideways and less than
		// 13dp up or down since ACTION_DOWN.
		case MotionEvent.ACTION_UP:
			vibrated = false;
			if (type == TYPE_SIDE) {
				snapToSide(rawX);
			} else if (type == TYPE_TOP) {
				showNormalState();
			}
			updateWindowPosition();

			float deltaX = Math.abs(rawX - downRawX);
			float deltaY = Math.abs(rawY - downRawY);
			if (deltaX < Utils.dipToPx(appContext, 40)
					&& deltaY < Utils.dipToPx(appContext, 13)) {

				onSpriteClicked();
			}

			touchOffsetX = touchOffsetY = 0;
			// When the sprite is dropped inside the cleaner's bounds, the drop sequence runs.
			// Otherwise the cleaner is hidden.
			if (cleaner != null) {
				if (CleanerWindow.getInstance(appContext).getBounds()
						.contains((int) rawX, (int) rawY)) {
					handler.postDelayed(resetRunnable, 42);
					CleanerWindow.getInstance(appContext).onSpriteDropped();
					this.playAlternateAnimation(101);
					// Centers the sprite across the screen; with a 1080-pixel screen and
					// spriteWidth 120, x is 540 - 60 = 480.
					this.setPosition(
							(int) (screenWidth / 2 - spriteWidth / 2),
							layoutParams.y);

					// This assignment replaces all earlier flags, so the window stops taking
					// touches; ReleaseDelayTask runs 900 ms later.
					layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
					try {
						windowManager.updateViewLayout(this, layoutParams);
					} catch (Exception e) {
					}

					handler.postDelayed(new ReleaseDelayTask(this), 900);
				} else {
					CleanerWindow.getInstance(appContext).hide();
				}
			}
			break;
		}

		// Returning true consumes every touch event so that the move and up events keep arriving.
		return true;
	}

	int frameCounter = 0;

	/**
	 * paused is cleared by showAndHide.
	 */
	boolean paused = false;

}
