package com.valnelin.sorumtower.model.base;

import android.database.sqlite.SQLiteDatabase;

import com.valnelin.sorumtower.model.CommonDAO;

/**
 * Base of the DAOs on the log database; setDatabase must run before any of them is used.
 */
public class LogModel {
	protected static LogDatabase helper;
	protected static SQLiteDatabase database;

	public static void setDatabase(LogDatabase logDatabase) {
		helper = logDatabase;
	}

	public static int countRecord(String field, String from) {
		return CommonDAO.countRecord(helper, database, field, from);
	}

	public static int countRecord(String field, String from, String where_field, String where_value) {
		return CommonDAO.countRecord(helper, database, field, from, where_field, where_value);
	}
}
