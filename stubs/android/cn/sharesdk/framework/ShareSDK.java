// Stand-in for the ShareSDK framework: initialization does nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private ShareSDK() {}

    public static void initSDK(Context context) {}
}
