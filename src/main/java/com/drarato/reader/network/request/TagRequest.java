/*
 * Marker interface with no methods; RequestFactory dispatches on its BaseGet or BasePost subtype.
 */
package com.drarato.reader.network.request;

public interface TagRequest {
}
