/*
 * Drives the rank list in a fixed order: onCreate reads the category and tab position,
 * onCreateView binds the views and a fresh adapter with the list hidden, the first onResume asks
 * the database thread for the cached list, and later loads go through handler messages to
 * requestArtList. RankListResponseListener receives each page, calls showArtList and saves the
 * merged list. RankListState holds the load state that this fragment, its handler and its
 * callbacks all read and write.
 */
package com.drarato.reader.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.drarato.reader.R;
import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Cache;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.request.GetTopArtList;
import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.adapter.ArtListAdapter;
import com.drarato.reader.ui.widget.LoadMoreRecyclerView;
import com.drarato.reader.ui.widget.OnLoadMoreListener;
import com.drarato.reader.ui.widget.PullToRefreshLoadMoreRecyclerView;

/**
 * The rank tab's list of the most viewed articles. It shows the local cache first, then fetches
 * pages from the network through handler message 2 (load more) and message 3 (refresh).
 */
public class RankListFragment extends BaseVolleyFragment implements OnLoadMoreListener
{
    /**
     * The injector assigns these three fields in onCreateView and reset clears them in
     * onDestroyView, so they are usable only between the two.
     */
    @InjectView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView loadMoreRecyclerView;
    @InjectView(R.id.pullToRefresh)
    PullToRefreshLoadMoreRecyclerView pullToRefresh;
    @InjectView(R.id.progressView)
    View progressView;

    /**
     * A new adapter is made with every view; it gets the merged articles only when showArtList
     * runs.
     */
    private ArtListAdapter adapter;

    /**
     * Loads run through this handler. onDestroy clears its queue so that no delayed load runs
     * after the fragment is destroyed.
     */
    Handler handler = new Handler(new RankListMessageHandler(this));

    @Nullable
    public MainActivity getMainActivity()
    {
        // Returns null when the fragment is detached or hosted by another activity, so callers
        // must check before using the cache database.
        return (getActivity() != null && getActivity() instanceof MainActivity) ? (MainActivity) getActivity() : null;
    }

    /**
     * One state object per fragment; the handler and every callback reach it through
     * fragment.state.
     */
    RankListState state = new RankListState(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // Missing keys read as 0, so without arguments both catId and position stay 0.
            state.catId = getArguments().getInt("data");
            state.position = getArguments().getInt("pos");
        }
        // Set whether or not arguments exist; message 2 raises it before each load more.
        state.currentPage = 1;

        // Only the tab at position 1 is marked visible at creation. Other tabs wait for
        // setUserVisibleHint.
        if (state.position == 1)
            state.visible = true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        handler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_article_list, container, false);
        ButterKnife.inject(this, view);

        loadMoreRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        loadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadMoreRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // A pull posts message 3, the same refresh path a stale visible tab takes.
        pullToRefresh.setOnRefreshListener(new RankListRefreshListener(this));

        // specify an adapter
        adapter = new ArtListAdapter(getActivity(), 0, state.position);
        loadMoreRecyclerView.setAdapter(adapter);

        // Load more is enabled before any data arrives. showArtList turns it off on the last page.
        loadMoreRecyclerView.setHasMore(true);
        // With the fragment as listener, reaching the last row calls onLoadMore, which debounces
        // through message 2.
        loadMoreRecyclerView.setOnLoadListener(this);

        // The list stays hidden until showArtList has data, and the progress view shows meanwhile.
        pullToRefresh.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // pendingLoad starts true, so the cache is read on the first resume only.
        if (state.pendingLoad)
        {
            state.pendingLoad = false;
            // If getMainActivity is null, loadCache does nothing and pendingLoad is already false,
            // so this fragment never reads its cache.
            loadCache();
        }
    }

    private void loadCache()
    {
        if (getMainActivity() != null)
            getMainActivity().getDatabaseThread().load(state.catId, new RankListCacheCallback(this));
    }

    /**
     * Takes catId and page from the stored cache so the next load more continues after the cached
     * page.
     */
    void bindCache(Cache cache)
    {
        state.cache = cache.cache;
        state.timestamp = cache.timestamp;
        state.catId = cache.catId;
        // For example, a cached list whose currentPage is 3 sets state.currentPage to 3, so the
        // next message 2 raises it to 4.
        state.currentPage = cache.cache.currentPage;

        state.loading = false;
    }

    /**
     * 只有视窗可见的时候才加载文章
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        state.visible = isVisibleToUser;

        if (isVisibleToUser)
        {
            // Refresh only when the data is older than one hour (3600 * 1000 ms). A timestamp of
            // -1 means never loaded, so it always passes. The hasMessages check and the 1 s delay
            // merge repeated visibility changes into one refresh.
            if (System.currentTimeMillis() - state.timestamp > 3600 * 1000L && !handler.hasMessages(3))
                handler.sendEmptyMessageDelayed(3, 1000);
        }
    }

    /**
     * Called by LoadMoreRecyclerView after it set its own loading flag; finishLoading in the
     * response listener lets it call again.
     */
    @Override
    public void onLoadMore()
    {
        // While a load-more message is pending, further scroll callbacks are dropped, so a burst
        // within 500 ms becomes one request.
        if (!handler.hasMessages(2))
            handler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * Reached from messages 2 and 3, each of which has set currentPage first.
     */
    final void requestArtList()
    {
        // The queue is null when detached or not hosted by BaseActivity. Then nothing is sent and
        // loading keeps its old value.
        if (getRequestQueue() != null)
        {
            // The fragment is the request tag, and onDestroyView cancels by that tag.
            Request request = RequestFactory.createGet(this, new GetTopArtList(),
                    new RankListResponseListener(this), ArtList.class);
            // Set just before queuing; the response listener clears it on both success and
            // failure.
            state.loading = true;
            getRequestQueue().add(request);
        }
    }

    /**
     * Called by the cache callback and the response listener; it changes views, hence the UiThread
     * mark.
     */
    @UiThread
    void showArtList(ArtList artList)
    {
        // The first list to arrive, cached or fresh, swaps the progress view for the list; later
        // calls find them swapped already.
        if (progressView.getVisibility() == View.VISIBLE)
            progressView.setVisibility(View.GONE);

        if (pullToRefresh.getVisibility() != View.VISIBLE)
            pullToRefresh.setVisibility(View.VISIBLE);

        // Kept so the response listener can save this page's metadata together with the merged
        // articles.
        state.cache = artList;

        // For example, currentPage 3 of pageCount 3 turns both load more and the footer off.
        if (artList.currentPage < artList.pageCount)
            loadMoreRecyclerView.setHasMore(true);
        else
            loadMoreRecyclerView.setHasMore(false);

        // Pages are appended. A refresh clears the articles first through message 3.
        if (artList.data != null)
            state.articles.addAll(artList.data);

        // Slides come from the newest page only, while articles are the whole merged list; the
        // footer follows the same page test as hasMore.
        adapter.setTopArticles(artList.slide);
        adapter.setArticles(state.articles);
        adapter.setShowFooter(artList.currentPage < artList.pageCount);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        ButterKnife.reset(this);

        // Cancelled by tag so that listeners do not reach the views that reset has just set to
        // null.
        if (getRequestQueue() != null)
            getRequestQueue().cancelAll(this);
    }
}
