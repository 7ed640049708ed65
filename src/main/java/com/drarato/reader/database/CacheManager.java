/*
 * Keeps one cached article list per category in the SQLite table cache, and does all database work
 * in handleMessage on this background thread. load and save become messages for the worker
 * Handler. Calls made before the looper is ready are parked and then replayed from
 * onLooperPrepared under the same lock. Load results reach callers through deliver on the main
 * thread. setDbHelper must run before construction, and start must be called before anything
 * parked is sent.
 */
package com.drarato.reader.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Cache;

import java.util.ArrayList;
import java.util.List;

public class CacheManager extends HandlerThread implements Handler.Callback, CacheStore {
	private final String tag = "CacheManager";
	private static DBHelper dbHelper;
	/**
	 * Message codes: a load carries the category id in arg1, and the other codes put their payload
	 * in obj.
	 */
	private final int MSG_SAVE = 1;
	private final int MSG_LOAD = 2;
	private final int MSG_DELETE = 3;
	private final int MSG_CLEAR = 4;

	private Handler mainHandler;
	/**
	 * Stays null until onLooperPrepared runs; load and save use that to decide whether to park a
	 * request or send it.
	 */
	private Handler workerHandler;

	/**
	 * 消息，可能会在 worker handler 初始化之前触发了 save 或者 load 方法
	 * 在 handler 初始化完成后，发送出去
	 */
	private List<Pair<Integer, Object>> pendingMessages;

	public CacheManager() {
		super("CacheManager", Process.THREAD_PRIORITY_BACKGROUND);
		mainHandler = new Handler(Looper.getMainLooper());

		// Without a DBHelper every handled message would fail, so construction is refused instead.
		if (dbHelper == null) {
			throw new IllegalStateException("DbHelper have not set yet.");
		}

		pendingMessages = new ArrayList<>();
	}

	public static void setDbHelper(DBHelper dbHelper) {
		CacheManager.dbHelper = dbHelper;
	}

	@Override
	protected synchronized void onLooperPrepared() {
		super.onLooperPrepared();
		// Set inside this synchronized method, so a concurrent load or save either parks before
		// this point and gets replayed, or sees the handler and sends directly.
		workerHandler = new Handler(getLooper(), this);
		if (!pendingMessages.isEmpty()) {
			// Each parked request is a Pair of message type and object, replayed in the order it came.
			for (Pair<Integer, Object> pending : pendingMessages) {
				int what = pending.first;
				Object obj = pending.second;
				// Only a parked load holds a nested Pair; a parked save holds its Cache, which
				// goes to obj unchanged.
				if (obj instanceof Pair) {
					// 加载请求：栏目 id 放在 arg1，回调放在 obj
					Pair pair = (Pair) obj;
					workerHandler.sendMessage(workerHandler.obtainMessage(what, (Integer) pair.first, -1, pair.second));
				} else {
					workerHandler.sendMessage(workerHandler.obtainMessage(what, obj));
				}
			}
			pendingMessages.clear();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_SAVE:
				if (msg.obj instanceof Cache) {
					Cache cache = (Cache) msg.obj;
					SQLiteDatabase db = dbHelper.getWritableDatabase();

					// Looks up an existing row for this catId, so saving a category again updates
					// that row instead of adding another.
					Cursor cursor = db.query("cache", null, "cat_id=?;", new String[] {cache.catId + ""},
							null, null, null);
					boolean exist = false;
					if (cursor != null) {
						exist = cursor.moveToFirst();
						cursor.close();
					}

					if (!exist) {
						// ts is the save time in milliseconds, and the ArtList is stored as Gson
						// JSON, the same form MSG_LOAD parses back.
						db.execSQL("INSERT INTO cache(cat_name, cat_id, ts, cache) VALUES(?, ?, ?, ?);", new Object[] {
								cache.catName, cache.catId, System.currentTimeMillis(), new Gson().toJson(cache.cache) });
					} else {
						db.execSQL("UPDATE cache SET cat_name=?, ts=?, cache=? WHERE cat_id=?;", new Object[] {
								cache.catName, System.currentTimeMillis(), new Gson().toJson(cache.cache), cache.catId });
					}
				}
				break;
			case MSG_LOAD:
				if (msg.obj != null && msg.obj instanceof CacheCallback) {
					int catId = msg.arg1;
					CacheCallback callback = (CacheCallback) msg.obj;

					SQLiteDatabase db = dbHelper.getReadableDatabase();
					Cursor cursor = db.query("cache", null, "cat_id=?;",
							new String[] {catId + ""}, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						Cache cache = new Cache();
						try {
							cache.catId = catId;
							// Bad JSON is caught below and delivered as null, the same answer as a
							// missing row.
							cache.cache = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("cache")), ArtList.class);
							cache.catName = cursor.getString(cursor.getColumnIndex("cat_name"));
							cache.timestamp = cursor.getLong(cursor.getColumnIndex("ts"));

							deliver(callback, cache);
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							deliver(callback, null);
						} finally {
							cursor.close();
						}
					} else {
						if (cursor != null) {
							cursor.close();
						}
						deliver(callback, null);
					}
				}
				break;
			case MSG_DELETE:
				int id = (Integer) msg.obj;
				dbHelper.getWritableDatabase().execSQL("DELETE FROM cache WHERE cat_id=?;", new Object[] { id });
				break;
			case MSG_CLEAR:
				dbHelper.getWritableDatabase().execSQL("DELETE FROM cache;");
				break;
		}
		return true;
	}

	/**
	 * Always posts to the main looper, so callbacks never run on the worker thread.
	 */
	void deliver(CacheCallback callback, Cache cache) {
		mainHandler.post(new DeliverCacheRunnable(this, callback, cache));
	}

	/**
	 * Before the looper is ready the request is parked; parking and replay hold the same lock.
	 */
	public synchronized void load(int catId, CacheCallback callback) {
		if (workerHandler == null) {
			pendingMessages.add(new Pair<Integer, Object>(MSG_LOAD, new Pair(catId, callback)));
		} else {
			workerHandler.sendMessage(workerHandler.obtainMessage(MSG_LOAD, catId, -1, callback));
		}
	}

	/**
	 * Uses the same park-or-send rule as load; the database write itself happens later on the
	 * worker thread.
	 */
	public synchronized void save(Cache cache) {
		if (workerHandler == null) {
			pendingMessages.add(new Pair<Integer, Object>(MSG_SAVE, cache));
		} else {
			workerHandler.sendMessage(workerHandler.obtainMessage(MSG_SAVE, cache));
		}
	}
}
