/*
 * Handles the end of each requestArtList call: success stops both indicators, stamps the time,
 * shows the page and saves the merged list as the category's cache; failure stops the indicators,
 * steps currentPage back and toasts. Both paths call finishLoading.
 */
package com.drarato.reader.ui.fragment;

import android.support.annotation.Nullable;

import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Cache;
import com.drarato.reader.network.ResultCallback;
import com.drarato.reader.util.ToastUtil;

class RankListResponseListener implements ResultCallback<ArtList>
{
    final RankListFragment fragment;

    RankListResponseListener(RankListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArtList response)
    {
        // Skipped once detached, so no toast, view update or cache save happens then.
        if (fragment.getActivity() == null)
            return;

        if (fragment.pullToRefresh.isRefreshing())
            fragment.pullToRefresh.onRefreshComplete();

        // Loading and the indicators are cleared before the null check, so a null response still
        // stops them.
        fragment.state.loading = false;
        // Set even for a null response, which delays the next hourly refresh in
        // setUserVisibleHint.
        fragment.state.timestamp = System.currentTimeMillis();
        // Without this, LoadMoreRecyclerView keeps its loading flag set and never calls onLoadMore
        // again.
        fragment.loadMoreRecyclerView.finishLoading();

        if (response == null)
        {
            ToastUtil.showToast("加载失败……");
            return;
        }

        fragment.showArtList(response);

        // 缓存到数据库
        Cache cache = new Cache();
        // The fragment's current category, which bindCache may have replaced with the cache row's
        // id.
        cache.catId = fragment.state.catId;
        cache.timestamp = fragment.state.timestamp;
        // showArtList has just stored the response here. Its data is replaced with all pages
        // gathered so far, so the saved cache holds the whole list.
        ArtList artList = fragment.state.cache;
        // From here state.cache.data and state.articles are one list object, so later appends
        // reach both.
        artList.data = fragment.state.articles;
        cache.cache = artList;

        // Saving is skipped without MainActivity or a database.
        if (fragment.getMainActivity() != null && fragment.getMainActivity().getDatabaseThread() != null)
            fragment.getMainActivity().getDatabaseThread().save(cache);
    }

    @Override
    public void onFailure(@Nullable ArtList result)
    {
        if (fragment.pullToRefresh.isRefreshing())
            fragment.pullToRefresh.onRefreshComplete();

        // The timestamp is kept on failure, so stale data is refreshed again on the next visible
        // call.
        fragment.state.loading = false;
        // The page that failed is asked for again by the next load.
        fragment.state.currentPage--;
        // For example, a failed page 2 drops currentPage from 2 to 1, and the next message 2
        // raises it to 2 again; a failed refresh drops it from 1 to 0.
        fragment.loadMoreRecyclerView.finishLoading();

        ToastUtil.showToast("加载失败……");
    }
}
