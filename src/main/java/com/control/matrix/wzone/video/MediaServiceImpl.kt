/*
 * Thin IMediaService adapter over MediaInitHelper, so callers use one shared instance while the
 * state lives in that object.
 */
package com.control.matrix.wzone.video

import android.app.Application

class MediaServiceImpl : IMediaService {
    /**
     * Fixed to true, since the DP SDK is compiled into this build.
     */
    override fun hasDpSDK(): Boolean {
        return true
    }

    override fun init(application: Application) {
        return MediaInitHelper.init(application)
    }

    override fun isDPInited(): Boolean {
        return MediaInitHelper.isDPInited
    }

    companion object {
        val instance = MediaServiceImpl()
    }
}
