/*
 * Parameterless GET request for the welcome path, yielding a bare URL.
 */
package com.drarato.reader.network.request;

public class GetAdImg extends BaseGet {

    @Override
    public String getDomain() {
        return "welcome";
    }
}
