/*
 * Each call reads the stored insert id, builds a new interstitial ad for it, attaches a listener
 * that only logs show and close, and starts loading. When loading finishes, the ad is shown on the
 * same activity; a failed load is only logged.
 */
package com.control.matrix.wzone.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * 插全屏：加载 SP 中 "insertId" 的广告位，加载好后在页面上展示。
 */
public class ShowChaQuanPingUtils {
    private static final String TAG = "ShowChaQuanPing";
    private GMInterstitialFullAd mInterstitialFullAd;

    public void ShowChaQuanPing(final Activity activity) {
        String insertId = (String) SPUtils.getSP(activity, "insertId", "");
        mInterstitialFullAd = new GMInterstitialFullAd(activity, insertId);
        mInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                Log.d(TAG, "onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.d(TAG, "onInterstitialFullClosed");
            }
        });
        mInterstitialFullAd.loadAd(new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // Reads the field at load time, so it shows the ad stored by the most recent call
                // on this object.
                mInterstitialFullAd.showAd(activity);
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Log.e(TAG, "load interstitial error : " + adError.code + ", " + adError.message);
            }
        });
    }
}
