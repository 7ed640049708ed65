/*
 * Row type that only inflates the empty-list layout; its bind does nothing, so the layout shows
 * unchanged.
 */
package com.drarato.reader.ui.adapter;

import android.view.ViewGroup;

import com.drarato.reader.R;

class EmptyHolder extends BaseArticleHolder {
    public EmptyHolder(ArtListAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    @Override
    int getLayoutId() {
        return R.layout.list_item_empty;
    }

    @Override
    void bindItem(int position) {}
}
