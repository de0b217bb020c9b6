package com.Symevia.activity.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** The services tests' shared steps: a logged-in user, screens that answer with a result, dialogs. */
final class Svc {
    static final String USER = "u1";
    static final String PHONE = "13800000000";
    /** A valid ID card number (GB 11643's example); the seed's reports belong to it. */
    static final String IDCARD = "11010519491231002X";

    private Svc() {
    }

    /** A user logged in as the login screen leaves it: the server's user and the app's "savelogin". */
    static JsonObject login(String balance) {
        Host.startServer();
        StandInServer.reset();
        JsonObject user = new JsonObject();
        user.addProperty("id", USER);
        user.addProperty("mobileNo", PHONE);
        user.addProperty("balance", balance);
        StandInServer.state().users.put(USER, user);
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", USER).putString("mobileNo", PHONE).putString("checkRealName", "1").commit();
        return user;
    }

    /** A patient the user added earlier (as AddNewPeopleActivity leaves it on the server). */
    static String patient(String name, String idcard) {
        JsonObject contact = new JsonObject();
        contact.addProperty("contactId", StandInServer.state().newId());
        contact.addProperty("userId", USER);
        contact.addProperty("contactName", name);
        contact.addProperty("contactIdcard", idcard);
        contact.addProperty("contactType", "1");
        StandInServer.state().contacts.add(contact);
        return contact.get("contactId").getAsString();
    }

    /** An unpaid order of today's morning number of a doctor, made as MakeAppointActivity makes it; its registrationId. */
    static String order(String doctorId, String contactId) throws java.io.IOException {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        java.net.URL url = new java.net.URL("http://127.0.0.1:" + StandInServer.port() + "/E2306_service/app/addRegisterOrder?sid=123&userId="
                + USER + "&contactId=" + contactId + "&sourceId=" + doctorId + "_" + today + "_am");
        try (java.io.InputStream in = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, "UTF-8")).getAsJsonObject().get("registrationId").getAsString();
        }
    }

    /** Picks the balance in the pay dialog and pays: the SMS-code dialog that this opens. */
    static Dialog smsForTheBalance(Dialog pay) {
        clickIn(pay, "rel_caifutongpayaaa");
        clickIn(pay, "btn_paynowd");
        return dialog();
    }

    /** In the pay dialog: the balance, then the SMS code the server sent, confirmed. */
    static void payByBalance(Dialog pay) {
        Dialog sms = smsForTheBalance(pay);
        clickIn(sms, "tv_textview_message");
        ((TextView) sms.findViewById(id("edit_yanzhengma"))).setText(StandInServer.state().smsCodes.get(PHONE));
        clickIn(sms, "tv_message_makesure");
    }

    /** The screen that {@code from} started last, opened; after it finishes, its result goes back to {@code from}. */
    static Activity child(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return Host.open(started);
    }

    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.settle();
    }

    static void clickIn(Dialog dialog, String idName) {
        Host.tap(dialog.findViewById(id(idName)));
        Host.settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", Host.PACKAGE);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, String idName) {
        return ((TextView) Host.view(a, idName)).getText().toString();
    }

    static View first(View root, String idName) {
        return root.findViewById(id(idName));
    }
}
