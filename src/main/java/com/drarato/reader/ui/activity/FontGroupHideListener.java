/*
 * Sequences the visibility changes around the font-size panel's hide animation. The controller
 * shadow disappears as soon as the animation starts, and only when it ends is the panel removed
 * and the bottom shadow shown again.
 */
package com.drarato.reader.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FontGroupHideListener extends AnimatorListenerAdapter {
    final WebArticleActivity activity;

    FontGroupHideListener(WebArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.controllerShadow.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.fontSizeGroup.setVisibility(View.GONE);
        activity.bottomShadow.setVisibility(View.VISIBLE);
    }
}
