/*
 * Exercises the pregnancy-outcome, premarital-proof, birth-data and guide screens under
 * Robolectric against the test server, whose state is reset before each test. Some tests walk from
 * a home or list screen with Host.follow. Others open one step of the outcome form directly, with
 * an intent carrying the record id and code or a serialized PreBean, NewPreBean or DefectChild.
 * They then check the extras of the next started intent, the latest toast, or the record the
 * server saved. In the five-step flow the answers travel forward in those beans until the commit
 * on the last screen saves them to record 21 as codes. Dialog answers go through choose, which
 * always acts on the latest dialog shown.
 */
package com.Symevia.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Symevia.activity.followup.pregnancy.PregnancyDetail4Activity;
import com.Symevia.activity.followup.pregnancy.PregnancyDetailActivity;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyFiveCheckedActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyFourActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyOneActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyTwoActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyTwoCheckedActivity;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

import host.Host;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PregnancyAndPremaritalTest {

    /**
     * Runs before every test, so a record 21 saved or put by savedRecord in one test is not seen
     * by the next.
     */
    @Before
    public void up() {
        Host.startServer();
        StandInServer.reset();
    }

    /**
     * Writes user u1 with the given phone and id card into savelogin. The premarital tests vary
     * only the id card, and with another id card the proof list is empty.
     */
    private static void logIn(String mobileNo, String idCard) {
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", "u1").putString("mobileNo", mobileNo).putString("idCardNo", idCard).commit();
    }

    @Test
    public void pregnancyListShowsTheOutcomeRecords() {
        logIn("13800000000", "420100199001011234");
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_renshen");
        Activity list = Host.follow(home);
        Host.settle();
        assertTrue(Host.visibleTexts(list).contains("2019-05-12"));
        // The outcome list shows its unfinished record together with that record's date.
        assertTrue(Host.visibleTexts(list).contains("未完成"));
    }

    @Test
    public void premaritalProofShowsTheImagesOfTheIdCard() {
        logIn("13800000000", "420100199001011234");
        Activity premarital = Host.open(".newteam.activity.premaritalexam.PremaritalActivity");
        Host.click(premarital, "act_premarutal_prove_tv");
        Activity result = Host.follow(premarital);
        Host.settle();
        // The proof screen's adapter holds exactly one image item for this id card;
        // premaritalProofOfAnotherIdCardIsEmpty shows that a different card gives none.
        assertEquals(1, ((RecyclerView) Host.view(result, "premarital_rv_View")).getAdapter().getItemCount());
    }

    @Test
    public void premaritalProofOfAnotherIdCardIsEmpty() {
        logIn("13800000000", "110100199001011234");
        Activity premarital = Host.open(".newteam.activity.premaritalexam.PremaritalActivity");
        Host.click(premarital, "act_premarutal_prove_tv");
        Activity result = Host.follow(premarital);
        Host.settle();
        assertEquals(0, ((RecyclerView) Host.view(result, "premarital_rv_View")).getAdapter().getItemCount());
    }

    @Test
    public void birthDataListShowsTheParentsOfThePhone() {
        logIn("13800000000", "420100199001011234");
        Activity reproduction = Host.open(".newteam.activity.premaritalexam.ReproductionActivity");
        Host.click(reproduction, "act_reproduction_prove_ll");
        Activity birth = Host.follow(reproduction);
        Host.settle();
        // The row joins the two parents' names with a full-width space.
        assertTrue(Host.visibleTexts(birth).contains("张伟　王芳"));
    }

    /** The first step of the outcome form of record 21 (PregnancyDetailActivity). */
    private static Activity detailStepOne() {
        // Opens step one of the detail flow for record 21 with its code and doctor id, the extras
        // a list row passes.
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyDetailActivity.class)
                .putExtra("getFollowupinfo", "http://203.0.113.10:8888/PRESystem/appInterface")
                .putExtra("id", "21").putExtra("code", "YF20190002").putExtra("doctorId", "1"));
    }

    @Test
    public void outcomeSubmittedOnItsFirstStepIsSavedAndTheStepCloses() {
        // instance is a static field and survives from one test to the next in the same run, so it
        // is cleared to match a run in which no list screen was opened.
        PregnancyListActivity.instance = null; // no list screen was opened in this run
        Activity one = detailStepOne();
        tap(Host.withText(one.getWindow().getDecorView(), "5.自然流产"));
        // With outcome 5 as the only choice, step one submits at once: the success toast, the
        // saved code 5 and the step finishing all follow from that single choice.
        Host.click(one, "next_tv");
        Host.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", StandInServer.state().followupSaved.get("21").get("pregnancyResult").getAsString());
        assertTrue(one.isFinishing());
    }

    @Test
    public void anEctopicPregnancyChosenWithAPretermBirthGoesOnWithBothOutcomes() {
        Activity one = detailStepOne();
        tap(Host.withText(one.getWindow().getDecorView(), "2.早产"));
        tap(Host.withText(one.getWindow().getDecorView(), "8.异位妊娠"));
        Host.click(one, "next_tv");
        Host.settle();
        // Outcomes 2 and 8 chosen together are not saved on step one. The step instead starts the
        // next one, with the codes joined as 2,8 in the NewPreBean.
        assertFalse(StandInServer.state().followupSaved.containsKey("21"));
        Intent two = shadowOf(one).getNextStartedActivity();
        assertEquals("2,8", ((NewPreBean) two.getSerializableExtra("preBean")).getResult().getPregnancy().getPregnancyResult());
    }

    /** Record 21 (YF20190002), finished, as the server keeps it; its answers are added by the caller. */
    private static JsonObject savedRecord() {
        // Puts record 21 into the server's saved map and returns that same object, so properties
        // the caller adds afterwards are part of what the screen loads.
        JsonObject record = new JsonObject();
        record.addProperty("id", "21");
        record.addProperty("type", "2");
        record.addProperty("code", "YF20190002");
        record.addProperty("finish", "1");
        StandInServer.state().followupSaved.put("21", record);
        return record;
    }

    @Test
    public void aSavedOutcomeOpenedToViewMarksTheChosenOutcomes() {
        savedRecord().addProperty("pregnancyResult", "2,8");
        Activity shown = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyDetailActivity.class)
                .putExtra("getFollowupinfo", "http://203.0.113.10:8888/PRESystem/appInterface")
                .putExtra("id", "21").putExtra("isFinish", true));
        Host.settle();
        for (String outcome : new String[] {"1.正常活产", "2.早产", "8.异位妊娠"}) {
            CheckBox box = (CheckBox) Host.withText(shown.getWindow().getDecorView(), outcome);
            // The tick is read from the box's button drawable resource. From the saved value 2,8,
            // boxes 2 and 8 must show choice_selected and box 1 must not.
            assertEquals(outcome, !outcome.equals("1.正常活产"),
                    shadowOf(box.getButtonDrawable()).getCreatedFromResId() == com.Symevia.activity.R.drawable.choice_selected);
        }
    }

    @Test
    public void aPullToRefreshThePregnancyGuideEnds() {
        Activity guide = Host.open(".activity.PregnancyGuide");
        View pull = Host.view(guide, "lv");
        // The pull must end its own refresh: the list is scrolled back to 0 and the guide's items
        // still show.
        Host.pullDown(pull);
        assertEquals(0, pull.getScrollY());                             // the refresh header has gone
        assertTrue(Host.visibleTexts(guide).contains("再生再孕指导一"));
    }

    /** Taps a view as a person does: one that shows, with a size. */
    private static void tap(View v) {
        Host.tap(v);
        Host.settle(100);
    }

    /** Taps the row at position of the screen's list, scrolled to it first. */
    private static void tapRow(Activity a, String list, int position) {
        // Scrolls and waits 100 ms so the row is laid out. findViewHolderForAdapterPosition
        // returns null for a row that is not, and the tap would then fail.
        RecyclerView rv = (RecyclerView) Host.view(a, list);
        rv.scrollToPosition(position);
        Host.settle(100);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** In the dialog on top: types answer[2] into the field of id answer[1] (if given), then taps the view that reads answer[0]. */
    private static void choose(String... answer) {
        // Takes whichever dialog was shown last, so each call must follow the tap that opens that
        // row's dialog. Callers pass one argument or three. For example, {确认, et_tationalweek, 39}
        // types 39 into et_tationalweek and then taps 确认.
        View top = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (answer.length > 1) {
            ((EditText) top.findViewById(top.getResources().getIdentifier(answer[1], "id", Host.PACKAGE))).setText(answer[2]);
        }
        tap(Host.withText(top, answer[0]));
    }

    @Test
    public void pregnancyOutcomeIsSavedAsCodesThroughItsFiveSteps() {
        logIn("13800000000", "420100199001011234");
        Activity me = Host.open(".newteam.activity.MyCenterActivity");
        Host.click(me, "rl_mycener_gestation");
        Activity list = Host.follow(me);
        tapRow(list, "act_renshen_list_recycler", 0);
        Activity one = Host.follow(list);
        // Chooses outcome four on step one, and next starts step two.
        Host.click(one, "result_four");
        Host.click(one, "next");
        Activity two = Host.follow(one);
        // One answer per row of step two, in row order. Rows 2 and 5 type a week of 39 and a
        // weight of 3200 before confirming, and rows 6 and 7 only confirm.
        String[][] answers = {{"男"}, {"否"}, {"确认", "et_tationalweek", "39"}, {"医疗机构"}, {"存活"},
                {"确认", "et_babyweight", "3200"}, {"确定"}, {"确定"}, {"剖宫产"}};
        for (int i = 0; i < answers.length; i++) {
            tapRow(two, "rv", i);
            choose(answers[i]);
        }
        Host.click(two, "next");
        Activity three = Host.follow(two);
        String[] defectChild = {"单胎", "B超", "存活", "产前"};
        for (int i = 0; i < defectChild.length; i++) {
            tapRow(three, "rv", i);
            choose(defectChild[i]);
        }
        Host.click(three, "next");
        Activity four = Host.follow(three);
        Host.click(four, "defect_ll_one");
        Host.click(four, "next");
        Activity five = Host.follow(four);
        // Ticks the first maternal disease, drug option five and harm option five, then next
        // starts the save screen.
        for (String row : new String[] {"motherDisease_one", "motherDrug_five", "motherHarm_five", "next"}) {
            Host.click(five, row);
        }
        Activity save = Host.follow(five);
        Host.click(save, "level_one");
        Host.click(save, "commit");

        JsonObject record = StandInServer.state().followupSaved.get("21");
        JsonObject child = record.getAsJsonObject("defectChild");
        // Each chosen text is stored as its code. Outcome 4 comes from result_four, 男 is saved as
        // 1, 否 as 2, 医疗机构 as 1, 存活 as 2 and 剖宫产 as 3, while the week and weight keep their typed
        // 39 and 3200.
        assertEquals("4 1 2 39 1 2 3200 3", String.join(" ", record.get("pregnancyResult").getAsString(),
                record.get("babyGender").getAsString(), record.get("isMultyBirth").getAsString(),
                record.get("gestationalWeek").getAsString(), record.get("deliveryInstitution").getAsString(),
                record.get("survivalSituation").getAsString(), record.get("babyWeight").getAsString(),
                record.get("deliveryWay").getAsString()));
        // Defect child codes: one foetus 1, diagnosis base 2, outcome 1 and time 1, defect 01 from
        // defect_ll_one, and disease 1-. Drug and harm option five are each stored as 5- followed
        // by four empty comma fields, and the level is 1 from level_one.
        assertEquals("1 2 1 1 01 1- 5-,,,, 5-,,,, 1", String.join(" ", child.get("foetusNum").getAsString(),
                child.get("diagnosisBase").getAsString(), child.get("outcome").getAsString(),
                child.get("diagnosisTime").getAsString(), child.get("defect").getAsString(),
                child.get("motherDisease").getAsString(), child.get("motherDrug").getAsString(),
                child.get("motherHarm").getAsString(), child.get("level").getAsString()));
        // After the commit the list shows the record as finished, and reopening its row shows box
        // four checked.
        Activity again = Host.follow(save);
        assertTrue(Host.visibleTexts(again).contains("已完成"));
        tapRow(again, "act_renshen_list_recycler", 0);
        Activity shown = Host.follow(again);
        assertTrue(((CheckBox) Host.view(shown, "ck_four")).isChecked());
    }

    /** Step one of the outcome of record 21, as its row on the list opens it. */
    private static Activity stepOne() {
        // Opens PregnancyOneActivity, the step a list row starts, for record 21; detailStepOne
        // opens PregnancyDetailActivity instead.
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyOneActivity.class)
                .putExtra("getFollowupinfo", "http://203.0.113.10:8888/PRESystem/appInterface")
                .putExtra("id", "21").putExtra("code", "YF20190002").putExtra("doctorId", "1"));
    }

    @Test
    public void outcomeOfOptionsTwoThreeAndEightGoesOnAsThoseOptions() {
        Activity one = stepOne();
        for (String row : new String[] {"result_two", "result_three", "result_eight", "next"}) {
            Host.click(one, row);
        }
        Intent two = shadowOf(one).getNextStartedActivity();
        // Options two, three and eight travel on joined as 2,3,8, and the record id 21 goes with
        // them.
        assertEquals("2,3,8", ((PreBean) two.getSerializableExtra("preBean")).getPregnancyResult());
        assertEquals("21", two.getStringExtra("id"));
    }

    @Test
    public void aChoiceLeftOnAnEarlierVisitOfStepOneIsNotSaved() {
        Activity one = stepOne();
        // A choice made on a step-one screen that was then finished must not carry over to a new
        // one. The fresh step has no selection, so next shows the no-choice toast and nothing is
        // saved.
        Host.click(one, "result_five");
        one.finish();
        Activity again = stepOne();
        Host.click(again, "next");
        assertEquals("您未做任何选择", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInServer.state().followupSaved.containsKey("21"));
    }

    @Test
    public void anOtherDefectKeepsDefectTenAndGoesOnAsItsOwnCode() {
        Activity four = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyFourActivity.class)
                .putExtra("preBean", new PreBean()).putExtra("defectChild", new PreBean.DefectChild()));
        Host.click(four, "defect_ll_ten");
        Host.click(four, "defect_ll_twenty_four");
        Host.type(four, "et_other", "xyz");
        Host.click(four, "next");
        Intent five = shadowOf(four).getNextStartedActivity();
        // Expected 10,xyz%2C24: defect ten stays as 10, then come the typed other text and an
        // encoded comma %2C, then code 24.
        assertEquals("10,xyz%2C24", ((PreBean.DefectChild) five.getSerializableExtra("defectChild")).getDefect());
    }

    @Test
    public void aDrugTextWithTheDigitFiveDoesNotTickOtherDrugs() {
        JsonObject child = new JsonObject();
        child.addProperty("motherDisease", "1-");
        // 1-,5天 holds drug option 1 plus the free text 5天. The text must land in et_two, and the
        // digit 5 inside it must not tick ck_ten.
        child.addProperty("motherDrug", "1-,5天");
        child.addProperty("motherHarm", "5-,,,,");
        savedRecord().add("defectChild", child);
        Activity five = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyFiveCheckedActivity.class)
                .putExtra("id", "21").putExtra("lookPregnancy", "http://203.0.113.10:8888/PRESystem/appInterface/followupDetail?"));
        assertEquals("5天", ((EditText) Host.view(five, "et_two")).getText().toString());
        assertFalse(((CheckBox) Host.view(five, "ck_ten")).isChecked());
    }

    @Test
    public void aSavedDrugTextWithADateShowsWholeUnderItsDrugAlone() {
        // The drug text holds a name and a hyphenated date after option 1-. The whole text must
        // appear in the field beside 磺胺类, and only that box is ticked.
        NewPreBean bean = new Gson().fromJson("{result:{pregnancy:{defectChild:{motherDisease:'1-,',"
                + "motherDrug:'1-,复方新诺明 2020-05-03',motherHarm:'5-,',level:'1'}}}}", NewPreBean.class);
        Activity four = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyDetail4Activity.class)
                .putExtra("preBean", bean).putExtra("isFinish", true));
        View drugs = Host.view(four, "drug_fl");
        View first = Host.withText(drugs, "磺胺类");
        assertEquals("复方新诺明 2020-05-03",
                ((EditText) ((View) first.getParent()).findViewById(com.Symevia.activity.R.id.et)).getText().toString());
        for (String drug : new String[] {"磺胺类", "避孕药", "其他"}) {
            CheckBox box = (CheckBox) Host.withText(drugs, drug);
            assertEquals(drug, drug.equals("磺胺类"),
                    shadowOf(box.getButtonDrawable()).getCreatedFromResId() == com.Symevia.activity.R.drawable.choice_selected);
        }
    }

    @Test
    public void aGenderCancelledAfterItWasChosenMustBeChosenAgain() {
        // Step two starts from an empty PreBean, so only the answers given here fill it.
        Activity two = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyTwoActivity.class)
                .putExtra("preBean", new PreBean()));
        String[][] answers = {{"男"}, {"否"}, {"确认", "et_tationalweek", "39"}, {"医疗机构"}, {"存活"},
                {"确认", "et_babyweight", "3200"}, {"确定"}, {"确定"}, {"剖宫产"}};
        for (int i = 0; i < answers.length; i++) {
            tapRow(two, "rv", i);
            choose(answers[i]);
        }
        tapRow(two, "rv", 0);
        // Reopening row 0 and cancelling leaves the gender unanswered. Next then shows the
        // every-item toast and starts no activity.
        choose("取消");
        Host.click(two, "next");
        assertEquals("每项都要选择哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "land")
    public void aRowScrolledAwayKeepsItsAnswerToItselfOnADeviceHeldSideways() {
        Activity two = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyTwoActivity.class)
                .putExtra("preBean", new PreBean()));
        tapRow(two, "rv", 0);
        choose("男");
        RecyclerView rv = (RecyclerView) Host.view(two, "rv");
        // In landscape, scrolling 10000 px down recycles row 0's view. The 男 answer must not
        // appear on a reused row, and it must come back when the list scrolls up again.
        rv.scrollBy(0, 10000);                                           // a finger scrolls to the last rows
        Host.settle(100);
        assertFalse(Host.visibleTexts(two).contains("男"));
        rv.scrollBy(0, -10000);
        Host.settle(100);
        assertTrue(Host.visibleTexts(two).contains("男"));
    }

    @Test
    public void theCheckedDeliveryStepOfAnUnknownRecordShowsItsLabels() {
        Activity two = Host.open(new Intent(RuntimeEnvironment.getApplication(), PregnancyTwoCheckedActivity.class)
                .putExtra("id", "99").putExtra("lookPregnancy", "http://203.0.113.10:8888/PRESystem/appInterface/followupDetail?"));
        // Record 99 is not on the server, yet the checked delivery step still shows its fixed
        // labels, such as the gender label of the first baby.
        assertTrue(Host.visibleTexts(two).contains("1 胎婴儿性别"));
    }
}
