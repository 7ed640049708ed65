/*
 * Search request that sends keyWord as keyword and pageNo as p; a null keyword goes out as the
 * text null.
 */
package com.drarato.reader.network.request;

import com.drarato.reader.network.GetParam;

public class SearchArticle extends BaseGet {

    @GetParam(key = "keyword")
    public String keyWord;

    @GetParam(key = "p")
    public int pageNo;

    @Override
    public String getDomain() {
        return "search";
    }
}
