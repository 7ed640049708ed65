/*
 * Sends a tap on the up-navigation control to the article activity's navigate-up handling.
 * ButterKnife's debouncing base means a quick double tap triggers it only once.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebArticleNavUpListener extends DebouncingOnClickListener {
    final WebArticleActivity$$ViewInjector injector;
    final WebArticleActivity activity;

    WebArticleNavUpListener(WebArticleActivity$$ViewInjector injector, WebArticleActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doNavigationUp();
    }
}
