/*
 * Debounced click handler that calls ImageViewerActivity.doDownload, with
 * DebouncingOnClickListener filtering rapid repeat taps before a download begins.
 */
package com.drarato.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {

    final ImageViewerActivity$$ViewInjector injector;
    final ImageViewerActivity activity;

    DownloadClickListener(ImageViewerActivity$$ViewInjector injector, ImageViewerActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.doDownload();
    }
}
