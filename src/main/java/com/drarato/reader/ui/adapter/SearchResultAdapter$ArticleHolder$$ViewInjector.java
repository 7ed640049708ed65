/*
 * Fills a SearchResultAdapter.ArticleHolder's five view fields from the article row layout. Each
 * id is looked up as a required view and cast to the field's type, with the quoted field name
 * labelling the error if the view is absent. reset sets all five back to null.
 */
package com.drarato.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarato.reader.R;

public class SearchResultAdapter$ArticleHolder$$ViewInjector<T extends SearchResultAdapter.ArticleHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Here from_tv fills a field named fromTv, while the main list's holder names it from.
    view = finder.findRequiredView(source, R.id.from_tv, "field 'fromTv'");
    target.fromTv = finder.castView(view, R.id.from_tv, "field 'fromTv'");
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    view = finder.findRequiredView(source, R.id.watch_count, "field 'watchCount'");
    target.watchCount = finder.castView(view, R.id.watch_count, "field 'watchCount'");
  }

  @Override
  public void reset(T target) {
    target.img = null;
    target.title = null;
    target.fromTv = null;
    target.timestamp = null;
    target.watchCount = null;
  }
}
