/*
 * Keeps push messages for users in user_newMessages: it lists them, stores new ones without
 * repeats, marks them read and deletes them. It uses the shared handle from DBUtil.getInstance. To
 * decide whether the logged-in user has unread messages, it reads that user's id from the Id key
 * of the savelogin preferences.
 */
package com.Symevia.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.Symevia.entity.News;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

	private SQLiteDatabase db;
	private SharedPreferences sp;
	private List<News> newList;
	private News news;
	private static String TAG = "MessageDao";

	public MessageDao(Context context) {
		db = DBUtil.getInstance(context);
		
		sp = context.getSharedPreferences("savelogin", 0);
	}

	// 查询所有
	public List<News> findAll(String msgforuserId) {
		newList = new ArrayList<News>();

		// Ordering by _id descending puts the most recently inserted rows first.
		Cursor cursor = db
				.rawQuery(
						"select * from user_newMessages where msgforuserId= ? order by _id desc",
						new String[] { String.valueOf(msgforuserId) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Log.i(TAG,
					"_id:" + cursor.getInt(0) + "\n" + "msgid:"
							+ cursor.getString(1) + "\n" + "msgforuserId:"
							+ cursor.getString(2) + "\n" + "msgtype:"
							+ cursor.getString(3) + "\n" + "message:"
							+ cursor.getString(4) + "\n" +  "islook:"
							+ cursor.getInt(5)+  "\n"+ "datetime:"
							+ cursor.getString(6) + "");
			// Columns are read by position in creation order (_id, msgid, msgforuserId, msgtype,
			// message, islook, datetime), which matches the argument order of the News
			// constructor.
			news = new News(cursor.getInt(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3),
					cursor.getString(4),
					cursor.getInt(5), cursor.getString(6));
			newList.add(news);
			cursor.moveToNext();
		}
		cursor.close();
		return newList;
	}

	// 根据id设置为已查看
	public void setLookByMsgId(String msgid, String message) {
		// A row is marked read only when both msgid and message text match, the same pair insert
		// uses to spot repeats.
		String setsql = "update user_newMessages set islook= 1 where msgid = ? and message = ? ";
		db.execSQL(setsql, new Object[] { String.valueOf(msgid), String.valueOf(message) });
	}
	
	//根据_id设置为已查看
	public void setLookById(int id) {
		ContentValues cv = new ContentValues();
		cv.put("islook", 1);
		String whereClause = "_id=?";

		String[] whereArgs = new String[1];
		whereArgs[0] = String.valueOf(id);
		db.update("user_newMessages", cv, whereClause, whereArgs);
		cv.clear();
	}

	// 插入新的消息
	public void insert(News news) {
		// A row with the same message and msgid counts as a repeat and is skipped, so a push
		// delivered twice is stored once.
		String sql = "select  count(*) from user_newMessages where  message=  ? and msgid= ?";
		Cursor cursor = db.rawQuery(sql, new String[] {
				String.valueOf(news.getMessage()), String.valueOf(news.getMsgid()) });
		cursor.moveToFirst();
		Long count = cursor.getLong(0);
		cursor.close();
		if (count == 0) {
			ContentValues cv = new ContentValues();
			cv.put("msgid", news.getMsgid());
			cv.put("msgforuserId", news.getMsgforuserId());
			cv.put("message", news.getMessage());
			cv.put("msgtype", news.getMsgtype());
			cv.put("islook", news.getIslook());
			cv.put("datetime", news.getDatetime());
			db.insert("user_newMessages", null, cv);
			Log.i(TAG, "插入成功！");
		} else {
			Log.i(TAG, "插入失败！");
		}

	}

	// 根据userID查询是否全部已查看
	public Boolean isAllLook() {
		Boolean flag;
		// With no logged-in user there is nothing to check, so the answer is true.
		if (sp.getString("Id", null) == null) {
			flag = true;			
		} else {

			// The result is true only when that user has no row with islook 0.
			String sql = "select  count(*) from user_newMessages where islook=0 and msgforuserId= ?";
			Cursor cursor = db.rawQuery(sql, new String[] { sp.getString("Id", null) });
			cursor.moveToFirst();
			Long count = cursor.getLong(0);
			cursor.close();
			 if (count == 0)
				 flag = true;
			 else {
				 flag = false;
			}
		}
		return flag;
	}
	
	public Boolean deleteMessage(String whereClause, String[] whereArgs) {  
        // If either whereClause or whereArgs is null, every row in the table is deleted; true
        // means at least one row was removed.
        if(whereClause != null && whereArgs != null){
        	if(db.delete("user_newMessages", whereClause, whereArgs) > 0){
            return true;
        }else{
            return false;
        } 
        }else{
        	if(db.delete("user_newMessages", null, null) > 0){
                return true;
            }else{
                return false;
            }       }                
	 
    }  
	public Boolean deleteMessage_single(String whereClause, String[] whereArgs) {  
		Boolean flag = false;     
		// Success is judged by comparing total row counts before and after. The where clause is
		// passed through as given, so a null clause empties the table.
		Cursor cursor = db.query("user_newMessages", null, null, null, null, null, null);
		int countBefore = cursor.getCount();
		cursor.close();
    	db.delete("user_newMessages", whereClause, whereArgs);
        Cursor cursorAfter = db.query("user_newMessages", null, null, null, null, null, null);
        int countAfter =  cursorAfter.getCount();
        cursorAfter.close();
        if(countBefore > countAfter){
        	flag = true;
        }

		return flag;  
	 
    }  
}
