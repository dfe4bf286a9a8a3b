// Stand-in for the short-video SDK's plug-in helper: reads app_id and site_id from the settings file
// in assets, and names the plug-in and the manifest meta-data key DPSdkPlugin.config() reads.
package com.bytedance.sdk.dp.plugin;

import android.content.Context;

import com.bytedance.sdk.dp.utils.LG;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class DPSdkPluginHelper {
    public static String sInitAppId;
    public static String sInitSiteId;

    public static void initId(Context context, String configName) {
        try (InputStream in = context.getAssets().open(configName)) {
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            sInitAppId = json.optString("app_id");
            sInitSiteId = json.optString("site_id");
        } catch (Exception e) {
            LG.e("DPSdkPluginHelper", "read " + configName + " failed: " + e);
        }
    }

    public static void initPluginInfo(Context context) {
        LG.d("plugin " + getPackageName());
    }

    public static String getPackageName() {
        return "com.bytedance.sdk.dp.plugin";
    }

    public static String getMetaDataName() {
        return "DPSDK_META";
    }
}
