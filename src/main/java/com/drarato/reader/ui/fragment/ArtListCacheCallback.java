/*
 * Handles the cached article list read from the database: a stored list is applied to the fragment
 * and shown, and an entry with no list posts message 3.
 */
package com.drarato.reader.ui.fragment;

import android.support.annotation.Nullable;

import com.drarato.reader.database.CacheCallback;
import com.drarato.reader.model.Cache;

class ArtListCacheCallback implements CacheCallback
{
    final ArtListFragment fragment;

    ArtListCacheCallback(ArtListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCacheLoaded(@Nullable Cache cache)
    {
        // A null result starts no load at all, neither from cache nor from the network.
        if (cache == null)
            return;

        if (cache.cache != null)
        {
            fragment.applyCache(cache);
            fragment.showArtList(cache.cache);
        }
        else
        {
            fragment.handler.sendEmptyMessage(3); // 没有缓存则重新从网络加载
        }
    }
}
