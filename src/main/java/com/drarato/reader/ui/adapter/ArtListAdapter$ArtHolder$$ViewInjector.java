package com.drarato.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills each field from the view with the id given; findRequiredView fails if that view is
 * missing.
 */
public class ArtListAdapter$ArtHolder$$ViewInjector<T extends ArtListAdapter.ArtHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names and ids here must match the @InjectView fields of the holder.
    view = finder.findRequiredView(source, 2131427478, "field 'img'");
    target.img = finder.castView(view, 2131427478, "field 'img'");
    view = finder.findRequiredView(source, 2131427410, "field 'title'");
    target.title = finder.castView(view, 2131427410, "field 'title'");
    view = finder.findRequiredView(source, 2131427480, "field 'timestamp'");
    target.timestamp = finder.castView(view, 2131427480, "field 'timestamp'");
    view = finder.findRequiredView(source, 2131427481, "field 'watchCount'");
    target.watchCount = finder.castView(view, 2131427481, "field 'watchCount'");
    view = finder.findRequiredView(source, 2131427479, "field 'from'");
    target.from = finder.castView(view, 2131427479, "field 'from'");
  }

  /**
   * Clears every injected field so the holder keeps no references to old views.
   */
  @Override
  public void reset(T target) {
    target.img = null;
    target.title = null;
    target.timestamp = null;
    target.watchCount = null;
    target.from = null;
  }
}
