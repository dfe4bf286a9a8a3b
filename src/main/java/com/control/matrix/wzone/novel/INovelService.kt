/*
 * Contract for a novel-reading service: SDK setup, with an optional completion callback, plus
 * access to its fragment and activity.
 */
package com.control.matrix.wzone.novel

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment

interface INovelService {
    fun init(application: Application)
    fun init(application: Application, callback: () -> Unit)
    fun getNovelFragment(): Fragment?
    fun openNovelActivity(context: Context)
}
