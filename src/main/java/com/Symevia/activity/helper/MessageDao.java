/*
 * Stores and queries rows of the user_newMessages table through the shared database from
 * DBUtil.getInstance, and reads the logged-in user id from the savelogin preferences. insert skips
 * a message whose text and msgid are already stored, findAll lists one user's messages newest
 * first, the delete methods remove rows by a caller-given where clause, and the remaining methods
 * read or set the islook flag.
 */
package com.Symevia.activity.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Symevia.activity.entity.News;
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {
    private SQLiteDatabase db;
    private static  String TAG="MessageDao";
    private List<News> newList;
    /**
     * Holds the last News built by findAll; each row gets a new object, so this field ends up
     * pointing only at the final one.
     */
    private News news;
    private SharedPreferences sp;
    // 初始化
    public MessageDao(Context context) {
        db = DBUtil.getInstance(context);
        sp = context.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
    }

    // 查询消息
    public List<News> findAll(String userid) {
        newList = new ArrayList<>();
        // _id is AUTOINCREMENT, so sorting it in descending order lists the most recently inserted
        // rows first.
        String sql = "select * from user_newMessages where msgforuserId= ? order by _id desc";
        Cursor cursor = db.rawQuery(sql, new String[] {String.valueOf(userid)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String out="";
            out+=TAG+"_id:" + cursor.getInt(0)+"\n";
            out+="msgid:" + cursor.getString(1)+"\n";
            out+="msgforuserId:" + cursor.getString(2)+"\n";
            out+="msgtype:" + cursor.getString(3)+"\n";
            out+="message:" + cursor.getString(4)+"\n";
            out+="islook:" + cursor.getInt(5)+"\n";
            out+="datetime:" + cursor.getString(6);

            ELogUtil.elog_error(out);

            // Reads by position, relying on the column order _id, msgid, msgforuserId, msgtype,
            // message, islook, datetime in DBUtil's create statement.
            news = new News(cursor.getInt(0),cursor.getString(1),
                   cursor.getString(2),cursor.getString(3),
                    cursor.getString(4),cursor.getInt(5),
                    cursor.getString(6));
            newList.add(news);
            cursor.moveToNext();
        }
        cursor.close();
        return newList;
    }

    // 添加消息,相同内容和msgid的不重复插入
    public void insert(News news) {


        // The duplicate check ignores msgforuserId, so a message with the same text and msgid
        // meant for another user is not inserted either.
        String sql = "select  count(*) from user_newMessages where  message=  ? and msgid= ?";
        Cursor cursor = db.rawQuery(sql, new String[] {String.valueOf(news.getMessage()), String.valueOf(news.getMsgid())});
        cursor.moveToFirst();
        boolean isopen= cursor.getLong(0)== 0;
        cursor.close();
        if (isopen){
            ContentValues values = new ContentValues();
            values.put("msgid", news.getMsgid());
            values.put("msgforuserId", news.getMsgforuserId());
            values.put("message", news.getMessage());
            values.put("msgtype", news.getMsgtype());
            values.put("islook", news.getIslook());
            values.put("datetime", news.getDatetime());

            db.insert("user_newMessages", null, values);
        }

        if (isopen){
            ELogUtil.elog_error(TAG + "插入成功！");
        }
        else {
            ELogUtil.elog_error(TAG + "插入失败！");
        }
    }

    /**
     * 删除
     * @param arg 判断语句
     * @param cond 判断语句的值
     * 任一为null时删除全部
     * */
    public Boolean deleteMessage(String arg,String[] cond){
        Boolean flag ;
        // When either argument is null the whole table is cleared; the result is true only if at
        // least one row was deleted, so an empty table gives false.
        if (arg !=null && cond != null ) {
            flag = db.delete("user_newMessages",arg,cond) > 0;
        } else {
            flag = db.delete("user_newMessages",null,null) > 0;
        }
        return  flag;
    }

    /**
     * 删除,以删除前后的总行数判断是否删除成功
     * @param arg 判断语句
     * @param cond 判断语句的值
     * */
    public Boolean deleteMessage_single(String arg,String[] cond){
        boolean flag =false;
        // Counts all rows before and after the delete: for example 5 then 4 gives true, while a
        // clause matching nothing leaves both counts equal and gives false.
        Cursor cursor1 = db.query("user_newMessages",null, null, null, null, null, null);
        int countBefore =cursor1.getCount();
        cursor1.close();
        db.delete("user_newMessages",arg,cond);
        Cursor cursor2 = db.query("user_newMessages",null, null, null, null, null, null);
        int countAfter =cursor2.getCount();
        cursor2.close();
        if (countBefore > countAfter) {
            flag = true;
        }
        return  flag;
    }


    // 查询是否全部已读
    public Boolean isAllLook(){

        // With no saved Id there is no user to check, so all messages count as read.
        if(sp.getString("Id", null)==null)
        {
         return true;
        }
        // Counts only this user's rows still at islook 0, and any such row makes the result false.
        String sql = "select  count(*) from user_newMessages where islook=0 and msgforuserId= ?";
        Cursor cursor = db.rawQuery(sql, new String[] {sp.getString("Id", null)});
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        if (count== 0)
             return true;
        else
             return false;
    }

    // 已读
    public void setLookById(int id ) {
        ContentValues values = new ContentValues();

        values.put("islook", 1);
        db.update("user_newMessages", values, "_id=?",
                new String[] {new String(String.valueOf(id))});
        values.clear();

    }

    // 已读
    public void setLookByMsgId(String msgid ,String msg) {

        // Marks every row whose msgid and message both match, for any user; String.valueOf turns a
        // null msgid or msg into the text null.
        String sql="update user_newMessages set islook= 1 where msgid = ? and message = ? " ;
         db.execSQL(sql, new Object[] {String.valueOf(msgid), String.valueOf(msg)});

    }
}
