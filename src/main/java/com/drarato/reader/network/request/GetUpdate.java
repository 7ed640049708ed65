/*
 * Update check request that sends the installed versionCode and a CHANNEL_ID read from the app's
 * manifest meta-data.
 */
package com.drarato.reader.network.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.drarato.reader.network.GetParam;

public class GetUpdate extends BaseGet {

    @GetParam
    int versionCode;

    @GetParam
    int channelId;

    public GetUpdate(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // GET_META_DATA is needed, because without it applicationInfo.metaData is null.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            versionCode = packageInfo.versionCode;
            // getInt yields 0 when the key is absent or not an integer.
            channelId = packageInfo.applicationInfo.metaData.getInt("CHANNEL_ID");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, both fields stay 0 and are sent as 0.
            e.printStackTrace();
        }

    }

    @Override
    public String getDomain() {
        return "update";
    }
}
