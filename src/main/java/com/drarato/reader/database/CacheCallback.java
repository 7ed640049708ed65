/*
 * Receives a loaded Cache, or null when none could be produced.
 */
package com.drarato.reader.database;

import android.support.annotation.Nullable;

import com.drarato.reader.model.Cache;

public interface CacheCallback {
	void onCacheLoaded(@Nullable Cache cache);
}
