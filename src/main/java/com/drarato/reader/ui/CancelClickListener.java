/*
 * Closes the update dialog by dismissing its wrapped Dialog when the cancel button is clicked.
 */
package com.drarato.reader.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    CancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
