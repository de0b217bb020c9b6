package com.Symevia.activity.doctors;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;

/** The doctors tests' shared steps: a logged-in user, list rows, dialogs and toasts. */
final class Doc {
    static final String USER = "u1";

    private Doc() {
    }

    /** A user with the given balance, logged in as the login screen leaves it ("savelogin"). */
    static JsonObject login(String balance) {
        Host.startServer();
        StandInServer.reset();
        JsonObject user = new JsonObject();
        user.addProperty("id", USER);
        user.addProperty("mobileNo", "13800000000");
        user.addProperty("balance", balance);
        StandInServer.state().users.put(USER, user);
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", USER).putString("commonNo", "13800000000").commit();
        return user;
    }

    /** A screen opened with string extras ("key", "value", ...), its requests answered. */
    static Activity open(String screen, String... extras) {
        android.content.Intent in = new android.content.Intent().setClassName(Host.PACKAGE, Host.PACKAGE + screen);
        for (int i = 0; i < extras.length; i += 2) {
            in.putExtra(extras[i], extras[i + 1]);
        }
        Activity a = Host.open(in);
        Host.settle(3000);
        return a;
    }

    /** The list of a pull-to-refresh list view (its ListView inside) or the list itself. */
    static ListView list(Activity a, String idName) {
        return inner(Host.view(a, idName));
    }

    private static ListView inner(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = inner(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Clicks the view of the row's id. */
    static void click(View row, String idName) {
        Host.tap(row.findViewById(row.getResources().getIdentifier(idName, "id", Host.PACKAGE)));
        Host.settle(3000);
    }

    /** The list's item at the position clicked as a finger would. */
    static void clickItem(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Host.settle(3000);
    }

    /** Clicks the text (a button's word) in the latest dialog. */
    static void inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.tap(Host.withText(d.getWindow().getDecorView(), text));
        Host.settle(3000);
    }

    /** The view of the id in the latest dialog. */
    static View inDialogView(String idName) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return d.findViewById(d.getResources().getIdentifier(idName, "id", Host.PACKAGE));
    }

    static String dialogText() {
        StringBuilder sb = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String texts(Activity a) {
        return String.join("|", Host.visibleTexts(a));
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
