/*
 * Turns a JSON string into an object of the given class and reports the outcome to a Callback.
 * doInBackground yields null on malformed JSON. onSuccess then either forwards the object, or
 * shows the optional message as a toast and calls onFailure.
 */
package com.drarato.reader.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.drarato.reader.util.BaseAsyncTask;
import com.drarato.reader.util.ToastUtil;

class ParseTask<D> extends BaseAsyncTask<String, Void, D> {

    private Callback<D> listener;
    private Class<D> type;
    private CharSequence message;

    ParseTask(@Nullable CharSequence message, Callback<D> listener, Class<D> type) {
        this.listener = listener;
        this.type = type;
        this.message = message;
    }

    @Override
    protected D doInBackground(String... params) {
        D result = null;
        try {
            // Only the first parameter is read; Gson also returns null for empty input, which
            // takes the same failure path as a syntax error.
            result = new com.google.gson.Gson().fromJson(params[0], type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onSuccess(D result) {
        // Covers malformed JSON, empty input and a literal JSON null body alike.
        if (result == null) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(message);
            }
            listener.onFailure();
            return;
        }
        listener.onSuccess(result);
    }
}
