// Stand-in for the ad SDK's TTAdSdk: no ads are served. init reports success on the main thread;
// from then on the plug-in manager the short-video SDK asks for (AdSdkAdapter.getAdManager()) is there.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static boolean sInitSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sInitSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }
}
