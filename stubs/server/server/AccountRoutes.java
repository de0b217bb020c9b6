package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the app's back end: the paths of account: register, log in (password and SMS code), forgotten password, change password and phone, log out.
 * Also the user's own records that the 我的 tab reaches: personal data, the user read back, recharge
 * order numbers, the Alipay account, broker earnings, feedback and collected lectures.
 * Users are kept in State.users by id: id, mobileNo, passWord (the MD5 the app sends), balance,
 * integral, complimentary, checkRealName, recordTime and what the user fills in later.
 */
final class AccountRoutes {
    private static final String ACCOUNT = "/SymeVia_service/app/manager/account/user/";
    private static final String USER = "/SymeVia_service/app/user/";
    /** The user fields that Login, Register and the getUser readers take. */
    private static final String[] FIELDS = {"id", "mobileNo", "name", "nickName", "balance", "integral", "complimentary",
            "bankType", "isPush", "recordTime", "surplus", "idCardNo", "vocation", "image", "sex", "birthDay",
            "province", "city", "area", "commonNo", "message", "checkRealName"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register() {
        // Register, ForgetPwd1, My_CommonNo: sends a six-digit code (State.sendSmsCode: kept in
        // State.smsCodes and printed on stderr, where a person reads it).
        // type 1 (register) refuses a registered phone (001), type 2 (forgotten password) an unknown
        // one (002); without a type any valid phone gets a code. <pass>, then <errorCode>.
        StandInServer.on("/SymeVia_service/Common/validateCode", req -> {
            String phone = req.param("mobileNo", "");
            JsonObject user = userByPhone(req.state, phone);
            String type = req.param("type", "");
            String error = "1".equals(type) && user != null ? "001" : "2".equals(type) && user == null ? "002" : null;
            if (error != null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", error));
            }
            if (!phone.matches("1[3-9][0-9]{9}")) {
                return Reply.xml(new Xml("result").el("pass", false));
            }
            req.state.sendSmsCode(phone);
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // ForgetPwd1, My_CommonNo: checks the code sent to the phone; a code is good once.
        StandInServer.on("/SymeVia_service/Common/validate", req -> {
            boolean pass = takeCode(req.state, req.param("mobileNo", ""), req.param("validataCode"));
            return Reply.xml(new Xml("result").el("pass", pass));
        });
        // Register: <pass> and the new <user>; <errorCode> 001 phone registered, 002 bad phone,
        // 004 wrong code, 005 no code sent to the phone.
        StandInServer.on(ACCOUNT + "signUp", req -> {
            String phone = req.param("mobileNo", "");
            String error = userByPhone(req.state, phone) != null ? "001" : !phone.matches("1[3-9][0-9]{9}") ? "002"
                    : !req.state.smsCodes.containsKey(phone) ? "005"
                    : !takeCode(req.state, phone, req.param("identifyingCode")) ? "004" : null;
            if (error != null) {
                return Reply.xml(new Xml("result").el("return", "fail").el("errorCode", error));
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", req.state.newId());
            user.addProperty("mobileNo", phone);
            user.addProperty("passWord", req.param("passWord", ""));
            user.addProperty("balance", "0.0");
            user.addProperty("integral", "0");
            user.addProperty("complimentary", "0");
            user.addProperty("checkRealName", "0");
            user.addProperty("recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            req.state.users.put(State.str(user, "id"), user);
            return Reply.xml(user(new Xml("result").el("return", "success").el("pass", true), "user", user));
        });
        // Login: <return>, <pass> and <user>; <errorCode> 001 phone not registered, 002 wrong password.
        StandInServer.on(ACCOUNT + "login", req -> {
            JsonObject user = userByPhone(req.state, req.param("mobileNo", ""));
            if (user == null || !State.str(user, "passWord").equals(req.param("passWord"))) {
                return Reply.xml(new Xml("result").el("return", "fail").el("errorCode", user == null ? "001" : "002")
                        .el("pass", false));
            }
            return Reply.xml(user(new Xml("result").el("return", "success").el("pass", true), "user", user));
        });
        // Login, Register: binds the push registration id to the user.
        StandInServer.on("/SymeVia_service/app/jpush/updateRegistrationId", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            if (user == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            user.addProperty("registrationId", req.param("registrationId", ""));
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // ForgetPwd3: the new password of a registered phone, after ForgetPwd1 checked its code.
        StandInServer.on(ACCOUNT + "updatePassWord", req -> {
            JsonObject user = userByPhone(req.state, req.param("mobileNo", ""));
            if (user != null) {
                user.addProperty("passWord", req.param("passWord", ""));
            }
            return Reply.xml(new Xml("result").el("pass", user != null));
        });
        // My_setpwd: <pass>; <errorCode> 002 when the old password is wrong.
        StandInServer.on(USER + "updatePassword", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            if (user == null || !State.str(user, "passWord").equals(req.param("oldPassword"))) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", user == null ? "001" : "002"));
            }
            user.addProperty("passWord", req.param("newPassword", ""));
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // My_dataActivity (multipart): the personal data; a picture comes as the part "file".
        // <pass> and <userList> with the <image> path.
        StandInServer.on(USER + "updateUserInfo", req -> {
            JsonObject user = req.state.users.get(req.param("id", ""));
            if (user == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            for (String field : new String[] {"sex", "birthDay", "idCardNo", "nickName", "name", "commonNo", "province", "city"}) {
                if (req.param(field) != null) {
                    user.addProperty(field, req.param(field));
                }
            }
            if (req.files.containsKey("file")) {
                user.addProperty("image", "upload/userImage/" + State.str(user, "id") + ".jpg");
            }
            return Reply.xml(new Xml("result").el("pass", true).open("userList").el("image", State.str(user, "image")));
        });
        // MyCenterActivity, MyAccount, the gift screens: the user read back by id, <userList>.
        StandInServer.on(USER + "getUser", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            if (user == null) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            return Reply.xml(user(new Xml("result").el("pass", true), "userList", user));
        });
        // MyAccount: a recharge order number, <message>; the payment stand-ins leave it unpaid.
        StandInServer.on(USER + "getOutTradeNo", req -> {
            if (!req.state.users.containsKey(req.param("userId", ""))) {
                return Reply.xml(new Xml("result").el("pass", false).el("errorCode", "001"));
            }
            return Reply.xml(new Xml("result").el("pass", true).el("message", "CZ" + req.state.newId()));
        });
        // MyAccount, WeChat recharge: [WXPaydata] for a new prepay id; WeChat is a stand-in, so it stays unpaid.
        StandInServer.on("/SymeVia_service/weixin/payBalance", req -> {
            JsonArray out = new JsonArray();
            if (userByPhone(req.state, req.param("userPhone", "")) != null) {
                String id = req.state.newId();
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "YOUR_WX_APP_ID");
                pay.addProperty("partnerid", "standin");
                pay.addProperty("prepay_id", "wx" + id);
                pay.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("sign", "standin" + id);
                out.add(pay);
            }
            return Reply.json(out);
        });
        // Add_Alipay_Activity: the account that a broker's earnings go to; {"returns": "true"|"false"}.
        StandInServer.on(ACCOUNT + "updateUserAlipay", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            if (user != null) {
                user.addProperty("proxyEmail", req.param("proxyEmail", ""));
                user.addProperty("emailName", req.param("emailName", ""));
            }
            JsonObject out = new JsonObject();
            out.addProperty("returns", String.valueOf(user != null));
            return Reply.json(out);
        });
        // Balance_Activity: a broker's earnings, {"returns", "body": [{type, percentage, createTime}]}.
        // Nobody registers under a broker here, so a user's list is empty.
        StandInServer.on("/SymeVia_service/app/manager/proxyCount/proxy/getProxyPercentage", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("returns", req.state.users.containsKey(req.param("userId", "")) ? "success" : "failed");
            out.add("body", new JsonArray());
            return Reply.json(out);
        });
        // Feedback: <pass>; <errorCode> 001 for an unknown user or empty content.
        StandInServer.on("/SymeVia_service/app/feedback/send", req -> {
            JsonObject user = req.state.users.get(req.param("userId", ""));
            if (user == null || req.param("content", "").trim().isEmpty()) {
                return Reply.xml(new Xml("result").el("errorCode", "001"));
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", State.str(user, "id"));
            feedback.addProperty("version", req.param("version", ""));
            feedback.addProperty("content", req.param("content"));
            req.state.feedbacks.add(feedback);
            return Reply.xml(new Xml("result").el("pass", true));
        });
        // MyCollectionsYiXueJiangZhuoActivity: a page of the user's collected lectures
        // (State.lectureCollects), a JSON list; "error" when the first page is empty.
        StandInServer.on("/SymeVia_service/app/info/postUserCollect/getPostUserCollectByUserIdByPage", req -> {
            JsonArray mine = new JsonArray();
            for (JsonObject c : req.state.lectureCollects) {
                if (req.param("userId", "").equals(State.str(c, "userId"))) {
                    mine.add(c);
                }
            }
            int size = Integer.parseInt(req.param("pageSize", "10"));
            int from = (Integer.parseInt(req.param("pageNum", "1")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, mine.size()); i++) {
                page.add(mine.get(i));
            }
            if (page.size() == 0 && from == 0) {
                return Reply.text("error");
            }
            return Reply.json(page);
        });
    }

    /** The element {@code tag} with the fields the user has. */
    private static Xml user(Xml xml, String tag, JsonObject user) {
        xml.open(tag);
        for (String field : FIELDS) {
            if (user.has(field)) {
                xml.el(field, State.str(user, field));
            }
        }
        return xml.close();
    }

    private static JsonObject userByPhone(State s, String phone) {
        for (JsonObject u : s.users.values()) {
            if (!phone.isEmpty() && phone.equals(State.str(u, "mobileNo"))) {
                return u;
            }
        }
        return null;
    }

    /** Whether {@code code} is the one sent to the phone; a good code is used up. */
    private static boolean takeCode(State s, String phone, String code) {
        boolean good = code != null && code.equals(s.smsCodes.get(phone));
        if (good) {
            s.smsCodes.remove(phone);
        }
        return good;
    }
}
