/*
 * Handles the network result of an article list request. Both outcomes end the refresh spinner,
 * clear the loading flag and finish the list's load. Success shows the response and saves the
 * fragment's articles to the database, stamped with this load's time. Failure steps the page
 * counter back and shows a toast.
 */
package com.drarato.reader.ui.fragment;

import android.support.annotation.Nullable;

import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Cache;
import com.drarato.reader.network.ResultCallback;
import com.drarato.reader.util.ToastUtil;

class ArtListResponseListener implements ResultCallback<ArtList>
{
    final ArtListFragment fragment;

    ArtListResponseListener(ArtListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArtList response)
    {
        // A response that arrives after the fragment has left its activity is ignored.
        if (fragment.getActivity() == null)
            return;

        if (fragment.pullToRefresh.isRefreshing())
            fragment.pullToRefresh.onRefreshComplete();

        fragment.state.loading = false;
        fragment.state.timestamp = System.currentTimeMillis();
        fragment.loadMoreRecyclerView.finishLoading();

        if (response == null)
        {
            ToastUtil.showToast("加载失败[1]……");
            return;
        }

        fragment.showArtList(response);

        // 缓存到数据库
        Cache cache = new Cache();
        cache.catId = fragment.state.catId;
        cache.timestamp = fragment.state.timestamp;
        // The entry reuses the ArtList object held in state, with its data set to the state's
        // article list rather than to this response.
        ArtList artList = fragment.state.cache;
        artList.data = fragment.state.articles;
        cache.cache = artList;

        if (fragment.getMainActivity() != null && fragment.getMainActivity().getDatabaseThread() != null)
            fragment.getMainActivity().getDatabaseThread().save(cache);
    }

    @Override
    public void onFailure(@Nullable ArtList result)
    {
        if (fragment.pullToRefresh.isRefreshing())
            fragment.pullToRefresh.onRefreshComplete();

        fragment.state.loading = false;
        // The page that failed is asked for again by the next load.
        fragment.state.currentPage--;
        fragment.loadMoreRecyclerView.finishLoading();

        ToastUtil.showToast("加载失败[2]……");
    }
}
