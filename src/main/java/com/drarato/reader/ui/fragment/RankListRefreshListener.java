/*
 * Connects the pull gesture to the fragment's handler; the refresh indicator stays up until the
 * response listener calls onRefreshComplete.
 */
package com.drarato.reader.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RankListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView>
{
    /**
     * The fragment whose handler receives message 3.
     */
    final RankListFragment fragment;

    RankListRefreshListener(RankListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase)
    {
        // Pull-to-refresh posts message 3, which clears the list and reloads from the first page.
        fragment.handler.sendEmptyMessage(3);
    }
}
