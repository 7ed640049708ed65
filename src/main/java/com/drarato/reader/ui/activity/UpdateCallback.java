/*
 * Decides whether MainActivity shows an update dialog at once or keeps the update for later.
 */
package com.drarato.reader.ui.activity;

import android.support.annotation.Nullable;

import com.drarato.reader.model.Update;
import com.drarato.reader.network.ResultCallback;
import com.drarato.reader.ui.UpdateDialog;
import com.drarato.reader.util.Logger;

class UpdateCallback implements ResultCallback<Update> {

    final MainActivity activity;

    UpdateCallback(MainActivity activity) { this.activity = activity; }

    @Override public void onSuccess(Update update) {
        Logger.debug("Update", " " + activity.splashFinished);
        // Shown immediately only after the splash has finished and at most once per activity; in
        // every other case, including a second result after a dialog was shown, the update is
        // stored on the activity and flagged as pending.
        if (activity.splashFinished && !activity.updateDialogShown) {
            new UpdateDialog(activity, update).show();
            activity.updateDialogShown = true;
        }
        else {
            activity.pendingUpdateDialog = true;
            activity.update = update;
        }
    }

    /**
     * Failed update checks are ignored without any message.
     */
    @Override public void onFailure(@Nullable Update error) {

    }
}
