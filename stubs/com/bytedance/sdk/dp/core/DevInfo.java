// Stand-in for the short-video SDK's DevInfo: its debug flag.
package com.bytedance.sdk.dp.core;

public class DevInfo {
    public static boolean sIsDebug;
}
