// Stand-in for the Pangolin novel SDK's NovelConfig: only the Builder calls the app makes; the
// settings that change nothing here are not kept.
package com.bytedance.novel.pangolin;

public class NovelConfig {
    public interface InitListener {
        void onInitResult(boolean success);
    }

    final InitListener initListener;

    NovelConfig(InitListener initListener) {
        this.initListener = initListener;
    }

    public static class Builder {
        private InitListener initListener;

        public Builder appName(String v) { return this; }
        public Builder appVersionName(String v) { return this; }
        public Builder appVersionCode(int v) { return this; }
        public Builder channel(String v) { return this; }
        public Builder initInnerApplog(boolean v) { return this; }
        public Builder initInnerOpenAdSdk(boolean v) { return this; }
        public Builder jsonFileName(String v) { return this; }
        public Builder normalFontSize(String v) { return this; }
        public Builder readerFontSize(int v) { return this; }
        public Builder initListener(InitListener v) { initListener = v; return this; }

        public NovelConfig build() {
            return new NovelConfig(initListener);
        }
    }
}
