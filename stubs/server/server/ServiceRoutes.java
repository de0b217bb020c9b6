/*
 * Answers the service paths by turning the seed tables in State, and the lists that the handlers
 * change in place (bookings, contacts, users' balances, messages, SMS codes, paid and deleted
 * report keys, clinic records), into JSON, or into XML for the schedule and outpatient-booking
 * paths. An order starts in newOrder as status 0, but only when the user has the chosen patient
 * and left() still finds room. left() counts the bookings on the same number id whose status is 0,
 * 1 or 5. pay() then takes the fee plus service cost from the balance, and end() refunds
 * registrationMoney when it ends a paid order. A rescheduling makes a new order that points back
 * through oldRegistrationId; once that order is settled, retire() marks the old one -4.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's back end: the paths of services (服务): registration booking, my bookings, patients, reports, call-back orders, paid and warm services, rooms and beds, clinic booking.
 *
 * The hospital's numbers (号源) come from the seed's doctors: each doctor sees patients every day, morning
 * ("am") and afternoon ("pm"), in the outpatient type of his title (主任医师 特需门诊, 副主任医师 专家门诊, others
 * 普通门诊), at his reservePrice, "registration.capacity" patients a half-day. A number's id is
 * doctorId_date_am|pm. Orders (state.bookings, with a registrationId) go: 0 unpaid, 1 paid (waiting), 5 paid
 * by rescheduling, -1 cancelled unpaid, -3 returned (退号), -4 rescheduled away. Only the account balance
 * pays here (Alipay and WeChat are outside services: their order parameters are given, the order stays unpaid).
 */
final class ServiceRoutes {
    private static final String[] TYPES = {"普通门诊", "专家门诊", "特需门诊"};
    private static final Set<String> ACTIVE = new LinkedHashSet<>(Arrays.asList("0", "1", "5"));

    private ServiceRoutes() {
    }

    static void register() {
        // ChooseHospitalnameActivity: hospitals whose name holds the search text, a page of them.
        StandInServer.on("/E2306_service/app/hospital/searchHospital", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : req.state.rows("hospitals")) {
                if (State.str(h, "name").contains(req.param("content", ""))) {
                    found.add(hospital(h));
                }
            }
            return Reply.json(page(found, req));
        });
        // HospitalRoomActivity: the departments that the hospital's doctors work in.
        StandInServer.on("/E2306_service/app/hospital/getDepartmentList", req -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject d : departments(req.state, req.param("hospitalId"))) {
                rooms.add(obj("departmentId", State.str(d, "id"), "subjectName", State.str(d, "name")));
            }
            return Reply.json(rooms);
        });
        // HospitalBedRoomActivity: departments with beds (the hospital's departments).
        StandInServer.on("/E2306_service/app/getBunkDepartmentlist", req -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject d : departments(req.state, req.param("hospitalId"))) {
                rooms.add(obj("departmentId", State.str(d, "id"), "departmentName", State.str(d, "name")));
            }
            return Reply.json(rooms);
        });
        // RegistrationActivity/BookingRegisterActivity: the outpatient types that have numbers then.
        StandInServer.on("/E2306_service/app/getOutpatientTypeList", req -> {
            Set<String> types = new LinkedHashSet<>();
            for (JsonObject doc : doctors(req.state, req.param("hospitalId"), req.param("departmentId"), null)) {
                types.add(type(doc));
            }
            JsonObject answer = new JsonObject();
            answer.add("outpatientTypeList", array(types));
            return Reply.json(answer);
        });
        // BookingRegisterActivity: the doctors' titles of one outpatient type.
        StandInServer.on("/E2306_service/app/getdutyList", req -> {
            Set<String> duties = new LinkedHashSet<>();
            for (JsonObject doc : doctors(req.state, req.param("hospitalId"), req.param("departmentId"), req.param("outpatientType"))) {
                duties.add(State.str(doc, "titleName"));
            }
            JsonObject answer = new JsonObject();
            answer.add("dutyList", array(duties));
            return Reply.json(answer);
        });
        // RegistrationActivity/BookingRegisterActivity: hospitals with numbers in the department, date,
        // half-day and outpatient types asked for.
        StandInServer.on("/E2306_service/app/searchReferralHosital", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : req.state.rows("hospitals")) {
                for (JsonObject doc : doctors(req.state, State.str(h, "id"), req.param("departmentId"), req.param("outpatientType"))) {
                    if (left(req.state, sourceId(doc, req.param("sourceDate"), req.param("sourceTime"))) > 0) {
                        JsonObject t = hospital(h);
                        t.addProperty("departmentId", req.param("departmentId"));
                        t.addProperty("name", State.str(req.state.find("departments", req.param("departmentId")), "name"));
                        t.addProperty("sourceDate", req.param("sourceDate"));
                        t.addProperty("sourceTime", req.param("sourceTime"));
                        t.addProperty("outpatientType", req.param("outpatientType"));
                        found.add(t);
                        break;
                    }
                }
            }
            return Reply.json(found);
        });
        // ChooseResultActivity: the numbers (one a doctor) for the hospital, department, date and half-day.
        StandInServer.on("/E2306_service/app/getDoctor", req -> {
            String date = req.param("sourceDate", "");
            if (date.compareTo(today()) < 0) {
                return Reply.json(obj("error", "不能预约今天之前的号源"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject doc : doctors(req.state, req.param("hospitalId"), req.param("departmentId"), req.param("outpatientType"))) {
                String id = sourceId(doc, date, req.param("sourceTime"));
                int left = left(req.state, id);
                JsonObject h = req.state.find("hospitals", State.str(doc, "hospitalId"));
                rows.add(obj("sourceId", id, "doctorName", State.str(doc, "name"), "duty", State.str(doc, "titleName"),
                        "hospitalId", State.str(doc, "hospitalId"), "departmentId", State.str(doc, "departmentId"),
                        "subjectName", State.str(req.state.find("departments", State.str(doc, "departmentId")), "name"),
                        "outpatientType", type(doc), "registrationFee", State.str(doc, "reservePrice"),
                        "sourceDate", date, "sourceTime", req.param("sourceTime"),
                        "inventoryNum", left > 0 ? String.valueOf(left) : "无", "sourceState", left > 0 ? "1" : "2",
                        "aptitudeName", State.str(h, "hospitalLevelName"), "intro", State.str(doc, "satisfaction"),
                        "skilled", State.str(doc, "skilled"), "doctorImage", "doctor/" + State.str(doc, "id") + ".jpg"));
            }
            return Reply.json(page(rows, req));
        });
        // ChooseResultActivity: the hospitals of the user's recent bookings.
        StandInServer.on("/E2306_service/app/index/getRecord", req -> {
            Map<String, JsonObject> found = new LinkedHashMap<>();
            for (JsonObject o : orders(req.state, req.param("userId"))) {
                found.put(State.str(o, "hospitalId"), hospital(req.state.find("hospitals", State.str(o, "hospitalId"))));
            }
            return Reply.json(found.values());
        });

        // Patients: list, add (the ID card number is checked, as a real-name check would), delete.
        StandInServer.on("/E2306_service/app/contacts/getContactsByuserid", req -> Reply.json(contacts(req.state, req.param("userId"))));
        StandInServer.on("/E2306_service/app/contacts/verifyIdcard", req -> {
            String name = req.param("contactName", "");
            String idcard = req.param("contactIdcard", "").toUpperCase();
            if (name.isEmpty() || !validIdcard(idcard)) {
                return Reply.json(obj("error", "身份证号与姓名不符, 实名认证失败"));
            }
            for (JsonObject c : contacts(req.state, req.param("userId"))) {
                if (State.str(c, "contactIdcard").equals(idcard)) {
                    return Reply.json(obj("error", "该就诊人已添加"));
                }
            }
            req.state.contacts.add(obj("contactId", req.state.newId(), "userId", req.param("userId"), "contactName", name,
                    "contactIdcard", idcard, "contactType", req.param("contactType", "0")));
            JsonObject user = req.state.users.get(req.param("userId"));
            if (user != null && "1".equals(req.param("contactType"))) {
                user.addProperty("checkRealName", "1");
                user.addProperty("name", name);
                user.addProperty("idCardNo", idcard);
            }
            return Reply.json(obj("result", "1"));
        });
        StandInServer.on("/E2306_service/app/contacts/delContactsByid", req -> {
            boolean removed = req.state.contacts.removeIf(c -> State.str(c, "contactId").equals(req.param("contactId"))
                    && State.str(c, "userId").equals(req.param("userId")));
            return Reply.json(type(removed));
        });

        // MakeAppointActivity: the service fee, the default patient and the visit times of the number.
        StandInServer.on("/E2306_service/app/getDeftContacts", req -> {
            JsonObject answer = obj("serveCost", setting(req.state, "serveCost"), "contactId", "", "contactName", "");
            for (JsonObject c : contacts(req.state, req.param("userId"))) {
                if (State.str(answer, "contactId").isEmpty() || "1".equals(State.str(c, "contactType"))) {
                    answer.addProperty("contactId", State.str(c, "contactId"));
                    answer.addProperty("contactName", State.str(c, "contactName"));
                }
            }
            JsonObject doc = sourceDoctor(req.state, req.param("sourceId", ""));
            JsonArray times = new JsonArray();
            if (doc != null && !"普通门诊".equals(type(doc))) {
                times = req.state.seed.getAsJsonObject("registration").getAsJsonObject("quantumTimes")
                        .getAsJsonArray(req.param("sourceId").endsWith("_pm") ? "pm" : "am");
            }
            answer.add("timeList", times);
            return Reply.json(answer);
        });
        // MakeAppointActivity: a new unpaid order for the number and patient.
        StandInServer.on("/E2306_service/app/addRegisterOrder", req -> {
            JsonObject order = newOrder(req.state, req.param("userId"), req.param("contactId"), req.param("sourceId", ""), req.param("sourceTime", ""));
            if (order.has("error")) {
                return Reply.json(order);
            }
            return Reply.json(obj("result", "succeed", "registrationId", State.str(order, "registrationId")));
        });
        // Paying an order: type 0 Alipay's and 1 WeChat's order parameters (it stays unpaid), 4 the balance.
        StandInServer.on("/E2306_service/app/registerOrderPay", req -> pay(req, order(req.state, req.param("registrationId")), "1"));
        StandInServer.on("/E2306_service/app/rescheduPay", req -> {
            JsonObject order = order(req.state, req.param("newRegistrationId"));
            Reply reply = pay(req, order, "5");
            if (order != null && "5".equals(State.str(order, "orderStatus"))) {
                retire(req.state, order);
            }
            return reply;
        });
        // SMS codes for paying (the SMS sender is an outside service: the code is kept in state.smsCodes).
        StandInServer.on("/E2306_service/app/payment", req -> {
            String phone = req.param("mobileNo", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.json(obj("error", "手机号码有误"));
            }
            req.state.sendSmsCode(phone);
            return Reply.json(obj("returns", "success"));
        });
        StandInServer.on("/E2306_service/app/verifyCode", req -> {
            String code = req.state.smsCodes.get(req.param("mobileNo", ""));
            if (code == null || !code.equals(req.param("Code"))) {
                return Reply.json(obj("error", "验证码错误"));
            }
            req.state.smsCodes.remove(req.param("mobileNo"));
            return Reply.json(obj("returns", "success"));
        });

        // TodayRecordActivity: type 1 today's orders, 2 the unfinished ones, 3 the rest (history).
        StandInServer.on("/E2306_service/app/registerOrderList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(req.state, req.param("userId"))) {
                boolean open = ACTIVE.contains(State.str(o, "orderStatus")) && State.str(o, "registrationDate").compareTo(today()) >= 0;
                String type = req.param("type", "");
                if ("1".equals(type) && State.str(o, "registrationDate").equals(today()) || "2".equals(type) && open
                        || "3".equals(type) && !open) {
                    rows.add(listRow(o));
                }
            }
            return Reply.json(page(rows, req));
        });
        StandInServer.on("/E2306_service/app/deleteOrder", req -> {
            List<String> ids = Arrays.asList(req.param("registrationIds", "").split(","));
            boolean removed = req.state.bookings.removeIf(o -> ids.contains(State.str(o, "registrationId"))
                    && !ACTIVE.contains(State.str(o, "orderStatus")));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", removed ? 1 : 0);
            return Reply.json(answer);
        });
        // RecordDataActivity reads one order's fields, RecordDatasActivity the order with the one it was
        // rescheduled from (orderList).
        StandInServer.on("/E2306_service/app/getOrderInfo", req -> {
            JsonObject order = order(req.state, req.param("registrationId"));
            if (order == null) {
                return Reply.json(obj("error", "订单不存在"));
            }
            JsonObject answer = listRow(order);
            JsonArray list = new JsonArray();
            list.add(listRow(order));
            JsonObject old = order(req.state, State.str(order, "oldRegistrationId"));
            if (old != null) {
                list.add(listRow(old));
            }
            answer.add("orderList", list);
            return Reply.json(answer);
        });
        StandInServer.on("/E2306_service/app/checkRescheduleCount", req -> {
            JsonObject order = order(req.state, req.param("registrationId"));
            int used = order == null ? 0 : order.get("rescheduCount").getAsInt();
            return Reply.json(obj("count", String.valueOf(Math.max(0, setting(req.state).get("rescheduleCount").getAsInt() - used))));
        });
        StandInServer.on("/E2306_service/app/checkAbolishNum", req -> {
            int used = 0;
            for (JsonObject o : orders(req.state, req.param("userId"))) {
                used += "-3".equals(State.str(o, "orderStatus")) ? 1 : 0;
            }
            return Reply.json(obj("remnantNum", String.valueOf(Math.max(0, setting(req.state).get("cancelCount").getAsInt() - used))));
        });
        // Returning (退号) a paid order refunds it to the balance; cancelling an unpaid one just ends it.
        StandInServer.on("/E2306_service/app/chargebackOrder", req -> end(req.state, req.param("registrationId"), "1", "-3"));
        StandInServer.on("/E2306_service/app/chargebackResceduOrder", req -> end(req.state, req.param("registrationId"), "5", "-3"));
        StandInServer.on("/E2306_service/app/abolishNoPayOrder", req -> end(req.state, req.param("registrationId"), "0", "-1"));

        // Rescheduling: the old order's patient and what the new number costs against what was paid.
        StandInServer.on("/E2306_service/app/getOrderContacts", req -> {
            JsonObject old = order(req.state, req.param("registrationId"));
            JsonObject doc = sourceDoctor(req.state, req.param("sourceId", ""));
            if (old == null || doc == null) {
                return Reply.json(obj("error", "订单不存在"));
            }
            double fee = Double.parseDouble(State.str(doc, "reservePrice"));
            double diff = fee - Double.parseDouble(State.str(old, "registrationMoney"));
            return Reply.json(obj("contactName", State.str(old, "contactName"), "balance", State.str(doc, "reservePrice"),
                    "serveCost", setting(req.state, "serveCost"), "payMoney", money(Math.max(diff, 0)),
                    "needPay", diff > 0 ? "-1" : diff < 0 ? "1" : "0"));
        });
        StandInServer.on("/E2306_service/app/rescheduleOrder", req -> {
            JsonObject old = order(req.state, req.param("oldRegistrationId"));
            if (old == null || !"1".equals(State.str(old, "orderStatus"))) {
                return Reply.json(obj("error", "该订单不能改签"));
            }
            JsonObject order = newOrder(req.state, State.str(old, "userId"), State.str(old, "contactId"), req.param("sourceId", ""), req.param("quantumTime", ""));
            if (order.has("error")) {
                return Reply.json(order);
            }
            order.addProperty("oldRegistrationId", State.str(old, "registrationId"));
            order.addProperty("rescheduCount", old.get("rescheduCount").getAsInt() + 1);
            return Reply.json(obj("oldRegistrationId", State.str(old, "registrationId"), "newRegistrationId", State.str(order, "registrationId")));
        });
        // The new number costs the same (rescheduNoPay) or less (rescheduRefund: the difference goes back).
        StandInServer.on("/E2306_service/app/rescheduNoPay", req -> reschedule(req.state, req.param("newRegistrationId")));
        StandInServer.on("/E2306_service/app/rescheduRefund", req -> reschedule(req.state, req.param("newRegistrationId")));

        // Check reports (E2306List) and premarital/pregnancy reports (preList) of the user's patients.
        StandInServer.on("/E2306_service/app/report/getReportListByUserId", req -> {
            Set<String> idcards = new LinkedHashSet<>();
            for (JsonObject c : contacts(req.state, req.param("userId"))) {
                idcards.add(State.str(c, "contactIdcard"));
            }
            JsonArray reports = new JsonArray();
            for (JsonObject r : req.state.rows("reports")) {
                String key = req.param("userId") + "/" + State.str(r, "reportId");
                if (idcards.contains(State.str(r, "contactIdcard")) && !req.state.deletedReports.contains(key)) {
                    JsonObject row = r.deepCopy();
                    row.addProperty("ispay", req.state.paidReports.contains(key) ? "1" : "0");
                    reports.add(row);
                }
            }
            JsonArray pre = new JsonArray();
            for (JsonObject r : req.state.rows("preReports")) {
                String key = req.param("userId") + "/" + State.str(r, "id");
                if (idcards.contains(State.str(r, "contactIdcard")) && !req.state.deletedReports.contains(key)) {
                    JsonObject row = r.deepCopy();
                    JsonArray logistics = row.getAsJsonArray("logistics");
                    JsonObject latest = logistics.get(0).getAsJsonObject();
                    row.addProperty("perStatus", State.str(latest, "perStatus"));
                    row.addProperty("state", State.str(latest, "perStatus"));
                    row.addProperty("days", State.str(latest, "days"));
                    row.addProperty("isPay", req.state.paidReports.contains(key) ? "1" : "0");
                    pre.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("E2306List", reports);
            answer.add("preList", pre);
            return Reply.json(answer);
        });
        // A report's pictures (PremaritalImageActivity and the call-back grid load them from app_service,
        // PhotoViewActivity from SymeVia_service): a plain page for each picture that a report names.
        Route picture = req -> {
            String file = req.path.substring(req.path.indexOf('/', 1) + 1);
            for (JsonObject r : req.state.rows("reports")) {
                if (file.equals(State.str(r, "reportImage"))) {
                    return page();
                }
            }
            for (JsonObject r : req.state.rows("preReports")) {
                for (JsonElement image : r.getAsJsonArray("images")) {
                    if (file.equals(image.getAsString())) {
                        return page();
                    }
                }
            }
            return Reply.notFound();
        };
        StandInServer.onPrefix("/app_service/report/", picture);
        StandInServer.onPrefix("/app_service/pre/", picture);
        StandInServer.onPrefix("/SymeVia_service/pre/", picture);
        StandInServer.on("/E2306_service/app/report/reportPay", req -> payReport(req, "reports", "reportId", req.param("reportId"), "4"));
        StandInServer.on("/SymeVia_service/preInterface/preReportPay", req -> payReport(req, "preReports", "id", req.param("id"), "2"));
        StandInServer.on("/E2306_service/app/report/deleteReport", req -> deleteReport(req, "reports", "reportId", req.param("reportId")));
        StandInServer.on("/SymeVia_service/preInterface/deleteResult", req -> deleteReport(req, "preReports", "id", req.param("id")));

        // MyNewData*: the user's messages (a booking or payment adds one), read and delete.
        StandInServer.on("/E2306_service/app/getJpushMessage", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : req.state.messages) {
                if (State.str(m, "userId").equals(req.param("userId"))) {
                    rows.add(0, m);
                }
            }
            return Reply.json(rows);
        });
        StandInServer.on("/E2306_service/app/setMessageIsRead", req -> {
            for (JsonObject m : req.state.messages) {
                if (State.str(m, "id").equals(req.param("id"))) {
                    m.addProperty("isRead", "1");
                    return Reply.json(type(true));
                }
            }
            return Reply.json(type(false));
        });
        StandInServer.on("/E2306_service/app/delJpushMessage", req -> {
            List<String> ids = Arrays.asList(req.param("id", "").split(","));
            return Reply.json(type(req.state.messages.removeIf(m -> ids.contains(State.str(m, "id")))));
        });

        // ClinicActivity: the running free-clinic activity (userRecord "1" once the user booked it),
        // booking a department of it, and ReservationRecordActivity's record.
        StandInServer.on("/E2306_service/app/clinic/getActivity", req -> {
            JsonObject clinic = req.state.seed.getAsJsonObject("clinic");
            JsonObject answer = obj("share", State.str(clinic, "share"), "shareTitle", State.str(clinic, "shareTitle"),
                    "shareDesc", State.str(clinic, "shareDesc"), "userRecord", clinicRecord(req.state, req.param("userId")) == null ? "0" : "1");
            answer.add("ctivity", obj("activityId", State.str(clinic, "activityId"), "imgExplain", State.str(clinic, "imgExplain")));
            JsonArray depts = new JsonArray();
            for (JsonElement d : clinic.getAsJsonArray("depts")) {
                JsonObject dept = d.getAsJsonObject().deepCopy();
                dept.addProperty("activityId", State.str(clinic, "activityId"));
                depts.add(dept);
            }
            answer.add("deptList", depts);
            return Reply.json(answer);
        });
        StandInServer.on("/E2306_service/app/clinic/joinActivity", req -> {
            if (clinicRecord(req.state, req.param("userId")) != null) {
                return Reply.json(obj("code", "1", "msg", "您已预约过本次义诊"));
            }
            JsonObject user = req.state.users.get(req.param("userId"));
            req.state.clinicRecords.add(obj("recordId", req.state.newId(), "userId", req.param("userId"),
                    "activityId", req.param("activityId"), "deptId", req.param("deptId"),
                    "authCode", String.format("%06d", (int) (Math.random() * 1000000)), "advanceTime", now(),
                    "userPhone", State.str(user, "mobileNo"), "joinStatus", "1"));
            return Reply.json(obj("code", "0", "msg", "预约成功"));
        });
        StandInServer.on("/E2306_service/app/clinic/getActivityRecord", req -> {
            JsonObject record = clinicRecord(req.state, req.param("userId"));
            if (record == null) {
                return Reply.text(404, "application/json; charset=utf-8", "{\"error\":\"没有预约记录\"}");
            }
            JsonObject clinic = req.state.seed.getAsJsonObject("clinic");
            JsonObject h = req.state.find("hospitals", State.str(clinic, "hospitalId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("activityDept", State.str(req.state.find("departments", State.str(record, "deptId")), "name"));
            answer.add("activityRecord", clinic);
            answer.add("activityUser", record);
            JsonObject hospital = hospital(h);
            hospital.addProperty("hospitalTel", State.str(h, "tel"));
            answer.add("hospital", hospital);
            return Reply.json(answer);
        });

        // HosMoreActivity and HosDetailsActivity ask tngou's hospital API: a page of the seed's hospitals
        // (id: their place in the seed, from 1), and one hospital's details.
        StandInServer.on("/api/hospital/location", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> hospitals = req.state.rows("hospitals");
            for (int i = 0; i < hospitals.size(); i++) {
                JsonObject h = hospitals.get(i);
                JsonObject row = obj("name", State.str(h, "name"), "img", "/hospital/" + State.str(h, "id") + ".jpg",
                        "level", State.str(h, "hospitalLevelName"), "address", State.str(h, "city") + State.str(h, "address"));
                row.addProperty("id", i + 1);
                row.addProperty("x", Double.parseDouble(State.str(h, "longitude")));
                row.addProperty("y", Double.parseDouble(State.str(h, "latitude")));
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("tngou", new com.google.gson.Gson().toJsonTree(page(rows, req.param("page", "1"), req.param("rows", "10"))));
            return Reply.json(answer);
        });
        StandInServer.on("/api/hospital/show", req -> {
            List<JsonObject> hospitals = req.state.rows("hospitals");
            int id = Integer.parseInt(req.param("id", "0"));
            if (id < 1 || id > hospitals.size()) {
                return Reply.json(obj("status", "false", "msg", "医院不存在"));
            }
            JsonObject h = hospitals.get(id - 1);
            return Reply.json(obj("img", "/hospital/" + State.str(h, "id") + ".jpg", "message", State.str(h, "name") + " ("
                    + State.str(h, "hospitalLevelName") + ")", "tel", State.str(h, "tel"), "mail", State.str(h, "id") + "@hospital.example",
                    "fax", State.str(h, "tel"), "address", State.str(h, "city") + State.str(h, "address")));
        });
        // SelCalendar: the doctor's next fourteen days (calList "yyyy-MM-dd 星期X") and each half-day's
        // numbers (scheduleList, id doctorId_date_am|pm): the capacity less the registrations and the
        // outpatient bookings that hold one.
        StandInServer.on("/SymeVia_service/app/reserveSchedule/selectSchedule", req -> {
            JsonObject doc = req.state.find("doctors", req.param("doctorId", ""));
            if (doc == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("message", "医生不存在"));
            }
            Xml xml = new Xml("result");
            java.util.Calendar day = java.util.Calendar.getInstance();
            List<String> dates = new ArrayList<>();
            for (int i = 0; i < 14; i++, day.add(java.util.Calendar.DATE, 1)) {
                dates.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                xml.el("calList", new SimpleDateFormat("yyyy-MM-dd EEEE", java.util.Locale.CHINA).format(day.getTime()));
            }
            for (String date : dates) {
                for (String half : new String[] {"am", "pm"}) {
                    String id = sourceId(doc, date, half);
                    int left = left(req.state, id);
                    for (JsonObject b : req.state.bookings) {
                        left -= id.equals(State.str(b, "scheduleId")) ? 1 : 0;
                    }
                    xml.open("scheduleList").el("id", id).el("date", date).el("dayTime", half)
                            .el("total", setting(req.state).get("capacity").getAsInt()).el("inventory", Math.max(left, 0)).close();
                }
            }
            return Reply.xml(xml);
        });
        // Menzhenyuyue: booking a doctor's outpatient appointment; XML, pass true with a message.
        StandInServer.on("/SymeVia_service/app/expert/reserve/add", req -> {
            if (req.state.find("doctors", req.param("doctorId")) == null || req.param("subscribeTime", "").isEmpty()) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001").el("message", "预约失败"));
            }
            req.state.bookings.add(obj("id", req.state.newId(), "userId", req.param("userId"), "doctorId", req.param("doctorId"),
                    "scheduleId", req.param("scheduleId", ""), "subscribeTime", req.param("subscribeTime"), "realName", req.param("realName", ""),
                    "idCardNo", req.param("idCardNo", ""), "sex", req.param("sex", ""), "age", req.param("age", ""), "userRemark", req.param("userRemark", "")));
            return Reply.xml(new Xml("result").el("pass", true).el("message", "预约成功"));
        });
    }

    /** A hospital in the fields the app's hospital beans read. */
    private static JsonObject hospital(JsonObject h) {
        return obj("hospitalId", State.str(h, "id"), "hospitalName", State.str(h, "name"), "hospitalNature", State.str(h, "hospitalLevelName"),
                "abbreviation", State.str(h, "city"), "cityName", State.str(h, "city"), "hospitalAddress", State.str(h, "address"),
                "longitude", State.str(h, "longitude"), "latitude", State.str(h, "latitude"));
    }

    private static List<JsonObject> departments(State state, String hospitalId) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject doc : doctors(state, hospitalId, null, null)) {
            found.put(State.str(doc, "departmentId"), state.find("departments", State.str(doc, "departmentId")));
        }
        return new ArrayList<>(found.values());
    }

    /** The hospital's doctors, of the department and of the outpatient types ("0,1,2", "0,,,,") when given. */
    private static List<JsonObject> doctors(State state, String hospitalId, String departmentId, String types) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : state.rows("doctors")) {
            boolean typeOk = types == null;
            for (String code : types == null ? new String[0] : types.split(",")) {
                typeOk |= code.trim().matches("[012]") && TYPES[Integer.parseInt(code.trim())].equals(type(doc)) || code.trim().equals(type(doc));
            }
            if (State.str(doc, "hospitalId").equals(hospitalId) && (departmentId == null || State.str(doc, "departmentId").equals(departmentId)) && typeOk) {
                found.add(doc);
            }
        }
        return found;
    }

    private static String type(JsonObject doctor) {
        String title = State.str(doctor, "titleName");
        return "主任医师".equals(title) ? TYPES[2] : "副主任医师".equals(title) ? TYPES[1] : TYPES[0];
    }

    private static String sourceId(JsonObject doctor, String date, String time) {
        return State.str(doctor, "id") + "_" + date + "_" + ("pm".equals(time) ? "pm" : "am");
    }

    private static JsonObject sourceDoctor(State state, String sourceId) {
        String[] parts = sourceId.split("_");
        return parts.length == 3 ? state.find("doctors", parts[0]) : null;
    }

    /** Numbers left: the capacity less the orders that hold one. */
    private static int left(State state, String sourceId) {
        int taken = 0;
        for (JsonObject o : state.bookings) {
            taken += sourceId.equals(State.str(o, "sourceId")) && ACTIVE.contains(State.str(o, "orderStatus")) ? 1 : 0;
        }
        return setting(state).get("capacity").getAsInt() - taken;
    }

    private static JsonObject newOrder(State state, String userId, String contactId, String sourceId, String quantumTime) {
        JsonObject contact = null;
        for (JsonObject c : contacts(state, userId)) {
            contact = State.str(c, "contactId").equals(contactId) ? c : contact;
        }
        JsonObject doc = sourceDoctor(state, sourceId);
        if (contact == null) {
            return obj("error", "请选择就诊人");
        }
        if (doc == null || left(state, sourceId) <= 0) {
            return obj("error", "该号源已约满");
        }
        String[] parts = sourceId.split("_");
        JsonObject h = state.find("hospitals", State.str(doc, "hospitalId"));
        JsonObject order = obj("registrationId", "HRR" + state.newId(), "userId", userId, "userPhone", State.str(state.users.get(userId), "mobileNo"),
                "contactId", contactId, "contactName", State.str(contact, "contactName"), "contactIdcard", State.str(contact, "contactIdcard"),
                "sourceId", sourceId, "doctorId", State.str(doc, "id"), "doctorName", State.str(doc, "name"), "duty", State.str(doc, "titleName"),
                "hospitalId", State.str(h, "id"), "hospitalName", State.str(h, "name"), "cityName", State.str(h, "city"), "abbreviation", State.str(h, "city"),
                "departmentId", State.str(doc, "departmentId"), "departmentName", State.str(state.find("departments", State.str(doc, "departmentId")), "name"),
                "outpatientName", type(doc), "outpatientType", type(doc), "registrationDate", parts[1], "dateTime", parts[2], "quantumTime", quantumTime,
                "registrationMoney", State.str(doc, "reservePrice"), "serveCost", setting(state, "serveCost"), "orderStatus", "0",
                "createTime", now(), "payResidueDate", setting(state, "payMinutes"), "remainingDate", "0");
        order.addProperty("rescheduCount", 0);
        state.bookings.add(order);
        message(state, userId, "挂号订单已生成", State.str(order, "hospitalName") + State.str(order, "departmentName") + " "
                + parts[1] + ("am".equals(parts[2]) ? "上午" : "下午") + ", 请在" + setting(state, "payMinutes") + "分钟内支付");
        return order;
    }

    /** An order in OrderListBean's fields (the ints as numbers). */
    private static JsonObject listRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        row.addProperty("orderStatus", Integer.parseInt(State.str(o, "orderStatus")));
        row.addProperty("invalidate", State.str(o, "registrationDate").compareTo(today()) < 0 && ACTIVE.contains(State.str(o, "orderStatus")) ? 1 : 0);
        row.addProperty("isAccounts", 0);
        row.addProperty("isCounts", 0);
        return row;
    }

    private static Reply pay(Req req, JsonObject order, String paidStatus) {
        if (order == null || !"0".equals(State.str(order, "orderStatus"))) {
            return Reply.json(obj("error", order == null ? "订单不存在" : "订单已支付或已失效"));
        }
        String amount = money(Double.parseDouble(State.str(order, "registrationMoney")) + Double.parseDouble(State.str(order, "serveCost")));
        String type = req.param("type", "");
        if ("0".equals(type)) {
            return Reply.json(obj("sumPay", amount, "registrationId", State.str(order, "registrationId"),
                    "notify_url", "/E2306_service/app/alipay/notify"));
        }
        if ("1".equals(type)) {
            return Reply.json(wxPay(req.state, State.str(order, "registrationId"), amount));
        }
        if (!debit(req.state, State.str(order, "userId"), amount)) {
            return Reply.json(obj("error", "账户余额不足, 请充值"));
        }
        order.addProperty("orderStatus", paidStatus);
        message(req.state, State.str(order, "userId"), "挂号成功", State.str(order, "hospitalName") + State.str(order, "departmentName")
                + " " + State.str(order, "registrationDate") + ", 就诊人" + State.str(order, "contactName"));
        return Reply.json(obj("result", "1"));
    }

    /** WeChat's order parameters for an order, signed over the amount. */
    private static JsonObject wxPay(State state, String orderId, String amount) {
        JsonObject p = obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + orderId,
                "noncestr", state.newId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay");
        p.addProperty("sign", md5(p + amount).toUpperCase());
        return p;
    }

    /** Takes the amount from the user's balance; false when it is short. */
    private static boolean debit(State state, String userId, String amount) {
        JsonObject user = state.users.get(userId);
        double balance = Double.parseDouble(State.str(user, "balance").isEmpty() ? "0" : State.str(user, "balance"));
        if (user == null || balance < Double.parseDouble(amount)) {
            return false;
        }
        user.addProperty("balance", money(balance - Double.parseDouble(amount)));
        return true;
    }

    private static Reply end(State state, String registrationId, String fromStatus, String toStatus) {
        JsonObject order = order(state, registrationId);
        if (order == null || !State.str(order, "orderStatus").equals(fromStatus)) {
            return Reply.json(obj("error", "该订单不能取消"));
        }
        if (!"0".equals(fromStatus)) {
            JsonObject user = state.users.get(State.str(order, "userId"));
            if (user != null) {
                double paid = Double.parseDouble(State.str(order, "registrationMoney"));
                user.addProperty("balance", money(Double.parseDouble(State.str(user, "balance").isEmpty() ? "0" : State.str(user, "balance")) + paid));
            }
        }
        order.addProperty("orderStatus", toStatus);
        return Reply.json(obj("result", "1"));
    }

    /** The new order of a rescheduling that costs no more: it takes over the old one's payment. */
    private static Reply reschedule(State state, String newRegistrationId) {
        JsonObject order = order(state, newRegistrationId);
        JsonObject old = order == null ? null : order(state, State.str(order, "oldRegistrationId"));
        if (old == null || !"0".equals(State.str(order, "orderStatus"))) {
            return Reply.json(obj("error", "改签失败"));
        }
        double back = Double.parseDouble(State.str(old, "registrationMoney")) - Double.parseDouble(State.str(order, "registrationMoney"));
        JsonObject user = state.users.get(State.str(order, "userId"));
        if (user != null && back > 0) {
            user.addProperty("balance", money(Double.parseDouble(State.str(user, "balance").isEmpty() ? "0" : State.str(user, "balance")) + back));
        }
        order.addProperty("orderStatus", "5");
        retire(state, order);
        return Reply.json(obj("result", "1"));
    }

    private static void retire(State state, JsonObject newOrder) {
        JsonObject old = order(state, State.str(newOrder, "oldRegistrationId"));
        if (old != null) {
            old.addProperty("orderStatus", "-4");
        }
    }

    /** A report's fee: payType 0 Alipay's and 1 WeChat's order parameters (unpaid), balanceType the balance. */
    private static Reply payReport(Req req, String table, String idField, String id, String balanceType) {
        String userId = req.param("userId", "");
        JsonObject report = null;
        for (JsonObject r : req.state.rows(table)) {
            report = State.str(r, idField).equals(id) ? r : report;
        }
        if (report == null) {
            return Reply.json(obj("error", "报告不存在"));
        }
        for (JsonObject c : req.state.contacts) {
            // the check-report pay request names no user: the report's patient tells whose it is
            if (userId.isEmpty() && State.str(c, "contactIdcard").equals(State.str(report, "contactIdcard"))) {
                userId = State.str(c, "userId");
            }
        }
        String amount = money(Double.parseDouble(State.str(report, "payMoney")) / 100);
        String payType = req.param("payType", "");
        if ("0".equals(payType)) {
            return Reply.json("preReports".equals(table) ? obj("id", id, "sumPay", amount, "pre_notify_url", "/SymeVia_service/preInterface/notify")
                    : obj("reportId", id, "sumPay", amount, "report_notify_url", "/E2306_service/app/report/notify"));
        }
        if ("1".equals(payType)) {
            return Reply.json(wxPay(req.state, id, amount));
        }
        if (!balanceType.equals(payType) || !debit(req.state, userId, amount)) {
            return Reply.json(obj("error", "账户余额不足"));
        }
        req.state.paidReports.add(userId + "/" + id);
        JsonObject answer = new JsonObject();
        if ("preReports".equals(table)) {
            answer.addProperty("result", 1);
        } else {
            answer.addProperty("result", "1");
        }
        return Reply.json(answer);
    }

    /** A report's picture: a plain white page with grey lines, as PNG. */
    private static Reply page() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 300, 400);
        g.setColor(java.awt.Color.LIGHT_GRAY);
        for (int y = 40; y < 380; y += 30) {
            g.fillRect(30, y, 240, 4);
        }
        g.dispose();
        return Reply.png(image);
    }

    private static Reply deleteReport(Req req, String table, String idField, String id) {
        for (String userId : req.state.users.keySet()) {
            req.state.deletedReports.add(userId + "/" + id);
        }
        for (JsonObject r : req.state.rows(table)) {
            if (State.str(r, idField).equals(id)) {
                return Reply.json(obj("result", "1"));
            }
        }
        return Reply.json(obj("error", "报告不存在"));
    }

    private static JsonObject clinicRecord(State state, String userId) {
        for (JsonObject r : state.clinicRecords) {
            if (State.str(r, "userId").equals(userId) && !userId.isEmpty()) {
                return r;
            }
        }
        return null;
    }

    private static void message(State state, String userId, String alert, String content) {
        state.messages.add(obj("id", state.newId(), "userId", userId, "isRead", "0", "alert", alert, "messageContent", content,
                "messageInfo", content, "messageType", "1", "messageTime", now()));
    }

    private static JsonObject order(State state, String registrationId) {
        for (JsonObject o : state.bookings) {
            if (State.str(o, "registrationId").equals(registrationId) && registrationId != null && !registrationId.isEmpty()) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> orders(State state, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : state.bookings) {
            if (o.has("registrationId") && State.str(o, "userId").equals(userId)) {
                found.add(o);
            }
        }
        return found;
    }

    private static List<JsonObject> contacts(State state, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : state.contacts) {
            if (State.str(c, "userId").equals(userId)) {
                found.add(c);
            }
        }
        return found;
    }

    /** GB 11643: 17 digits, a birth date, and the check character. */
    private static boolean validIdcard(String id) {
        if (!id.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req req) {
        return page(rows, req.param("pageNum", "1"), req.param("pageSize", "10"));
    }

    /** Page num of size rows; the first page may be asked larger (the app asks pageSize * pageNum for it). */
    private static List<JsonObject> page(List<JsonObject> rows, String pageNum, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int num = Integer.parseInt(pageNum);
        int from = num == 1 ? 0 : (num - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonObject setting(State state) {
        return state.seed.getAsJsonObject("registration");
    }

    private static String setting(State state, String field) {
        return State.str(setting(state), field);
    }

    private static JsonObject type(boolean ok) {
        JsonObject answer = new JsonObject();
        answer.addProperty("type", ok ? 1 : 0);
        return answer;
    }

    private static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String money(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
