// Stand-in for the short-video SDK inside the plug-in, which DPSdkPlugin finds by name: no videos
// are fetched; initDp reports success through the config's InitListener.
package com.bytedance.sdk.dp.sdk_init;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPSdk;

public class DPSdkImpl implements IDPSdk {
    private static final DPSdkImpl INSTANCE = new DPSdkImpl();
    private boolean initSuccess;

    public static DPSdkImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void initDp(Context context, String configName, DPSdkConfig config) {
        initSuccess = true;
        if (config.getInitListener() != null) {
            config.getInitListener().onInitComplete(true);
        }
    }

    @Override
    public boolean isInitSuccess() {
        return initSuccess;
    }
}
