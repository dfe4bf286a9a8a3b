/*
 * Starts the ad SDK with one of two SDK variants, chosen at runtime by which classes are present
 * in the build. Both paths read the app id from SharedPreferences, falling back to the string
 * resource, and build the same settings. The caller's callback runs only on the SDK's async
 * success; a failure is logged and the callback is dropped, so anything chained after it never
 * starts.
 */
package com.control.matrix.wzone.video

import android.content.Context
import android.util.Log

import com.bykv.vk.openvk.TTVfConfig
import com.bykv.vk.openvk.TTVfSdk
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.control.matrix.wzone.R
import com.control.matrix.wzone.utils.SPUtils

/*
穿山甲初始化
 */
object AdSDKHelper {

    const val TAG = "AdSDKHelper"

    /**
     * Dispatch is decided fresh on every call by a class lookup, so exactly one SDK variant is
     * initialised per call.
     */
    fun init(context: Context, callback: () -> Unit) {
        if (isOppo()) {
            initOppoAdSdk(context, callback)
        } else {
            initAdSdk(context, callback)
        }
    }

    private fun initAdSdk(context: Context, callback: () -> Unit) {
        // A stored "appId" value takes precedence over R.string.appId; the cast assumes the stored
        // value is a String.
        val appid = SPUtils.getSP(
            context,
            "appId",
            context.resources.getString(R.string.appId)
        ) as String
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(appid)
                .useTextureView(true)
                .appName(context.resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(
                    4,
                    3
                )
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(),
            object : TTAdSdk.InitCallback {
                // Callback is invoked before the log line, so its work starts as soon as the SDK
                // reports readiness.
                override fun success() {
                    callback()
                    Log.e(TAG, "TTAdSdk aysnc init success")
                }

                // No retry and no callback here: the code and message are only logged.
                override fun fail(i: Int, s: String) {
                    Log.e(TAG, "TTAdSdk aysnc init fail, code = $i msg = $s")
                }
            })

    }
    /**
     * Mirrors initAdSdk with the TTVf classes and settings, keeping the same
     * callback-on-success-only rule.
     */
    private fun initOppoAdSdk(context: Context, callback: () -> Unit) {
        val appid = SPUtils.getSP(
            context,
            "appId",
            context.resources.getString(R.string.appId)
        ) as String
        TTVfSdk.init(
            context,
            TTVfConfig.Builder()
                .appId(appid)
                .useTextureView(true)
                .appName(context.resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(
                    4,
                    3
                )
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(),
            object : TTVfSdk.InitCallback {
                override fun success() {
                    callback()
                    Log.e(TAG, "TTAdSdk aysnc init success")
                }

                override fun fail(i: Int, s: String) {
                    Log.e(TAG, "TTAdSdk aysnc init fail, code = $i msg = $s")
                }
            })

    }

    /**
     * Returns true only if the TTVfNative class can be loaded, i.e. that SDK variant is bundled
     * with the app.
     */
    private fun isOppo(): Boolean {
        return try {
            Class.forName("com.bykv.vk.openvk.TTVfNative")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
