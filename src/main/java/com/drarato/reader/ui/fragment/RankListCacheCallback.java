/*
 * Receives the stored Cache row for the rank list's category from the database thread and either
 * shows its list or, when the row holds no list, posts message 3 so the fragment refreshes from
 * the network.
 */
package com.drarato.reader.ui.fragment;

import android.support.annotation.Nullable;

import com.drarato.reader.database.CacheCallback;
import com.drarato.reader.model.Cache;

class RankListCacheCallback implements CacheCallback
{
    final RankListFragment fragment;

    RankListCacheCallback(RankListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCacheLoaded(@Nullable Cache cache)
    {
        // A null Cache means nothing was read, and no network load starts from here.
        if (cache == null)
            return;

        if (cache.cache != null)
        {
            // bindCache runs first so that catId, page and timestamp match the list about to be
            // shown.
            fragment.bindCache(cache);
            // showArtList is marked UiThread, so this callback must be delivered on the main
            // thread.
            fragment.showArtList(cache.cache);
        }
        else
        {
            fragment.handler.sendEmptyMessage(3); // 没有缓存则重新从网络加载
        }
    }
}
