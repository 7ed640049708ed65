/*
 * Receives Volley's raw response string, logs it, and starts a ParseTask that converts it to type
 * D and reports through a ResponseAdapter.
 */
package com.drarato.reader.network;

import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.drarato.reader.util.Logger;

class ResponseListener<D> implements Response.Listener<String> {

    final ResultCallback<D> callback;
    private final CharSequence message;
    private final Class<D> type;

    public ResponseListener(ResultCallback<D> callback, @Nullable CharSequence message, Class<D> type) {
        this.callback = callback;
        this.message = message;
        this.type = type;
    }

    @Override
    public void onResponse(String s) {
        Logger.debug("RequestFactory", s);

        // Starts a new task for each response; callback is package-visible so the adapter can
        // reach it.
        new ParseTask<>(message, new ResponseAdapter<D>(this), type)
                .execute(s);
    }
}
