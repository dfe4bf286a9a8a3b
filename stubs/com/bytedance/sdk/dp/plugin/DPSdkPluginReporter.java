// Stand-in for the short-video SDK's plug-in event reporter: nothing is sent; the events are logged.
package com.bytedance.sdk.dp.plugin;

import com.bytedance.sdk.dp.utils.LG;

public class DPSdkPluginReporter {
    private static final DPSdkPluginReporter INSTANCE = new DPSdkPluginReporter();

    public static DPSdkPluginReporter getInstance() {
        return INSTANCE;
    }

    public void logEventRegisterStart(boolean installed, String sdkVersion) {
        LG.d("register start " + installed + " " + sdkVersion);
    }

    public void logEventRegisterFinish(boolean installed, String sdkVersion, int success, int code, String version, long ms) {
        LG.d("register finish " + success + " code " + code + " " + version + " " + ms + "ms");
    }
}
