/*
 * Application subclass that sets up the app's SDKs once per process start. It first runs
 * App().init, then starts the ad SDK through AdSDKHelper. Only when that SDK reports success does
 * its callback run, and the callback starts the DP media SDK through MediaServiceImpl only if this
 * process is the main one. So media setup always waits for the ad SDK, and other processes of the
 * app get the ad SDK alone.
 */
package com.control.matrix.wzone

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log

import com.control.matrix.wzone.video.AdSDKHelper
import com.control.matrix.wzone.video.MediaServiceImpl

class MyApp : Application(){

    private lateinit var mContext: Context
    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        App().init(mContext)
         // The package name is also the default name of the main process, so a match marks the
         // main process; this is computed before the async ad init so the callback only reads a
         // captured boolean.
         val isMainProcess = applicationContext.packageName == getCurrentProcessName()
        // The lambda runs only from the ad SDK's success callback, so a failed ad init leaves the
        // DP SDK uninitialised.
        initADSDK {
            Log.e("InitChecker","app-initADSDK初始化")
            if (isMainProcess)
            {
                Log.e("InitChecker","視頻SDK初始化")
                initDP()
            }
        }

    }



    /*
初始化穿山甲sdk
 */
    private fun initADSDK(callback: () -> Unit)
    {
        AdSDKHelper.init(this, callback )
    }

    /*
    初始化 DP sdk
     */
   fun initDP(){

       Log.e("InitChecker","初始化流媒体")
       MediaServiceImpl.instance
           .init(this)
   }


    /*
    获取当前进程名
     */
    private fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        var processName = ""
        val manager = applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans every running process of this app and keeps the one whose pid matches ours; with
        // no match the result stays empty and the caller treats the process as not main.
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

}
