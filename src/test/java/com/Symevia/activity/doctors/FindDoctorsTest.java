/*
 * Drives the doctor-finding screens end to end. Each test logs in a user with a zero balance
 * through Doc.login, opens a screen by class name with Doc.open, and taps or feeds touch and key
 * events to reach the next screen. It then checks the visible texts against the seeded doctors and
 * illnesses, or edits StandInServer.state() first to shape what the screens fetch. Host.offline
 * wraps the steps whose requests must fail, so a retry made after the block can succeed. The
 * private window helper finds popups and floating views, because they live in their own windows
 * rather than in an activity's views.
 */
package com.Symevia.activity.doctors;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.ByIllness;
import com.Symevia.activity.activity.BySymptom;
import com.Symevia.activity.activity.MypopupWindow;
import com.Symevia.activity.activity.SearchDoc;

import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.view.FloatView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding doctors from the 互动专栏 tab: by name, department, place and symptom, and a doctor's details. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorsTest {
    @Before
    public void up() {
        // Runs before every test, so StandInServer is reset and holds only user u1 with balance
        // "0", and the saved login points at it.
        Doc.login("0");
    }

    @Test
    public void theHomeShowsItsDoctorsAndLecturesAndSearchesByName() {
        Activity home = Doc.open(".newteam.activity.HomeMainActivity");
        // The joined texts are pipe-separated in screen order, so this checks a doctor's name,
        // title and hospital as adjacent views in one row under the ranking header.
        assertTrue(Doc.texts(home).contains("人气榜|张丽华|主任医师|市妇女儿童医疗中心"));
        assertTrue(Doc.texts(home).contains("久坐族的颈椎保健"));
        // The search button reads the typed text, so typing must come first; the results screen
        // must list only names that match the typed character.
        Host.type(home, "main_act_search_et", "王");
        Host.click(home, "main_mall_search_do_iv");
        Activity found = Host.follow(home);
        Host.settle(3000);
        assertTrue(Doc.texts(found).contains("王建国"));
        assertFalse(Doc.texts(found).contains("李秀英"));
    }

    @Test
    public void byDepartmentThenTheDoctorsDetails() {
        Activity departments = Doc.open(".newteam.activity.Zhuanke");
        // Doc.clickItem subtracts the first visible position from the position, so with the list
        // unscrolled, position 0 is child 0.
        Doc.clickItem(Doc.list(departments, "lv2"), 0);                  // 外科 › 普外科
        Activity list = Host.follow(departments);
        Host.settle(3000);
        assertTrue(Doc.texts(list).contains("陈志强"));
        assertFalse(Doc.texts(list).contains("王建国"));
        // Doc.row searches only rows that are currently laid out, and the click goes to the row's
        // view with id "item", not the row itself.
        Doc.click(Doc.row(Doc.list(list, "tel_consult_lv"), "陈志强"), "item");
        Activity details = Host.follow(list);
        Host.settle(3000);
        // The details screen gets the whole Doctor object as a serializable extra, so this checks
        // what was passed and not only what is drawn.
        assertEquals("陈志强", ((Doctor) details.getIntent().getSerializableExtra("doctor")).getName());
        assertTrue(Doc.texts(details).contains("擅长：普外科手术、甲状腺疾病"));
        assertTrue(Doc.texts(details).contains("暂无评价"));
    }

    @Test
    public void aDoctorIsChosenByNameForAGift() {
        Activity search = Doc.open(".activity.SelectDocActivity", "id", "e1", "amount", "1", "itemType", "0");
        Host.type(search, "select_doc_edt", "李");
        Host.click(search, "select_doc_search");
        Activity found = Host.follow(search);
        Host.settle(3000);
        // The typed text is forwarded as the "name" extra, and the results must hold only doctors
        // whose names match it.
        assertEquals("李", found.getIntent().getStringExtra("name"));
        assertTrue(Doc.texts(found).contains("李秀英") && !Doc.texts(found).contains("王建国"));
    }

    @Test
    public void theIllnessesAreLoadedBeforeTheHub() {
        Activity loading = Doc.open(".activity.Initialized");
        // Opening the loading screen alone must fill the local illness table from the seed, which
        // gives five rows here, and then start the tabs screen.
        assertEquals(5, new com.Symevia.activity.helper.IllnessDBDao(loading).findAll().size());
        assertEquals("com.Symevia.activity.activity.Tabs", shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIllnessWithoutAFirstLetterIsLoadedToo() {
        com.google.gson.JsonObject illness = new com.google.gson.JsonObject();
        illness.addProperty("id", "i9");
        illness.addProperty("code", "");
        illness.addProperty("name", "其他");
        illness.addProperty("departmentId", "d1");
        // The extra illness goes into the seed before the loading screen opens, so its single
        // fetch includes it; the count must be one more than the five of the plain load.
        server.StandInServer.state().seed.getAsJsonArray("illnesses").add(illness);
        Activity loading = Doc.open(".activity.Initialized");
        assertEquals(6, new com.Symevia.activity.helper.IllnessDBDao(loading).findAll().size());
        assertEquals("com.Symevia.activity.activity.Tabs", shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSearchOffersToLoadAgain() {
        // Only the opening request fails; the retry tap comes after the offline block, so its
        // request succeeds and the same screen fills in place.
        Activity list = Host.offline(() -> Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia"));
        assertEquals(android.view.View.VISIBLE, Host.view(list, "again").getVisibility());
        Host.click(list, "again");
        Host.settle(3000);
        assertTrue(Doc.texts(list).contains("王建国"));
    }

    @Test
    public void byPlace() {
        Activity places = Doc.open(".activity.Place_SearchActiviiity");
        // Position 2 of the place list opens the doctors of one city, and a doctor outside that
        // city must not appear.
        Doc.clickItem(Doc.list(places, "lv2"), 2);                       // 热门城市 › 广州市
        String guangzhou = Doc.texts(Host.follow(places));
        assertTrue(guangzhou.contains("王建国") && !guangzhou.contains("刘德明"));
    }

    /** A pull-down refresh of the doctors by place that fails puts its header away, so the list can be pulled again. */
    @Test
    public void aFailedRefreshOfTheDoctorsByPlaceEnds() {
        // Touch mode is set before any screen opens, so the pull list handles the drag as a touch
        // gesture.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // screens used by a finger
        Activity places = Doc.open(".activity.Place_SearchActiviiity");
        Doc.clickItem(Doc.list(places, "lv2"), 2);                       // 热门城市 › 广州市
        Activity doctors = Host.follow(places);
        Host.settle(3000);
        View pull = Host.view(doctors, "tel_consult_lv");
        Host.offline(() -> {
            // Events go to the list's horizontal middle; y goes from 10 to 400, so the drag is 390
            // pixels down, and the second move at 400 keeps the finger still before lifting.
            float x = pull.getWidth() / 2f;
            for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400},
                    {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) { // a finger pulls the list down
                // The down time is 0 for every event; only the event time advances.
                pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), (int) e[0], x, e[1], 0));
            }
            // A negative scrollY means the pull-to-refresh header is drawn above the list, so a
            // refresh has begun.
            assertTrue(pull.getScrollY() < 0);                            // the header shows, refreshing
            // Settling inside the offline block lets the refresh request fail while offline; after
            // it, a scrollY of 0 shows the header was put away.
            Host.settle(3000);
        });
        assertEquals(0, pull.getScrollY());
    }

    /** The home's floating ball opens the circle menu once the overlay is allowed; its 按症状 entry leads to the doctors. */
    @Test
    public void bySymptomFromTheFloatingBallsMenu() {
        Activity home = Doc.open(".newteam.activity.HomeMainActivity");
        // Opening the home shows an alert that offers the floating ball; its positive button asks
        // for the overlay permission.
        Host.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)); // 开启悬浮球 › 去开启
        Host.settle();
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The cancelled result comes first, while overlays are still not allowed, so the failure
        // toast can be checked; the same intent is then answered OK after the permission is
        // granted.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("权限授予失败，无法开启悬浮窗", Doc.toast());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        Host.settle(3000);
        // The ball is found as the last window that is a FloatView; tapping it adds the circle
        // menu as a newer window.
        Host.tap(window(FloatView.class));
        Host.settle();
        // With View.class every window matches, so window returns the most recently added one,
        // which is the menu.
        Host.tap(window(View.class).findViewById(R.id.iv_2));      // the popup, added last
        Activity byDisease = Host.follow(home);
        Host.settle(3000);
        ViewPager pages = (ViewPager) Host.view(byDisease, "viewpager");
        // The by-disease screen opens on its second page, index 1.
        assertEquals(1, pages.getCurrentItem());                          // 按症状, the embedded BySymptom
        // BySymptom runs embedded in the by-disease screen, so its list is looked up in that
        // embedded activity.
        ListView symptoms = Doc.list(Host.embedded(byDisease, BySymptom.class), "lv2");
        View row = Doc.row(symptoms, "头痛"), name = row.findViewById(R.id.tv_right); // 头部 › 头痛
        // The touch point is in the list's own coordinates: the row's offset plus the name view's
        // offset within the row, plus half its size, lands on the centre of the name.
        float x = row.getLeft() + name.getLeft() + name.getWidth() / 2f, y = row.getTop() + name.getTop() + name.getHeight() / 2f;
        // A down followed by an up at the same spot acts as a tap on the name view inside the row.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a finger on its name
            symptoms.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        }
        Host.settle();
        Activity doctors = Host.follow(byDisease);
        Host.settle(3000);
        assertEquals(SearchDoc.class, doctors.getClass());
        assertTrue(Doc.texts(doctors).contains("王建国"));
        assertFalse(Doc.texts(doctors).contains("陈志强"));
        // The same row object is reused; its "ll" view opens MypopupWindow rather than the doctors
        // list.
        Doc.click(row, "ll");                                             // its mark
        assertEquals(MypopupWindow.class, Host.follow(byDisease).getClass());
    }

    /** 按疾病: an illness's pop-up lists the doctors of the illness's own department. */
    @Test
    public void byIllnessTheDoctorsOfItsDepartment() {
        Activity byDisease = Doc.open(".newteam.activity.Zhuanbing");
        ListView illnesses = Doc.list(Host.embedded(byDisease, ByIllness.class), "listView1");
        // Letter headers sit among the illness rows, sorted by first letter, so the joined texts
        // start with G and its illnesses.
        assertTrue(String.join("|", Host.visibleTexts(illnesses)).startsWith("G|感冒|高血压|骨折|J|颈椎病|L|阑尾炎"));
        Doc.click(Doc.row(illnesses, "高血压"), "ll");                      // 内科
        String heart = Doc.texts(Host.follow(byDisease));
        assertTrue(heart, heart.contains("王建国") && !heart.contains("张丽华"));
        // Doc.row sees only rows that are laid out, so the list is scrolled before a lower illness
        // can be found.
        illnesses.setSelection(4);                                        // scrolled down to 阑尾炎
        Host.settle();
        Doc.click(Doc.row(illnesses, "阑尾炎"), "ll");                      // 外科
        String appendix = Doc.texts(Host.follow(byDisease));
        assertTrue(appendix, appendix.contains("陈志强") && !appendix.contains("王建国"));
        Activity byIllness = Host.embedded(byDisease, ByIllness.class);
        View column = Host.view(byIllness, "ll_byillness"), g = Host.withText(column, "G");
        // The letter column gets only an ACTION_DOWN, at its horizontal middle and at the vertical
        // centre of the G label.
        column.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                column.getWidth() / 2f, g.getTop() + g.getHeight() / 2f, 0)); // a finger on G in the letter column
        Host.settle();
        // Child 1 of the frame layout is the overlay letter shown while the column is touched.
        assertEquals("G", ((TextView) ((ViewGroup) Host.view(byIllness, "frlayout")).getChildAt(1)).getText().toString()); // shown letter (rows share its id tv)
        // Touching G scrolls the illness list back so its G section starts the visible rows.
        assertTrue(String.join("|", Host.visibleTexts(illnesses)).startsWith("G|感冒|高血压"));
    }

    /** 按科室's search: typing on past the last match leaves the no-match hint, not the rows of the match before. */
    @Test
    public void aDepartmentSearchThatMatchesNothingShowsNoRows() {
        Activity departments = Doc.open(".newteam.activity.Zhuanke");
        Host.click(departments, "llsousuo");
        Activity search = Host.follow(departments);
        Host.type(search, "edt", "心血管");
        Host.settle();
        // A partial term must first show a matching department, so the later check proves that the
        // old rows are cleared.
        assertTrue(Doc.texts(search).contains("心血管内科"));
        Host.type(search, "edt", "心血管外科");
        Host.settle();
        assertTrue(Doc.texts(search).contains("没有找到相关科室"));
        assertFalse(Doc.texts(search).contains("心血管内科"));
    }

    /** A symptom's doctors that can't be fetched end the loading instead of turning the spinner for ever. */
    @Test
    public void aSymptomsDoctorsThatCannotBeFetchedEndTheLoading() {
        // The symptom code is passed as an extra, and its request fails while offline.
        Activity doctors = Host.offline(() -> Doc.open(".activity.SearchDoc", "symptomCode", "ZZ001"));
        // Both the progress view and the loading text must be gone once the failure is handled.
        assertFalse(Host.shows(Host.view(doctors, "pb")));
        assertFalse(Doc.texts(doctors).contains("正在加载..."));
    }

    /** 全部级别 in the level filter takes back the level chosen before. */
    @Test
    public void allLevelsTakesBackALevel() {
        Activity list = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        Host.click(list, "bytitle");
        // The level filter opens as its own window; item 1 of its list filters by one level, which
        // drops a doctor of a different level.
        Doc.clickItem((ListView) window(View.class).findViewById(R.id.titleLv), 1); // 副主任医师
        assertFalse(Doc.texts(list).contains("张丽华"));
        Host.click(list, "bytitle");
        // The same filter, opened again, offers an "all" view that restores the full list.
        Host.tap(window(View.class).findViewById(R.id.all));
        Host.settle(3000);
        assertTrue(Doc.texts(list).contains("张丽华"));
    }

    /** A name searched with a keyboard's Enter (its key pressed, then let go) lists the doctor once. */
    @Test
    public void aNameSearchedWithEnterListsTheDoctorOnce() {
        Activity list = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        Host.click(list, "layout_sousuo");                                // 搜索医生、疾病: the search box
        Host.type(list, "edt", "王");
        View edt = Host.view(list, "edt");
        // Enter is sent as a down and then an up; the result must list the matching doctor exactly
        // once.
        edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.settle(3000);
        // Filtering the visible texts to the name and comparing with a one-item list fails on zero
        // matches and on duplicate rows alike.
        assertEquals(java.util.Collections.singletonList("王建国"), Host.visibleTexts(Doc.list(list, "tel_consult_lv")).stream()
                .filter("王建国"::equals).collect(java.util.stream.Collectors.toList()));
    }

    /** A pull-down refresh of the doctors to give a gift to that finds none ends, and leaves none of the doctors before. */
    @Test
    public void aRefreshOfTheGiftsDoctorsThatFindsNoneEnds() {
        Activity doctors = Doc.open(".activity.SelectDoctorActivity", "Id", "e1", "chushiNum", "1", "itemType", "0");
        assertTrue(Doc.texts(doctors).contains("王建国"));
        // JsonObject.add replaces the existing "doctors" member, so the next fetch after the first
        // load returns an empty list.
        server.StandInServer.state().seed.add("doctors", new com.google.gson.JsonArray());
        View pull = Host.view(doctors, "listView");
        Host.pullDown(pull);
        assertEquals(0, pull.getScrollY());                               // the refresh header has gone
        // After the empty refresh, the doctors loaded before must no longer be shown.
        assertFalse(Doc.texts(doctors).contains("王建国"));
    }

    /** A symptom's doctors, asked for with the user's id, list a doctor the user follows too. */
    @Test
    public void aSymptomsDoctorsListADoctorTheUserFollows() {
        // A follow record for u1 and doc1 is seeded before the screen opens, so the symptom query
        // made with the user's id already sees it.
        com.google.gson.JsonObject follows = new com.google.gson.JsonObject();
        follows.addProperty("userId", Doc.USER);
        follows.addProperty("doctorId", "doc1");
        server.StandInServer.state().attentions.add(follows);
        Activity doctors = Doc.open(".activity.SearchDoc", "symptomCode", "ZZ001");
        assertTrue(Doc.texts(doctors).contains("王建国"));
    }

    /** The window of that kind that was added last. */
    private static View window(Class<? extends View> kind) {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // Scanning from the end of the list of window views makes the most recently added window
        // win.
        for (int i = views.size() - 1; i >= 0; i--) {
            if (kind.isInstance(views.get(i))) {
                return views.get(i);
            }
        }
        throw new AssertionError("no window " + kind.getSimpleName());
    }
}
