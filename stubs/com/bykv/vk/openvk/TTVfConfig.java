// Stand-in for the ad SDK's TTVfConfig: the settings AdSDKHelper hands to TTVfSdk.init (see TTVfSdk).
package com.bykv.vk.openvk;

public class TTVfConfig {
    /**
     * Each setter drops its value; the SDK's builder keeps them for init.
     */
    public static class Builder {
        public Builder appId(String v) { return this; }
        public Builder useTextureView(boolean v) { return this; }
        public Builder appName(String v) { return this; }
        public Builder titleBarTheme(int v) { return this; }
        public Builder allowShowNotify(boolean v) { return this; }
        public Builder debug(boolean v) { return this; }
        public Builder directDownloadNetworkType(int... v) { return this; }
        public Builder supportMultiProcess(boolean v) { return this; }
        public Builder needClearTaskReset(String... v) { return this; }
        public TTVfConfig build() { return new TTVfConfig(); }
    }
}
