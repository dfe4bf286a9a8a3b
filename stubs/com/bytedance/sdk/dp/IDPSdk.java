// Stand-in for the short-video SDK's IDPSdk: what DPSdkPlugin and the plug-in's DPSdkImpl implement.
package com.bytedance.sdk.dp;

import android.content.Context;

public interface IDPSdk {
    void initDp(Context context, String configName, DPSdkConfig config);

    boolean isInitSuccess();
}
