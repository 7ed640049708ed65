/*
 * Binds the container fragment's tab layout and pager fields to the views with ids tabs and pager
 * through ButterKnife's finder. reset clears both fields once the fragment's view is gone.
 */
package com.drarato.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class ArtListContainerFragment$$ViewInjector<T extends ArtListContainerFragment>
  implements Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from the source, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void reset(T target) {

    target.tabs = null;
    target.pager = null;
  }
}
