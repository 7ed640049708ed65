/*
 * Swaps the update dialog from its progress area back to its buttons and restores cancelling;
 * because it changes views, it must run on the UI thread.
 */
package com.drarato.reader.ui;

import android.view.View;

/**
 * Undoes UpdateDialog.startDownload after a failed download: the buttons come back, so that the
 * download can be tried again or, unless the update is forced, the dialog closed.
 */
class RetryRunnable implements Runnable {
    final UpdateDialog dialog;
    /**
     * False keeps both the back key and outside taps from closing the dialog.
     */
    final boolean cancelable;

    RetryRunnable(UpdateDialog dialog, boolean cancelable) {
        this.dialog = dialog;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        dialog.progressStuff.setVisibility(View.GONE);
        dialog.btnStuff.setVisibility(View.VISIBLE);
        dialog.dialog.setCancelable(cancelable);
        dialog.dialog.setCanceledOnTouchOutside(cancelable);
    }
}
