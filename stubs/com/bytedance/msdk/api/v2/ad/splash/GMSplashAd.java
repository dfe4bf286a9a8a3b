// Stand-in for GroMore's splash ad: no ad networks are contacted. A load for an empty unit id fails;
// otherwise it fills, and showAd puts a plain "AD" placeholder in the container and reports it shown
// and, 3 s later, dismissed. Callbacks come on the main thread.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> loadInfos = new ArrayList<>();
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        boolean fill = !TextUtils.isEmpty(adUnitId);
        loadInfos.add(adUnitId + (fill ? " filled" : " empty") + ", fallback " + fallback.network);
        handler.post(() -> {
            if (fill) {
                callback.onSplashAdLoadSuccess();
            } else {
                callback.onSplashAdLoadFail(new AdError(40001, "ad unit id is empty"));
            }
        });
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    public void showAd(ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setBackgroundColor(Color.rgb(255, 193, 7));
        ad.setGravity(Gravity.CENTER);
        ad.setTextSize(48);
        ad.setText("AD");
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handler.post(listener::onAdShow);
        handler.postDelayed(listener::onAdDismiss, 3000);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
