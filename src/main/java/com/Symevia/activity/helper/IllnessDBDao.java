/*
 * Reads and writes Illness rows in the illnesses table through its own DBUtil helper rather than
 * the one shared through DBUtil.getInstance. Each write method opens the writable database, runs
 * one statement and closes it, while the read methods map every column by name into a new Illness
 * and close only their cursor.
 */
package com.Symevia.activity.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Symevia.activity.entity.Illness;

import java.util.ArrayList;
import java.util.List;

public class IllnessDBDao {
    DBUtil dbHelper;
    public IllnessDBDao(Context context) {
        dbHelper = new DBUtil(context);
    }

    public void delete(String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row whose id matches, since id is not a key and save can store the same id
        // more than once.
        db.execSQL("delete from illnesses  where id=?", new Object[] {id});
        db.close();
    }

    /**
     * 按科室查询疾病
     *
     */
    public List<Illness> find(String deptCode) {
        List<Illness> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Wrapping deptCode in % makes this a substring match: 1 matches 12 and 21, an empty
        // string matches every row, and a null deptCode becomes the text null through string
        // concatenation.
        Cursor cursor = db.rawQuery("select * from illnesses where deptCode like ?",
                new String[] {"%" + deptCode + "%"});
        // moveToNext starts from before the first row, so no moveToFirst is needed and an empty
        // result leaves the list empty.
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so this mapping does not depend on the column order
            // in the create statement.
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String code = cursor.getString(cursor.getColumnIndex("code"));
            String deptCodes = cursor.getString(cursor.getColumnIndex("deptCode"));
            String firstLetter = cursor.getString(cursor.getColumnIndex("firstLetter"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String index = cursor.getString(cursor.getColumnIndex("a"));
            Illness illness=new Illness();
            illness.setId(id);
            illness.setCode(code);
            illness.setDeptCode( deptCodes);
            illness.setFirstLetter(firstLetter);
            illness.setName(name);
            illness.setIndex(index);
            list.add(illness);
        }
        cursor.close();
        return list;
    }
    /**
     * 查询全部疾病
     *
     */
    public List<Illness> findAll() {
        // Repeats the row mapping used by find, so a change to the columns must be made in both
        // loops.
        List<Illness> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from illnesses",
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String code = cursor.getString(cursor.getColumnIndex("code"));
            String deptCodes = cursor.getString(cursor.getColumnIndex("deptCode"));
            String firstLetter = cursor.getString(cursor.getColumnIndex("firstLetter"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String index = cursor.getString(cursor.getColumnIndex("a"));
            Illness illness=new Illness();
            illness.setId(id);
            illness.setCode(code);
            illness.setDeptCode( deptCodes);
            illness.setFirstLetter(firstLetter);
            illness.setName(name);
            illness.setIndex(index);
            list.add(illness);
        }
        cursor.close();
        return list;
    }
    /**
     * 查询记录总数
     */
    public long getCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from illnesses", null);
        // count(*) always yields exactly one row, so moveToFirst cannot fail here; an empty table
        // gives 0.
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }
    public void save(Illness illness) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A plain insert with no uniqueness check, so saving an Illness whose id is already stored
        // adds a second row.
        db.execSQL("insert into illnesses(id,code,deptCode,firstLetter,name,a) values(?,?,?,?,?,?)",
                new Object[] { illness.getId(),illness.getCode(),illness.getDeptCode(),illness.getFirstLetter(),illness.getName(),illness.getIndex()});
        db.close();
    }
    public void update(Illness illness) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Leaves firstLetter unchanged and changes every row with the given id; an id with no row
        // changes nothing and reports no error.
        db.execSQL("update illnesses set code=?,deptCode=?,name=?,a=? where id=?",
                new Object[] { illness.getCode(),illness.getDeptCode(),illness.getName(),illness.getIndex(),illness.getId()});
        db.close();
    }
}
