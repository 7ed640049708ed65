/*
 * Keeps two flags: hasMore, set by its owner, and loading, set here when it fires the listener and
 * cleared only through finishLoading, so reaching the bottom calls onLoadMore once until the owner
 * reports the load done.
 */
package com.drarato.reader.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its listener for more rows once its last row is reached, while it has
 * more and is not already loading; finishLoading lets it ask again.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener listener;
    private boolean hasMore;
    private boolean loading;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void finishLoading() {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!hasMore || loading || listener == null || getAdapter() == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // With 22 items it fires once index 21 is the last visible row. NO_POSITION is -1, which
        // also equals count - 1 for an empty adapter, so that case is excluded.
        if (last != NO_POSITION && last == getAdapter().getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
