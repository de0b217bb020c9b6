/*
 * Drives the follow-up screens under Robolectric against the test server. Each test resets the
 * server's state, writes a login into the savelogin preferences, opens a screen, taps views, and
 * then checks the visible texts, the latest toast or the records the server saved. The
 * early-pregnancy list is reached from the follow-up home screen. Its form is filled row by row
 * through bottom dialogs, which are found by their fragment tag. Later tests open the
 * questionnaire form directly by intent with an id and a user id. They check that it marks the
 * record read, hides its progress after a network failure, or closes on an unknown id.
 */
package com.Symevia.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.Symevia.activity.activity.Add_FollowUpInfoToUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /**
     * Runs before every test, so each one starts with the server running and its state reset; a
     * record saved by one test does not show in the next.
     */
    @Before
    public void up() {
        Host.startServer();
        StandInServer.reset();
    }

    /**
     * Writes user u1, a phone and the given id card into savelogin. commit writes synchronously,
     * so the screen opened next reads them. An empty id card is how followUpNeedsLoginAndIdCard
     * reaches the missing-id-card message.
     */
    private static void logIn(String idCard) {
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", "u1").putString("mobileNo", "13800000000").putString("idCardNo", idCard).commit();
    }

    /** 早孕随访's list of the archive of the id card 420100199001011234. */
    private static Activity earlyPregnancyList() {
        logIn("420100199001011234");
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        Activity list = Host.follow(home);
        Host.settle();
        return list;
    }

    @Test
    public void followUpListShowsTheArchiveRecords() {
        Activity list = earlyPregnancyList();
        // The archive holds one unfinished and one finished record, and each row shows its date
        // and state.
        assertTrue(Host.visibleTexts(list).containsAll(java.util.Arrays.asList("2019-05-10", "未完成", "2019-04-10", "已完成")));
    }

    @Test
    public void unfinishedRecordOpensItsFormWhichWantsEveryAnswer() {
        Activity list = earlyPregnancyList();
        Host.click(list, "itm_follow_up_list_root");
        Activity form = Host.follow(list);
        Host.click(form, "act_floll_up_details_commit_btn");
        // Committing with no answers is refused with a toast that lists the unanswered questions,
        // starting from question 1.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择第1,"));
    }

    /** Taps a view of a list row or a dialog as a person does: only one that shows, with a size. */
    private static void tap(View v) {
        Host.tap(v);
        Host.settle(60);
    }

    /**
     * Scrolling and waiting first makes the RecyclerView lay out and bind a holder for that
     * position. findViewHolderForAdapterPosition returns null for a row that is not laid out, and
     * itemView would then throw.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.settle(60);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with that id name on the dialog that the screen shows under the tag. */
    private static View onDialog(Activity a, String tag, String idName) {
        // Looks the DialogFragment up by its tag in the support fragment manager, then searches
        // its dialog's views for the id resolved from the name at run time.
        DialogFragment d = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return d.getDialog().findViewById(a.getResources().getIdentifier(idName, "id", Host.PACKAGE));
    }

    @Test
    public void unfinishedRecordAnsweredInFullIsSavedAsFinished() {
        Activity list = earlyPregnancyList();
        tap(row((RecyclerView) Host.view(list, "act_floll_up_list_recycler"), 0));
        Activity form = Host.follow(list);
        RecyclerView rows = (RecyclerView) Host.view(form, "act_floll_up_details_recycler");
        // Answers the 18 questions in row order, each through the kind of dialog its row opens.
        // Row 0 is a date picker accepted with its positive button. Rows 9 to 12 and row 14 have
        // their own radio dialogs with a confirm button. Every other row is a list dialog whose
        // first option is tapped, except row 16, which takes option 3.
        for (int i = 0; i < 18; i++) {
            tap(row(rows, i));
            if (i == 0) {
                DialogFragment date = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("year_month_day");
                tap(((AlertDialog) date.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            } else if (i >= 9 && i <= 12 || i == 14) {
                // Maps the row to its dialog number: rows 9 to 12 give dialogs 1 to 4, and row 14
                // gives dialog 5. For example, row 11 gives n = 3 and the id
                // dialog_follow_item_3_rb_no.
                int n = i == 14 ? 5 : i - 8;
                tap(onDialog(form, "BottomDialog", "dialog_follow_item_" + n + (n == 4 ? "_rb_yes" : n == 5 ? "_rb_5" : "_rb_no")));
                // A yes on dialog 4 opens a further choice, so its first sub-option is tapped
                // before confirming.
                if (n == 4) {
                    tap(onDialog(form, "BottomDialog", "dialog_follow_item_ll_4_rb_1"));
                }
                if (n == 5) {                                          // B超: 其他, described
                    ((EditText) onDialog(form, "BottomDialog", "dialog_follow_item_5_rt")).setText("双胎");
                }
                tap(onDialog(form, "BottomDialog", "dialog_follow_item_" + n + "_comfirm_btn"));
            } else {
                tap(row((RecyclerView) onDialog(form, "BottomDialog", "dialog_follow_up_recyler"), i == 16 ? 3 : 0));
            }
        }
        Host.click(form, "act_floll_up_details_commit_btn");
        Activity again = Host.follow(form);
        Host.settle();
        assertTrue(Host.visibleTexts(again).contains("已完成"));
        assertFalse(Host.visibleTexts(again).contains("未完成"));
        assertTrue(Host.visibleTexts(again).containsAll(java.util.Arrays.asList("用户App", "2019-05-10")));
        // Record 11 keeps the B-ultrasound answer as the code 4 joined by a comma to the typed
        // text.
        assertEquals("4,双胎", State.str(StandInServer.state().followupSaved.get("11"), "bultrasoundResult"));
    }

    /** The form turned while a question's dialog stands open: the screen is made again with the dialog. */
    @Test
    public void aQuestionsDialogOpenWhenTheFormTurnsShowsAgain() {
        Activity list = earlyPregnancyList();
        tap(row((RecyclerView) Host.view(list, "act_floll_up_list_recycler"), 0));
        // Started through a controller rather than Host.follow, so that configurationChange can
        // later be called on it.
        ActivityController<? extends Activity> form = Host.start(Shadows.shadowOf(list).getNextStartedActivity());
        tap(row((RecyclerView) Host.view(form.get(), "act_floll_up_details_recycler"), 1));
        // Adding the land qualifier and then calling configurationChange recreates the form.
        // onDialog can only find the dialog if the fragment manager restores it under the same
        // tag.
        RuntimeEnvironment.setQualifiers("+land");                     // the device turned
        form.configurationChange();
        Host.settle();
        assertTrue(Host.shows(onDialog(form.get(), "BottomDialog", "dialog_follow_up_title")));
    }

    @Test
    public void followUpNeedsLoginAndIdCard() {
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        // With no login at all, the first toast asks the user to log in. Only after a login with
        // an empty id card does the second, id-card toast appear, so the two checks depend on this
        // order.
        assertEquals("请先登录，并填写省份证信息", ShadowToast.getTextOfLatestToast());
        logIn("");
        home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        assertEquals("身份证未填写，请在个人资料填写身份证再查询！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionnaireOpensAsEarlyPregnancyFormAndIsMarkedRead() {
        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), Add_FollowUpInfoToUser.class)
                .putExtra("id", "31").putExtra("userId", "u1"));
        // Waits 2500 ms for the form to load record 31; by then the server holds isRead 1 for it.
        Host.settle(2500);
        assertTrue(Host.visibleTexts(form).contains("早孕随访登记表"));
        assertEquals("1", State.str(StandInServer.state().followupSaved.get("31"), "isRead"));
    }

    @Test
    public void aSaveThatFailsOnTheNetworkHidesTheProgress() {
        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), Add_FollowUpInfoToUser.class)
                .putExtra("id", "31").putExtra("userId", "u1"));
        Host.settle(2500);
        Host.click(form, "endMenstruationTimeLayout");              // 末次月经时间
        // Confirms the date dialog, so the form has a last menstruation date before the save.
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.Symevia.activity.R.id.confirm));
        // The save runs with the network cut off, so its request fails. The progress bar must then
        // be hidden, and the form must stay open instead of finishing.
        Host.offline(() -> Host.click(form, "btn_baocun"));         // 保存
        assertEquals(View.GONE, Host.view(form, "progressBar").getVisibility());
        assertFalse(form.isFinishing());
    }

    @Test
    public void unknownQuestionnaireClosesTheForm() {
        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), Add_FollowUpInfoToUser.class)
                .putExtra("id", "99").putExtra("userId", "u1"));
        Host.settle();
        // Id 99 has no record on the server, so the form shows the not-found toast and finishes
        // itself.
        assertEquals("没有查询到该条数据", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
