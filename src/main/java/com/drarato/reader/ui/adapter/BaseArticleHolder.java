/*
 * Base class for the article list's row types. The constructor inflates the subclass's layout
 * without attaching it, wraps the view in a HolderWrapper that forwards binds back here, and
 * injects the annotated views.
 */
package com.drarato.reader.ui.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

abstract class BaseArticleHolder {
    final ArtListAdapter adapter;
    HolderWrapper viewHolder;

    public BaseArticleHolder(ArtListAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        // getLayoutId runs inside this constructor before subclass field initializers, so it must
        // return a constant and not a field.
        View view = adapter.inflater.inflate(getLayoutId(), parent, false);
        viewHolder = new HolderWrapper(this, view, this);
        ButterKnife.inject(this, viewHolder.itemView);
    }

    public HolderWrapper getViewHolder() {
        return viewHolder;
    }

    @LayoutRes
    abstract int getLayoutId();

    abstract void bindItem(int position);
}
