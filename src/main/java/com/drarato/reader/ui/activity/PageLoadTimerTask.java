/*
 * Timeout task that ArticleWebViewClient.onPageStarted schedules for each page load.
 */
package com.drarato.reader.ui.activity;

import java.util.TimerTask;

class PageLoadTimerTask extends TimerTask {
    final ArticleWebViewClient client;

    PageLoadTimerTask(ArticleWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // run executes on the Timer's own thread, so the view change is posted to the activity's
        // main-thread handler before the timer is cancelled.
        client.activity.handler.post(new PageLoadRunnable(this));
        client.activity.timeoutTimer.cancel();
        client.activity.timeoutTimer.purge();
    }
}
