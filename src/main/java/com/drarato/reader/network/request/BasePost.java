/*
 * POST request base; getDomain supplies the path segment after the base URL.
 */
package com.drarato.reader.network.request;

public abstract class BasePost implements TagRequest {
    public abstract String getDomain();
}
