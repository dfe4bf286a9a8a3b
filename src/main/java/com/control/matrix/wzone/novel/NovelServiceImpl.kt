/*
 * Starts the novel SDK and exposes its fragment through a single shared instance. Both init
 * overloads build the same NovelConfig, attach it with a PangolinDocker and register
 * NovelImageLoader. The completion listener records the reported result in the companion flag
 * isInit, which is shared by every instance. Call one of the init methods before getNovelFragment;
 * init order matches how the SDK attaches.
 */
package com.control.matrix.wzone.novel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment

import com.bytedance.novel.pangolin.NovelConfig
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.novel.pangolin.PangolinDocker

class NovelServiceImpl : INovelService {
    /**
     * The callback runs from the SDK's init listener after isInit is updated, whether the reported
     * result is true or false.
     */
    override fun init(application: Application, callback: () -> Unit) {
        val startTime = System.currentTimeMillis()
        val novelConfig = NovelConfig.Builder()
            .appName("万智遥控器")
            .appVersionName("1.0")
            .appVersionCode(100)
            .channel("local_test")
            .initInnerApplog(true)
            .initInnerOpenAdSdk(false)
            .jsonFileName("SDK_Setting_5291446.json")
            .normalFontSize("n")
            .readerFontSize(1)
            .initListener {
                isInit = it
                Log.i("NovelServiceImpl","init time: ${System.currentTimeMillis() - startTime}")
                callback()
            }
            .build()

        // The image loader is registered after attach, so the SDK is already bound to the
        // application when the loader is handed to it.
        NovelSDK.attach(PangolinDocker(novelConfig), application)
        NovelSDK.registerNovelImageLoader(NovelImageLoader())
    }

    /**
     * Same setup as the callback overload; only logs the init time and sets the flag.
     */
    override fun init(application: Application) {
        val startTime = System.currentTimeMillis()
        val novelConfig = NovelConfig.Builder()
            .appName("万智遥控器")
            .appVersionName("1.0")
            .appVersionCode(100)
            .channel("local_test")
            .initInnerApplog(true)
            .initInnerOpenAdSdk(false)
            .jsonFileName("SDK_Setting_5291446.json")
            .normalFontSize("n")
            .readerFontSize(1)
            .initListener {
                isInit = it
                Log.i("NovelServiceImpl","init time: ${System.currentTimeMillis() - startTime}")
            }
            .build()

        NovelSDK.attach(PangolinDocker(novelConfig), application)
        NovelSDK.registerNovelImageLoader(NovelImageLoader())
    }

    override fun getNovelFragment(): Fragment? {
        return NovelSDK.getNovelFragment()
    }

    override fun openNovelActivity(context: Context) {
    }

    /**
     * Companion state is process-wide, so isInit reflects the last init listener call made by any
     * instance.
     */
    companion object {
        val instance = NovelServiceImpl()
        var isInit = false
    }
}
