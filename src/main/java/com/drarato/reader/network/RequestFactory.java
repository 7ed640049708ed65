/*
 * Turns request objects into tagged Volley requests. Reflection collects annotated fields into a
 * map, and the class's getDomain is appended to a fixed base URL. A ResponseListener and
 * ErrorListener pair then routes the outcome to the caller's ResultCallback. GET puts the
 * parameters in the query string, while POST sends them as form fields, and the caller must add
 * the returned request to a queue.
 */
package com.drarato.reader.network;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.drarato.reader.network.request.BaseGet;
import com.drarato.reader.network.request.BasePost;
import com.drarato.reader.network.request.TagRequest;
import com.drarato.reader.util.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestFactory {

    /**
     * Any TagRequest that is not a BaseGet is cast to BasePost, so another implementation throws
     * ClassCastException.
     */
    public static <D> Request create(Object tag, TagRequest requestData, ResultCallback<D> listener, Class<D> type) {
        return requestData instanceof BaseGet
                ? createGet(tag, (BaseGet) requestData, listener, type)
                : createPost(tag, (BasePost) requestData, listener, type);
    }

    public static <D> Request createGet(Object tag, BaseGet requestData, ResultCallback<D> callback, Class<D> type) {
        // Fields annotated with @GetParam become query parameters; non-primitive values are sent as JSON
        Map<String, String> params = new HashMap<>();
        // Only fields declared on the concrete class are scanned; inherited fields are skipped.
        for (Field field : requestData.getClass().getDeclaredFields()) {
            try {
                // Required because request fields are private or package-private in another
                // package.
                field.setAccessible(true);
                Object o = field.get(requestData);
                GetParam getParam = field.getAnnotation(GetParam.class);
                if (getParam != null) {
                    // The key falls back to the field name. Strings, booleans and numbers use
                    // toString, and anything else, including null, becomes JSON. For example,
                    // GetArtList with id 5 and pageNo 2 gives id=5, p=2 and c=20.
                    params.put(
                            TextUtils.isEmpty(getParam.key()) ? field.getName() : getParam.key(),
                            (o instanceof String || o instanceof Boolean || o instanceof Number) ? o.toString()
                                    : new com.google.gson.Gson().toJson(o));
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped and the loop continues.
                e.printStackTrace();
            }
        }

        String url = "http://www.reader-app.example/mobileapp/" + requestData.getDomain();
        // With no parameters the URL stays bare; GetAdImg yields the base path plus welcome with
        // no question mark.
        if (!params.isEmpty()) {
            url += "?";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    // Values are URL-encoded as UTF-8 but keys are not, and each pair ends with an
                    // ampersand.
                    url += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    // Java always supports UTF-8, so this unencoded fallback is not expected to
                    // run.
                    url += entry.getKey() + "=" + entry.getValue() + "&";
                }
            }
            // Drops the trailing ampersand, so id=5&p=2&c=20& becomes id=5&p=2&c=20, with pair
            // order following HashMap iteration.
            url = url.substring(0, url.length() - 1);
        }

        Logger.debug("RequestFactory", "Get url: " + url);

        // The message is null, so a parse failure shows no toast.
        StringRequest volleyRequest
                = new HeaderGetRequest(Request.Method.GET,
                url,
                new ResponseListener<>(callback, null, type),
                new ErrorListener(callback)
        );

        // The tag lets callers cancel or group queued requests by owner.
        volleyRequest.setTag(tag);
        return volleyRequest;
    }

    private static <D> Request createPost(Object tag, BasePost requestData, ResultCallback<D> listener, Class<D> type) {
        // Same field scan as createGet but keyed by PostParam; the values go into the form body,
        // not the URL.
        Map<String, String> params = new HashMap<>();
        for (Field field : requestData.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object o = field.get(requestData);
                PostParam postParam = field.getAnnotation(PostParam.class);
                if (postParam != null) {
                    params.put(TextUtils.isEmpty(postParam.key()) ? field.getName() : postParam.key(),
                            (o instanceof String || o instanceof Boolean || o instanceof Number) ? o.toString()
                                    : new com.google.gson.Gson().toJson(o));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        String url = "http://www.reader-app.example/mobileapp/" + requestData.getDomain();

        Logger.debug("RequestFactory", "Post url: " + url + ", param: " + params.toString());

        // PostRequest returns this map from getParams, so Volley encodes it as the request body.
        Request<String> volleyRequest = new PostRequest(
                Request.Method.POST, url,
                new ResponseListener<>(listener, null, type),
                new ErrorListener(listener),
                params);
        volleyRequest.setTag(tag);
        return volleyRequest;

    }
}
