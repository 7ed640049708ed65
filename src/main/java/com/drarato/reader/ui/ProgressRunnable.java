/*
 * Applies one progress value to the update dialog's views: it reveals the bar and the label and
 * sets both, so 42 shows as "42%".
 */
package com.drarato.reader.ui;

import android.view.View;

class ProgressRunnable implements Runnable {
    final UpdateDialog dialog;
    final int progress;

    ProgressRunnable(UpdateDialog dialog, int progress) {
        this.dialog = dialog;
        this.progress = progress;
    }

    @Override
    public void run() {
        dialog.progressBar.setVisibility(View.VISIBLE);
        dialog.progressTv.setVisibility(View.VISIBLE);
        dialog.progressBar.setProgress(progress);
        dialog.progressTv.setText(progress + "%");
    }
}
