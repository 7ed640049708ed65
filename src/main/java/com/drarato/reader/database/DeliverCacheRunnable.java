/*
 * Holds one callback and its Cache, which may be null, so CacheManager can post the delivery to
 * the main thread; run calls onCacheLoaded.
 */
package com.drarato.reader.database;

import com.drarato.reader.model.Cache;

class DeliverCacheRunnable implements Runnable {
	final CacheManager manager;
	final CacheCallback callback;
	final Cache cache;

	DeliverCacheRunnable(CacheManager manager, CacheCallback callback, Cache cache) {
		this.manager = manager;
		this.callback = callback;
		this.cache = cache;
	}

	@Override
	public void run() {
		callback.onCacheLoaded(cache);
	}
}
