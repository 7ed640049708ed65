/*
 * Binds MainActivity's six view fields to the views in its layout, and clears them again. inject
 * looks up each id in the given source, casts the view to the field's type and assigns it. reset
 * sets the same six fields back to null so the target stops holding those views.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.drarato.reader.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Every view here is required. A missing id stops injection with an error that quotes the
    // description string, so the layout must contain all six ids before ButterKnife.inject runs.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tab_news, "field 'tabNews'");
    target.tabNews = finder.castView(view, R.id.tab_news, "field 'tabNews'");
    view = finder.findRequiredView(source, R.id.tab_guide, "field 'tabGuide'");
    target.tabGuide = finder.castView(view, R.id.tab_guide, "field 'tabGuide'");
    view = finder.findRequiredView(source, R.id.tab_rank, "field 'tabRank'");
    target.tabRank = finder.castView(view, R.id.tab_rank, "field 'tabRank'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.tabNews = null;
    target.tabGuide = null;
    target.tabRank = null;
    target.toolbar = null;
    target.titleTv = null;
  }
}
