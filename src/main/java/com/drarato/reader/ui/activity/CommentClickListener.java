/*
 * Debounced click handler that forwards a tap to CommentActivity.doSendComment, with
 * DebouncingOnClickListener filtering rapid repeat taps before a comment is sent.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentClickListener extends DebouncingOnClickListener {

    final CommentActivity$$ViewInjector injector;
    final CommentActivity activity;

    CommentClickListener(CommentActivity$$ViewInjector injector, CommentActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doSendComment();
    }
}
