/*
 * Opens the SQLite file through SQLiteOpenHelper at schema version 1; when the file is first
 * created, onCreate builds both tables in one pass.
 */
package com.drarato.reader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the list cache per category and the ids of the articles already read.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "reader.db";
	private static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each primary key allows one row per id: one cached list per category and one entry per
		// read article.
		db.execSQL("CREATE TABLE cache (cat_id INTEGER PRIMARY KEY, cat_name TEXT, ts INTEGER, cache TEXT);");
		db.execSQL("CREATE TABLE readlist (art_id INTEGER PRIMARY KEY);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
