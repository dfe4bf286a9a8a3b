// Stand-in for the ad SDK's TTVfSdk: only so that AdSDKHelper compiles; that path needs
// com.bykv.vk.openvk.TTVfNative, which no stand-in defines.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTVfConfig config, InitCallback callback) {
        throw new UnsupportedOperationException("TTVfSdk is not part of this build");
    }
}
