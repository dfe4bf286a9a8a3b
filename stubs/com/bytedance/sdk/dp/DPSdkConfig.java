// Stand-in for the short-video SDK's DPSdkConfig: keeps the debug flag and the init listener; the
// other builder settings are taken and not read here.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private boolean debug;
    private InitListener initListener;

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public boolean isDebug() { return debug; }
    public InitListener getInitListener() { return initListener; }
    public void setInitListener(InitListener listener) { initListener = listener; }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean v) { config.debug = v; return this; }
        public Builder disableABTest(boolean v) { return this; }
        public Builder newUser(boolean v) { return this; }
        public Builder aliveSeconds(int v) { return this; }
        public Builder needInitAppLog(boolean v) { return this; }
        public Builder interestType(int v) { return this; }
        public Builder initListener(InitListener v) { config.initListener = v; return this; }
        public DPSdkConfig build() { return config; }
    }
}
