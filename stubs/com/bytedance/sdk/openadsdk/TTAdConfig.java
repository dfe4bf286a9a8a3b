// Stand-in for the ad SDK's TTAdConfig: the builder takes the app's settings; nothing reads them here.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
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
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
