/*
 * Test helpers that each build on the one before. fresh starts the server and resets its state,
 * registered also adds one user record, and loggedIn also writes the savelogin preferences. The
 * server record keeps the hashed password while the preferences keep the plain one.
 */
package com.Symevia.activity.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.Symevia.activity.string.MD5;
import com.Symevia.activity.string.SaltConstant;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import host.Host;
import server.StandInServer;

/** A fresh stand-in with one registered user, and that user logged in as Login leaves it. */
final class Account {
    static final String ID = "u-acc";
    static final String PHONE = "13812345678";
    static final String PASSWORD = "abc12345";

    private Account() {
    }

    static void fresh() {
        Host.startServer();
        StandInServer.reset();
    }

    /** The password as the app sends it. */
    static String hash(String password) {
        // The salt goes before the password, then MD5 gives 32 lowercase hex digits.
        return MD5.encode(SaltConstant.PW_SALT + password);
    }

    static JsonObject registered() {
        fresh();
        JsonObject u = new JsonObject();
        u.addProperty("id", ID);
        u.addProperty("mobileNo", PHONE);
        u.addProperty("passWord", hash(PASSWORD));
        u.addProperty("nickName", "小王");
        u.addProperty("balance", "12.5");
        u.addProperty("integral", "300");
        u.addProperty("complimentary", "7");
        u.addProperty("checkRealName", "1");
        // The record is stored as this same object, so a test that changes it after this call
        // changes what the server answers.
        StandInServer.state().users.put(ID, u);
        return u;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE);
    }

    static JsonObject loggedIn() {
        JsonObject u = registered();
        // commit writes synchronously, so the values are in place before the next activity opens.
        prefs().edit().putString("Id", ID).putString("mobileNo", PHONE).putString("pwd", PASSWORD)
                .putString("nickName", "小王").putString("balance", "12.5").putString("integral", "300")
                .putString("complimentary", "7").commit();
        return u;
    }
}
