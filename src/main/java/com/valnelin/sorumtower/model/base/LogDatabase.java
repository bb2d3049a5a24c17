package com.valnelin.sorumtower.model.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. It holds the settings table that SettingDAO keeps its key/value pairs
 * in.
 */
public class LogDatabase extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "log.db";
	private static final int DATABASE_VERSION = 1;

	public LogDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table settings (set_id text, set_value text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
