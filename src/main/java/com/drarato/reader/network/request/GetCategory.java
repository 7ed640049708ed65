/*
 * Category request whose type field is sent as a query parameter; TYPE_NEWS and TYPE_GUIDE are the
 * values defined here.
 */
package com.drarato.reader.network.request;

import com.drarato.reader.network.GetParam;

public class GetCategory extends BaseGet {

    public static final int TYPE_NEWS = 1;
    public static final int TYPE_GUIDE = 2;

    @GetParam
    public int type;

    @Override
    public String getDomain() {
        return "category";
    }
}
