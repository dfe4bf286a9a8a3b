/*
 * Holds the DP SDK setup and its result in process-wide fields. disableABTest, newUser and
 * aliveSec are read when initDp builds the config, so they must be set before init. When the SDK
 * reports back, the listener stores the result in isDPInited, posts a DPInitEvent on the bus and
 * registers the live listener.
 */
package com.control.matrix.wzone.video

import android.app.Application
import android.util.Log

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.ILiveListener

object MediaInitHelper {

    const val TAG = "MediaInitHelper"
    var disableABTest: Boolean = false
    var newUser: Boolean = false
    var aliveSec: Int = 0
    var isDPInited = false
    var isInit = false
    private val liveListener = ILiveListener { isInitSuccess ->
        Log.d(TAG, "live init result=$isInitSuccess")
    }
    fun init(application: Application) {
        initDp(application)
    }

    fun initDp(application: Application) {
        val builder = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(disableABTest)
            .newUser(newUser)   // 是否新用户
            .aliveSeconds(aliveSec)
            .needInitAppLog(false)
            .interestType(10)
            .initListener { isInitSuccess ->
                isDPInited = isInitSuccess
                Log.e(TAG, "init result=$isInitSuccess")
                // Subscribers learn the outcome by event, since init is asynchronous and
                // isDPInited is false until this listener runs.
                Bus.getInstance().sendEvent(DPInitEvent(isInitSuccess))
                DPSdk.liveService()
                    .registerLiveListener(liveListener)

            }

        DPSdk.init(application, "SDK_Setting_5291446.json", builder.build())
    }
}
