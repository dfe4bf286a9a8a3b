/*
 * Loads one full-screen splash ad for a given ad unit and keeps it until destroy. The owning
 * screen supplies its load callback and ad listener once, at construction. loadSplashAd attaches
 * the listener to a fresh ad object, sizes the slot to the screen in pixels and starts the load.
 * Results then arrive through those callbacks, and getSplashAd, printInfo and destroy all act on
 * the ad from the latest load.
 */
package com.control.matrix.wzone.kai;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * 开屏广告：按广告位加载，屏幕大小，Mintegral 兜底。
 */
public class AdSplashManager {
    private static final String TAG = AppConst.TAG_PRE + "AdSplashManager";
    private final Activity mActivity;
    private final boolean mForceLoadBottom;
    private final GMSplashAdLoadCallback mLoadCallback;
    private final GMSplashAdListener mListener;
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback, GMSplashAdListener listener) {
        mActivity = activity;
        mForceLoadBottom = forceLoadBottom;
        mLoadCallback = loadCallback;
        mListener = listener;
    }

    public void loadSplashAd(String adUnitId) {
        // Each call builds a new ad object and replaces the one kept before.
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        mSplashAd.setAdSplashListener(mListener);
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
                .setImageAdSize(dm.widthPixels, dm.heightPixels)
                .setForceLoadBottom(mForceLoadBottom)
                .build();
        mSplashAd.loadAd(slot, SplashUtils.getGMNetworkRequestInfo(), mLoadCallback);
    }

    /**
     * Null before the first load and after destroy.
     */
    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    public void printInfo() {
        if (mSplashAd != null) {
            Log.d(TAG, "ad load infos: " + mSplashAd.getAdLoadInfoList());
        }
    }

    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
            // Clearing the field makes a second destroy or a later printInfo do nothing.
            mSplashAd = null;
        }
    }
}
