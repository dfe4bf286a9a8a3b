// Stand-in for the short-video SDK's AssertHelper: throws with the message when a check fails.
package com.bytedance.sdk.dp.utils;

public class AssertHelper {
    public static void throwNull(Object o, String msg) {
        throwFalse(o != null, msg);
    }

    public static void throwFalse(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalArgumentException(msg);
        }
    }
}
