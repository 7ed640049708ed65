/*
 * Picasso target for the splash ad image. Depending on how long the splash has been up, it either
 * shows the loaded bitmap at once or posts a show task for the remaining time; failed loads and
 * placeholders are ignored.
 */
package com.drarato.reader.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class SplashImageCallback implements Target {
    final SplashAdCallback adCallback;

    SplashImageCallback(SplashAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    // Keeps the splash image hidden until at least one second has passed since start
    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        long now = System.currentTimeMillis();
        if(now - adCallback.splashActivity.startTime < 1000) {
            // Example: a bitmap that loads 300 ms after start is posted with a 700 ms delay, so it
            // appears at the one-second mark. At 1200 ms it would be shown directly.
            adCallback.splashActivity.adImage.postDelayed(new SplashImageShowTask(this, bitmap), 1000 - (now - adCallback.splashActivity.startTime));
        }
        else
            adCallback.splashActivity.showAdImage(bitmap);
    }

    /**
     * A failed load shows nothing and schedules nothing.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
