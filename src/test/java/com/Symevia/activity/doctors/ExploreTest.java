package com.Symevia.activity.doctors;

import android.app.Activity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Before public void up() { Host.startServer();
        org.robolectric.util.ReflectionHelpers.setField(android.app.ActivityThread.currentActivityThread(), "mSystemContext",
            ((android.content.ContextWrapper) org.robolectric.RuntimeEnvironment.getApplication()).getBaseContext()); }

    @Test public void explore() throws Exception {
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("id", "u1"); user.addProperty("mobileNo", "13800000000"); user.addProperty("balance", "100");
        server.StandInServer.state().users.put("u1", user);
        com.google.gson.JsonObject b = new com.google.gson.JsonObject();
        b.addProperty("id", "r1"); b.addProperty("userId", "u1"); b.addProperty("doctorId", "doc1"); b.addProperty("subscribeTime", "2019-06-20 09:00");
        b.addProperty("realName", "张三"); b.addProperty("subscribeType", "1"); b.addProperty("doctorRemark", "请空腹前来"); b.addProperty("updateTime", "2019-06-18 10:00:00");
        server.StandInServer.state().bookings.add(b);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", 0).edit().putString("Id", "u1").putString("commonNo", "13800000000").commit();
        String[] screens = System.getProperty("screens", "").split(",");
        int i = 0;
        for (String s : screens) {
            System.out.println("=== " + s);
            try {
                String[] parts = s.split("\\?", 2);
                android.content.Intent in = new android.content.Intent().setClassName(Host.PACKAGE, Host.PACKAGE + parts[0]);
                if (parts.length > 1) for (String kv : parts[1].split("&")) { String[] p = kv.split("=", 2); in.putExtra(p[0], p[1]); }
                Activity a = Host.open(in);
                System.out.println(Host.visibleTexts(a));
                Host.savePng(a, new java.io.File("target/screens/x" + (i++) + ".png"));
            } catch (Throwable t) {
                System.out.println(t); for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.Symevia")) System.out.println("   at " + e);
                Throwable c = t.getCause(); while (c != null) { System.out.println(" cause " + c); for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.Symevia")) System.out.println("   at " + e); c = c.getCause(); }
            }
        }
    }
}
