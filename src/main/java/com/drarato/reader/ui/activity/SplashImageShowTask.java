/*
 * Deferred step of the splash image callback. When it runs after the minimum delay, it hands the
 * bitmap captured at load time to the splash activity for display.
 */
package com.drarato.reader.ui.activity;

import android.graphics.Bitmap;

class SplashImageShowTask implements Runnable {
    final SplashImageCallback callback;
    final Bitmap bitmap;

    SplashImageShowTask(SplashImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.adCallback.splashActivity.showAdImage(bitmap);
    }
}
