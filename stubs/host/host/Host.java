package host;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android device that hosts the app: Robolectric plays the system. It starts the
 * back-end stand-in, opens screens through Intents as the system would, feeds the UI thread while
 * the app's network threads answer, and reads back what a person would see (texts and a PNG).
 */
public final class Host {
	private Host() {
	}

	/** The app's package, as the manifest names it. */
	public static final String PACKAGE = "com.Symevia.activity";

	/** Starts the server stand-in (idempotent); it points the JVM's HTTP proxy at itself. */
	public static void startServer() {
		StandInServer.start();
	}

	/** The launcher's Intent, as the system's home screen would build it from the manifest. */
	public static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
	}

	/** Opens the screen that the intent names and lets it settle. */
	public static Activity open(Intent intent) {
		return start(intent).get();
	}

	/** Opens the screen that the intent names and lets it settle; its controller drives its lifecycle further. */
	@SuppressWarnings("unchecked")
	public static ActivityController<? extends Activity> start(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
			settle();
			return controller;
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("no such screen: " + intent.getComponent(), e);
		}
	}

	/** Opens a screen by class name (relative names start with '.', like the manifest's). */
	public static Activity open(String screen) {
		String cls = screen.startsWith(".") ? PACKAGE + screen : screen;
		return open(new Intent().setClassName(PACKAGE, cls));
	}

	/** Opens the screen that the given one has started last, if any. */
	public static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : open(next);
	}

	/** The screen that a tab activity shows in its current tab, as its TabHost started it. */
	public static Activity tabContent(Activity tabActivity) {
		return ((TabActivity) tabActivity).getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * The screen of that class that the given one embeds (a page or tab that its LocalActivityManager
	 * started). An embedded screen's window is a root of its own, which findViewById does not enter,
	 * so it is found by the context of the views that it made.
	 */
	public static Activity embedded(Activity a, Class<? extends Activity> cls) {
		Activity found = madeBy(a.getWindow().getDecorView(), cls);
		if (found == null) {
			throw new IllegalArgumentException("no " + cls.getSimpleName() + " in " + a.getClass().getSimpleName());
		}
		return found;
	}

	private static Activity madeBy(View v, Class<? extends Activity> cls) {
		for (Context c = v.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
			if (cls.isInstance(c)) {
				return (Activity) c;
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Activity inner = madeBy(((ViewGroup) v).getChildAt(i), cls);
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	public static boolean has(Activity a, String idName) {
		int id = a.getResources().getIdentifier(idName, "id", PACKAGE);
		return id != 0 && a.getWindow().getDecorView().findViewById(id) != null;
	}

	/**
	 * Runs the UI thread's queue while background work (network) answers: about ms milliseconds,
	 * with the device's clock moving along, so delayed messages come due as on a device.
	 */
	public static void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void settle() {
		settle(Long.getLong("host.settleMs", 1500L));
	}

	/** Runs the step while the app's HTTP reaches a closed port, as with the network down, then reaches the stand-in again. */
	public static <T> T offline(Supplier<T> step) {
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		try {
			return step.get();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	public static void offline(Runnable step) {
		offline(() -> {
			step.run();
			return null;
		});
	}

	/** A finger nudges the list to its very top, then pulls it down and lets go (a pull to refresh). */
	public static void pullDown(View pull) {
		float x = pull.getWidth() / 2f, y = 10;
		for (float to : new float[] {y + 30, y + 600}) {
			pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
			for (float at = y + 20; at <= to; at += 10) {
				pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
			}
			pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
			settle(3000);
		}
	}

	/** A finger at the bottom of a list scrolled to its end pulls it up and lets go (the next page). */
	public static void pullUp(View pull) {
		float x = pull.getWidth() / 2f, y = pull.getHeight() - 10, by = 180 * pull.getResources().getDisplayMetrics().density;
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - by / 2, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - by, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - by, 0));
	}

	/** The device's GPS, allowed to the app, knows where it is: at latitude, longitude. */
	public static void locateAt(double latitude, double longitude) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		here.setTime(1);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/** The view with the given id name (the R.id name), looked up as the app's own code does. */
	public static View view(Activity a, String idName) {
		int id = a.getResources().getIdentifier(idName, "id", PACKAGE);
		View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
		if (v == null) {
			throw new IllegalArgumentException("no view '" + idName + "' on " + a.getClass().getSimpleName());
		}
		return v;
	}

	/** Taps the view as a person does: only one that shows, with a size. */
	public static void click(Activity a, String idName) {
		tap(view(a, idName), "'" + idName + "' on " + a.getClass().getSimpleName());
		settle();
	}

	/** Taps the view as a person does: only one that shows, with a size. */
	public static void tap(View v) {
		String what = v.getClass().getSimpleName();
		try {
			what = "'" + v.getResources().getResourceEntryName(v.getId()) + "'";
		} catch (RuntimeException noName) {
			// a view made by code has no id name
		}
		tap(v, what);
	}

	/** Taps the view (what names it in the error) as a person does: only one that shows, with a size. */
	public static void tap(View v, String what) {
		if (!shows(v)) {
			throw new AssertionError(what + " does not show (" + v.getWidth() + "x" + v.getHeight() + ")");
		}
		v.performClick();
	}

	/** Whether a person sees the view: shown, with a size. */
	public static boolean shows(View v) {
		return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
	}

	/** The first view in root (layout order) that reads the text; null if none. */
	public static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static void type(Activity a, String idName, String text) {
		((TextView) view(a, idName)).setText(text);
	}

	/** The texts a person sees on the screen, in layout order. */
	public static List<String> visibleTexts(Activity a) {
		return visibleTexts(a.getWindow().getDecorView());
	}

	/** The texts a person sees in the view (a window's root: a dialog, a pop-up), in layout order. */
	public static List<String> visibleTexts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/**
	 * Draws the screen and the windows over it (dialogs, pop-ups: their roots, the topmost last) as
	 * they stand into a PNG file, each window at the size that it was laid out with, where its gravity
	 * and offset put it, over a dimmed screen where it dims what is behind.
	 */
	public static File savePng(Activity a, List<View> windows, File file) throws IOException {
		View root = a.getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// A device draws frame after frame: a first frame starts the fades (a loaded picture's
		// TransitionDrawable), the frame after they end shows where they end.
		draw(root, windows, new Canvas(bitmap), w, h);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		bitmap.eraseColor(0);
		draw(root, windows, new Canvas(bitmap), w, h);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static void draw(View screen, List<View> windows, Canvas canvas, int w, int h) {
		screen.draw(canvas);
		for (View window : windows) {
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
			if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
				canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
			}
			Rect at = new Rect();
			Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, window.getWidth(), window.getHeight(),
					new Rect(0, 0, w, h), lp.x, lp.y, at);
			canvas.save();
			canvas.translate(at.left, at.top);
			window.draw(canvas);
			canvas.restore();
		}
	}
}
