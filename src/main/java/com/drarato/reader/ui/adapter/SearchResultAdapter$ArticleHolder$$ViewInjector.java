package com.drarato.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills each field from the view with the id given; findRequiredView fails if that view is
 * missing.
 */
public class SearchResultAdapter$ArticleHolder$$ViewInjector<T extends SearchResultAdapter.ArticleHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427478, "field 'img'");
    target.img = finder.castView(view, 2131427478, "field 'img'");
    view = finder.findRequiredView(source, 2131427410, "field 'title'");
    target.title = finder.castView(view, 2131427410, "field 'title'");
    view = finder.findRequiredView(source, 2131427479, "field 'fromTv'");
    target.fromTv = finder.castView(view, 2131427479, "field 'fromTv'");
    view = finder.findRequiredView(source, 2131427480, "field 'timestamp'");
    target.timestamp = finder.castView(view, 2131427480, "field 'timestamp'");
    view = finder.findRequiredView(source, 2131427481, "field 'watchCount'");
    target.watchCount = finder.castView(view, 2131427481, "field 'watchCount'");
  }

  /**
   * Clears all injected fields so the holder keeps no old views.
   */
  @Override
  public void reset(T target) {
    target.img = null;
    target.title = null;
    target.fromTv = null;
    target.timestamp = null;
    target.watchCount = null;
  }
}
