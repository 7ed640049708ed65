/*
 * Wraps one item view for a RecyclerView and keeps the SearchResultAdapter passed in; it looks up
 * no child views itself.
 */
package com.drarato.reader.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchFooterHolder extends RecyclerView.ViewHolder {

  /**
   * Keeps the owning adapter so code holding only this holder can reach it.
   */
  final SearchResultAdapter adapter;
  public SearchFooterHolder(SearchResultAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
  }
}
