/*
 * Sends a tap on the comment control to the article activity's comment view. Because it extends
 * ButterKnife's debouncing listener, closely repeated taps are ignored instead of each firing.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebArticleCommentListener extends DebouncingOnClickListener {
    final WebArticleActivity$$ViewInjector injector;
    final WebArticleActivity activity;

    WebArticleCommentListener(WebArticleActivity$$ViewInjector injector, WebArticleActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doShowCommentView();
    }
}
