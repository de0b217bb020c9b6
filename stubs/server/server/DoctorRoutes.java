package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's back end: the paths of doctors and consultation (互动专栏): find doctors, doctor and hospital details, follow, consultation orders and records, evaluation, self-check, forum, questions.
 * Doctors are the seed's "doctors" with "doctorInfo" (subject, online, moods, work); a subject code
 * takes in its children (XK002 is 内科 and XK002001 心血管内科), a symptom stands for its subject
 * ("symptomSubjects") and a hospital for its province and city ("hospitalRegions"). What users do
 * is kept in State: phoneConsults, onlineConsults, evaluations, attentions, questions and their
 * questionReplies (answers come from doctors, who use another app), lectureLikes, lectureReplies;
 * the reservations that Menzhenyuyue books are State.bookings. Money is the user's "balance".
 */
final class DoctorRoutes {
    private static final String S = "/SymeVia_service/app/";
    private static final String[] TITLES = {"", "主任医师", "副主任医师", "主治医师", "医师"};

    private DoctorRoutes() {
    }

    static void register() {
        // ---- finding doctors ----
        // Tel_Consult, Place_Search_Doctor, SearchDoc, Doc_Order, SelectDoctorActivity, SelectDocForEdt:
        // a page (pageSize, 20 by default) of <doctorList> of the doctors that match every filter given.
        Route search = req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject doc : req.state.rows("doctors")) {
                if (matches(req, doc)) {
                    found.add(doc);
                }
            }
            if ("moods".equals(req.param("order"))) {
                found.sort((a, b) -> Integer.parseInt(info(req.state, b, "moods")) - Integer.parseInt(info(req.state, a, "moods")));
            }
            // focus 1: the doctors the user follows come first (the lists pin them).
            if ("1".equals(req.param("focus"))) {
                found.sort((a, b) -> (followed(req, b) ? 1 : 0) - (followed(req, a) ? 1 : 0));
            }
            Xml xml = new Xml("result");
            for (JsonObject doc : page(req, found, 20)) {
                doctor(xml.open("doctorList"), req, doc).close();
            }
            return Reply.xml(xml);
        };
        for (String path : new String[] {"/SymeVia_service", "/api_service", "/service", "/doctor_service"}) {
            StandInServer.on(path + "/app/expert/searchDoctors", search);
        }
        // My_recommendDoc: the doctors of the subject that SelCalendar chose.
        StandInServer.on(S + "reserveSchedule/recommendDoctor", search);
        // My_guanzhu: the doctors the user follows, <attentionList>.
        StandInServer.on(S + "user/attention_list", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : req.state.attentions) {
                if (State.str(a, "userId").equals(req.param("userId"))) {
                    found.add(req.state.find("doctors", State.str(a, "doctorId")));
                }
            }
            Xml xml = new Xml("result");
            for (JsonObject doc : page(req, found, 18)) {
                doctor(xml.open("attentionList"), req, doc).close();
            }
            return Reply.xml(xml);
        });
        // HomePopAdapter, QuestionParticularsAdapter(2): one doctor as the Doctor bean (JSON).
        StandInServer.on(S + "doctorInfo/showDoctorInfoBydoctorId", req -> {
            JsonObject doc = req.state.find("doctors", req.param("doctorId", ""));
            return doc == null ? Reply.json(obj("error", "医生不存在")) : Reply.json(doctor(req, doc));
        });
        // HomeMainActivity: the recommended doctors, most popular first, {"doctorList": [...]}.
        StandInServer.on(S + "doctorInfo/showDoctorRecommendList", req -> {
            List<JsonObject> docs = req.state.rows("doctors");
            docs.sort((a, b) -> Integer.parseInt(info(req.state, b, "moods")) - Integer.parseInt(info(req.state, a, "moods")));
            JsonArray list = new JsonArray();
            for (JsonObject doc : docs) {
                JsonObject h = req.state.find("hospitals", State.str(doc, "hospitalId"));
                list.add(obj("doctorId", State.str(doc, "id"), "doctorName", State.str(doc, "name"), "doctorImage", "/doctor/" + State.str(doc, "id") + ".jpg",
                        "professionalTitle", State.str(doc, "titleName"), "hospitalName", State.str(h, "name"), "hospitalLevelName", State.str(h, "hospitalLevelName"),
                        "doctorMoods", info(req.state, doc, "moods"), "doctorFocusnum", info(req.state, doc, "focusNum")));
            }
            JsonObject answer = new JsonObject();
            answer.add("doctorList", list);
            return Reply.json(answer);
        });
        // Initialized: the illnesses, <illnessList> with the subject code of their department.
        StandInServer.on(S + "baseInfo/illness", req -> {
            Xml xml = new Xml("result");
            for (JsonObject i : req.state.rows("illnesses")) {
                xml.open("illnessList").el("id", State.str(i, "id")).el("code", State.str(i, "code")).el("name", State.str(i, "name"))
                        .el("firstLetter", State.str(i, "code"))
                        .el("deptCode", State.str(req.state.seed.getAsJsonObject("departmentSubjects"), State.str(i, "departmentId"))).close();
            }
            return Reply.xml(xml);
        });
        // Zhuanjia_particulars: the evaluations of a doctor, newest first, as DocCommentBean (JSON).
        StandInServer.on(S + "user/evaluate/getEvaluetaList", req -> {
            JsonArray list = new JsonArray();
            for (int i = req.state.evaluations.size() - 1; i >= 0; i--) {
                JsonObject e = req.state.evaluations.get(i);
                if (State.str(e, "doctorId").equals(req.param("doctorId"))) {
                    JsonObject user = req.state.users.get(State.str(e, "userId"));
                    list.add(obj("id", State.str(e, "id"), "userName", userName(user), "userImage", State.str(user, "image"),
                            "evaluateStar", State.str(e, "evaluateStar"), "evaluateTime", State.str(e, "evaluateTime"),
                            "evaluateContent", State.str(e, "evaluateContent")));
                }
            }
            return Reply.json(list);
        });

        // ---- phone consultation ----
        // DoctorInTelAdapter: the user's balance in <message>; errorCode 001 without a user.
        StandInServer.on(S + "user/getValidBalance", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            return Reply.xml(user == null ? new Xml("result").el("errorCode", "001")
                    : new Xml("result").el("message", balance(user)));
        });
        // DoctorInTelAdapter: the call is put through when the balance covers the doctor's callPrice;
        // the price is taken and the record kept. errorCode 001 balance, 002 no price, 003 no user,
        // 004 a call of the user's is still open.
        StandInServer.on(S + "expert/serviceRecord/registCall", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            JsonObject doc = req.state.find("doctors", req.param("doctorId", ""));
            String error = user == null ? "003" : doc == null || State.str(doc, "callPrice").isEmpty() ? "002"
                    : balance(user) < Double.parseDouble(State.str(doc, "callPrice")) ? "001" : null;
            for (JsonObject r : req.state.phoneConsults) {
                if (error == null && State.str(r, "userId").equals(req.param("userId")) && State.str(r, "endTime").isEmpty()) {
                    error = "004";
                }
            }
            if (error != null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", error));
            }
            user.addProperty("balance", String.valueOf(balance(user) - Double.parseDouble(State.str(doc, "callPrice"))));
            req.state.phoneConsults.add(obj("id", req.state.newId(), "userId", State.str(user, "id"), "doctorId", State.str(doc, "id"),
                    "beginTime", now(), "endTime", "", "subTotal", State.str(doc, "callPrice"), "satisfaction", "", "remark", "", "commentStatus", "0",
                    "currentUserNo", req.param("currentUserNo", "")));
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // OpenPhone: hanging up ends the call.
        StandInServer.on(S + "expert/serviceRecord/endCall", req -> {
            JsonObject r = byId(req.state.phoneConsults, "id", req.param("serviceRecordId"));
            if (r == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            r.addProperty("endTime", now());
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // OpenPhone, Myzixun_yishengfankui_dafen: satisfaction and remark of a phone call (id).
        StandInServer.on(S + "expert/evaluate", req -> {
            JsonObject r = byId(req.state.phoneConsults, "id", req.param("id"));
            if (r == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "000"));
            }
            r.addProperty("satisfaction", req.param("satisfaction", ""));
            if (!req.param("remark", "").isEmpty()) {
                r.addProperty("remark", req.param("remark"));
            }
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // MyzixunPhoneRecordActivity: a page of the user's calls, <serviceRecordList>.
        StandInServer.on(S + "expert/serviceRecord/serviceRecordList", req -> {
            Xml xml = new Xml("result");
            for (JsonObject r : page(req, mine(req.state.phoneConsults, req.param("userId")), 18)) {
                serviceRecord(xml.open("serviceRecordList"), req.state, r).close();
            }
            return Reply.xml(xml);
        });
        // Myzixun_yishengfankui_item_info: one call, <serviceRecord>.
        StandInServer.on(S + "expert/serviceRecord/detail", req -> {
            JsonObject r = byId(req.state.phoneConsults, "id", req.param("serviceRecordId"));
            return Reply.xml(r == null ? new Xml("result").el("errorCode", "001")
                    : serviceRecord(new Xml("result").open("serviceRecord"), req.state, r));
        });
        // TelConsultActivity: a page of the user's ended calls as MyTelConsultBean (JSON); "error" when none.
        StandInServer.on(S + "expert/serviceRecord/showServiceRecordInfoList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : page(req, ended(mine(req.state.phoneConsults, req.param("userId"))), 10)) {
                JsonObject c = consult(req.state, r);
                c.addProperty("timeDiff", duration(State.str(r, "beginTime"), State.str(r, "endTime")));
                c.addProperty("beginTime", State.str(r, "beginTime"));
                c.addProperty("callPrice", State.str(r, "subTotal"));
                list.add(c);
            }
            return Reply.json(list.size() == 0 && "1".equals(req.param("pageNum", "1")) ? obj("error", "暂无电话咨询记录") : list);
        });
        // TelConsultActivity, MyzixunPhoneRecordActivity: deleting calls (ids, comma separated).
        StandInServer.on(S + "expert/serviceRecord/userDeleteService", req -> {
            boolean done = delete(req.state.phoneConsults, req.param("userId", ""), req.param("ids", ""));
            return Reply.xml(done ? new Xml("result").el("pass", true) : new Xml("result").el("pass", false).el("errorCode", "001"));
        });

        // ---- online consultation ----
        // DoctorInOrderAdapter: the user's open consultation with the doctor, {"onlineconsultId": id or ""}.
        StandInServer.on(S + "onlineConsultant/checkUserOnlineInfo", req -> {
            if (!req.state.users.containsKey(req.param("userId", ""))) {
                return Reply.json(obj("error", "用户不存在"));
            }
            for (JsonObject c : req.state.onlineConsults) {
                if (State.str(c, "userId").equals(req.param("userId")) && State.str(c, "doctorId").equals(req.param("doctorId"))
                        && "0".equals(State.str(c, "state"))) {
                    return Reply.json(obj("onlineconsultId", State.str(c, "id")));
                }
            }
            return Reply.json(obj("onlineconsultId", ""));
        });
        // DoctorInOrderAdapter: opens a consultation when the balance covers the doctor's reservePrice.
        StandInServer.on(S + "onlineConsultant/checkBalance", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            JsonObject doc = req.state.find("doctors", req.param("doctorId", ""));
            if (user == null || doc == null) {
                return Reply.json(obj("error", user == null ? "用户不存在" : "医生不存在"));
            }
            if (balance(user) < Double.parseDouble(State.str(doc, "reservePrice"))) {
                return Reply.json(obj("error", "用户余额不足"));
            }
            JsonObject c = obj("id", req.state.newId(), "userId", State.str(user, "id"), "doctorId", State.str(doc, "id"), "statTime", "",
                    "endTime", "", "consultCost", State.str(doc, "reservePrice"), "state", "0", "commentStatus", "0");
            req.state.onlineConsults.add(c);
            return Reply.json(obj("onlineconsultId", State.str(c, "id")));
        });
        // DoctorInOrderAdapter: type 0 starts the consultation and takes its cost, 1 ends it; {"result": 1 or 0}.
        StandInServer.on(S + "onlineConsultant/updateUserOnlineconsult", req -> {
            JsonObject c = byId(req.state.onlineConsults, "id", req.param("onlineconsultId"));
            if (c == null) {
                return Reply.json(obj("error", "咨询不存在"));
            }
            JsonObject user = req.state.users.get(State.str(c, "userId"));
            double cost = Double.parseDouble(State.str(c, "consultCost"));
            if ("0".equals(req.param("type")) && State.str(c, "statTime").isEmpty()) {
                if (balance(user) < cost) {
                    return Reply.json(obj("result", 0));
                }
                user.addProperty("balance", String.valueOf(balance(user) - cost));
                c.addProperty("statTime", now());
            } else if ("1".equals(req.param("type"))) {
                c.addProperty("state", "1");
                c.addProperty("endTime", now());
            }
            return Reply.json(obj("result", 1));
        });
        // OnlineConsultActivity: a page of the user's ended consultations as MyOnlineConsultBean; "error" when none.
        StandInServer.on(S + "onlineConsultant/showOnlineconsultInfoList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : page(req, ended(mine(req.state.onlineConsults, req.param("userId"))), 10)) {
                JsonObject bean = consult(req.state, c);
                bean.addProperty("timeDiff", duration(State.str(c, "statTime"), State.str(c, "endTime")));
                bean.addProperty("statTime", State.str(c, "statTime"));
                bean.addProperty("consultCost", Double.parseDouble(State.str(c, "consultCost")));
                list.add(bean);
            }
            return Reply.json(list.size() == 0 && "1".equals(req.param("pageNum", "1")) ? obj("error", "暂无在线咨询记录") : list);
        });
        // OnlineConsultActivity: deleting consultations (ids); {"result": "1"}.
        StandInServer.on(S + "onlineConsultant/deleteOnlineconsult", req -> {
            boolean done = delete(req.state.onlineConsults, null, req.param("ids", ""));
            return Reply.json(obj("result", done ? "1" : "0"));
        });
        // EvaluateDocActivity (type 3, onlineId), EvaluateDocTelActivity (type 0, serviceRecordId):
        // a star rating and words on a consultation; {"result": "succeed"}.
        StandInServer.on(S + "user/evaluate/addUserEvalueta", req -> {
            boolean online = "3".equals(req.param("evaluateType"));
            JsonObject record = online ? byId(req.state.onlineConsults, "id", req.param("onlineId"))
                    : byId(req.state.phoneConsults, "id", req.param("serviceRecordId"));
            if (record == null || !State.str(record, "userId").equals(req.param("userId")) || req.param("evaluateStar", "").isEmpty()) {
                return Reply.json(obj("result", "failed"));
            }
            record.addProperty("commentStatus", "1");
            req.state.evaluations.add(obj("id", req.state.newId(), "userId", req.param("userId"), "doctorId", State.str(record, "doctorId"),
                    "evaluateType", req.param("evaluateType"), "recordId", State.str(record, "id"), "evaluateStar", req.param("evaluateStar"),
                    "evaluateContent", req.param("evaluateContent", ""), "evaluateTime", now()));
            return Reply.json(obj("result", "succeed"));
        });

        // ---- reservations (Menzhenyuyue books them) and the doctor's answer ----
        // MyzixunDoctorFankuiJiluActivity, Myzixun_yishengfankui_item_info: the user's reservations
        // (or the one of reserveId), <reserveList>; subscribeType 0 new, 1 accepted by the doctor,
        // 2 confirmed, 3 refused, 4 cancelled by the user.
        StandInServer.on(S + "expert/reserve/selectReserveListByUserId", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : reserves(req.state)) {
                if (b.get("deleted") == null && (State.str(b, "userId").equals(req.param("userId")) || State.str(b, "id").equals(req.param("reserveId")))) {
                    found.add(b);
                }
            }
            Xml xml = new Xml("result");
            for (JsonObject b : page(req, found, 18)) {
                JsonObject doc = req.state.find("doctors", State.str(b, "doctorId"));
                JsonObject h = req.state.find("hospitals", State.str(doc, "hospitalId"));
                xml.open("reserveList").el("id", State.str(b, "id")).el("doctorId", State.str(b, "doctorId")).el("doctorName", State.str(doc, "name"))
                        .el("hospitalName", State.str(h, "name")).el("hospitalLevelName", State.str(h, "hospitalLevelName"))
                        .el("titleName", State.str(doc, "titleName")).el("subjectName", info(req.state, doc, "subjectName"))
                        .el("subscribeTime", State.str(b, "subscribeTime")).el("subscribeType", State.str(b, "subscribeType"))
                        .el("updateTime", State.str(b, "updateTime")).el("userId", State.str(b, "userId")).el("userName", State.str(b, "realName"))
                        .el("userRemark", State.str(b, "userRemark")).el("doctorRemark", State.str(b, "doctorRemark"))
                        .el("subTotal", State.str(doc, "reservePrice")).el("reservePrice", State.str(doc, "reservePrice"))
                        .el("sex", State.str(b, "sex")).el("doctorSex", "F".equals(State.str(doc, "sex")) ? "1" : "0")
                        .el("address", State.str(h, "address")).close();
            }
            return Reply.xml(xml);
        });
        // Myzixun_yishengfankui_item_info: accept 1 confirms a reservation the doctor accepted and
        // takes its price; accept 0 cancels it. errorCode 001 reserveId, 002 not accepted by the
        // doctor, 005 no user, 006 balance.
        StandInServer.on(S + "expert/reserve/userAcceptReserve", req -> {
            JsonObject b = byId(reserves(req.state), "id", req.param("reserveId"));
            if (b == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            if ("0".equals(req.param("accept"))) {
                return Reply.xml(setType(b, "4"));
            }
            JsonObject user = req.state.users.get(State.str(b, "userId"));
            double price = Double.parseDouble(State.str(req.state.find("doctors", State.str(b, "doctorId")), "reservePrice"));
            String error = !"1".equals(State.str(b, "subscribeType")) ? "002" : user == null ? "005" : balance(user) < price ? "006" : null;
            if (error != null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", error));
            }
            user.addProperty("balance", String.valueOf(balance(user) - price));
            return Reply.xml(setType(b, "2"));
        });
        // Myzixun_yishengfankui_item_info: cancelling a reservation.
        StandInServer.on(S + "expert/reserve/cancel", req -> {
            JsonObject b = byId(reserves(req.state), "id", req.param("reserveId"));
            return Reply.xml(b == null ? new Xml("result").el("pass", false).el("errorCode", "001") : setType(b, "4"));
        });
        // MyzixunDoctorFankuiJiluActivity: deleting reservations (ids) from the user's list.
        StandInServer.on(S + "expert/reserve/userDeleteReserve", req -> {
            boolean done = false;
            for (JsonObject b : reserves(req.state)) {
                if (State.str(b, "userId").equals(req.param("userId")) && ids(req.param("ids", "")).contains(State.str(b, "id"))) {
                    b.addProperty("deleted", "1");
                    done = true;
                }
            }
            return Reply.xml(new Xml("result").el("pass", done));
        });
        // Myzixun_yishengfankui_item_info: the doctor's price of a reservation, <amount>.
        StandInServer.on(S + "doctor/selectPriceForDoctor", req -> {
            JsonObject doc = req.state.find("doctors", req.param("doctorId", ""));
            return Reply.xml(doc == null ? new Xml("result").el("errorCode", "001")
                    : new Xml("result").open("body").el("amount", State.str(doc, "reservePrice")).close());
        });

        // ---- home, lectures (the doctors' forum) ----
        StandInServer.on(S + "info/Carousel/getInfoCarousel", req -> Reply.json(req.state.rows("carousel")));
        StandInServer.on(S + "setup/newsBulletin/newsBulletinList", req -> Reply.json(req.state.rows("bulletins")));
        // HomeMainActivity: the three newest lectures; DocForumActivity: a page of them (DocBean).
        StandInServer.on(S + "info/postDoctorlectures/selectPostDoctorlecturesListThreeUV", req -> {
            List<JsonObject> all = lectures(req.state);
            return Reply.json(lectureBeans(req.state, all.subList(0, Math.min(3, all.size()))));
        });
        StandInServer.on(S + "info/postDoctorlectures/selectPostDoctorlecturesListUVByPage",
                req -> Reply.json(lectureBeans(req.state, page(req, lectures(req.state), 10))));
        // DocForumDetailsActivity: a lecture's text (DocForumBean).
        StandInServer.on(S + "info/postDoctorlectures/selectPostDoctorlecturesById", req -> {
            JsonObject l = req.state.find("lectures", req.param("postDoctorlecturesId", ""));
            if (l == null) {
                return Reply.text("");
            }
            JsonObject doc = req.state.find("doctors", State.str(l, "authorId"));
            return Reply.json(obj("titleName", State.str(l, "titleName"), "author", State.str(doc, "name"),
                    "professionalTitle", State.str(doc, "titleName"), "content", State.str(l, "content"), "image", State.str(l, "image")));
        });
        // DocForumDetailsActivity: the likes and the user's like and collect of a lecture (DocH5Bean).
        StandInServer.on(S + "info/postDoctorlectures/getDoctorlecturesHtml", req -> {
            String id = req.param("postDoctorlecturesId", "");
            if (req.state.find("lectures", id) == null) {
                return Reply.json(obj("result", ""));
            }
            boolean collected = false;
            for (JsonObject c : req.state.lectureCollects) {
                collected |= State.str(c, "userId").equals(req.param("userId")) && State.str(c, "doctorlecturesId").equals(id);
            }
            return Reply.json(obj("result", "/lecture/" + id + ".html", "number", likes(req.state, id, null),
                    "userLikeStatus", likes(req.state, id, req.param("userId", "-")), "userCollectStatus", collected ? 1 : 0));
        });
        // DocForumDetailsActivity: like or take back the like; {"type": 1 liked, 2 taken back}.
        StandInServer.on(S + "setup/post/postUserLike/insertOrUpdate", req -> {
            String id = req.param("doctorlecturesId", "");
            if (req.state.find("lectures", id) == null || !req.state.users.containsKey(req.param("userId", ""))) {
                return Reply.json(obj("type", 0));
            }
            JsonObject like = null;
            for (JsonObject l : req.state.lectureLikes) {
                if (State.str(l, "userId").equals(req.param("userId")) && State.str(l, "lectureId").equals(id)) {
                    like = l;
                }
            }
            if (like != null) {
                req.state.lectureLikes.remove(like);
                return Reply.json(obj("type", 2));
            }
            req.state.lectureLikes.add(obj("userId", req.param("userId"), "lectureId", id));
            return Reply.json(obj("type", 1));
        });
        // DocForumDetailsActivity: collect or take back the collect (State.lectureCollects, which the
        // 我的 tab's collections list); {"result": "success"}.
        StandInServer.on(S + "info/postUserCollect/updatepostUserCollect", req -> {
            JsonObject l = req.state.find("lectures", req.param("postDoctorlecturesId", ""));
            if (l == null || !req.state.users.containsKey(req.param("userId", ""))) {
                return Reply.json(obj("result", "failed"));
            }
            for (JsonObject c : req.state.lectureCollects) {
                if (State.str(c, "userId").equals(req.param("userId")) && State.str(c, "doctorlecturesId").equals(State.str(l, "id"))) {
                    req.state.lectureCollects.remove(c);
                    return Reply.json(obj("result", "success"));
                }
            }
            JsonObject doc = req.state.find("doctors", State.str(l, "authorId"));
            req.state.lectureCollects.add(obj("userId", req.param("userId"), "doctorlecturesId", State.str(l, "id"), "titleName", State.str(l, "titleName"),
                    "authorName", State.str(doc, "name"), "professionalTitle", State.str(doc, "titleName"), "collectTime", now()));
            return Reply.json(obj("result", "success"));
        });
        // DocForumDetailsActivity: a comment on a lecture; {"type": 1}.
        StandInServer.on(S + "setup/post/postUserReply/insertPostUserReply", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            if (user == null || req.state.find("lectures", req.param("doctorlecturesId", "")) == null || req.param("replyContent", "").isEmpty()) {
                return Reply.json(obj("type", 0));
            }
            req.state.lectureReplies.add(obj("id", req.state.newId(), "doctorlecturesId", req.param("doctorlecturesId"), "userId", State.str(user, "id"),
                    "userName", userName(user), "replyContent", req.param("replyContent"), "replyTime", now()));
            return Reply.json(obj("type", 1));
        });
        // DocForumCommentActivity: a page of a lecture's comments, newest first (DocForumCommentBean).
        StandInServer.on(S + "info/postDoctorlectures/selectPostUserReplyInfoByIdByPage", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : req.state.lectureReplies) {
                if (State.str(r, "doctorlecturesId").equals(req.param("postDoctorlecturesId"))) {
                    found.add(0, r);
                }
            }
            return Reply.json(page(req, found, 10));
        });

        // ---- questions ----
        // QuickAskRecyclerAdapter (multipart): a question to the doctors of a subject; 200 is success.
        StandInServer.on(S + "user/question/addUserQuestion", req -> {
            if (!req.state.users.containsKey(req.param("userId", "")) || req.param("diseaseRate", "").isEmpty()) {
                return Reply.text(400, "text/plain;charset=UTF-8", "userId, diseaseRate");
            }
            JsonArray images = new JsonArray();
            for (String name : req.files.keySet()) {
                images.add("/question/" + req.state.newId() + "-" + name + ".jpg");
            }
            JsonObject q = obj("questionId", req.state.newId(), "userId", req.param("userId"), "subjectCode", req.param("subjectCode", ""),
                    "subjectName", subjectName(req.param("subjectCode", "")), "diseaseRate", req.param("diseaseRate"), "age", req.param("age", ""),
                    "sex", req.param("sex", ""), "questionTime", now(), "questionState", 0, "payStatus", 0);
            q.add("listImage", images);
            req.state.questions.add(q);
            return Reply.json(obj("result", "1"));
        });
        // AskQuestionActivity: a page of the user's questions with their answer counts (AskQuestionBean).
        StandInServer.on(S + "user/question/selectUserQuestionInfoByIdByPage", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject q : page(req, mine(req.state.questions, req.param("userId")), 10)) {
                JsonObject bean = q.deepCopy();
                bean.addProperty("commentNums", replies(req.state, State.str(q, "questionId")).size());
                list.add(bean);
            }
            return Reply.json(list);
        });
        // AskQuestionActivity: deleting questions (questionIds); {"result": "1"}.
        StandInServer.on(S + "user/question/deleteQuestion", req -> {
            List<String> ids = ids(req.param("questionIds", ""));
            boolean done = req.state.questions.removeIf(q -> ids.contains(State.str(q, "questionId")));
            return Reply.json(obj("result", done ? "1" : "0"));
        });
        // AskQuestionAdapter: reading the answers of a paid question costs 2; "error" when the balance is short.
        StandInServer.on(S + "user/question/checkBalanceInfo", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            return Reply.json(user == null || balance(user) < 2 ? obj("error", "余额不足") : obj("result", "1"));
        });
        StandInServer.on(S + "doctor/question/payBalanceInfoSure", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            JsonObject q = byId(req.state.questions, "questionId", req.param("questionId"));
            if (user == null || q == null) {
                return Reply.json(obj("resultInfo", "noUser"));
            }
            if (balance(user) < 2) {
                return Reply.json(obj("resultInfo", "failed"));
            }
            user.addProperty("balance", String.valueOf(balance(user) - 2));
            q.addProperty("payStatus", 1);
            return Reply.json(obj("resultInfo", "successed"));
        });
        // QuestionParticularsActivity(2): a question and a page of its answers (QuestionParticularBean).
        StandInServer.on(S + "user/question/selectDoctorReplyInfoByPage", req -> {
            JsonObject q = byId(req.state.questions, "questionId", req.param("questionId"));
            if (q == null) {
                return Reply.json(obj("error", "问题不存在"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject r : page(req, replies(req.state, State.str(q, "questionId")), 10)) {
                JsonObject doc = req.state.find("doctors", State.str(r, "doctorId"));
                list.add(obj("symeviaId", State.str(doc, "id"), "symeviaName", State.str(doc, "name"), "symeviaImage", "/doctor/" + State.str(doc, "id") + ".jpg",
                        "replyContent", State.str(r, "replyContent"), "replyTime", State.str(r, "replyTime")));
            }
            JsonObject answer = obj("diseaseRate", State.str(q, "diseaseRate"), "questionTime", State.str(q, "questionTime"));
            answer.add("listImage", q.get("listImage"));
            answer.add("list", list);
            return Reply.json(answer);
        });
        // MyAskQuestionActivity: the answers to the user's questions, newest first (AskQuestionDataBean).
        StandInServer.on(S + "message/user/getMessageQuestionUserList", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject q : mine(req.state.questions, req.param("userId"))) {
                for (JsonObject r : replies(req.state, State.str(q, "questionId"))) {
                    found.add(0, obj("questionId", State.str(q, "questionId"), "diseaseRate", State.str(q, "diseaseRate"),
                            "doctorName", State.str(req.state.find("doctors", State.str(r, "doctorId")), "name"), "messageTime", State.str(r, "replyTime")));
                }
            }
            return Reply.json(page(req, found, 10));
        });

        // ---- pictures that the data names: a placeholder (Reply.picture), blue for a doctor, green for a lecture ----
        // A doctor's photo is doctor/<id>.jpg below the service root the screen joins it to
        // (SymeVia_service for most lists, api_service for Tel_Consult and the answers, service for
        // Place_Search_Doctor, app_service for the evaluations, E2306_service for the booking's doctors).
        for (String root : new String[] {"/SymeVia_service/", "/api_service/", "/service/", "/app_service/", "/E2306_service/"}) {
            StandInServer.onPictures(root, "doctor/", 0x5B8DD6, state -> {
                List<String> named = new ArrayList<>();
                for (String id : State.strs(state.rows("doctors"), "id")) {
                    named.add("doctor/" + id + ".jpg");
                }
                return named;
            });
        }
        // A lecture's image (lecture/l1.jpg) as the screens join it: the home (HomeDocAdapter) and the
        // lecture list (ActDocForumRecyclerAdapter) with no slash after the root, DocForumDetailsActivity with one.
        for (String root : new String[] {"/app_service", "/SymeVia_service", "/app_service/"}) {
            StandInServer.onPictures(root, "lecture/", 0x6DB56D, state -> State.strs(state.rows("lectures"), "image"));
        }
    }

    /** Whether the doctor passes every filter of a doctor search. */
    private static boolean matches(Req req, JsonObject doc) {
        String subject = info(req.state, doc, "subjectCode");
        JsonObject symptoms = req.state.seed.getAsJsonObject("symptomSubjects");
        String symptom = State.str(symptoms, req.param("symptomCode", ""));
        String wanted = req.param("subjectCode", "");
        // MypopupWindow asks by illnessCode: the subject of the illness's department.
        String illness = "";
        for (JsonObject i : req.state.rows("illnesses")) {
            if (State.str(i, "code").equals(req.param("illnessCode", ""))) {
                illness = State.str(req.state.seed.getAsJsonObject("departmentSubjects"), State.str(i, "departmentId"));
            }
        }
        JsonArray region = req.state.seed.getAsJsonObject("hospitalRegions").getAsJsonArray(State.str(doc, "hospitalId"));
        String title = req.param("title", "");
        String word = req.param("keyword", req.param("name", ""));
        JsonObject h = req.state.find("hospitals", State.str(doc, "hospitalId"));
        return subject.startsWith(wanted)
                && (req.param("symptomCode", "").isEmpty() || !symptom.isEmpty() && subject.startsWith(symptom))
                && (req.param("illnessCode", "").isEmpty() || !illness.isEmpty() && subject.startsWith(illness))
                && (req.param("province", "").isEmpty() || region.get(0).getAsString().equals(req.param("province")))
                && (req.param("city", "").isEmpty() || region.get(1).getAsString().equals(req.param("city")))
                && (title.isEmpty() || !title.matches("[1-4]") || TITLES[Integer.parseInt(title)].equals(State.str(doc, "titleName")))
                && (word.isEmpty() || (State.str(doc, "name") + State.str(doc, "skilled") + State.str(h, "name") + info(req.state, doc, "subjectName")).contains(word));
    }

    /** A doctor's fields as the app's doctor lists read them, into the open element. */
    private static Xml doctor(Xml xml, Req req, JsonObject doc) {
        for (java.util.Map.Entry<String, JsonElement> e : doctor(req, doc).entrySet()) {
            xml.el(e.getKey(), e.getValue().getAsString());
        }
        return xml;
    }

    /** A doctor as the Doctor bean: the seed's fields, his doctorInfo, his hospital, and whether the user follows him. */
    private static JsonObject doctor(Req req, JsonObject doc) {
        JsonObject h = req.state.find("hospitals", State.str(doc, "hospitalId"));
        JsonObject d = obj("id", State.str(doc, "id"), "name", State.str(doc, "name"), "sex", State.str(doc, "sex"), "titleName", State.str(doc, "titleName"),
                "skilled", State.str(doc, "skilled"), "callPrice", State.str(doc, "callPrice"), "reservePrice", State.str(doc, "reservePrice"),
                "satisfaction", State.str(doc, "satisfaction"), "hospitalId", State.str(h, "id"), "hospitalName", State.str(h, "name"),
                "hospitalLevelName", State.str(h, "hospitalLevelName"), "hospitalRegion", State.str(h, "city"),
                "deptName", State.str(req.state.find("departments", State.str(doc, "departmentId")), "name"),
                "image", "doctor/" + State.str(doc, "id") + ".jpg", "attention", followed(req, doc) ? "1" : "0");
        for (java.util.Map.Entry<String, JsonElement> e : req.state.seed.getAsJsonObject("doctorInfo").getAsJsonObject(State.str(doc, "id")).entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    /** Whether the request's user follows the doctor. */
    private static boolean followed(Req req, JsonObject doc) {
        for (JsonObject a : req.state.attentions) {
            if (State.str(a, "userId").equals(req.param("userId")) && State.str(a, "doctorId").equals(State.str(doc, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** A field of the doctor's doctorInfo in the seed. */
    private static String info(State state, JsonObject doc, String field) {
        return State.str(state.seed.getAsJsonObject("doctorInfo").getAsJsonObject(State.str(doc, "id")), field);
    }

    /** A phone call's fields as the record lists read them, into the open element. */
    private static Xml serviceRecord(Xml xml, State state, JsonObject r) {
        JsonObject doc = state.find("doctors", State.str(r, "doctorId"));
        JsonObject h = state.find("hospitals", State.str(doc, "hospitalId"));
        xml.el("id", State.str(r, "id")).el("doctorId", State.str(doc, "id")).el("doctorName", State.str(doc, "name"))
                .el("hospitalName", State.str(h, "name")).el("hospitalLevelName", State.str(h, "hospitalLevelName"))
                .el("titleName", State.str(doc, "titleName")).el("subjectName", info(state, doc, "subjectName"))
                .el("beginTime", State.str(r, "beginTime")).el("updateTime", State.str(r, "beginTime")).el("userId", State.str(r, "userId"))
                .el("subTotal", State.str(r, "subTotal")).el("remark", State.str(r, "remark"))
                .el("serviceTime", State.str(r, "endTime").isEmpty() ? 0 : seconds(State.str(r, "beginTime"), State.str(r, "endTime")))
                .el("doctorSex", "F".equals(State.str(doc, "sex")) ? "1" : "0");
        // The lists read a missing endTime (the call is open) and satisfaction (not rated) as null.
        for (String field : new String[] {"endTime", "satisfaction"}) {
            if (!State.str(r, field).isEmpty()) {
                xml.el(field, State.str(r, field));
            }
        }
        return xml;
    }

    /** The doctor's part of a consultation as MyTelConsultBean and MyOnlineConsultBean read it. */
    private static JsonObject consult(State state, JsonObject r) {
        JsonObject doc = state.find("doctors", State.str(r, "doctorId"));
        JsonObject h = state.find("hospitals", State.str(doc, "hospitalId"));
        return obj("id", State.str(r, "id"), "userId", State.str(r, "userId"), "doctorId", State.str(doc, "id"), "doctorName", State.str(doc, "name"),
                "doctorImage", "/doctor/" + State.str(doc, "id") + ".jpg", "subjectName", info(state, doc, "subjectName"),
                "hospitalName", State.str(h, "name"), "hospitalLevelName", State.str(h, "hospitalLevelName"), "endTime", State.str(r, "endTime"),
                "commentStatus", Integer.parseInt(State.str(r, "commentStatus")));
    }

    /** Menzhenyuyue's bookings (they carry a subscribeTime), each with a subscribeType ("0" when new). */
    private static List<JsonObject> reserves(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : state.bookings) {
            if (b.has("subscribeTime")) {
                if (!b.has("subscribeType")) {
                    b.addProperty("subscribeType", "0");
                    b.addProperty("updateTime", now());
                }
                out.add(b);
            }
        }
        return out;
    }

    private static Xml setType(JsonObject b, String type) {
        b.addProperty("subscribeType", type);
        b.addProperty("updateTime", now());
        return new Xml("result").el("pass", true);
    }

    private static List<JsonObject> lectures(State state) {
        List<JsonObject> all = state.rows("lectures");
        all.sort((a, b) -> State.str(b, "releaseTime").compareTo(State.str(a, "releaseTime")));
        return all;
    }

    private static JsonArray lectureBeans(State state, List<JsonObject> lectures) {
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject l : lectures) {
            JsonObject doc = state.find("doctors", State.str(l, "authorId"));
            int replies = 0;
            for (JsonObject r : state.lectureReplies) {
                replies += State.str(r, "doctorlecturesId").equals(State.str(l, "id")) ? 1 : 0;
            }
            out.add(obj("id", State.str(l, "id"), "titleName", State.str(l, "titleName"), "author", State.str(doc, "name"),
                    "authorId", State.str(doc, "id"), "professionalTitle", State.str(doc, "titleName"), "image", State.str(l, "image"),
                    "releaseTime", State.str(l, "releaseTime"), "likeNum", likes(state, State.str(l, "id"), null), "replyNum", replies, "rank", ++rank));
        }
        return out;
    }

    /** The likes of a lecture, or of one user's when userId is given (0 or 1). */
    private static int likes(State state, String lectureId, String userId) {
        int n = 0;
        for (JsonObject l : state.lectureLikes) {
            n += State.str(l, "lectureId").equals(lectureId) && (userId == null || State.str(l, "userId").equals(userId)) ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> replies(State state, String questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.questionReplies) {
            if (State.str(r, "questionId").equals(questionId)) {
                out.add(r);
            }
        }
        return out;
    }

    private static String subjectName(String code) {
        String[] roots = {"急诊科", "内科", "外科", "妇产科", "儿科", "五官科", "皮肤科", "肿瘤科", "精神心理科", "男科", "妇女保健科", "儿童保健科",
                "康复医学科", "中医内科", "中西医结合科", "医学美容科"};
        return code.matches("XK0\\d\\d.*") && Integer.parseInt(code.substring(2, 5)) <= roots.length
                ? roots[Integer.parseInt(code.substring(2, 5)) - 1] : "";
    }

    /** The records of a user, newest first. */
    private static List<JsonObject> mine(List<JsonObject> records, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (State.str(r, "userId").equals(userId)) {
                out.add(0, r);
            }
        }
        return out;
    }

    /** The records that have ended (their endTime is set). */
    private static List<JsonObject> ended(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (!State.str(r, "endTime").isEmpty()) {
                out.add(r);
            }
        }
        return out;
    }

    /** The time from begin to end ("yyyy-MM-dd HH:mm:ss"), as "3分20秒". */
    private static String duration(String begin, String end) {
        long s = seconds(begin, end);
        return s < 0 ? "" : s / 60 + "分" + s % 60 + "秒";
    }

    /** The seconds from begin to end ("yyyy-MM-dd HH:mm:ss"); -1 when either is no time. */
    private static long seconds(String begin, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return (f.parse(end).getTime() - f.parse(begin).getTime()) / 1000;
        } catch (java.text.ParseException notATime) {
            return -1;
        }
    }

    /** Removes the records of the ids (and of the user, when given); whether any went. */
    private static boolean delete(List<JsonObject> records, String userId, String ids) {
        List<String> wanted = ids(ids);
        return records.removeIf(r -> wanted.contains(State.str(r, "id")) && (userId == null || State.str(r, "userId").equals(userId)));
    }

    private static List<String> ids(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            out.add(id.trim());
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> records, String field, String id) {
        for (JsonObject r : records) {
            if (State.str(r, field).equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The page pageNum (from 1) of pageSize rows (the given size when the request has none). */
    private static <T> List<T> page(Req req, List<T> rows, int size) {
        int pageSize = Integer.parseInt(req.param("pageSize", String.valueOf(size)));
        int from = (Integer.parseInt(req.param("pageNum", "1")) - 1) * pageSize;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    private static double balance(JsonObject user) {
        String b = State.str(user, "balance");
        return b.isEmpty() ? 0 : Double.parseDouble(b);
    }

    private static String userName(JsonObject user) {
        String nick = State.str(user, "nickName");
        return nick.isEmpty() ? State.str(user, "mobileNo") : nick;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else {
                o.addProperty((String) pairs[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }
}
