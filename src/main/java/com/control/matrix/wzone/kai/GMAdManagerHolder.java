/*
 * Guards the mediation SDK's one-time start behind a static flag, so later calls return at once
 * and an appId saved afterwards takes effect only in a new process.
 */
package com.control.matrix.wzone.kai;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.control.matrix.wzone.R;
import com.control.matrix.wzone.utils.SPUtils;

/**
 * GroMore 初始化：每个进程一次，appId 取 SP 中 "appId"，没有时用 R.string.appId。
 */
public class GMAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        String appId = (String) SPUtils.getSP(context, "appId", context.getResources().getString(R.string.appId));
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(context.getResources().getString(R.string.app_name))
                .build());
        // Set only after initialize returns, so a call that throws leaves the flag false and the
        // next call retries.
        sInit = true;
    }
}
