/*
 * Handles the splash ad lookup. An ad with no image URL closes the splash screen at once.
 * Otherwise Picasso loads the image into a target held on the activity, and the ad view is
 * clickable only when the ad carries a link.
 */
package com.drarato.reader.ui.activity;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.drarato.reader.model.AdImage;
import com.drarato.reader.network.ResultCallback;
import com.squareup.picasso.Picasso;

class SplashAdCallback implements ResultCallback<AdImage> {
    final SplashActivity splashActivity;

    SplashAdCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess(AdImage adImage) {
        if(TextUtils.isEmpty(adImage.img)) {
            splashActivity.finish();
        }
        else {
            // The target is kept in an activity field because Picasso holds targets weakly; a
            // target held only by a local variable could be collected before the bitmap arrives.
            splashActivity.adTarget = new SplashImageCallback(this);
            Picasso.with(splashActivity).load(adImage.img).into(splashActivity.adTarget);
            // Clearing the listener stops an ad without a link from reacting to taps, including a
            // listener left by an earlier result.
            if(!TextUtils.isEmpty(adImage.url))
                splashActivity.adImage.setOnClickListener(new SplashAdClickListener(this, adImage));
            else
                splashActivity.adImage.setOnClickListener(null);
        }
    }

    /**
     * A failed lookup changes nothing here, and the splash screen stays as it is.
     */
    @Override
    public void onFailure(@Nullable AdImage adImage) {}
}
