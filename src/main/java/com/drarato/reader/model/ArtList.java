package com.drarato.reader.model;

import com.a.a.a.c;

import java.util.List;

public class ArtList {
    @c(a = "pagenum")
    public int pageNum;
    public int currentPage;
    public int pageCount;
    public List<Article> data;
    public List<Article> slide;
}
