/*
 * Opens the SQLite file symevia.db and creates its three tables when the file is first made.
 * getInstance hands ContactsDao and MessageDao one shared database through a single static helper.
 */
package com.Symevia.activity.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUtil extends SQLiteOpenHelper {
    private static DBUtil dbUtil;
    private static String DB_NAME = "symevia.db";
    private static final int VERSION = 1;

    public DBUtil(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * The first call fixes the helper and its Context; later calls ignore their context argument
     * and return the database opened through that same helper.
     */
    public static SQLiteDatabase getInstance(Context context) {
        if (dbUtil == null) {
            dbUtil = new DBUtil(context);
        }
        return dbUtil.getReadableDatabase();
    }
    /**
     * Runs only when the database file does not exist yet, so a table added here reaches existing
     * installs only if VERSION is raised and onUpgrade creates it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table user_newMessages(_id  integer PRIMARY KEY  AUTOINCREMENT, msgid varchar(50),msgforuserId varchar(50),msgtype varchar(50), message varchar(100),islook integer(10),datetime varchar(50))");
        db.execSQL("create table user_contacts(_id  integer PRIMARY KEY  AUTOINCREMENT, userid varchar(50),contacts varchar(50))");
        // IllnessDBDao's table: the illnesses Initialized loads, "a" their index letter.
        db.execSQL("create table illnesses(id varchar(50), code varchar(50), deptCode varchar(50), firstLetter varchar(50), name varchar(100), a varchar(10))");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

    }
}
