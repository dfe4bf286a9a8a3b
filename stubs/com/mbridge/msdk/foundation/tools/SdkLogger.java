// Stand-in for Mintegral's SdkLogger: errors go to the Android log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class SdkLogger {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
