/*
 * Holds a search's current page and keyword, bound to its SearchActivity.
 */
package com.drarato.reader.ui.activity;

class SearchState {
    public int page;
    public String keyword;
    final SearchActivity activity;

    SearchState(SearchActivity activity) { this.activity = activity; }
}
