/*
 * Sequences the visibility changes around the font-size panel's show animation, as the counterpart
 * of the hide listener. The panel appears and the bottom shadow goes away at the start, and the
 * controller shadow comes back at the end.
 */
package com.drarato.reader.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FontGroupShowListener extends AnimatorListenerAdapter {
    final WebArticleActivity activity;

    FontGroupShowListener(WebArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.fontSizeGroup.setVisibility(View.VISIBLE);
        activity.bottomShadow.setVisibility(View.GONE);
        // A pending button selection is applied when the panel appears and then cleared, so a
        // later show does not check it again.
        if(activity.selectedFontSizeButton != null) {
            activity.selectedFontSizeButton.setChecked(true);
            activity.selectedFontSizeButton = null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.controllerShadow.setVisibility(View.VISIBLE);
    }
}
