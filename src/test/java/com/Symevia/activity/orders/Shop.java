package com.Symevia.activity.orders;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;

/** A registered, logged-in shopper on a fresh stand-in, and what the tests put in its cart. */
final class Shop {
    static final String USER = "u-buy";
    static final String PHONE = "13912345678";

    private Shop() {
    }

    static JsonObject login() {
        Host.startServer();
        StandInServer.reset();
        JsonObject u = new JsonObject();
        u.addProperty("id", USER);
        u.addProperty("mobileNo", PHONE);
        u.addProperty("nickName", "小李");
        u.addProperty("integral", "1000");
        u.addProperty("complimentary", "20");
        u.addProperty("balance", "100.00");
        u.addProperty("checkRealName", "1");
        StandInServer.state().users.put(USER, u);
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", USER).putString("mobileNo", PHONE).putString("integral", "1000").commit();
        return u;
    }

    /** A cart line, as goods details' add to cart leaves it. */
    static void inCart(String goodsId, String specialId, int number) {
        JsonObject line = new JsonObject();
        line.addProperty("shopCartId", StandInServer.state().newId());
        line.addProperty("userId", USER);
        line.addProperty("goodsId", goodsId);
        line.addProperty("specialId", specialId);
        line.addProperty("goodsNum", String.valueOf(number));
        StandInServer.state().cart.add(line);
    }

    /** An address of the shopper (status 0: the default). */
    static JsonObject address(String user, String tel, String where, int status) {
        JsonObject a = new JsonObject();
        a.addProperty("addressId", StandInServer.state().newId());
        a.addProperty("userId", USER);
        a.addProperty("receiveUser", user);
        a.addProperty("receiveTel", tel);
        a.addProperty("receiveAddress", where);
        a.addProperty("addressStatus", status);
        StandInServer.state().addresses.add(a);
        return a;
    }

    /** Clicks a button of the dialog on top (by its id name) and lets the app answer. */
    static void inDialog(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", Host.PACKAGE));
        v.performClick();
        Host.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
