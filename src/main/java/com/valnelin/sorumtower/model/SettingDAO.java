/*
 * Reads and writes key-value pairs in the settings table through static methods that share the
 * inherited helper and database fields. Each method gets the database it needs, runs one statement
 * and closes the helper. setValue() chooses between update and insert by first counting rows with
 * that key.
 */
package com.valnelin.sorumtower.model;

import android.database.Cursor;

import com.valnelin.sorumtower.model.base.LogModel;

public class SettingDAO extends LogModel {

	public static int count() {
		return countRecord("set_id", "settings");
	}

	public static int count(String set_id) {
		return countRecord("set_id", "settings", "set_id", set_id);
	}

	public static String getValue(String set_id) {
		return getValue(set_id, "");
	}

	/**
	 * Returns default_value when no row matches; if several rows share the key, the last one read
	 * wins.
	 */
	public static String getValue(String set_id, String default_value) {
		String value = default_value;

		String sql = " select  set_value from  settings where set_id = ?";

		database = helper.getReadableDatabase();
		Cursor crs = database.rawQuery(sql, new String[] { set_id });

		while (crs.moveToNext()) {
			value = crs.getString(crs.getColumnIndex("set_value"));
		}
		crs.close();
		helper.close();

		return value;
	}

	public static void setValue(String set_id, String set_value) {
		// With an existing key, the update rewrites every row that has that set_id; otherwise a
		// new row is inserted.
		int total = count(set_id);
		if (total > 0) {
			update(set_id, set_value);
		} else {
			insert(set_id, set_value);
		}
	}

	public static void insert(String set_id, String set_value) {
		String sql = " insert into settings (set_id, set_value) values(?, ?)";

		database = helper.getWritableDatabase();
		database.execSQL(sql, new String[] { set_id, set_value });
		helper.close();
	}

	public static void update(String set_id, String set_value) {
		String sql = " update settings set  set_value = ? where set_id = ?";

		database = helper.getWritableDatabase();
		database.execSQL(sql, new String[] { set_value, set_id });
		helper.close();
	}

	/**
	 * Deleting a key that has no row changes nothing and raises no error.
	 */
	public static void delete(String set_id) {
		database = helper.getWritableDatabase();
		String sql = "delete from settings where set_id = ? ";
		database.execSQL(sql, new String[] { set_id });
		helper.close();
	}

}
