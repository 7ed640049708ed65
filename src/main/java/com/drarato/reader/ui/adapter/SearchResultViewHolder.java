package com.drarato.reader.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchResultViewHolder extends RecyclerView.ViewHolder {

  /**
   * Keeps the owning adapter so code holding only this holder can reach it.
   */
  final SearchResultAdapter adapter;
  public SearchResultViewHolder(SearchResultAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
  }
}
