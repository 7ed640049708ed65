/*
 * Binds the list fragment's load-more list, pull-to-refresh wrapper and progress view to their
 * layout ids, each one required to exist. reset clears all three fields so the fragment keeps no
 * views after its view is destroyed.
 */
package com.drarato.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class ArtListFragment$$ViewInjector<T extends ArtListFragment>
  implements Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.loadMoreRecyclerView, "field 'loadMoreRecyclerView'");
    target.loadMoreRecyclerView = finder.castView(view, R.id.loadMoreRecyclerView, "field 'loadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    // The progress view is stored as a plain View, so unlike the other two it needs no cast.
    target.progressView = view;
  }

  @Override
  public void reset(T target) {

    // Nulling these lets the destroyed view hierarchy be collected while the fragment instance
    // lives on.
    target.loadMoreRecyclerView = null;
    target.pullToRefresh = null;
    target.progressView = null;
  }
}
