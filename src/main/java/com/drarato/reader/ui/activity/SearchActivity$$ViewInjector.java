package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * progressView and notFoundAny are plain View fields, so they need no cast. The search button gets
 * only a click listener and no field, so reset has nothing to clear for it.
 */
public class SearchActivity$$ViewInjector<T extends SearchActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427445, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427445, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131427457, "field 'searchInbox'");
    target.searchInbox = finder.castView(view, 2131427457, "field 'searchInbox'");
    view = finder.findRequiredView(source, 2131427459, "field 'resultList'");
    target.resultList = finder.castView(view, 2131427459, "field 'resultList'");
    view = finder.findRequiredView(source, 2131427449, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, 2131427460, "field 'notFoundAny'");
    target.notFoundAny = view;
    view = finder.findRequiredView(source, 2131427458, "method 'doResponseSearch'");
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.searchInbox = null;
    target.resultList = null;
    target.progressView = null;
    target.notFoundAny = null;
  }
}
