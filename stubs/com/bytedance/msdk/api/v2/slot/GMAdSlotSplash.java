// Stand-in for GroMore's splash ad slot: the builder takes the size and forceLoadBottom; the
// stand-in's splash does not read them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setForceLoadBottom(boolean v) { return this; }
        public GMAdSlotSplash build() { return new GMAdSlotSplash(); }
    }
}
