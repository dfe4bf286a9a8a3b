// Stand-in for Mintegral's video container MBTempContainer (an ad SDK, not rebuilt): a plain
// container view that keeps whether it is paused and holds the web view its content runs in.
package com.mbridge.msdk.video.bt.module;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MBTempContainer extends FrameLayout {
    public WebView windVaneView;
    boolean paused;

    public MBTempContainer(Context context) {
        super(context);
    }

    public static String getLogTag() {
        return "MBTempContainer";
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
