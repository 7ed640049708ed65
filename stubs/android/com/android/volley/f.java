// Stand-in for the obfuscated Volley cache-policy hook of the original app's bundled Volley:
// asked per request whether the queue should answer from its cache.
package com.android.volley;

public interface f {
    /** @return true when the request should be answered from the cache (e.g. when offline). */
    boolean a(Request request);
}
