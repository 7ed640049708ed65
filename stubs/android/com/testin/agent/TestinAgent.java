// Stand-in for the Testin crash-reporting SDK: does nothing.
package com.testin.agent;

import android.content.Context;

public class TestinAgent {
    private TestinAgent() {}

    public static void init(Context context) {}
}
