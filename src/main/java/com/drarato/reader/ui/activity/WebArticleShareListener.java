/*
 * Starts the article activity's share action when the share control is tapped. The debouncing
 * listener base keeps a rapid second tap from starting sharing again.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebArticleShareListener extends DebouncingOnClickListener {
    final WebArticleActivity$$ViewInjector injector;
    final WebArticleActivity activity;

    WebArticleShareListener(WebArticleActivity$$ViewInjector injector, WebArticleActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doShareAction();
    }
}
