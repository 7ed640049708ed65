/*
 * The callback LoadMoreRecyclerView invokes when its last row becomes visible.
 */
package com.drarato.reader.ui.widget;

public interface OnLoadMoreListener {
    void onLoadMore();
}
