/*
 * Exposes methods the article page calls through the android JavaScript object. Image taps open
 * ImageViewerActivity, comment counts update the badge, and the comment switch is stored for the
 * comment screen.
 */
package com.drarato.reader.ui.activity;

import android.content.Intent;
import android.support.annotation.UiThread;
import android.webkit.JavascriptInterface;

class WebArticleJsBridge {
    final WebArticleActivity activity;

    WebArticleJsBridge(WebArticleActivity activity) { this.activity = activity; }

    @JavascriptInterface public void onClick(String[] urls, int index) {
        Intent i = ImageViewerActivity.createIntent(activity, urls, index);
        activity.startActivity(i);
    }

    @UiThread
    @JavascriptInterface public void reportCommentCount(int count) {
        // Bridge calls arrive on a WebView background thread, so the badge update is posted to the
        // badge view to run on the UI thread.
        activity.commentCount.post(new CommentCountRunnable(this, count));
    }

    @JavascriptInterface public void setCommentEnable(boolean enabled) {
        activity.commentEnabled = enabled;
    }
}
