/*
 * Carries a comment count from the JavaScript bridge to WebArticleActivity.updateCommentBadge once
 * posted to the badge view's queue.
 */
package com.drarato.reader.ui.activity;

class CommentCountRunnable implements Runnable {
    final WebArticleJsBridge bridge;
    final int count;

    CommentCountRunnable(WebArticleJsBridge bridge, int count) {
        this.bridge = bridge;
        this.count = count;
    }

    @Override
    public void run() {
        bridge.activity.updateCommentBadge(count);
    }
}
