/*
 * String request whose only change is a fixed user-agent header; RequestFactory builds every GET
 * call with it.
 */
package com.drarato.reader.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class HeaderGetRequest extends StringRequest {

    HeaderGetRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map on each call, so user-agent is the only header supplied from here.
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("user-agent", "SampleAppReader");
        return headersMap;
    }
}
