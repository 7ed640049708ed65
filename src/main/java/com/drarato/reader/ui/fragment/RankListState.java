/*
 * Lives as long as its fragment, so page, category, merged articles and timestamp survive a
 * destroyed and recreated view.
 */
package com.drarato.reader.ui.fragment;

import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Article;

import java.util.ArrayList;

/**
 * Mutable load state of one RankListFragment, read and written by its handler and its callbacks.
 */
public class RankListState
{
    final RankListFragment fragment;
    /**
     * Page counter: 1 after onCreate or a refresh, raised by message 2, lowered by a failed load.
     */
    int currentPage;
    int catId;
    ArrayList<Article> articles;
    long timestamp;
    /**
     * Tab index from the arguments; only position 1 starts visible.
     */
    int position;

    /**
     * 缓存数据
     */
    ArtList cache;
    /**
     * 是否可见
     */
    boolean visible;
    /**
     * 是否正在请求数据
     */
    boolean loading;
    /**
     * 是否需要从缓存加载
     */
    boolean pendingLoad;

    public RankListState(RankListFragment fragment)
    {
        this.fragment = fragment;

        // A timestamp of -1 means never loaded, so the first visible call always passes the age
        // check.
        timestamp = -1;
        articles = new ArrayList<>();
        // Starts true so that the first onResume reads the cache.
        pendingLoad = true;
    }
}
