// Stand-in for GroMore's Mintegral adapter request info: names Mintegral as the fallback network.
package com.bytedance.msdk.adapter.mintegral;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class MintegralNetworkRequestInfo extends GMNetworkRequestInfo {
    public MintegralNetworkRequestInfo(String appId, String appKey, String adUnitId) {
        super("mintegral");
    }
}
