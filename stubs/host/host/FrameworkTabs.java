package host;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

import com.android.sdksandbox.flags.Flags;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host runs tabs and embedded screens as a device does. Robolectric's own shadows of TabHost,
 * TabSpec, TabActivity and ActivityGroup keep the tabs' specs without building the tab bar or
 * starting the tabs' screens; these shadows take their place (robolectric.properties), so the
 * framework's own code runs, and it can launch the screens that an ActivityGroup embeds.
 */
public final class FrameworkTabs {
	private FrameworkTabs() {
	}

	/**
	 * An ActivityGroup's LocalActivityManager launches its embedded screens through ActivityThread,
	 * which on Android 15 first asks the package manager for the SDK sandbox's package; Robolectric's
	 * package manager cannot answer that, so the host runs as a device without the SDK sandbox.
	 */
	@Implements(Flags.class)
	public static class WithoutSdkSandbox {
		@Implementation
		protected static boolean sandboxActivitySdkBasedContext() {
			return false;
		}
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	/** Robolectric answers getParent from a field of its own; an embedded screen's parent is the one that the framework gave it. */
	@Implements(Activity.class)
	public static class Screen extends ShadowActivity {
		@RealObject
		private Activity real;

		@Implementation
		@Override
		protected Activity getParent() {
			Activity parent = ReflectionHelpers.getField(real, "mParent");
			return parent != null ? parent : super.getParent();
		}
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Screen {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends Screen {
	}
}
