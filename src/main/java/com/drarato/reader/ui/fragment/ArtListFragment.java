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
import com.drarato.reader.network.request.GetArtList;
import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.adapter.ArtListAdapter;
import com.drarato.reader.ui.widget.LoadMoreRecyclerView;
import com.drarato.reader.ui.widget.OnLoadMoreListener;
import com.drarato.reader.ui.widget.PullToRefreshLoadMoreRecyclerView;

/**
 * One paged article list per category page. It appends each loaded page and collapses repeated
 * load triggers through delayed handler messages.
 */
public class ArtListFragment extends BaseVolleyFragment implements OnLoadMoreListener {

  @InjectView(R.id.loadMoreRecyclerView)
  LoadMoreRecyclerView loadMoreRecyclerView;
  @InjectView(R.id.pullToRefresh)
  PullToRefreshLoadMoreRecyclerView pullToRefresh;
  @InjectView(R.id.progressView)
  View progressView;
  private ArtListAdapter adapter;
  /**
   * Messages 2 and 3 are checked with hasMessages before sending, so at most one of each is
   * pending.
   */
  Handler handler = new Handler(new ArtListMessageHandler(this));
  ArtListState state = new ArtListState(this);

  public static ArtListFragment newInstance(int type, int catId, int position) {
    ArtListFragment fragment = new ArtListFragment();
    final Bundle args = new Bundle();
    args.putInt("type", type);
    args.putInt("data", catId);
    args.putInt("pos", position);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  public MainActivity getMainActivity() {

    return getActivity() == null || !(getActivity() instanceof MainActivity)
      ? null : (MainActivity) getActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      state.type = getArguments().getInt("type");
      state.catId = getArguments().getInt("data");
      state.position = getArguments().getInt("pos");
    }
    // Page numbers start at 1.
    state.currentPage = 1;
    // Only the fragment created with pos 1 starts out visible.
    if (state.position == 1) {
      state.visible = true;
    }
  }


  @Override
  public void onDestroy() {

    super.onDestroy();
    // Pending delayed messages are dropped so none are handled after destroy.
    handler.removeCallbacksAndMessages(null);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_article_list, container, false);
    ButterKnife.inject(this, view);
    loadMoreRecyclerView.setHasFixedSize(true);
    loadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    loadMoreRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    pullToRefresh.setOnRefreshListener(new ArtListRefreshListener(this));
    adapter = new ArtListAdapter(getActivity(), state.type, state.position);
    loadMoreRecyclerView.setAdapter(adapter);
    // Load-more is enabled before any data arrives. showArtList then sets it from the page count.
    loadMoreRecyclerView.setHasMore(true);
    loadMoreRecyclerView.setOnLoadListener(this);
    // The list stays hidden until the first showArtList.
    pullToRefresh.setVisibility(View.GONE);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
    // The flag is consumed, so the cache loads once, when the page is made.
    if (state.pendingLoad) {
      state.pendingLoad = false;
      loadCachedList();
    }
  }

  private void loadCachedList() {

    if (getMainActivity() != null) {
      // catId is the cache key. Nothing loads when the host is not a MainActivity.
      getMainActivity().getDatabaseThread().load(state.catId, new ArtListCacheCallback(this));
    }
  }

  /**
   * cache and cache.cache must be non-null. catId is replaced by cache.catId and currentPage by the
   * cached list's page, so the next request continues from there. The cached list takes the place
   * of any rows already shown.
   */
  void applyCache(Cache cache) {

    state.articles.clear();
    state.cache = cache.cache;
    state.timestamp = cache.timestamp;
    state.catId = cache.catId;
    state.currentPage = cache.cache.currentPage;
    state.loading = false;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {

    super.setUserVisibleHint(isVisibleToUser);
    state.visible = isVisibleToUser;
    // refetch at most once an hour when the page becomes visible
    if (isVisibleToUser
      && System.currentTimeMillis() - state.timestamp > 60 * 60 * 1000
      && !handler.hasMessages(3)) {
      // 60 * 60 * 1000 = 3,600,000 ms. The 1000 ms delay and the hasMessages check keep repeated
      // visibility changes to a single pending message.
      handler.sendEmptyMessageDelayed(3, 1000);
    }
  }

  @Override
  public void onLoadMore() {

    // Load-more triggers within the 500 ms window collapse into one message.
    if (!handler.hasMessages(2)) {
      handler.sendEmptyMessageDelayed(2, 500);
    }

  }

  void requestArtList(boolean loadMore) {

    if (getRequestQueue() != null) {
      GetArtList getArtList = new GetArtList();
      getArtList.setId(state.catId);
      getArtList.setPageNo(state.currentPage);
      if (!loadMore) {
        pullToRefresh.setRefreshing();
      }
      Request<?> request = RequestFactory.createGet(this, getArtList, new ArtListResponseListener(this), ArtList.class);
      // loading stays true until a response or applyCache clears it.
      state.loading = true;
      getRequestQueue().add(request);
    }
  }

  /**
   * This touches views, so it must run on the main thread.
   */
  @UiThread
  void showArtList(ArtList artList) {

    if (progressView.getVisibility() == View.VISIBLE) {
      progressView.setVisibility(View.GONE);
    }
    if (pullToRefresh.getVisibility() != View.VISIBLE) {
      pullToRefresh.setVisibility(View.VISIBLE);
    }
    state.cache = artList;
    // Top articles come only from page 1, which starts the list again.
    if (artList.currentPage == 1) {
      state.articles.clear();
      adapter.setTopArticles(artList.slide);
    }
    // More pages remain while currentPage < pageCount. For example, page 3 of 3 turns load-more
    // off.
    if (artList.currentPage < artList.pageCount) {
      loadMoreRecyclerView.setHasMore(true);
    } else {
      loadMoreRecyclerView.setHasMore(false);
    }
    if (artList.data != null) {
      // Pages accumulate in state.articles. Null data adds nothing, but the adapter is still
      // refreshed.
      state.articles.addAll(artList.data);
    }
    adapter.setArticles(state.articles);
    adapter.setShowFooter(artList.currentPage < artList.pageCount);

  }

  @Override
  public void onDestroyView() {

    super.onDestroyView();
    ButterKnife.reset(this);
    if (getRequestQueue() != null) {
      getRequestQueue().cancelAll(this);
    }
  }

}
