/*
 * Runs on the activity's handler after the load timeout fires, hiding the progress view and
 * revealing the WebView although the page has not finished.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

class PageLoadRunnable implements Runnable {

    final PageLoadTimerTask task;

    PageLoadRunnable(PageLoadTimerTask task) { this.task = task; }

    @Override
    public void run() {
        task.client.activity.progressView.setVisibility(View.GONE);
        task.client.activity.webView.setVisibility(View.VISIBLE);
    }
}
