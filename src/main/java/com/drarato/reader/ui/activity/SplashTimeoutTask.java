/*
 * Decides how the splash screen ends when its timeout fires. If the ad view has no image yet, the
 * activity finishes at once; otherwise a finish task is posted to run 3000 ms later.
 */
package com.drarato.reader.ui.activity;

class SplashTimeoutTask implements Runnable {
    final SplashActivity splashActivity;

    SplashTimeoutTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        if(splashActivity.adImage.getDrawable() == null)
            splashActivity.finish();
        else
            splashActivity.handler.postDelayed(new SplashFinishTask(this), 3000);
    }
}
