// Stand-in for GroMore's GMMediationAdSdk: no ad networks are contacted; once initialised its
// config counts as loaded.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    private static boolean sConfigLoaded;

    public static void initialize(Context context, GMAdConfig config) {
        sConfigLoaded = true;
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }
}
