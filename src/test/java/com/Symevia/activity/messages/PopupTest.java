/*
 * Opens MypopupWindow with string extras whose flag picks illness or symptom mode, then checks the
 * department and doctors it lists and the screens its buttons start. Both modes get the same
 * deptCode. The illness form adds a code and a name, the symptom form a code and a symptomName.
 * Host.startServer() runs before each test.
 */
package com.Symevia.activity.messages;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.MypopupWindow;
import com.Symevia.activity.activity.Tel_Consult;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.entity.Doctor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pop-up that self-check opens for an illness or a symptom: its departments and doctors. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
	@Before
	public void up() {
		Host.startServer();
	}

	/**
	 * Arguments must come in key, value pairs: with an odd count, extras[i + 1] runs past the end
	 * of the array.
	 */
	private Activity open(String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MypopupWindow.class);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Host.open(intent);
	}

	@Test
	public void illnessShowsItsDepartmentAndItsDoctors() {
		Activity pop = open("flag", "illness", "deptCode", "XK002001", "code", "GXY", "name", "高血压");
		List<String> shown = Host.visibleTexts(pop);
		assertTrue(shown.toString(), shown.contains("内科"));
		assertEquals(1, ((ListView) Host.view(pop, "pop_lv")).getAdapter().getCount()); // 内科's one doctor

		Host.click(pop, "sub_tv"); // the department's doctors
		Intent next = shadowOf(pop).getNextStartedActivity();
		assertEquals(Tel_Consult.class.getName(), next.getComponent().getClassName());
		assertEquals("内科", next.getStringExtra("subjectName"));
		// The subject code passed on is XK002, a prefix of the deptCode XK002001 the pop-up was
		// opened with.
		assertEquals("XK002", next.getStringExtra("subjectCode"));
	}

	@Test
	public void symptomShowsItsDoctorsAndLeadsToOneOrToMore() {
		Activity pop = open("flag", "symptom", "deptCode", "XK002001", "code", "ZZ001", "symptomName", "头痛");
		assertTrue(Host.visibleTexts(pop).contains("王建国"));
		ListView doctors = (ListView) Host.view(pop, "pop_lv");
		// woyaozixun_bn in the first doctor row opens that doctor's detail screen, with the Doctor
		// object serialized under the doctor extra.
		Host.tap(doctors.getChildAt(0).findViewById(R.id.woyaozixun_bn));
		Intent doctor = shadowOf(pop).getNextStartedActivity();
		assertEquals(Zhuanjia_particulars.class.getName(), doctor.getComponent().getClassName());
		assertEquals("王建国", ((Doctor) doctor.getSerializableExtra("doctor")).getName());

		// A second pop-up is opened for sub_tv; the activity it starts is read from the
		// application's shadow, not the pop-up's, and carries TAG symptom with the symptom code.
		Host.click(open("flag", "symptom", "deptCode", "XK002001", "code", "ZZ001", "symptomName", "头痛"), "sub_tv");
		Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("symptom", more.getStringExtra("TAG"));
		assertEquals("ZZ001", more.getStringExtra("symptomCode"));
	}
}
