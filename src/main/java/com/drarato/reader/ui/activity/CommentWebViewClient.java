/*
 * Toggles CommentActivity's progress indicator and WebView around each page load. On start the
 * spinner shows and the page hides; on finish the spinner goes and the page shows.
 */
package com.drarato.reader.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommentWebViewClient extends WebViewClient {

    final CommentActivity activity;

    CommentWebViewClient(CommentActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the WebView's layout space while it loads.
        activity.webview.setVisibility(View.INVISIBLE);
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progress.setVisibility(View.GONE);
        activity.webview.setVisibility(View.VISIBLE);
    }
}
