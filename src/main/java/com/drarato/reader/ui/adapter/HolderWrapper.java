/*
 * The ViewHolder that RecyclerView actually keeps. It holds the row's BaseArticleHolder and
 * forwards each bind to it, so row classes need not extend ViewHolder.
 */
package com.drarato.reader.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HolderWrapper extends RecyclerView.ViewHolder {
    final BaseArticleHolder owner, delegate;

    public HolderWrapper(BaseArticleHolder owner, View view, BaseArticleHolder delegate) {
        super(view);
        this.owner = owner;
        this.delegate = delegate;
    }

    public void bindItem(int position) {
        delegate.bindItem(position);
    }
}
