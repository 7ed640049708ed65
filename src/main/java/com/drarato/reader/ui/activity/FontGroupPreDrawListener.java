/*
 * Places the font-size panel before its first draw. Once the panel is measured, its height is
 * stored on the activity as the hidden offset, the panel is shifted down by that height and
 * hidden, and the listener removes itself so this runs once.
 */
package com.drarato.reader.ui.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class FontGroupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WebArticleActivity activity;

    FontGroupPreDrawListener(WebArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.hiddenTranslationY = activity.fontSizeGroup.getMeasuredHeight();
        activity.fontSizeGroup.setTranslationY(activity.hiddenTranslationY);
        activity.fontSizeGroup.setVisibility(View.GONE);
        activity.fontSizeGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current frame go ahead and draw.
        return true;
    }
}
