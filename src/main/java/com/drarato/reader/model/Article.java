/*
 * Article record read from JSON by Gson. Annotations map short keys such as img, url, catid,
 * addtime and views onto clearer field names, and toString lists every field for logging.
 */
package com.drarato.reader.model;

import com.google.gson.annotations.SerializedName;

public class Article {
    public int id;
    public String title;
    @SerializedName("img")
    public String imgURL;
    @SerializedName("url")
    public String contentURL;
    @SerializedName("catid")
    public int catId;
    /**
     * The serialized name equals the field name, so this annotation keeps the key as catName.
     */
    @SerializedName("catName")
    public String catName;
    /**
     * Copied as-is from addtime; no unit or conversion is applied here.
     */
    @SerializedName("addtime")
    public long timestamp;
    @SerializedName("views")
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
