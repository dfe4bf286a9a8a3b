// Stand-in for the short-video SDK's bridge to the ad SDK: its plug-in manager is there once
// TTAdSdk.init has succeeded, null before.
package com.bytedance.sdk.dp.ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkAdapter {
    private static final AdManagerAdpater MANAGER = new AdManagerAdpater();

    public static AdManagerAdpater getAdManager() {
        return TTAdSdk.isInitSuccess() ? MANAGER : null;
    }
}
