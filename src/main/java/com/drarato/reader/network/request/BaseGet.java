/*
 * GET request base; getDomain supplies the path segment after the base URL.
 */
package com.drarato.reader.network.request;

public abstract class BaseGet implements TagRequest {
    public abstract String getDomain();
}
