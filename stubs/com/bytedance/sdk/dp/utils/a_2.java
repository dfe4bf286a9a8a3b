// Stand-in for the short-video SDK's (obfuscated) context holder: keeps the application context.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public class a_2 {
    private static Context sContext;

    public static void a(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
