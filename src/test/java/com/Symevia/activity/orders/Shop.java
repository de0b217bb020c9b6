/*
 * Builds fixtures for the order tests on StandInServer and reads the UI back for them. login
 * starts the server, resets its state, registers one shopper under USER and writes that id into
 * the savelogin preferences. inCart, address and order then append rows owned by that same shopper
 * to the server state. login must come first, because its reset clears anything added before it.
 * The remaining helpers collect the visible texts of a view tree, tap a view in the latest dialog,
 * hand a result from one activity to another and read the latest toast.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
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
    /**
     * Id of the shopper. login stores it as the user's key on the server and under "Id" in
     * savelogin, and inCart, address and order stamp it as userId on every row they add.
     */
    static final String USER = "u-buy";
    /**
     * Phone number of the shopper, written both to the server record's mobileNo and to savelogin.
     */
    static final String PHONE = "13912345678";

    private Shop() {
    }

    /**
     * The steps run in a fixed order: the server is started, its state is reset, then the user is
     * put in, so a user added before the reset would be lost. Numeric values such as integral
     * "1000" and balance "100.00" go in as JSON strings. Returns the same object that was put in
     * the users map.
     */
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
        // commit writes synchronously, so the saved Id, phone and integral can be read by the
        // first screen a test opens right after login.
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
        // The count goes in as a string: inCart("g1", "sp1", 3) leaves goodsNum "3".
        line.addProperty("goodsNum", String.valueOf(number));
        StandInServer.state().cart.add(line);
    }

    /** An address of the shopper (status 0: the default). */
    static JsonObject address(String user, String tel, String where, int status) {
        JsonObject a = new JsonObject();
        a.addProperty("addressId", StandInServer.state().newId());
        // userId is always the shopper's own id. The user parameter only fills receiveUser, the
        // name of the person receiving.
        a.addProperty("userId", USER);
        a.addProperty("receiveUser", user);
        a.addProperty("receiveTel", tel);
        a.addProperty("receiveAddress", where);
        // addressStatus is stored as a JSON number, unlike the string fields around it, and 0
        // marks the default address.
        a.addProperty("addressStatus", status);
        StandInServer.state().addresses.add(a);
        return a;
    }

    /** An order of the shopper in a state ("0" to pay ... "3" to evaluate): one goods line. */
    static JsonObject order(String status, String goodsId, String goodsName, String store, String price) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsId", goodsId);
        goods.addProperty("goodsName", goodsName);
        goods.addProperty("goodsDescribe", goodsName);
        goods.addProperty("goodsNum", "1");
        goods.addProperty("imageUrl", "upload/goods/" + goodsId + ".png");
        goods.addProperty("goodsPrice", price);
        // The order holds exactly one goods line under shopresult, with goodsNum "1" and the goods
        // name reused as its description.
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(goods);
        JsonObject o = new JsonObject();
        String id = StandInServer.state().newId();
        o.addProperty("orderId", id);
        // consumeId is the order id with a C in front, so both come from the same newId call.
        o.addProperty("consumeId", "C" + id);
        o.addProperty("userId", USER);
        o.addProperty("orderStatus", status);
        o.addProperty("storeName", store);
        o.addProperty("storeImage", "upload/store/s1.png");
        o.addProperty("sumNum", "1");
        // One price fills all three totals. order("0", "g1", "name", "store", "25.00") gets
        // orderPrice, sumshopPrice and payPrice of "25.00", and because freight and remission are
        // "0.00" the amounts agree.
        for (String f : new String[] {"orderPrice", "sumshopPrice", "payPrice"}) {
            o.addProperty(f, price);
        }
        o.addProperty("freight", "0.00");
        o.addProperty("remission", "0.00");
        o.addProperty("receiveUser", "张三");
        o.addProperty("addressContent", "广州市天河区体育西路1号");
        o.add("shopresult", list);
        StandInServer.state().orders.add(o);
        return o;
    }

    /** The texts a person sees in one part of a screen (a fragment's view). */
    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
                out.add(((android.widget.TextView) v).getText().toString());
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** Clicks a button of the dialog on top (by its id name) and lets the app answer. */
    static void inDialog(String idName) {
        // getLatestDialog returns the last dialog created; whether it is still showing is not
        // checked.
        Dialog d = ShadowDialog.getLatestDialog();
        // The id is looked up by name in Host.PACKAGE's resources, so a test can name a view as a
        // string without using R.
        View v = d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", Host.PACKAGE));
        Host.tap(v);
        Host.settle();
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    static void back(Activity to, Activity from) {
        // The request intent passed is the started activity's own intent, and the result code and
        // data are the ones the finished screen set.
        org.robolectric.Shadows.shadowOf(to).receiveResult(from.getIntent(),
                org.robolectric.Shadows.shadowOf(from).getResultCode(), org.robolectric.Shadows.shadowOf(from).getResultIntent());
        Host.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
