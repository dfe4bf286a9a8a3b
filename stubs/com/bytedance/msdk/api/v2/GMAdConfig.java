// Stand-in for GroMore's GMAdConfig: the builder takes the app id and name; nothing reads them here.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        public Builder setAppId(String v) { return this; }
        public Builder setAppName(String v) { return this; }
        public GMAdConfig build() { return new GMAdConfig(); }
    }
}
