/*
 * Describes a POST to the comment domain; the id and content fields, marked PostParam, are filled
 * through the two setters.
 */
package com.drarato.reader.network.request;

import com.drarato.reader.network.PostParam;

public class PostComment extends BasePost {
    @PostParam
    int id;
    @PostParam
    String content;

    @Override
    public String getDomain() {
        return "comment";
    }

    public void setId(int id) {this.id = id;}
    public void setContent(String content) {this.content = content;}
}
