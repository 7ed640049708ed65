// Stand-in for the Baidu analytics SDK's (obfuscated) WebView tracking hook: does nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebView;

public class e {
    private e() {}

    public static void a(Context context, WebView webView) {}
}
