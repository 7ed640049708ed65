/*
 * Binds SearchActivity's five view fields and its search button. The toolbar, input box and result
 * list are cast to their field types, while progressView and notFoundAny are assigned as plain
 * views. reset clears the five fields.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_inbox, "field 'searchInbox'");
    target.searchInbox = finder.castView(view, R.id.search_inbox, "field 'searchInbox'");
    view = finder.findRequiredView(source, R.id.result_list, "field 'resultList'");
    target.resultList = finder.castView(view, R.id.result_list, "field 'resultList'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.not_found_any, "field 'notFoundAny'");
    target.notFoundAny = view;
    // The search button is looked up only to attach a click listener built from this injector and
    // the target, and its description names doResponseSearch. reset leaves that listener in place.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'doResponseSearch'");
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
