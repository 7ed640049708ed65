/*
 * Finishes the splash activity; the timeout task posts it three seconds after the timeout when an
 * ad image is showing.
 */
package com.drarato.reader.ui.activity;

class SplashFinishTask implements Runnable {
    final SplashTimeoutTask timeoutTask;

    SplashFinishTask(SplashTimeoutTask timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void run() {
        timeoutTask.splashActivity.finish();
    }
}
