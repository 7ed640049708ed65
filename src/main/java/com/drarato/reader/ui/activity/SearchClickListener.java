/*
 * Debounced click handler that calls SearchActivity.doResponseSearch, with
 * DebouncingOnClickListener discarding rapid repeat taps before they reach the search.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {

    final SearchActivity$$ViewInjector injector;
    final SearchActivity activity;

    SearchClickListener(SearchActivity$$ViewInjector injector, SearchActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.doResponseSearch();
    }
}
