/*
 * Update check result: the up flag plus app_-prefixed JSON keys, which Gson maps to log, size,
 * url, title, a force flag, md5 and version.
 */
package com.drarato.reader.model;

import com.google.gson.annotations.SerializedName;

public class Update {
    public boolean up;

    @SerializedName("app_log")
    public String log;
    @SerializedName("app_size")
    public String size;
    @SerializedName("app_url")
    public String url;
    @SerializedName("app_title")
    public String title;
    @SerializedName("force_up")
    public boolean force;
    @SerializedName("app_md5")
    public String md5;
    @SerializedName("app_version")
    public String version;
}
