package host;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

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
 * framework's own code runs.
 */
public final class FrameworkTabs {
	private FrameworkTabs() {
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
