// Stand-in for the Pangolin novel SDK's PangolinDocker: it carries the config to NovelSDK.attach.
package com.bytedance.novel.pangolin;

public class PangolinDocker {
    final NovelConfig config;

    public PangolinDocker(NovelConfig config) {
        this.config = config;
    }
}
