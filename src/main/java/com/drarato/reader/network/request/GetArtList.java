/*
 * Paged article list request that sends id, the page number as p and count as c. Count defaults to
 * 20 and has no setter.
 */
package com.drarato.reader.network.request;

import com.drarato.reader.network.GetParam;

public class GetArtList extends BaseGet {

    @GetParam
    int id;

    @GetParam(key = "p")
    int pageNo;

    @GetParam(key = "c")
    int count = 20;

    @Override
    public String getDomain() {
        return "newslist";
    }

    public void setId(int id) {this.id = id;}

    public void setPageNo(int pageNo) {this.pageNo = pageNo;}
}
