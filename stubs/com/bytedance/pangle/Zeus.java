// Stand-in for the Zeus plug-in framework: keeps the plug-ins the ad SDK's plug-in manager installed.
package com.bytedance.pangle;

import com.bytedance.pangle.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

public class Zeus {
    private static final Map<String, Plugin> PLUGINS = new HashMap<>();

    public static void installPlugin(String packageName, ClassLoader classLoader) {
        PLUGINS.put(packageName, new Plugin(classLoader));
    }

    public static boolean isPluginInstalled(String packageName) {
        return PLUGINS.containsKey(packageName);
    }

    public static Plugin getPlugin(String packageName) {
        return PLUGINS.get(packageName);
    }
}
