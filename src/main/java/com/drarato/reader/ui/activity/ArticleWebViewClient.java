/*
 * Drives the article page's loading state. Each page start shows the progress view, hides the
 * WebView and arms a fresh Timer with a PageLoadTimerTask for activity.loadTimeout milliseconds.
 * Either the page finishing or that task firing swaps the two views back. The timer lives on the
 * activity, so onDestroy and the task can cancel it as well.
 */
package com.drarato.reader.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarato.reader.util.Logger;

import java.util.Timer;

class ArticleWebViewClient extends WebViewClient {

    final WebArticleActivity activity;

    ArticleWebViewClient(WebArticleActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false lets the WebView load every link itself instead of handing it to another
     * app.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Null before the first onPageStarted; cancel stops the pending timeout and purge drops it
        // from the timer's queue.
        if (activity.timeoutTimer != null) {
            activity.timeoutTimer.cancel();
            activity.timeoutTimer.purge();
        }
        activity.progressView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.timeoutTimer != null) {
            activity.timeoutTimer.cancel(); // a new load replaces the earlier one's timeout
        }
        activity.timeoutTimer = new Timer();
        activity.progressView.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
        PageLoadTimerTask task = new PageLoadTimerTask(this);
        // With the default of 10 000 ms, a page still loading after ten seconds is revealed anyway
        // by the task.
        activity.timeoutTimer.schedule(task, activity.loadTimeout);
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.error(activity.TAG, errorCode + " " + description + " " + failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
