package host;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start on this machine, with Robolectric as its Android host (see README):
 * starts the back-end stand-in, launches the manifest's launcher (or the screen given as
 * -Dscreen=.activity.Login, with extras as ?key=value&amp;...), then runs the steps given as
 * -Dsteps="type:id=text;click:id;..." and after each step prints the visible texts of the screen
 * that shows and saves it as a PNG under target/screens/. A tab activity's current tab is shown too,
 * and a click on one of its tab buttons shows the tab that it selects.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
	private int shot;

	@Test
	public void start() throws Exception {
		Host.startServer();
		String screen = System.getProperty("screen", "");
		Activity a = shown(Host.open(screen.isEmpty() ? Host.launcherIntent() : intentFor(screen)), "start");
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.startsWith("type:")) {
				String[] kv = step.substring(5).split("=", 2);
				Host.type(a, kv[0], kv.length > 1 ? kv[1] : "");
			} else if (step.startsWith("click:")) {
				String id = step.substring(6);
				if (tabs != null && !Host.has(a, id) && Host.has(tabs, id)) {
					Host.click(tabs, id);
					a = shown(Host.tabContent(tabs), step);
				} else {
					Host.click(a, id);
					Activity next = Host.follow(a);
					a = shown(next != null ? next : a, step);
				}
			}
		}
	}

	private Activity tabs;

	/** Shows the screen; for a tab activity, also the screen in its current tab, which steps then act on. */
	private Activity shown(Activity a, String step) throws Exception {
		show(a, step);
		if (a instanceof TabActivity) {
			tabs = a;
			a = Host.tabContent(a);
			show(a, step + " (its tab)");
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

	private void show(Activity a, String step) throws Exception {
		System.out.println("== " + step + " -> " + a.getClass().getName());
		for (String text : Host.visibleTexts(a)) {
			System.out.println("   " + text);
		}
		File png = Host.savePng(a, new File("target/screens", String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName())));
		System.out.println("   [screen saved: " + png.getPath() + "]");
	}
}
