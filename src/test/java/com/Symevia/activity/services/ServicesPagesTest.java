package com.Symevia.activity.services;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.Symevia.activity.entity.Doctor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab's other pages: date, beds, hospital details, messages, warm and paid services, outpatient booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ServicesPagesTest {
    @Before
    public void up() {
        // The server is reset here, so the bookings.get(0) and messages.get(0) checks below see
        // only what the current test created.
        Svc.login("100");
    }

    /**
     * Extras come as key, value pairs, so an odd count makes extras[i + 1] run past the array.
     */
    private static Activity open(String screen, String... extras) {
        Intent intent = new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.open(intent);
    }

    /** A device in English: the date comes back as yyyy-MM-dd with its weekday all the same. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void theCalendarSetsTheTabsDateAndWeekday() {
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        Host.click(tab, "tv_regist_hospital_data");
        Activity calendar = Host.follow(tab);
        // The calendar's day grid is taken as the newcalendar group's third child.
        GridView days = (GridView) ((android.view.ViewGroup) Host.view(calendar, "newcalendar")).getChildAt(2);
        // This is the grid's last cell; with 42 cells, position 41 is clicked.
        int last = days.getCount() - 1;
        days.performItemClick(days.getAdapter().getView(last, null, days), last, last);
        Host.settle();
        java.util.Calendar end = java.util.Calendar.getInstance();
        // Moving to the month's actual maximum gives the date the last cell must set, for example
        // the 28th for February in a non-leap year.
        end.set(java.util.Calendar.DAY_OF_MONTH, end.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), Svc.text(tab, "tv_regist_hospital_data"));
        String[] weekdays = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // Calendar.SUNDAY is 1, so subtracting one maps Sunday to index 0 of the label array.
        assertEquals(weekdays[end.get(java.util.Calendar.DAY_OF_WEEK) - 1], Svc.text(tab, "tv_regist_hospital_week"));
    }

    @Test
    public void bedsListTheHospitalsDepartments() {
        Activity beds = open(".newteam.activity.registration.HospitalBedRoomActivity", "hospitalid", "h2");
        assertEquals("[妇产科, 儿科]", Host.visibleTexts(beds).toString());
        Host.click(beds, "tv_item_getbookinga");
        // The beds screen finishes with result code 3 and passes the tapped department's name back
        // as "hospitalroomname".
        assertEquals(3, shadowOf(beds).getResultCode());
        assertEquals("妇产科", shadowOf(beds).getResultIntent().getStringExtra("hospitalroomname"));
    }

    @Test
    public void moreHospitalsOpenAHospitalsDetails() {
        Activity more = Host.open(".newteam.activity.HosMoreActivity");
        assertTrue(Host.visibleTexts(more).containsAll(java.util.Arrays.asList("市第一人民医院", "广州市越秀区中山二路1号")));
        assertEquals(3 + 1, ((android.support.v7.widget.RecyclerView) Host.view(more, "act_hosmore_recycler")).getAdapter().getItemCount());
        Host.click(more, "item_homehos_normal_root");
        Activity details = Host.follow(more);
        assertTrue(Host.visibleTexts(details).containsAll(java.util.Arrays.asList("020-81234567", "广州市越秀区中山二路1号")));
    }

    @Test
    public void aBookingsMessageIsListedAndRead() throws Exception {
        Svc.order("doc1", Svc.patient("张三", Svc.IDCARD));
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        Host.click(tab, "rel_myregistrationmydata");
        Activity messages = Host.follow(tab);
        assertTrue(Host.visibleTexts(messages).contains("挂号订单已生成"));
        Host.click(messages, "root_view");
        Activity message = Host.follow(messages);
        assertTrue(Svc.text(message, "tv_mynewsdatastuds").startsWith("市第一人民医院内科"));
        // Opening the message must mark it read on the server, where isRead becomes "1".
        assertEquals("1", StandInServer.state().messages.get(0).get("isRead").getAsString());
    }

    @Test
    public void warmServicesLeadToPaidServices() {
        Activity warm = open(".newteam.activity.registration.WarmServicesActivity");
        Host.click(warm, "rel_wramservicespay");
        Activity paid = Host.follow(warm);
        assertTrue(Host.visibleTexts(paid).containsAll(java.util.Arrays.asList("随访服务", "孕检服务", "婚检服务")));
        Host.click(paid, "rel_onlineseerecore");
        assertEquals("功能建设中", Svc.toast());
    }

    @Test
    public void anOutpatientBookingChecksTheIdCardNumber() {
        Doctor doctor = new Doctor();
        doctor.setId("doc1");
        doctor.setName("王建国");
        Activity booking = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".activity.Menzhenyuyue").putExtra("doctor", doctor));
        Host.type(booking, "setdate", "2030-01-08 星期二 上午");
        Host.type(booking, "patientName", "张三");
        Host.type(booking, "age", "30");
        Host.type(booking, "patientContext", "头痛三天，夜间加重，伴有低烧");
        // This number fails the screen's ID check, so no booking is sent; the retry with
        // Svc.IDCARD passes it.
        Host.type(booking, "idNum", "110105194912310021");
        Host.click(booking, "sendOrder");
        assertEquals("身份证号不合法，请重新输入", Svc.toast());
        Host.type(booking, "idNum", Svc.IDCARD);
        Host.click(booking, "sendOrder");
        assertEquals("预约已发出，等待医生回复！", Svc.toast());
        assertEquals("doc1", StandInServer.state().bookings.get(0).get("doctorId").getAsString());
    }

    @Test
    public void theDoctorsScheduleGivesTheOutpatientBookingItsDay() {
        Doctor doctor = new Doctor();
        doctor.setId("doc1");
        Activity booking = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".activity.Menzhenyuyue").putExtra("doctor", doctor));
        Host.click(booking, "bndate");
        // The schedule screen is opened from the booking's last started intent, and Svc.back later
        // hands its result code and intent to the booking screen.
        Activity schedule = Svc.child(booking);
        assertEquals("预约", Svc.text(schedule, "tv_two_pm"));
        Host.click(schedule, "tv_two_pm");
        Svc.back(booking, schedule);
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        // The expected text is tomorrow's date with its weekday in the China locale, followed by
        // the afternoon marker, which is what tapping tv_two_pm selects.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd EEEE", java.util.Locale.CHINA).format(tomorrow.getTime()) + " 下午", Svc.text(booking, "setdate"));
        Host.type(booking, "patientName", "张三");
        Host.type(booking, "age", "30");
        Host.type(booking, "patientContext", "头痛三天，夜间加重，伴有低烧");
        Host.click(booking, "woman");
        Host.click(booking, "sendOrder");
        // The schedule id is built as doctor id, day and half-day, as in doc1_<yyyy-MM-dd>_pm.
        assertEquals("doc1_" + day + "_pm", StandInServer.state().bookings.get(0).get("scheduleId").getAsString());
        assertEquals("0", StandInServer.state().bookings.get(0).get("sex").getAsString());   // 女
    }

    @Test
    public void recommendedDoctorsThatFailAgainAfterAPullOfferToLoadAgain() {
        // Each of the three steps runs inside its own Host.offline call, which points the HTTP
        // proxy at a closed port and then restores it, so the first load, the pull and the retry
        // all fail.
        Activity doctors = Host.offline(() -> open(".activity.My_recommendDoc", "subjectCode", "XK002", "dayTime", "1", "date", "2030-01-08"));
        Host.offline(() -> Host.pullDown(Host.view(doctors, "doc_order_lv")));
        Host.offline(() -> {
            Host.click(doctors, "again");
            Host.settle();
        });
        // After the failed retry, the screen must hide its progress bar and show the "again"
        // button once more.
        assertEquals(android.view.View.GONE, Host.view(doctors, "progressBar").getVisibility());
        assertEquals(android.view.View.VISIBLE, Host.view(doctors, "again").getVisibility());
    }
}
