/*
 * Pairs a fetched article page with its category id, name and a timestamp.
 */
package com.drarato.reader.model;

public class Cache {
    public ArtList cache;
    public int catId;
    public String catName;
    public long timestamp;
}
