/*
 * Copies the three InjectView fields of RankListFragment out of its inflated layout and nulls them
 * again; ButterKnife.inject and ButterKnife.reset in that fragment reach this class's inject and
 * reset.
 */
package com.drarato.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

/** ButterKnife view binder */
public class RankListFragment$$ViewInjector<T extends RankListFragment> implements Injector<T> {
  /**
   * Binds the three views of the inflated layout. findRequiredView throws if an id is absent, so
   * the layout must contain all three.
   */
  @Override public void inject(Finder finder, final T target, Object source) {

    // One local serves every lookup; each field is assigned right after its own lookup, so a
    // missing id throws with the earlier fields already set.
    View view;
    view = finder.findRequiredView(source, R.id.loadMoreRecyclerView, "field 'loadMoreRecyclerView'");
    // castView checks the view against the field type and names the field when the check fails.
    target.loadMoreRecyclerView = finder.castView(view, R.id.loadMoreRecyclerView, "field 'loadMoreRecyclerView'");

    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");

    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    // progressView is a plain View field, so no castView check is needed.
    target.progressView = view;
  }

  /**
   * Called through ButterKnife.reset in onDestroyView. The fields stay null until the next inject.
   */
  @Override public void reset(T target) {
    target.loadMoreRecyclerView = null;
    target.pullToRefresh = null;
    target.progressView = null;
  }
}
