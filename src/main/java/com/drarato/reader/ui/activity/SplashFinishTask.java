package com.drarato.reader.ui.activity;

/**
 * Closes the splash screen; keeps the timeout task only to reach the activity.
 */
class SplashFinishTask implements Runnable {
    final SplashTimeoutTask splashTask;

    SplashFinishTask(SplashTimeoutTask timeoutTask) {
        this.splashTask = timeoutTask;
    }

    @Override
    public void run() {
        splashTask.splashActivity.finish();
    }
}
