/*
 * Binds the slideshow row's pager, indicator and title into an ArtListAdapter.TopHolder, using the
 * same required-view lookup and cast as the article row. The slide_title id, not title, fills the
 * title field.
 */
package com.drarato.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarato.reader.R;

public class ArtListAdapter$TopHolder$$ViewInjector<T extends ArtListAdapter.TopHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.slide_title, "field 'title'");
    target.title = finder.castView(view, R.id.slide_title, "field 'title'");
  }

  /**
   * Nulls the three fields that inject set.
   */
  @Override
  public void reset(T target) {
    target.pager = null;
    target.indicator = null;
    target.title = null;
  }
}
