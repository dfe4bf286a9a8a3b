// Stand-in for the short-video SDK's IPluginListener: a plug-in registered with the ad SDK's plug-in
// manager, and how it hears of the plug-in's load.
package com.bytedance.sdk.dp.ad;

import android.content.res.Resources;
import android.os.Bundle;

public interface IPluginListener {
    String packageName();

    Bundle config();

    void onPluginListener(int eventType, ClassLoader cl, Resources res, Bundle extras);
}
