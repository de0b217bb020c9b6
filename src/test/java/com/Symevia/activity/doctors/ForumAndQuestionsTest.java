/*
 * Exercises the doctors' forum and the ask-a-doctor flow. A user with balance "10" is logged in
 * before each test. The tests either act through the screens and then read StandInServer.state()
 * to check what was sent, or seed questions and replies in that state first and check what the
 * screens show. The ask helper seeds question q1 with a given number of replies, and the paging
 * and doctor-page tests use it.
 */
package com.Symevia.activity.doctors;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Symevia.activity.entity.Doctor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The doctors' forum (lectures: like, comment, collect) and questions to doctors with their answers. */
@RunWith(RobolectricTestRunner.class)
public class ForumAndQuestionsTest {
    @Before
    public void up() {
        // Every test starts from a reset server that holds user u1 with balance "10".
        Doc.login("10");
    }

    @Test
    public void aLectureIsLikedCommentedAndCollected() {
        Activity home = Doc.open(".newteam.activity.HomeMainActivity");
        Host.click(home, "item_homeact_head_more_tv");                  // 医学讲座 › 更多
        Activity forum = Host.follow(home);
        Host.settle(3000);
        // The forum list is a RecyclerView; Doc.row scans its laid-out children for the lecture
        // title and clicks that row's root view.
        Doc.click(Doc.row((ViewGroup) Host.view(forum, "act_docforum_recycler"), "久坐族的颈椎保健"), "item_homedoc_normal_root");
        Activity lecture = Host.follow(forum);
        Host.settle(3000);
        assertTrue(Doc.texts(lecture).contains("每工作一小时起身活动颈肩，睡眠时枕头不宜过高。"));
        Host.click(lecture, "act_docform_detaisl_dianzan_iv");
        Host.settle(3000);
        // One like on a lecture that starts with none must make the count read "1".
        assertEquals("1", ((TextView) Host.view(lecture, "act_docform_detaisl_num_tv")).getText().toString());

        // The write button opens a comment dialog; its input is filled directly through
        // Doc.inDialogView, then the submit word is tapped.
        Host.click(lecture, "act_docform_detaisl_write_tv");
        ((TextView) Doc.inDialogView("dialog_comment_info_et")).setText("很实用");
        Doc.inDialog("提交");
        assertEquals("评论成功", Doc.toast());
        Host.click(lecture, "act_docform_detaisl_pl_rl");
        Activity comments = Host.follow(lecture);
        Host.settle(3000);
        assertTrue(Doc.texts(comments).contains("很实用"));

        // Collecting goes through the more menu dialog, and the server must then hold exactly one
        // lecture collect.
        Host.click(lecture, "act_docform_detaisl_more_iv");
        Doc.inDialog("收藏");
        assertEquals("收藏成功", Doc.toast());
        assertEquals(1, StandInServer.state().lectureCollects.size());
    }

    @Test
    public void aQuestionNeedsAnAgeAndTenCharactersThenIsSent() {
        Activity ask = Doc.open(".newteam.activity.QuickAskActivity");
        Host.type(ask, "item_quick_ask_mytalk_et", "头痛");
        Host.click(ask, "item_quick_ask_commit_btn");
        // The age is checked before the text, so the age toast appears even for a short text.
        assertEquals("请填写年龄", Doc.toast());
        Host.click(ask, "item_quick_ask_age_tv");
        // Confirming the age dialog with its default choice is enough to pass the age check.
        Doc.inDialog("确定");
        Host.click(ask, "item_quick_ask_commit_btn");
        // The two-character text fails the length check of at least 10, and nothing must reach the
        // server.
        assertEquals("对症状或病情不能少于10个字", Doc.toast());
        assertTrue(StandInServer.state().questions.isEmpty());
        // This text has 14 characters, counting the comma, which passes the length check.
        Host.type(ask, "item_quick_ask_mytalk_et", "最近一周经常头痛，晚上睡不好");
        Host.click(ask, "tv_select");                                    // the subject: the picker's 妇女保健科
        Doc.inDialog("确定");
        Host.click(ask, "item_quick_ask_commit_btn");
        Host.settle(3000);
        assertEquals("提问成功", Doc.toast());
        // The sent question is read back from the server state, so the stored text and subject
        // name are the ones the screen sent.
        JsonObject asked = StandInServer.state().questions.get(0);
        assertEquals("最近一周经常头痛，晚上睡不好", State.str(asked, "diseaseRate"));
        assertEquals("妇女保健科", State.str(asked, "subjectName"));
    }

    /** A question sent with no department chosen asks for one instead of failing as a server fault. */
    @Test
    public void aQuestionWithNoDepartmentAsksForOne() {
        Activity ask = Doc.open(".newteam.activity.QuickAskActivity");
        Host.click(ask, "item_quick_ask_age_tv");
        Doc.inDialog("确定");
        Host.type(ask, "item_quick_ask_mytalk_et", "最近一周经常头痛，晚上睡不好");
        Host.click(ask, "item_quick_ask_commit_btn");
        Host.settle(3000);
        // With age and a long enough text set but no department picked, the screen must show a
        // prompt and store nothing.
        assertEquals("请选择科室", Doc.toast());
        assertTrue(StandInServer.state().questions.isEmpty());
    }

    @Test
    public void aQuestionThatSaysErrorIsListed() {
        JsonObject q = new JsonObject();                                 // asked earlier (QuickAskActivity)
        q.addProperty("questionId", "q1");
        q.addProperty("userId", Doc.USER);
        q.addProperty("subjectName", "内科");
        q.addProperty("diseaseRate", "血压计屏幕一直显示error，最近常头晕");
        q.addProperty("questionTime", "2019-06-10 09:00:00");
        q.addProperty("questionState", 0);
        q.addProperty("payStatus", 0);
        StandInServer.state().questions.add(q);
        // The seeded text contains the word "error", and the list must still show it.
        assertTrue(Doc.texts(Doc.open(".newteam.activity.AskQuestionActivity")).contains("血压计屏幕一直显示error，最近常头晕"));
    }

    @Test
    public void aQuestionDeletedAfterPagingLeavesTheRestOnce() {
        // Twelve questions for u1 are seeded, numbered q0 to q11, so the list needs a second page.
        for (int i = 0; i < 12; i++) {                                   // asked earlier (QuickAskActivity)
            JsonObject q = new JsonObject();
            q.addProperty("questionId", "q" + i);
            q.addProperty("userId", Doc.USER);
            q.addProperty("subjectName", "内科");
            q.addProperty("diseaseRate", "第" + i + "次提问：最近一周经常头痛头晕");
            q.addProperty("questionState", 0);
            StandInServer.state().questions.add(q);
        }
        Activity mine = Doc.open(".newteam.activity.AskQuestionActivity");
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) Host.view(mine, "recy_askquestion");
        // The list is scrolled to its last item first, so the following pull-up asks for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);     // a finger scrolls to the end
        Host.settle();
        Host.pullUp(list);
        Host.settle(3000);
        assertEquals(12 + 1, list.getAdapter().getItemCount());           // both pages and the footer
        // A long click on the first row opens a delete confirmation; confirming must drop exactly
        // one item, not re-add rows already loaded.
        list.getChildAt(0).performLongClick();
        Host.settle();
        Doc.inDialog("确认");
        assertEquals(11 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aDoctorsAnswerShowsInMyQuestions() {
        JsonObject q = new JsonObject();                                 // asked earlier (QuickAskActivity)
        q.addProperty("questionId", "q1");
        q.addProperty("userId", Doc.USER);
        q.addProperty("subjectName", "内科");
        q.addProperty("diseaseRate", "最近一周经常头痛头晕，血压偏高");
        q.addProperty("questionTime", "2019-06-10 09:00:00");
        q.addProperty("questionState", 0);
        q.addProperty("payStatus", 0);
        JsonArray pictures = new JsonArray();
        // The two picture paths give the picture viewer two pages.
        pictures.add("/question/q1-a.jpg");
        pictures.add("/question/q1-b.jpg");
        q.add("listImage", pictures);
        StandInServer.state().questions.add(q);
        // The reply links to the question by questionId and to doctor doc1.
        JsonObject answer = new JsonObject();                            // a doctor answers it in his app
        answer.addProperty("questionId", "q1");
        answer.addProperty("doctorId", "doc1");
        answer.addProperty("replyContent", "建议先监测一周血压再来门诊");
        answer.addProperty("replyTime", "2019-06-10 12:00:00");
        StandInServer.state().questionReplies.add(answer);

        // The messages screen must show a notice naming the doctor who replied.
        assertTrue(Doc.texts(Doc.open(".newteam.activity.MyAskQuestionActivity")).contains("王建国回复了您的问题"));
        Activity mine = Doc.open(".newteam.activity.AskQuestionActivity");
        // The user's question list must show the reply count for q1.
        assertTrue(Doc.texts(mine).contains("已回复1条"));
        Doc.click(Doc.row((ViewGroup) Host.view(mine, "recy_askquestion"), "已回复1条"), "rel_askquestion");
        Activity answers = Host.follow(mine);
        Host.settle(3000);
        assertTrue(Doc.texts(answers).contains("建议先监测一周血压再来门诊"));
        // Tapping the second picture opens the viewer at that picture, which reads 2 of 2.
        Host.click(answers, "iv_question_two");
        assertTrue(Doc.texts(Host.follow(answers)).contains("2/2"));
    }

    /** 15 answers: scrolled to the end, the second page of answers comes. */
    @Test
    public void allAnswersShowWhenScrolledToTheEnd() {
        ask(15);
        Activity answers = Doc.open(".newteam.activity.QuestionParticularsActivity", "questionId", "q1");
        RecyclerView list = (RecyclerView) Host.view(answers, "recy_questionparticulars");
        // Scrolling to the last item reaches the footer, which loads the rest of the 15 answers.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle(3000);
        assertEquals(15 + 2, list.getAdapter().getItemCount());         // the question, the answers, the footer
    }

    /** An answer's doctor whose skills read "error" opens his page. */
    @Test
    public void anAnswersDoctorWhoseSkillsSayErrorOpens() {
        // doc1's skills are edited in the seed before the question is added, so the answer's
        // doctor record carries text containing "error".
        StandInServer.state().find("doctors", "doc1").addProperty("skilled", "高血压、用药差错(medication error)防范");
        ask(1);
        Activity answers = Doc.open(".newteam.activity.QuestionParticularsActivity2", "questionId", "q1");
        // The answer row is found by the doctor's name, and its data view opens the doctor page,
        // whose Doctor extra must carry that name.
        Doc.click(Doc.row((ViewGroup) Host.view(answers, "repaly_rv"), "王建国"), "rel_questionander_data");
        assertEquals("王建国", ((Doctor) Host.follow(answers).getIntent().getSerializableExtra("doctor")).getName());
    }

    /** The user's question q1, answered by doc1 n times. */
    private static void ask(int n) {
        JsonObject q = new JsonObject();
        q.addProperty("questionId", "q1");
        q.addProperty("userId", Doc.USER);
        q.addProperty("diseaseRate", "最近一周经常头痛头晕，血压偏高");
        q.addProperty("questionTime", "2019-06-10 09:00:00");
        q.add("listImage", new JsonArray());
        StandInServer.state().questions.add(q);
        for (int i = 0; i < n; i++) {
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", "q1");
            answer.addProperty("doctorId", "doc1");
            answer.addProperty("replyContent", "回复" + i);
            answer.addProperty("replyTime", "2019-06-10 12:00:00");
            StandInServer.state().questionReplies.add(answer);
        }
    }
}
