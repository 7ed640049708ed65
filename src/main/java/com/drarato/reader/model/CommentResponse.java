/*
 * Holds a content string and an integer status as public fields.
 */
package com.drarato.reader.model;

public class CommentResponse {
    public String content;
    public int status;
}
