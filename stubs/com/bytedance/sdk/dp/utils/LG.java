// Stand-in for the short-video SDK's logger: debug lines only when DEBUG, errors always.
package com.bytedance.sdk.dp.utils;

import android.util.Log;

public class LG {
    public static boolean DEBUG;

    public static void d(String msg) {
        d("DPSdk", msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
