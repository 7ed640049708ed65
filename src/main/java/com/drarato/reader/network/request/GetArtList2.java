package com.drarato.reader.network.request;

public class GetArtList2 extends BaseGet {
    @Override
    public String getDomain() {
        return "top";
    }
}
