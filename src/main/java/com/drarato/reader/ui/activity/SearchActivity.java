/*
 * Runs keyword search over articles and shows the paged results in a load-more list. A search from
 * the button or the keyboard's search action resets the list and page, and requestSearch then
 * sends a GET for the current keyword and page. onSuccess appends each page and uses currentPage
 * and pageCount to decide whether more can load, while onLoadMore asks for the next page.
 * searchState carries the keyword and page between these calls, and editing the text empties the
 * shown results.
 */
package com.drarato.reader.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.drarato.reader.R;
import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Article;
import com.drarato.reader.network.RequestFactory;
import com.drarato.reader.network.ResultCallback;
import com.drarato.reader.network.request.SearchArticle;
import com.drarato.reader.ui.adapter.SearchResultAdapter;
import com.drarato.reader.ui.widget.LoadMoreRecyclerView;
import com.drarato.reader.ui.widget.OnLoadMoreListener;
import com.drarato.reader.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher,
		TextView.OnEditorActionListener, ResultCallback<ArtList>, OnLoadMoreListener {

	@InjectView(R.id.toolbar) Toolbar toolbar;
	@InjectView(R.id.search_inbox) EditText searchInbox;
	@InjectView(R.id.result_list) LoadMoreRecyclerView resultList;
	@InjectView(R.id.progress) View progressView;
	@InjectView(R.id.not_found_any) View notFoundAny;

	private List<Article> articles;
	private SearchResultAdapter resultAdapter;
	private SearchState searchState = new SearchState(this);  //hold search key and page index

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.inject(this);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		searchInbox.setOnEditorActionListener(this);
		searchInbox.addTextChangedListener(this);

		resultList.setHasFixedSize(true);
		resultList.setLayoutManager(new LinearLayoutManager(this));
		resultList.setOnLoadListener(this);
		resultAdapter = new SearchResultAdapter(this);
		// The adapter starts empty; onSuccess passes it the shared articles list once data
		// arrives.
		resultAdapter.setArticles(null);
		resultList.setAdapter(resultAdapter);
		articles = new ArrayList<>();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  //show keyboard at beginning
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home)  //hit back
			finish();
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.search_btn)
	void doResponseSearch() {
		// Only the empty string is rejected here, so text made only of spaces passes
		// TextUtils.isEmpty and is searched.
		String keyword = searchInbox.getText().toString();
		if (TextUtils.isEmpty(keyword)) {
			ToastUtil.showToast(R.string.key_no_empty);
		} else {
			// A new search always starts at page 1 and empties the results already listed.
			articles.clear();
			searchState.keyword = keyword;
			searchState.page = 1;
			// The progress view replaces both the list and the not-found view until onSuccess or
			// onFailure sets them again.
			progressView.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
			notFoundAny.setVisibility(View.GONE);
			requestSearch();       //begin a new search
		}
	}

	private void requestSearch() {
		SearchArticle searchArt = new SearchArticle();
		try {
			// The keyword is URL-encoded as UTF-8 before it goes into the request, so a space
			// becomes '+'. If encoding throws, no request is queued.
			searchArt.keyWord = URLEncoder.encode(searchState.keyword, "UTF-8");
			searchArt.pageNo = searchState.page;
			Request<ArtList> artListRequest = RequestFactory.createGet(this,
					searchArt, this, ArtList.class);
			getRequestQueue().add(artListRequest);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Runs whether or not the request was queued, so the keyboard closes on every search and
		// every load-more.
		hideKeyboard();
	}

	/*** SearchArticles Response start ***/
	@Override public void onSuccess(ArtList response) {
		progressView.setVisibility(View.GONE);
		resultList.finishLoading();
		// A missing or empty page counts as no results, even on a load-more. The list is hidden
		// and page resets to 1, while articles keeps its entries.
		if (response == null || response.data == null || response.data.size() == 0) {
			resultList.setVisibility(View.GONE);
			notFoundAny.setVisibility(View.VISIBLE);
			searchState.page = 1;
		} else {
			notFoundAny.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			// The server's currentPage replaces the local count. For example, currentPage 2 of
			// pageCount 5 gives hasMoreResult true, so the footer and load-more stay on; at 5 of 5
			// both turn off.
			searchState.page = response.currentPage;
			articles.addAll(response.data);
			resultAdapter.setArticles(articles);
			final boolean hasMoreResult = response.currentPage < response.pageCount;
			resultAdapter.setShowFooter(hasMoreResult);
			resultList.setHasMore(hasMoreResult);
		}
	}

	@Override public void onFailure(@Nullable ArtList errorObject) {
		resultList.finishLoading();
		progressView.setVisibility(View.GONE);
		// The failed page is asked for again by the next load-more; results already listed stay.
		searchState.page--;
		// With nothing listed, the not-found view shows in place of the empty list.
		resultList.setVisibility(articles.isEmpty() ? View.GONE : View.VISIBLE);
		notFoundAny.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * The page is advanced before the request. A successful response overwrites it with the
	 * server's value, and a failure takes it back.
	 */
	@Override public void onLoadMore() {
		searchState.page += 1;
		requestSearch();   //load next page
	}

	/*** SearchArticles Response end***/

	@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			doResponseSearch();
			// Returning true consumes the search action. Other actions return false so the editor
			// handles them itself.
			return true;
		} else {
			return false;
		}
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//no need
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		//user modifying key again--clear SearchList
		articles.clear();
		resultAdapter.setArticles(null);
		resultAdapter.setShowFooter(false);
		resultList.setHasMore(false);
	}

	@Override public void afterTextChanged(Editable s) {
		//no need
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
		imm.hideSoftInputFromWindow(searchInbox.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
