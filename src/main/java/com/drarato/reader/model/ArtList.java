/*
 * Holds one page of articles plus slide articles; Gson reads the JSON key pagenum into pageNum.
 */
package com.drarato.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtList {
    @SerializedName("pagenum")
    public int pageNum;
    public int currentPage;
    public int pageCount;
    public List<Article> data;
    public List<Article> slide;
}
