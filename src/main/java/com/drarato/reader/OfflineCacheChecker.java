/*
 * Decides, in a, to answer true for a Request only when NetworkUtil finds no connected network,
 * and logs the request with that answer.
 */
package com.drarato.reader;

import com.android.volley.Request;
import com.android.volley.f;
import com.drarato.reader.util.Logger;
import com.drarato.reader.util.NetworkUtil;

/**
 * url 请求是否应该使用缓存
 */
class OfflineCacheChecker implements f {
	final ReaderApp app;

	OfflineCacheChecker(ReaderApp app) {
		this.app = app;
	}

	@Override
	public boolean a(Request request) {
		boolean shouldUseCache = !NetworkUtil.isNetworkConnected(app);
		Logger.debug("APP", request.toString() + " SHOULD: " + shouldUseCache);
		return shouldUseCache;
	}
}
