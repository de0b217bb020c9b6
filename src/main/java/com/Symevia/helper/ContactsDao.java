/*
 * Stores and lists the contact strings saved for each user in the user_contacts table, using the
 * single database handle shared through DBUtil.getInstance.
 */
package com.Symevia.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ContactsDao {

	private SQLiteDatabase db;

	private List<String> contactsList;
	private static String TAG = "ContactsDao";

	public ContactsDao(Context context) {
		db = DBUtil.getInstance(context);
	}

	// 插入
	public void insert(String userId, String contacts) {
		ContentValues cv = new ContentValues();
		cv.put("userid", userId);
		cv.put("contacts", contacts);
		db.insert("user_contacts", null, cv);
		Log.i(TAG, "插入成功！");

	}

	// 查询所有
	public List<String> findAll(String userid) {
		// Each call builds a new list, so callers get their own list while the field keeps only
		// the last result; no matching rows gives an empty list.
		contactsList = new ArrayList<String>();
		Cursor cursor = db
				.rawQuery(
						"select * from user_contacts where userid= ?",
						new String[] { String.valueOf(userid) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Log.i(TAG,
					"_id:" + cursor.getInt(0) + "\n" + "userid:"
							+ cursor.getString(1) + "\n" + "contacts:"
							+ cursor.getString(2) + "");

			// Index 2 is the contacts column, third in the table's creation order after _id and
			// userid.
			contactsList.add(cursor.getString(2));
			cursor.moveToNext();
		}
		cursor.close();
		return contactsList;
	}

}
