// Stand-in for GroMore's GMInterstitialFullAdListener: what the interstitial reports while it shows.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();

    void onInterstitialFullClosed();
}
