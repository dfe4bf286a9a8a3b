// Stand-in for the ad SDK's plug-in manager: nothing is downloaded. register logs the request, installs
// the named plug-in in Zeus with the app's class loader, reports it loaded (1000) on the main thread.
package com.bytedance.sdk.dp.ad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.pangle.Zeus;
import com.bytedance.sdk.dp.utils.a_2;

public class AdManagerAdpater {
    public void register(IPluginListener listener) {
        String name = listener.packageName();
        Log.d("AdManagerAdpater", "register " + name + " " + listener.config());
        ClassLoader cl = getClass().getClassLoader();
        Zeus.installPlugin(name, cl);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onPluginListener(1000, cl, a_2.getContext().getResources(), new Bundle()));
    }
}
