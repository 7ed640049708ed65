package com.drarato.reader.ui.fragment;

import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable load state shared by ArtListFragment, its handler and its network and cache callbacks.
 */
public class ArtListState
{
    final ArtListFragment fragment;
    int currentPage;
    int catId;
    int type;
    List<Article> articles;
    long timestamp;
    int position;

    /**
     * 缓存数据
     */
    ArtList cache;
    boolean pendingLoad;
    boolean loading;
    boolean visible;

    public ArtListState(ArtListFragment fragment)
    {
        this.fragment = fragment;

        // A timestamp of -1 marks the data as never loaded.
        timestamp = -1;
        articles = new ArrayList<>();
        // Starts true so that the page reads its cache once, when it is made.
        pendingLoad = true;
    }
}
