/*
 * Records read article ids in the readlist table through a static DBHelper that must be set before
 * use. markRead inserts only after isRead finds no row, so repeated calls add no duplicates.
 */
package com.drarato.reader.database;

import android.database.Cursor;

/**
 * 文章阅读列表
 */
public class ReadListDao {
	private static DBHelper dbHelper;

	public static void setDbHelper(DBHelper dbHelper) {
		ReadListDao.dbHelper = dbHelper;
	}

	/**
	 * 记录已经阅读过的文章
	 * @param artId 文章 id
	 */
	public static void markRead(int artId) {
		if (!isRead(artId)) {
			dbHelper.getWritableDatabase().execSQL("INSERT INTO readlist (art_id) VALUES(?);",
					new Object[] {artId});
		}
	}

	public static boolean isRead(int artId) {
		Cursor cursor = dbHelper.getReadableDatabase().query(
				"readlist",
				null,
				"art_id=?",
				new String[] {artId + ""},
				null, null, null
		);

		boolean isRead;
		try {
			isRead = cursor.moveToFirst();
		} finally {
			cursor.close();
		}

		return isRead;
	}
}
