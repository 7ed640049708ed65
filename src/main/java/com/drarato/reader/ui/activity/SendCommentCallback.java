/*
 * Completes a comment submission started by CommentActivity. Either outcome dismisses the progress
 * dialog. Success also toasts the server's message text, when a response is present, and clears
 * the comment input.
 */
package com.drarato.reader.ui.activity;

import android.app.ProgressDialog;
import android.support.annotation.Nullable;

import com.drarato.reader.model.CommentResponse;
import com.drarato.reader.network.ResultCallback;
import com.drarato.reader.util.ToastUtil;

class SendCommentCallback implements ResultCallback<CommentResponse> {

    final CommentActivity activity;
    final ProgressDialog dialog;

    SendCommentCallback(CommentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onSuccess(CommentResponse result) {
        dialog.dismiss();
        if (result != null) {
            ToastUtil.showToast(result.content);
        }
        activity.commentEdit.setText("");
    }

    /**
     * A failure keeps the typed comment in place and shows no message.
     */
    @Override public void onFailure(@Nullable CommentResponse error) {
        dialog.dismiss();
    }
}
