// Stand-in for the obfuscated offline-aware RequestQueue of the original app's bundled Volley:
// when the checker says so and the cache holds an entry (even an expired one), the response is
// delivered from that entry on the main thread without touching the network.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

public class t extends RequestQueue {
    private final f checker;
    private final ResponseDelivery cachedDelivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));

    public t(Cache cache, Network network, f checker) {
        super(cache, network);
        this.checker = checker;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Request<T> add(Request<T> request) {
        if (checker != null && checker.a(request) && getCache() != null) {
            Cache cache = getCache();
            cache.initialize();
            Cache.Entry entry = cache.get(request.getCacheKey());
            if (entry != null && entry.data != null) {
                request.setSequence(getSequenceNumber());
                request.addMarker("offline-cache-hit");
                request.setCacheEntry(entry);
                try {
                    NetworkResponse nr = new NetworkResponse(entry.data, entry.responseHeaders);
                    Response<T> response = request.parseNetworkResponse(nr);
                    if (response == null) {
                        cachedDelivery.postError(request, new ParseError(nr));
                    } else {
                        cachedDelivery.postResponse(request, response);
                    }
                } catch (RuntimeException e) {
                    cachedDelivery.postError(request, new ParseError(e));
                }
                return request;
            }
        }
        return super.add(request);
    }
}
