/*
 * Opens the app's SQLite database file and creates its user_newMessages and user_contacts tables
 * the first time the file is made.
 */
package com.Symevia.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUtil extends SQLiteOpenHelper {
	private static String DB_NAME = "symevia.db";// 数据库名字
	/**
	 * onUpgrade does nothing, so raising this number leaves existing tables unchanged.
	 */
	private static final int VERSION = 1;
	private static DBUtil dbUtil;

	public DBUtil(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	/**
	 * One helper is built lazily and kept in a static field, so the first context passed is the
	 * one used; callers also write through the handle this returns.
	 */
	public static SQLiteDatabase getInstance(Context context) {
		if (dbUtil == null) {
			dbUtil = new DBUtil(context);
		}
		return dbUtil.getReadableDatabase();

	}

	// 创建数据库
	@Override
	public void onCreate(SQLiteDatabase db) {
		// MessageDao reads these columns by position, so their order must stay as it is.
		db.execSQL("create table user_newMessages("
				+ "_id  integer PRIMARY KEY  AUTOINCREMENT, "
				+ "msgid varchar(50)," + "msgforuserId varchar(50),"
				+ "msgtype varchar(50), " + "message varchar(100)," + "" + "islook integer(10),"
				+ "datetime varchar(50)" + ")");
		db.execSQL("create table user_contacts("
				+ "_id  integer PRIMARY KEY  AUTOINCREMENT, "
				+ "userid varchar(50)," + "contacts varchar(50)" + ")");       
	}

	// 数据库更新
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
