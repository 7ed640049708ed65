/*
 * Handles full-screen custom views from the page, such as HTML5 video. Showing one moves it into
 * fullContainer, hides the normal layout and makes the window full screen and landscape. Hiding
 * reverses each step and forces portrait.
 */
package com.drarato.reader.ui.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

class WebArticleChromeClient extends WebChromeClient {

    final WebArticleActivity activity;

    WebArticleChromeClient(WebArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        activity.fullContainer.addView(view);
        activity.fullContainer.setVisibility(View.VISIBLE);
        activity.normalContainer.setVisibility(View.GONE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SENSOR_LANDSCAPE allows either landscape direction, following the sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        activity.fullContainer.removeAllViews();
        activity.fullContainer.setVisibility(View.GONE);
        activity.normalContainer.setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Leaving full screen always locks portrait rather than restoring the earlier orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
