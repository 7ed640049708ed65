/*
 * Describes a GET request whose only setting of its own is the domain top.
 */
package com.drarato.reader.network.request;

public class GetTopArtList extends BaseGet {
    @Override
    public String getDomain() {
        return "top";
    }
}
