// Stand-in for the short-video SDK's ILiveListener: the live part's init result.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean isInitSuccess);
}
