/*
 * Bridges Volley errors to a ResultCallback by logging the error's localized message and reporting
 * failure.
 */
package com.drarato.reader.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarato.reader.util.Logger;

class ErrorListener implements Response.ErrorListener {

    private final ResultCallback callback;

    ErrorListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("RequestFactory", error.getLocalizedMessage());
        // Null is passed because an error response yields no parsed object.
        callback.onFailure(null);
    }
}
