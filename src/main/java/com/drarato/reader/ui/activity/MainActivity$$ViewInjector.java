package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds each injected field of MainActivity. findRequiredView fails when a view is absent, so the
 * layout must contain all six.
 */
public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427450, "field 'pager'");
    target.pager = finder.castView(view, 2131427450, "field 'pager'");
    view = finder.findRequiredView(source, 2131427454, "field 'tabNews'");
    target.tabNews = finder.castView(view, 2131427454, "field 'tabNews'");
    view = finder.findRequiredView(source, 2131427455, "field 'tabGuide'");
    target.tabGuide = finder.castView(view, 2131427455, "field 'tabGuide'");
    view = finder.findRequiredView(source, 2131427456, "field 'tabRank'");
    target.tabRank = finder.castView(view, 2131427456, "field 'tabRank'");
    view = finder.findRequiredView(source, 2131427445, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427445, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131427453, "field 'titleTv'");
    target.titleTv = finder.castView(view, 2131427453, "field 'titleTv'");
  }

  /**
   * Clears every field bound in inject so no view is held after reset. A field added there must
   * also be cleared here.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.tabNews = null;
    target.tabGuide = null;
    target.tabRank = null;
    target.toolbar = null;
    target.titleTv = null;
  }
}
