/*
 * Builds a Mintegral network request description with fixed app ID, app key and ad unit ID strings
 * for the mediation SDK.
 */
package com.control.matrix.wzone.kai;

import com.bytedance.msdk.adapter.mintegral.MintegralNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class SplashUtils {

    public static GMNetworkRequestInfo getGMNetworkRequestInfo(){
        return new MintegralNetworkRequestInfo(
                "YOUR_MINTEGRAL_APP_ID",
                "YOUR_MINTEGRAL_APP_KEY",
                "YOUR_MINTEGRAL_AD_UNIT_ID"
        );
    }
}
