/*
 * Declares an empty public interface that CacheManager implements.
 */
package com.drarato.reader.database;

public interface CacheStore {
}
