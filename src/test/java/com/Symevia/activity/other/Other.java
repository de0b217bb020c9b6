package com.Symevia.activity.other;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import host.Host;
import server.StandInServer;

/** A fresh stand-in with one user, logged in as Login leaves it ("Id" in savelogin). */
final class Other {
    static final String ID = "u-oth";

    private Other() {
    }

    static void loggedIn() {
        Host.startServer();
        StandInServer.reset();
        JsonObject u = new JsonObject();
        u.addProperty("id", ID);
        u.addProperty("mobileNo", "13800000001");
        u.addProperty("nickName", "阿明");
        StandInServer.state().users.put(ID, u);
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE)
                .edit().putString("Id", ID).commit();
    }

    /** Taps the row that shows the text: the nearest clickable view around it. */
    static void clickText(Activity a, String text) {
        View v = Host.withText(a.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new IllegalArgumentException("nothing to tap shows " + text);
        }
        Host.tap(v);
        Host.settle();
    }
}
