/*
 * Plain data holder with two public string fields, url and img.
 */
package com.drarato.reader.model;

public class AdImage {
    public String url;
    public String img;
}
