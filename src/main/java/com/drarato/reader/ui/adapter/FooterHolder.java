package com.drarato.reader.ui.adapter;

import android.view.ViewGroup;

import com.drarato.reader.R;

/**
 * Footer row that inflates the footer layout; its bind does nothing, so the footer's content never
 * changes with position.
 */
class FooterHolder extends BaseArticleHolder {
    public FooterHolder(ArtListAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    @Override
    int getLayoutId() {
        return R.layout.list_item_footer;
    }

    @Override
    void bindItem(int position) {
    }
}
