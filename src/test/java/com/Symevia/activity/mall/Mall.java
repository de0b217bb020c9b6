package com.Symevia.activity.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.android.volley.RequestQueue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;
import server.StandInServer;

/** A fresh stand-in, a shopper logged in or not, and the shop's screens opened as the app opens them. */
final class Mall {
    static final String USER = "u-mall";

    private Mall() {
    }

    static void fresh(boolean loggedIn) {
        Host.startServer();
        StandInServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", loggedIn ? USER : null).commit();
    }

    /** Opens a newmall screen with string extras given as key, value, key, value... */
    static Activity open(String screen, String... extras) {
        Intent intent = new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".newmall.activity." + screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.open(intent);
    }

    static List<String> texts(Activity a) {
        return Host.visibleTexts(a);
    }

    /** The texts inside the view with this id name (a list, a page). */
    static List<String> texts(Activity a, String idName) {
        List<String> out = new java.util.ArrayList<>();
        collect(Host.view(a, idName), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the view with this id name in the dialog on top, and lets the app answer. */
    static void inDialog(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.tap(d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", Host.PACKAGE)));
        Host.settle();
    }

    /** Clicks the view with this id name in the row at this position of the list with that id name. */
    static void clickIn(Activity a, String listIdName, int position, String idName) {
        android.view.ViewGroup list = (android.view.ViewGroup) Host.view(a, listIdName);
        click(list.getChildAt(position).findViewById(a.getResources().getIdentifier(idName, "id", Host.PACKAGE)));
    }

    static void click(View v) {
        Host.tap(v);
        Host.settle();
    }

    /** The URLs of the app's requests from now on (as they leave Volley's queue). */
    static List<String> requests() {
        List<String> urls = new java.util.concurrent.CopyOnWriteArrayList<>();
        try {
            java.lang.reflect.Field queue = HttpByVolley.class.getDeclaredField("mRequestQueue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(HttpByVolley.getInstance(RuntimeEnvironment.getApplication())))
                    .addRequestFinishedListener(r -> urls.add(r.getUrl()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return urls;
    }

    /** A finger drags the list up by its height and lets go. */
    static void swipeUp(View list) {
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - i * (y - 20) / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 20, 0));
        Host.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
