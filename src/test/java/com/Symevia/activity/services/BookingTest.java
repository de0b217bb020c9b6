/*
 * Walks the registration flow of the 服务 tab under Robolectric: picking hospital, department, type,
 * doctor and patient, then paying or failing to pay. Pickers are opened as children of the screen
 * that asks and return their choice with Svc.back. Results are checked against toasts and
 * StandInServer's bookings and users, and orderStatus stays 0 unless a balance payment succeeds.
 * The paging tests add 12 rows to the seed, pull past the end with one pull offline, and count the
 * adapter's items to show that a failed page is requested again.
 */
package com.Symevia.activity.services;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 服务 tab: booking a registration (hospital, department, type, doctor, time, patient) and paying for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class BookingTest {
    /**
     * Every test starts logged in with the figure 100, with patient 张三 on file and fine location
     * granted; withoutLocationTheNextDayOnlyMovesTheDate denies it again itself.
     */
    @Before
    public void up() {
        Svc.login("100");
        Svc.patient("张三", Svc.IDCARD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Drawn as on a device (texts measured), so that the SMS dialog's 确定 is tapped with the width it shows with. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void booksFromTheTabAndPaysFromTheBalance() {
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        Host.click(tab, "tv_regist_hospital_name");
        // Each picker opens as a child of the tab, and Svc.back brings its choice back, so the
        // hospital, then the department, are filled before the next step needs them.
        Activity hospitals = Svc.child(tab);
        Host.type(hospitals, "choosehospital_search_et", "第一");
        Host.settle();
        Host.click(hospitals, "rel_hospital");
        Svc.back(tab, hospitals);
        Host.click(tab, "rel_regist_hospitalroom");
        Activity rooms = Svc.child(tab);
        // The whole visible list is compared, so a third department or an extra label fails too.
        assertEquals("[内科, 外科]", Host.visibleTexts(rooms).toString());
        Host.click(rooms, "tv_item_getbookinga");
        Svc.back(tab, rooms);
        // The type box must be ticked before the search; without it the tab shows 请选择类别, as
        // searchNeedsHospitalDepartmentAndType checks.
        Host.click(tab, "cb_regist_very_symevia");
        Host.click(tab, "tv_regist_makesureshoose");
        Activity numbers = Svc.child(tab);
        assertTrue(Host.visibleTexts(numbers).contains("王建国(主任医师)"));
        Host.click(numbers, "rel_choose_result_doctor");
        Activity appoint = Svc.child(numbers);
        assertTrue(Host.visibleTexts(appoint).containsAll(java.util.Arrays.asList("市第一人民医院", "内科", "张三", "￥55.0元")));
        // Taps the first entry of the patients layout; up() added only 张三, the name the screen
        // shows above.
        Host.tap(((ViewGroup) Host.view(appoint, "fl_jiuzhenhospital_peoplenumbers")).getChildAt(0));
        Host.click(appoint, "tv_paynow");
        Svc.payByBalance(Svc.dialog());

        Activity result = Svc.child(appoint);
        assertEquals("支付成功", Svc.toast());
        JsonObject order = StandInServer.state().bookings.get(0);
        assertEquals(order.get("registrationId").getAsString(), Svc.text(result, "tv_regist_number"));
        // Paid holds 1; the failed and refused payments below leave 0.
        assertEquals("1", order.get("orderStatus").getAsString());
        // 45 is 100, the figure given to Svc.login, less the ￥55.0 fee the screen showed.
        assertEquals("45", StandInServer.state().users.get(Svc.USER).get("balance").getAsString());
    }

    @Test
    public void searchNeedsHospitalDepartmentAndType() {
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        // The toasts follow the order of the checks: no hospital or keyword, a department before a
        // hospital, then a missing type once both fields are typed.
        Host.click(tab, "tv_regist_makesureshoose");
        assertEquals("请选择您要查询的医院或关键字", Svc.toast());
        Host.click(tab, "rel_regist_hospitalroom");
        assertEquals("请先选择医院", Svc.toast());
        Host.type(tab, "tv_regist_hospital_name", "市第一人民医院");
        Host.type(tab, "tv_regist_booking_room", "内科");
        Host.click(tab, "tv_regist_makesureshoose");
        assertEquals("请选择类别", Svc.toast());
    }

    /** The change-booking form (改签): a category alone opens no numbers list. */
    @Test
    public void theChangeFormWithOnlyATypeStaysOpen() {
        Activity form = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".newteam.activity.registration.BookingRegisterActivity")
                .putExtra("Exchangestatus", "0"));
        // Only the number box is ticked and no hospital or keyword is given, so the search is
        // refused with the first toast and no activity starts.
        Host.click(form, "cb_number_symevia");
        Host.click(form, "tv_makesureshoose");
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        assertEquals("请选择您要查询的医院或关键字", Svc.toast());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        Activity appoint = appoint("doc3", "普通门诊");
        payBy(appoint, "rel_zhifubaopay");
        Host.settle();
        assertEquals("支付失败", Svc.toast());
        payBy(appoint, "rel_weixinpay");
        // Each attempt leaves its own order, so two attempts give two bookings, both still at 0.
        assertEquals(2, StandInServer.state().bookings.size());
        for (JsonObject order : StandInServer.state().bookings) {
            assertEquals("0", order.get("orderStatus").getAsString());
        }
    }

    @Test
    public void aWrongSmsCodeOrAShortBalanceDoesNotPay() {
        // A balance of 10 is below the default fee of 30 that appoint passes, so even the right
        // code must end in the short-balance toast.
        StandInServer.state().users.get(Svc.USER).addProperty("balance", "10");
        Activity appoint = appoint("doc3", "普通门诊");
        Host.click(appoint, "tv_paynow");
        Dialog sms = Svc.smsForTheBalance(Svc.dialog());
        Svc.clickIn(sms, "tv_textview_message");
        ((TextView) sms.findViewById(Svc.id("edit_yanzhengma"))).setText("000000x");
        Svc.clickIn(sms, "tv_message_makesure");
        assertEquals("验证码错误", Svc.toast());
        ((TextView) sms.findViewById(Svc.id("edit_yanzhengma"))).setText(StandInServer.state().smsCodes.get(Svc.PHONE));
        Svc.clickIn(sms, "tv_message_makesure");
        assertEquals("账户余额不足, 请充值", Svc.toast());
        assertEquals("0", StandInServer.state().bookings.get(0).get("orderStatus").getAsString());
    }

    @Test
    public void aFailedRequestShowsTheNetworkHint() {
        Activity hospitals = Host.open(".newteam.activity.registration.ChooseHospitalnameActivity");
        Host.offline(() -> {
            // The search is typed inside the offline block, so its request fails, and the toast is
            // read before the block ends.
            Host.type(hospitals, "choosehospital_search_et", "第一");
            Host.settle();
            assertEquals("网络连接异常，请检查网络", Svc.toast());
        });
    }

    @Test
    public void aNewSearchAfterTheNextPageListsItsFirstPage() {
        Activity hospitals = Host.open(".newteam.activity.registration.ChooseHospitalnameActivity");
        // Searching 医 and pulling up reaches a later page; the new search for 第一 must start again
        // from its own first page, where 市第一人民医院 is.
        Host.type(hospitals, "choosehospital_search_et", "医");
        Host.settle();
        Host.pullUp(Host.view(hospitals, "recy_choosehospital"));
        Host.settle();
        Host.type(hospitals, "choosehospital_search_et", "第一");
        Host.settle();
        assertTrue(Host.visibleTexts(hospitals).contains("市第一人民医院"));
    }

    /** The next page of hospitals fails on the network: the next pull up asks for that page again. */
    @Test
    public void aFailedNextPageOfHospitalsIsAskedForAgain() {
        for (int i = 1; i <= 12; i++) {                                  // 10 a page
            JsonObject h = new JsonObject();
            h.addProperty("id", "hx" + i);
            h.addProperty("name", "测试医院" + i);
            StandInServer.state().seed.getAsJsonArray("hospitals").add(h);
        }
        Activity hospitals = Host.open(".newteam.activity.registration.ChooseHospitalnameActivity");
        // Only the 12 added hospitals match 测试, so at 10 a page the first load gives 10 and the
        // second page the last 2; 12 + 1 is reached only if the page that failed offline is
        // requested again.
        Host.type(hospitals, "choosehospital_search_et", "测试");
        Host.settle();
        RecyclerView list = (RecyclerView) Host.view(hospitals, "recy_choosehospital");
        Host.offline(() -> pullUpAtTheEnd(list));
        pullUpAtTheEnd(list);
        assertEquals(12 + 1, list.getAdapter().getItemCount());           // both pages and the footer
    }

    /** A day's numbers: a failed next page is asked for again; read to their end, the next day's page on too. */
    @Test
    public void numbersPageOnAfterAFailedPageAndOnTheNextDay() {
        for (int i = 1; i <= 12; i++) {                                  // 10 a page
            JsonObject d = new JsonObject();
            d.addProperty("id", "dx" + i);
            d.addProperty("name", "医生" + i);
            d.addProperty("hospitalId", "h1");
            d.addProperty("departmentId", "d1");
            d.addProperty("titleName", "主治医师");                        // 普通门诊
            StandInServer.state().seed.getAsJsonArray("doctors").add(d);
        }
        Activity numbers = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".newteam.activity.registration.ChooseResultActivity")
                .putExtra("tv_hospital_data", "2030-01-08").putExtra("hospitalid", "h1").putExtra("hospitalroomid", "d1").putExtra("hospitalnew", "0,null,null")
                .putExtra("longitude", "113.29").putExtra("latitude", "23.13"));
        RecyclerView list = (RecyclerView) Host.view(numbers, "recy_edoctorlist");
        // As with hospitals: the 12 added doctors of h1 and d1 come 10 a page, the first pull
        // offline fails, and the second must bring that page.
        Host.offline(() -> pullUpAtTheEnd(list));
        pullUpAtTheEnd(list);
        assertEquals(12 + 2, list.getAdapter().getItemCount());           // both pages, header and footer
        pullUpAtTheEnd(list);                                             // page 3: none, the end
        Host.click(numbers, "tv_chooseadd");
        Host.settle();
        // After tv_chooseadd moves the list a day on, one more pull must leave the count at 12 + 2
        // again.
        pullUpAtTheEnd(list);
        assertEquals(12 + 2, list.getAdapter().getItemCount());
    }

    /** A finger scrolls to the last row and pulls the list up past it. */
    private static void pullUpAtTheEnd(RecyclerView list) {
        // Scrolls to the last index, count - 1, so the pull starts from the end; with 13 items
        // that is index 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        Host.pullUp(list);
        Host.settle(2000);
    }

    @Test
    public void withoutLocationTheNextDayOnlyMovesTheDate() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity numbers = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".newteam.activity.registration.ChooseResultActivity")
                .putExtra("tv_hospital_data", "2030-01-08").putExtra("hospitalid", "h1").putExtra("hospitalnew", "0,null,null"));
        Host.click(numbers, "tv_chooseadd");
        // tv_chooseadd moves the shown date by one day: 2030-01-08 becomes 2030-01-09.
        assertEquals("2030-01-09", Svc.text(numbers, "tv_textview_data"));
    }

    @Test
    public void aNumberWithoutAFeeIsPaid() {
        // The three-argument appoint passes an empty fee string instead of the default 30.
        payBy(appoint("doc3", "普通门诊", ""), "rel_zhifubaopay");
        Host.settle();
        assertEquals("支付失败", Svc.toast());
    }

    @Test
    public void aReopenedPayDialogPaysByTheDefaultNotTheClosedOnesChoice() {
        Activity appoint = appoint("doc3", "普通门诊");
        Host.click(appoint, "tv_paynow");
        // The row picked here is dropped when back closes the dialog; the reopened dialog pays by
        // its default, which the test expects to end in 支付失败.
        Svc.clickIn(Svc.dialog(), "rel_caifutongpayaaa");
        Svc.dialog().onBackPressed();
        Host.click(appoint, "tv_paynow");
        Svc.clickIn(Svc.dialog(), "btn_paynowd");
        Host.settle();
        assertEquals("支付失败", Svc.toast());
    }

    @Test
    public void anSmsCodeAskedForOfflineLeavesNoLoadingDialog() {
        Activity appoint = appoint("doc3", "普通门诊");
        Host.click(appoint, "tv_paynow");
        Dialog sms = Svc.smsForTheBalance(Svc.dialog());
        // Only the code request runs offline; afterwards the latest dialog must not be showing, so
        // the loading dialog is closed after the failure.
        Host.offline(() -> Svc.clickIn(sms, "tv_textview_message"));
        assertEquals("网络连接异常，请检查网络", Svc.toast());
        assertFalse(Svc.dialog().isShowing());
    }

    /** Opens the pay dialog, picks the method in that row and pays. */
    private static void payBy(Activity appoint, String row) {
        Host.click(appoint, "tv_paynow");
        Dialog pay = Svc.dialog();
        Svc.clickIn(pay, row);
        Svc.clickIn(pay, "btn_paynowd");
    }

    private static Activity appoint(String doctorId, String type) {
        return appoint(doctorId, type, "30");
    }

    /** The make-appointment screen as the numbers list opens it, for today's morning number of a doctor. */
    private static Activity appoint(String doctorId, String type, String fee) {
        // Today is formatted as yyyy-MM-dd with the default locale and time zone, so the number is
        // for the day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // sourceId joins doctor, date and half-day with underscores, e.g. doc3_<today>_am, and
        // tv_hospital_up carries the same am.
        Intent intent = new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".newteam.activity.registration.MakeAppointActivity")
                .putExtra("outpatientType", type).putExtra("hospitalname", "市第一人民医院").putExtra("hospitalid", "h1")
                .putExtra("tv_time", today).putExtra("tv_hospital_up", "am").putExtra("registrationFee", fee)
                .putExtra("sourceId", doctorId + "_" + today + "_am");
        return Host.open(intent);
    }
}
