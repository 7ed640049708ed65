/*
 * On creation the app gives one DBHelper to CacheManager and ReadListDao and initializes ToastUtil
 * with itself. getRequestQueue builds its t on the first call from a 10 MB disk cache in a
 * netcache folder, a HurlStack network and an OfflineCacheChecker for this app. It starts that t
 * and returns the same instance on later calls.
 */
package com.drarato.reader;

import android.app.Application;

import com.android.volley.t;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.drarato.reader.database.CacheManager;
import com.drarato.reader.database.DBHelper;
import com.drarato.reader.database.ReadListDao;
import com.drarato.reader.util.ToastUtil;
import com.testin.agent.TestinAgent;

import java.io.File;

public class ReaderApp extends Application {
	private t requestQueue;

	public t getRequestQueue() {
		if (requestQueue == null) {
			File cacheDir = new File(getCacheDir(), "netcache");
			BasicNetwork network = new BasicNetwork(new HurlStack());
			// 10 MB 磁盘缓存
			requestQueue = new t(new DiskBasedCache(cacheDir, 10485760), network, new OfflineCacheChecker(this));
			requestQueue.start();
		}

		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must run before any CacheManager is built, because the CacheManager constructor
		// throws IllegalStateException while its static DBHelper is unset.
		DBHelper dbHelper = new DBHelper(this);
		CacheManager.setDbHelper(dbHelper);
		ReadListDao.setDbHelper(dbHelper);
		ToastUtil.init(this);
		TestinAgent.init(this);
	}
}
