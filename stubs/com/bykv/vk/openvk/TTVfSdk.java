// Stand-in for the ad SDK's TTVfSdk, the one AdSDKHelper uses when com.bykv.vk.openvk.TTVfNative is
// present (no stand-in defines it): no ads are served; init reports success on the main thread.
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTVfSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTVfConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.success());
    }
}
