package com.drarato.reader.model;

import com.a.a.a.c;

public class Article {
    public int id;
    public String title;
    @c(a = "img")
    public String imgURL;
    @c(a = "url")
    public String contentURL;
    @c(a = "catid")
    public int catId;
    @c(a = "catName")
    public String catName;
    @c(a = "addtime")
    public long timestamp;
    @c(a = "views")
    public int viewCount;
    public String from;

    @Override
    public String toString() {
        return "Article{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", imgURL='" + imgURL + '\'' +
                ", contentURL='" + contentURL + '\'' +
                ", catId=" + catId +
                ", catName='" + catName + '\'' +
                ", timestamp=" + timestamp +
                ", viewCount=" + viewCount +
                ", from='" + from + '\'' +
                '}';
    }
}
