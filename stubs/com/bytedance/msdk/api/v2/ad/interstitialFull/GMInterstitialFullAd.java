// Stand-in for GroMore's full-screen interstitial: no ad networks are contacted. An empty unit id fails
// to load; else showAd opens a full-screen "AD" placeholder, reports it shown, and closed 3 s later.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onInterstitialFullLoadFail(new AdError(40001, "ad unit id is empty"));
            } else {
                callback.onInterstitialFullAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        TextView ad = new TextView(activity);
        ad.setBackgroundColor(Color.rgb(255, 193, 7));
        ad.setGravity(Gravity.CENTER);
        ad.setTextSize(48);
        ad.setText("AD");
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onInterstitialFullClosed());
        dialog.show();
        handler.post(listener::onInterstitialFullShow);
        // Unlike a real interstitial, which waits for the user to close it, this placeholder
        // dismisses itself.
        handler.postDelayed(dialog::dismiss, 3000);
    }
}
