/*
 * Opens the article activity's font-size view when the font control is tapped. The debouncing base
 * class drops closely repeated taps, so the view is not requested twice.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebArticleFontListener extends DebouncingOnClickListener {
    final WebArticleActivity$$ViewInjector injector;
    final WebArticleActivity activity;

    WebArticleFontListener(WebArticleActivity$$ViewInjector injector, WebArticleActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doShowFontView();
    }
}
