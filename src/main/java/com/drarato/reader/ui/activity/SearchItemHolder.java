package com.drarato.reader.ui.activity;

class SearchItemHolder {
    public int id;
    public String title;
    final SearchActivity activity;

    SearchItemHolder(SearchActivity activity) { this.activity = activity; }
}
