/*
 * Supplies PullToRefreshBase with a vertical LoadMoreRecyclerView as its inner view, so only a
 * pull down at the list's start can begin a refresh.
 */
package com.drarato.reader.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.drarato.reader.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull to refresh around a LoadMoreRecyclerView (id loadMoreRecyclerView), ready for a pull when
 * the list cannot scroll up.
 */
public class PullToRefreshLoadMoreRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PullToRefreshLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        LoadMoreRecyclerView recyclerView = new LoadMoreRecyclerView(context);
        // Created in code, the list gets its id here so ButterKnife can bind it as
        // loadMoreRecyclerView from the fragment's layout.
        recyclerView.setId(R.id.loadMoreRecyclerView);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Always false, so pulling at the end never refreshes; loading more is left to the list's
        // scroll check.
        return false;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }
}
