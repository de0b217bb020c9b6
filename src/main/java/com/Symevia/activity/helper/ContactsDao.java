/*
 * Reads and appends rows of the user_contacts table created in DBUtil, through the shared database
 * that DBUtil.getInstance returns. findAll returns the contacts column of every row for one
 * userid, and insert adds a row.
 */
package com.Symevia.activity.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsDao {
    private SQLiteDatabase db;
    private static  String TAG="ContactsDao";
    /**
     * Each findAll call assigns a new list here and returns it, so a list returned earlier is not
     * changed by a later call.
     */
    private List< String> contactsList;

    // 初始化
    public ContactsDao(Context context) {
        db = DBUtil.getInstance(context);
    }

   // 查询用户的联系人
    public List< String> findAll(String userid) {
        contactsList = new ArrayList<String>();
        String sql = "select * from user_contacts where userid= ?";
        Cursor cursor = db.rawQuery(sql, new String[] {String.valueOf(userid)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            String out="";
            // Reads by position, so indices 0, 1 and 2 rely on the column order _id, userid,
            // contacts in DBUtil's create statement.
            out+=TAG+"_id:" + cursor.getInt(0)+"\n";
            out+="userid:" + cursor.getString(1)+"\n";
            out+="contacts:" + cursor.getString(2);

            ELogUtil.elog_error(out);

            contactsList.add(cursor.getString(2));

            cursor.moveToNext();
        }
        cursor.close();
        return contactsList;
    }

    // 添加联系人
    public void insert(String userid,String contacts) {
        // There is no duplicate check: inserting the same userid and contacts twice stores two
        // rows, and findAll then returns that contact twice.
        ContentValues values = new ContentValues();
        values.put("userid", userid);
        values.put("contacts", contacts);
        db.insert("user_contacts", null, values);
        ELogUtil.elog_error(TAG+"插入成功！");
    }

}
