/*
 * Saves, updates, deletes and searches Illness records in an illnesses table through a DBUtil
 * helper of its own rather than the shared handle from getInstance. Each write opens a writable
 * database, runs one statement and closes it, while the reads close only their cursor. Rows map to
 * Illness by column name, and the Illness index property is kept in column a.
 */
package com.Symevia.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Symevia.entity.Illness;

import java.util.ArrayList;
import java.util.List;

public class IllnessDBDao {
	DBUtil mysql;

	public IllnessDBDao(Context context) {
		mysql = new DBUtil(context);
	}

	/**
	 * All six fields are inserted, so the caller supplies the id on the Illness.
	 */
	public void save(Illness illness) {
		SQLiteDatabase db = mysql.getWritableDatabase();
		// 执行持久化操作
		db.execSQL("insert into illnesses(id,code,deptCode,firstLetter,name,a) values(?,?,?,?,?,?)",
				new Object[] { illness.getId(), illness.getCode(),illness.getDeptCode() ,illness.getFirstLetter(),illness.getName(),illness.getIndex()});
		db.close();
	}
	/**
	 * Deleting an id that has no row changes nothing and raises no error.
	 */
	public void delete(String id) {
		SQLiteDatabase db = mysql.getWritableDatabase();
		// 执行持久化操作
		db.execSQL("delete from illnesses  where id=?", new Object[] { id });
		db.close();
	}
	
	/**
	 * firstLetter is not in the set list, so an update leaves it as saved, and id only selects the
	 * row.
	 */
	public void update(Illness illness) {
		SQLiteDatabase db = mysql.getWritableDatabase();
		// 执行持久化操作
		db.execSQL("update illnesses set code=?,deptCode=?,name=?,a=? where id=?",
				new Object[] { illness.getCode() ,illness.getDeptCode(),illness.getName(),illness.getIndex(),illness.getId()});
		db.close();
	}
	public List<Illness> findAll() {

		List<Illness> illnesses = new ArrayList<Illness>();
		SQLiteDatabase db = mysql.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from illnesses", null);
		// moveToNext starts before the first row, so the loop visits each row once and an empty
		// table gives an empty list.
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String deptCode = cursor.getString(cursor.getColumnIndex("deptCode"));
			String firstLetter = cursor
					.getString(cursor.getColumnIndex("firstLetter"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String index = cursor.getString(cursor.getColumnIndex("a"));
			Illness illness = new Illness();
			illness.setId(id);
			illness.setCode(code);
			illness.setDeptCode(deptCode);
			illness.setFirstLetter(firstLetter);
			illness.setName(name);
			illness.setIndex(index);
			illnesses.add(illness);
		}
		cursor.close();
		return illnesses;
	}
	public List<Illness> find(String keyword) {

		List<Illness> illnesses = new ArrayList<Illness>();
		SQLiteDatabase db = mysql.getReadableDatabase();
		// Matches keyword anywhere inside deptCode, not name: "card" finds "xcardy". A % or _ in
		// keyword acts as a wildcard, a null keyword searches for the text null, and rows with a
		// null deptCode never match.
		Cursor cursor = db.rawQuery("select * from illnesses where deptCode like ?",
				new String[]{"%"+keyword+"%"});
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String deptCode = cursor.getString(cursor.getColumnIndex("deptCode"));
			String firstLetter = cursor
					.getString(cursor.getColumnIndex("firstLetter"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String index = cursor.getString(cursor.getColumnIndex("a"));
			Illness illness = new Illness();
			illness.setId(id);
			illness.setCode(code);
			illness.setDeptCode(deptCode);
			illness.setFirstLetter(firstLetter);
			illness.setName(name);
			illness.setIndex(index);
			illnesses.add(illness);
		}
		cursor.close();
		return illnesses;
	}
	public long getCount(){
		Cursor cursor = mysql.getReadableDatabase().rawQuery
				("select count(*) from illnesses", null);
		// count(*) always returns exactly one row, so moveToFirst needs no check and an empty
		// table gives 0.
		cursor.moveToFirst();
		long reslut = cursor.getLong(0);
		cursor.close();
		return reslut;
		
	}
}
