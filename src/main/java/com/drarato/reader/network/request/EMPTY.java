/*
 * Declares no fields or methods, so it carries no data.
 */
package com.drarato.reader.network.request;

public class EMPTY {
}
