package host;

import android.app.Activity;
import android.app.ComponentCaller;
import android.app.Service;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on this machine, with Robolectric as its Android host (see README):
 * starts the back-end stand-in, launches the manifest's launcher (or the screen given as
 * -Dscreen=.activity.Login, with extras as ?key=value&amp;...), then runs the steps given as
 * -Dsteps="type:id=text;click:id;item:id=N;swipe:id;back" and after each step prints the visible
 * texts of the screen that shows, of a dialog or pop-up window open over it and the latest toast,
 * and saves the screen with its dialogs as a PNG under target/screens/. A tab activity's current tab
 * is shown too, and a click on one of its tab buttons shows the tab that it selects. Like a device,
 * it pauses a screen that another covers, and when a screen finishes it brings back the one below,
 * with the result that it set; it answers a runtime permission request as a person who allows it,
 * and the system's settings screen for drawing over other apps as one who turns it on (the screen
 * that asked gets its result); windows over all screens (the floating ball) show over each screen,
 * and one with no id is named by its view's class (click:FloatView). It runs the services that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
	private int shot;
	private int toasts;
	private Activity tabs;
	/** The screens in the task, the top one first, each with what started it. */
	private final Deque<Opened> task = new ArrayDeque<>();
	/** The services that the app has started, by class name. */
	private final Map<String, ServiceController<?>> services = new HashMap<>();
	private int startId;

	private static final class Opened {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		/** The screen that asked for a result, with its request code; null when none did. */
		final Activity requester;
		final int requestCode;

		Opened(ActivityController<? extends Activity> controller, Intent intent, Activity requester, int requestCode) {
			this.controller = controller;
			this.intent = intent;
			this.requester = requester;
			this.requestCode = requestCode;
		}
	}

	@Test
	public void start() throws Exception {
		Host.startServer();
		File[] earlier = new File("target/screens").listFiles((dir, name) -> name.endsWith(".png"));
		for (int i = 0; earlier != null && i < earlier.length; i++) {
			earlier[i].delete();    // the screens of an earlier run
		}
		String screen = System.getProperty("screen", "");
		Intent first = screen.isEmpty() ? Host.launcherIntent() : intentFor(screen);
		task.push(new Opened(Host.start(first), first, null, 0));
		Activity a = shown(task.peek().controller.get(), "start");
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			try {
				a = step(a, step);
			} catch (RuntimeException | AssertionError e) {
				// A step that a person could not take ends the run here (a rerun would start from the state that this run left).
				System.out.println("== " + step + " -> cannot: " + e.getMessage());
				return;
			}
			if (a == null) {
				return;
			}
		}
	}

	/** Takes one step on the screen a; returns the screen that shows then (null when none is left). */
	private Activity step(Activity a, String step) throws Exception {
		String arg = step.substring(step.indexOf(':') + 1);
		String[] kv = arg.split("=", 2);
		if (step.startsWith("type:")) {
			((TextView) found(a, kv[0])).setText(kv.length > 1 ? kv[1] : "");
			Host.settle();
		} else if (step.startsWith("click:") && tabs != null && find(a, arg) == null && Host.has(tabs, arg)) {
			Host.click(tabs, arg);
		} else if (step.startsWith("click:")) {
			Host.tap(found(a, arg), "'" + arg + "'");
			Host.settle();
		} else if (step.startsWith("item:")) {
			row(found(a, kv[0]), Integer.parseInt(kv[1]));
		} else if (step.startsWith("swipe:")) {
			ViewPager pager = (ViewPager) found(a, arg);
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			Host.settle();
		} else if (step.equals("back")) {
			back(a);
		} else {
			throw new IllegalArgumentException("unknown step (type:ID=TEXT, click:ID, item:ID=N, swipe:ID, back)");
		}
		return after(a, step);
	}

	/**
	 * The view of that id (the app's, else, where no view has the app's id, the framework's: an
	 * AlertDialog's button1, button2) in the topmost dialog or pop-up window that has it, else on the
	 * screen; else a window over the screen whose view (with no id) is of that class (FloatView); null if none.
	 */
	private static View find(Activity a, String idName) {
		View v = find(a, a.getResources().getIdentifier(idName, "id", Host.PACKAGE));
		v = v != null ? v : find(a, a.getResources().getIdentifier(idName, "id", "android"));
		for (View window : overlays(a)) {
			v = v == null && window.getClass().getSimpleName().equals(idName) ? window : v;
		}
		return v;
	}

	private static View find(Activity a, int id) {
		if (id == 0) {
			return null;
		}
		List<View> over = overlays(a);
		for (int i = over.size() - 1; i >= 0; i--) {
			View v = over.get(i).findViewById(id);
			if (v != null) {
				return v;
			}
		}
		return a.getWindow().getDecorView().findViewById(id);
	}

	private static View found(Activity a, String idName) {
		View v = find(a, idName);
		if (v == null) {
			throw new IllegalArgumentException("no view '" + idName + "' on " + a.getClass().getSimpleName() + " or over it");
		}
		return v;
	}

	/**
	 * Taps row n (from 0, a list's header rows not counted) of the list, grid, expandable list or
	 * RecyclerView (or the one inside the view, as in a pull-to-refresh list), scrolled into view
	 * first: a list's item click, or where the list has none, the click of the row's own view.
	 */
	private static void row(View v, int n) {
		View list = listIn(v);
		if (list instanceof RecyclerView) {
			RecyclerView r = (RecyclerView) list;
			r.scrollToPosition(n);
			Host.settle();
			RecyclerView.ViewHolder holder = r.findViewHolderForAdapterPosition(n);
			if (holder == null) {
				throw new IllegalArgumentException("no row " + n + " in the list (" + (r.getAdapter() == null ? 0 : r.getAdapter().getItemCount()) + " rows)");
			}
			Host.tap(clickable(holder.itemView), "row " + n);
			Host.settle();
			return;
		}
		if (list == null) {
			throw new IllegalArgumentException("no list in '" + v.getClass().getSimpleName() + "'");
		}
		AbsListView l = (AbsListView) list;
		int position = n + (l instanceof ListView ? ((ListView) l).getHeaderViewsCount() : 0);
		if (position >= l.getCount()) {
			throw new IllegalArgumentException("no row " + n + " in the list (" + l.getCount() + " positions)");
		}
		l.setSelection(position);
		Host.settle();
		View row = l.getChildAt(position - l.getFirstVisiblePosition());
		if (row == null || !Host.shows(row)) {
			throw new AssertionError("row " + n + " does not show (" + (row == null ? "not laid out" : row.getWidth() + "x" + row.getHeight()) + ")");
		}
		if (l instanceof ExpandableListView || l.getOnItemClickListener() != null) {
			l.performItemClick(row, position, l.getItemIdAtPosition(position));
			Host.settle();
		} else {
			Host.tap(clickable(row), "row " + n);    // the list leaves the taps to its rows
			Host.settle();
		}
	}

	/** The row's view that takes a tap: the row itself, else the first view in it that shows and has a click listener. */
	private static View clickable(View v) {
		if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) {
			return v;
		}
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View inner = clickable(((ViewGroup) v).getChildAt(i));
			if (inner.hasOnClickListeners() && inner.isShown()) {
				return inner;
			}
		}
		return v;
	}

	private static View listIn(View v) {
		if (v instanceof RecyclerView || v instanceof AbsListView) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View inner = listIn(((ViewGroup) v).getChildAt(i));
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	/** Presses the back key as a device sends it: down and up, to the topmost dialog or pop-up over the screen, else to the screen's. */
	private static void back(Activity a) {
		View window = top(a).getWindow().getDecorView();
		for (View over : overlays(a)) {
			window = overAllScreens(over) ? window : over;
		}
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.settle();
	}

	/**
	 * After a step: the screen that it started covers the one below (paused and stopped); every screen
	 * that has finished is destroyed, and when the top one has, the one that then stands comes back,
	 * given the result it asked for.
	 */
	private Activity after(Activity a, String step) throws Exception {
		List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
		for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
			forResult.add(r);
		}
		boolean started = false;
		for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
			if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
				allow(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES), a, task.peek().controller.get());
				continue;
			}
			ShadowActivity.IntentForResult asked = null;
			for (ShadowActivity.IntentForResult r : forResult) {
				asked = r.intent == next ? r : asked;
			}
			if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
				// The system's settings screen, where a person turns on drawing over other apps, then comes back.
				System.out.println("   [the system's settings turn on drawing over other apps: allowed]");
				ShadowSettings.setCanDrawOverlays(true);
				if (asked != null) {
					result(a, next, asked.requestCode, Activity.RESULT_CANCELED, null);
				}
				Host.settle(2500);    // what the app does a moment after it (the floating ball shows 2 s on)
				continue;
			}
			if (next.getComponent() == null) {
				ResolveInfo in = a.getPackageManager().resolveActivity(next, 0);
				if (in == null || !Host.PACKAGE.equals(in.activityInfo.packageName)) {
					System.out.println("   [the app asks the system to open " + next + ": no app here does]");
					continue;
				}
				next.setClassName(Host.PACKAGE, in.activityInfo.name);
			}
			task.peek().controller.pause().stop();    // a screen that finished as it started this one comes off below
			task.push(new Opened(Host.start(next), next, asked == null ? null : a, asked == null ? 0 : asked.requestCode));
			started = true;
		}
		runServices();
		endFinishedBelow();
		if (started) {
			return shown(task.peek().controller.get(), step);
		}
		if (!task.peek().controller.get().isFinishing()) {
			a = tabs != null ? Host.tabContent(tabs) : a;
			show(a, step, true);
			return a;
		}
		Opened done = task.pop();
		done.controller.pause().stop().destroy();
		if (task.isEmpty()) {
			System.out.println("== " + step + " -> no screen: " + done.controller.get().getClass().getName() + " finished, the program has ended");
			toast();
			return null;
		}
		Activity below = task.peek().controller.get();
		int resultCode = shadowOf(done.controller.get()).getResultCode();
		Intent result = shadowOf(done.controller.get()).getResultIntent();
		Activity asker = done.requester != null && top(done.requester) == below ? done.requester : null;    // none when it has finished too
		if (asker != null) {
			result(asker, done.intent, done.requestCode, resultCode, result);
		}
		task.peek().controller.restart().resume();
		Host.settle();
		return shown(below, step);
	}

	/** Gives the screen that asked (with the intent and request code) the result of the screen that it started. */
	private static void result(Activity asker, Intent intent, int requestCode, int resultCode, Intent result) {
		if (asker.getParent() != null) {
			// An embedded screen asked: the system hands the result to its group, which passes it on by
			// the screen's embedded id (ActivityGroup.dispatchActivityResult).
			ReflectionHelpers.callInstanceMethod(top(asker), "dispatchActivityResult",
					ClassParameter.from(String.class, ReflectionHelpers.getField(asker, "mEmbeddedID")),
					ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, resultCode),
					ClassParameter.from(Intent.class, result), ClassParameter.from(ComponentCaller.class, null),
					ClassParameter.from(String.class, "ACTIVITY_RESULT"));
		} else {
			shadowOf(asker).receiveResult(intent, resultCode, result);
		}
	}

	/**
	 * The system's permission prompt, answered as a person who allows: the permissions are granted and
	 * the screen that asked for them (the one acted on, or the one that the step opened) gets the answer.
	 */
	private static void allow(String[] names, Activity... askers) {
		System.out.println("   [the system asks to allow " + String.join(", ", names) + ": allowed]");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
		for (Activity asker : askers) {
			ShadowActivity.PermissionsRequest asked = shadowOf(asker).getLastRequestedPermission();
			if (asked != null && Arrays.equals(asked.requestedPermissions, names)) {
				asker.onRequestPermissionsResult(asked.requestCode, names, new int[names.length]);    // each PERMISSION_GRANTED
				return;
			}
		}
	}

	/** Runs the services that the app has started, as the system does: each created once, then given each start. */
	@SuppressWarnings("unchecked")
	private void runServices() throws ClassNotFoundException {
		for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
			String name = s.getComponent().getClassName();
			ServiceController<?> service = services.get(name);
			if (service == null) {
				service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), s).create();
				services.put(name, service);
			}
			service.withIntent(s).startCommand(0, ++startId);
			Host.settle();
		}
	}

	/** Takes each screen under the top one that has finished (as a screen may finish another) off the task, destroyed. */
	private void endFinishedBelow() {
		Opened top = task.pop();
		for (Iterator<Opened> it = task.iterator(); it.hasNext(); ) {
			Opened o = it.next();
			if (o.controller.get().isFinishing()) {
				it.remove();
				o.controller.destroy();    // it stands stopped, covered
			}
		}
		task.push(top);
	}

	/** Shows the screen; for a tab activity, also the screen in its current tab, which steps then act on. */
	private Activity shown(Activity a, String step) throws Exception {
		tabs = null;
		show(a, step, true);
		if (a instanceof TabActivity) {
			tabs = a;
			a = Host.tabContent(a);
			show(a, step + " (its tab)", false);
		}
		return a;
	}

	private static Intent intentFor(String screen) {
		String[] parts = screen.split("\\?", 2);
		String cls = parts[0].startsWith(".") ? Host.PACKAGE + parts[0] : parts[0];
		Intent intent = new Intent().setClassName(Host.PACKAGE, cls);
		if (parts.length > 1) {
			Uri q = Uri.parse("x://x?" + parts[1]);
			for (String key : q.getQueryParameterNames()) {
				intent.putExtra(key, q.getQueryParameter(key));
			}
		}
		return intent;
	}

	/** The screen that holds the window: an embedded screen's parent. */
	private static Activity top(Activity a) {
		return a.getParent() != null ? top(a.getParent()) : a;
	}

	/**
	 * The windows that stand open over the screen, the topmost last: its dialogs and pop-up windows
	 * (their token is the screen's) and system windows that show over every screen (the floating ball:
	 * TYPE_APPLICATION_OVERLAY, TYPE_SYSTEM_ALERT or TYPE_TOAST).
	 */
	static List<View> overlays(Activity a) {
		View screen = top(a).getWindow().getDecorView();
		Object token = top(a).getWindow().getAttributes().token;
		List<View> out = new ArrayList<>();
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (root == screen || root.getVisibility() != View.VISIBLE || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
				continue;
			}
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
			if (lp.token != null && (lp.token == token || lp.token == screen.getWindowToken())
					|| overAllScreens(root)) {
				out.add(root);
			}
		}
		out.sort(Comparator.comparing(ProgramStart::overAllScreens));    // over the app's own windows
		return out;
	}

	/** Whether the window is a system window that shows over every screen (the floating ball), not one of a screen's own. */
	private static boolean overAllScreens(View window) {
		return ((WindowManager.LayoutParams) window.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW;
	}

	/** Prints the screen's texts and saves it; with what stands over it (dialogs, pop-ups, the latest toast) where asked. */
	private void show(Activity a, String step, boolean withOver) throws Exception {
		System.out.println("== " + step + " -> " + a.getClass().getName());
		for (String text : Host.visibleTexts(a)) {
			System.out.println("   " + text);
		}
		List<View> over = withOver ? overlays(a) : new ArrayList<>();
		for (View window : over) {
			System.out.println("   [over the screen: " + windowName(window) + "]");
			for (String text : Host.visibleTexts(window)) {
				System.out.println("      " + text);
			}
		}
		if (withOver) {
			toast();
		}
		File png = Host.savePng(a, over, new File("target/screens", String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName())));
		System.out.println("   [screen saved: " + png.getPath() + "]");
	}

	/** The latest toast shown since the step before, if any. */
	private void toast() {
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("   [toast: " + ShadowToast.getTextOfLatestToast() + "]");
		}
	}

	private static String windowName(View window) {
		int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
		return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog"
				: overAllScreens(window) ? "window over all screens" : "pop-up window";
	}
}
