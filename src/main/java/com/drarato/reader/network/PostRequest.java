/*
 * POST string request that sends the same fixed user-agent header as GET calls and gives Volley
 * the supplied map as its form parameters.
 */
package com.drarato.reader.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class PostRequest extends StringRequest {

    /**
     * Raw Map stored as passed; getParams returns it unchanged, so keys and values must be
     * strings.
     */
    final Map params;

    PostRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on every call; user-agent is the only header supplied here.
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("user-agent", "SampleAppReader");
        return headersMap;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
