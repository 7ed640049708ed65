/*
 * When the splash ad image is tapped, opens the ad's link in the in-app web article screen,
 * started from the splash activity that the ad callback holds.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import com.drarato.reader.model.AdImage;

class SplashAdClickListener implements View.OnClickListener {
    final SplashAdCallback adCallback;
    final AdImage image;

    SplashAdClickListener(SplashAdCallback adCallback, AdImage image) {
        this.adCallback = adCallback;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        adCallback.splashActivity.startActivity(WebArticleActivity.createIntentForUrl(adCallback.splashActivity, image.url));
    }
}
