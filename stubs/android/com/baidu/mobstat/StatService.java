// Stand-in for the Baidu analytics SDK (Baidu Mobstat): does nothing.
package com.baidu.mobstat;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class StatService {
    private StatService() {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onResume(Fragment fragment) {}

    public static void onPause(Fragment fragment) {}
}
