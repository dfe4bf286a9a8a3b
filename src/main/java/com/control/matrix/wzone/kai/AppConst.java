/*
 * Log tag constants; SplashActivity prefixes its own tag with TAG_PRE.
 */
package com.control.matrix.wzone.kai;

public class AppConst {
    public static final String TAG_PRE = "=====";
    public static final String TAG = "TTMediationSDK";
}
