/*
 * Contract for starting the DP SDK and querying its state.
 */
package com.control.matrix.wzone.video

import android.app.Application

interface IMediaService {

    fun init(application: Application)

    fun isDPInited(): Boolean

    fun hasDpSDK(): Boolean
}
