/*
 * Ends a download by moving to sharing. Whichever way the download finishes, the progress dialog
 * is dismissed and the activity's share dialog opens. It gets the file path on success and null on
 * failure or storage error.
 */
package com.drarato.reader.ui.activity;

import android.app.ProgressDialog;

import com.drarato.reader.download.DownloadListener;

class LoadingDialogCallback implements DownloadListener {
    final WebArticleActivity activity;
    final ProgressDialog dialog;

    LoadingDialogCallback(WebArticleActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Progress updates are ignored; the dialog closes only in one of the three outcome callbacks.
     */
    @Override
    public void onProgress(int progress) {}

    @Override
    public void onSuccess(String file) {
        dialog.dismiss();
        activity.showShareDialog(file);
    }

    @Override
    public void onFailed() {
        dialog.dismiss();
        activity.showShareDialog(null);
    }

    @Override
    public void onStorageError() {
        dialog.dismiss();
        activity.showShareDialog(null);
    }
}
