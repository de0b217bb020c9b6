package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's back end: its whole memory. The seed (stubs/server/seed.json: hospitals,
 * departments, doctors, illnesses, goods, the newest app version, adverts) is read at start; what
 * the app does adds to the lists below. Records are JsonObjects so that a route can write them out
 * as they are. Routes run one at a time, each holding this object's lock.
 */
public final class State {
    /** The seed file; the system property standin.seed overrides it. */
    static final String SEED = "stubs/server/seed.json";

    public final JsonObject seed;
    /** Registered users by id. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Logged-in sessions: token to user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** SMS codes issued: phone number to the last code sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<JsonObject> bookings = new ArrayList<>();
    public final List<JsonObject> cart = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> addresses = new ArrayList<>();
    /** Messages to users: id, userId, isRead ("0" unread, "1" read), messageContent, messageTime, ... */
    public final List<JsonObject> messages = new ArrayList<>();
    /** Shop, buying part: points (积分) records: userId, integralNum, produceType, produceTypeName, surplusIntegral, type ("0" spent, "1" got), createTime. */
    public final List<JsonObject> points = new ArrayList<>();
    /** Account records: userId, recordType ("1" E币, "0" money), money, produceType, type ("1" got, "2" spent), createTime. */
    public final List<JsonObject> consumings = new ArrayList<>();
    /** Gift items (flowers, cartoons, ...) a user holds: id, userId, itemId, itemType, amount, exchangeTime. */
    public final List<JsonObject> giftItems = new ArrayList<>();
    /** Gift items given to doctors: id, userId, doctorId, itemId, itemType, amount, time. */
    public final List<JsonObject> sentGifts = new ArrayList<>();
    /** Orders of the gift activity (友氏宝礼包): giftNo, userPhone, name, phone, adress, style, color, size, payMethod, state, money, time. */
    public final List<JsonObject> giftOrders = new ArrayList<>();
    /** Follow-up part: follow-up records and questionnaires saved or read by the app, by id (over the seed's followupRecords/followupInfos). */
    public final Map<String, JsonObject> followupSaved = new HashMap<>();
    /** Patients (就诊人) users added: contactId, userId, contactName, contactIdcard, contactType ("1" the user). */
    public final List<JsonObject> contacts = new ArrayList<>();
    /** Report ids (seed reports and preReports) that are paid or deleted, as userId + "/" + id. */
    public final Set<String> paidReports = new HashSet<>();
    public final Set<String> deletedReports = new HashSet<>();
    /** Clinic (义诊) reservations: recordId, userId, activityId, deptId, authCode, advanceTime. */
    public final List<JsonObject> clinicRecords = new ArrayList<>();
    /** Doctors part: phone consultations: id, userId, doctorId, beginTime, endTime, subTotal, satisfaction, remark, commentStatus, currentUserNo (the phone called). */
    public final List<JsonObject> phoneConsults = new ArrayList<>();
    /** Doctors part: online consultations: id, userId, doctorId, statTime, endTime, consultCost, state ("0" open, "1" ended), commentStatus. */
    public final List<JsonObject> onlineConsults = new ArrayList<>();
    /** Doctors part: evaluations of doctors: id, userId, doctorId, evaluateType, recordId, evaluateStar, evaluateContent, evaluateTime. */
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** Doctors part: followed doctors: userId, doctorId. */
    public final List<JsonObject> attentions = new ArrayList<>();
    /** Doctors part: questions: questionId, userId, subjectCode, subjectName, diseaseRate, age, sex, listImage, questionTime, questionState, payStatus. */
    public final List<JsonObject> questions = new ArrayList<>();
    /** Doctors part: doctors' answers to questions: questionId, doctorId, replyContent, replyTime. */
    public final List<JsonObject> questionReplies = new ArrayList<>();
    /** Doctors part: likes of lectures (userId, lectureId) and comments on them (id, lectureId, userId, userName, replyContent, replyTime). */
    public final List<JsonObject> lectureLikes = new ArrayList<>();
    public final List<JsonObject> lectureReplies = new ArrayList<>();
    /** Collected lectures (医学讲座) of users: userId, doctorlecturesId, titleName, authorName, professionalTitle, collectTime. */
    public final List<JsonObject> lectureCollects = new ArrayList<>();
    /** Goods that users collected: userId, goodsId. */
    public final List<JsonObject> collects = new ArrayList<>();
    /** Stores that users follow: userId, storeId. */
    public final List<JsonObject> storeAttentions = new ArrayList<>();
    /** Goods comments the app adds (the seed's are in "mallComments"): goodsId, userName, userImage, star, text, time, images. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Account part: feedback sent from Feedback: userId, version, content. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    /**
     * The other version's screens (OtherRoutes): what the app adds, by table: notes, replies, likes,
     * collects, attentions, reports, newsReplies, newsLikes, newsCollects, columnComments, interactions,
     * interactionComments, interactionCollects, praises, invites.
     */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long lastId = 1000;
    private int codesSent;

    State() throws IOException {
        Path file = Paths.get(System.getProperty("standin.seed", SEED));
        seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Sends a six-digit SMS code to the phone: the SMS sender is an outside service, so the code is
     * kept in smsCodes and printed on stderr, where the person at the start reads it. A code follows
     * from the phone and how many codes this state has sent: a run of the start that repeats the
     * steps of an earlier run gets the code that the earlier run printed, and can type it.
     */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", new java.util.Random((phone + "/" + ++codesSent).hashCode()).nextInt(1000000));
        smsCodes.put(phone, code);
        System.err.println("stand-in: SMS code for " + phone + ": " + code);
        return code;
    }

    /** A new id, unique within this state. */
    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** The seed's list by name ("hospitals", "doctors", ...), empty if it has none. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = seed.has(table) ? seed.getAsJsonArray(table) : new JsonArray();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The seed row of {@code table} whose "id" is {@code id}, or null. */
    public JsonObject find(String table, String id) {
        for (JsonObject row : rows(table)) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A string field of a record, or "" when it is missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The string field of each record (State.str), in order. */
    public static List<String> strs(List<JsonObject> rows, String field) {
        List<String> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(str(row, field));
        }
        return out;
    }
}
