/*
 * Counts the rows of a table, optionally filtered on one column equal to a bound value, and closes
 * the helper once the count is read.
 */
package com.valnelin.sorumtower.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommonDAO {

	public static int countRecord(SQLiteOpenHelper helper,
			SQLiteDatabase database, String field, String from) {
		return countRecord(helper, database, field, from, "", "");
	}

	public static int countRecord(SQLiteOpenHelper helper,
			SQLiteDatabase database, String field, String from,
			String where_field, String where_value) {
		// field and from are joined into the SQL text as given, while where_value is passed as a
		// bound parameter.
		String sql = " select  count(" + field + ") as " + "cnt" + " from  "
				+ from;
		String[] params = null;

		// An empty where_field, which the shorter overload passes, means no filter.
		if (where_field.length() > 0) {
			sql += " where " + where_field + " = ?";
			params = new String[] { where_value };
		}

		Cursor crs = helper.getReadableDatabase().rawQuery(sql, params);
		int result = 0;
		// A count query returns one row, so the loop reads it once; result stays 0 if no row comes
		// back.
		while (crs.moveToNext()) {
			result = crs.getInt(crs.getColumnIndex("cnt"));
		}
		crs.close();
		helper.close();

		return result;
	}

}
