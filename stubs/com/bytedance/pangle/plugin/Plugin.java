// Stand-in for a Zeus plug-in: its class loader and version.
package com.bytedance.pangle.plugin;

public class Plugin {
    public final ClassLoader mClassLoader;

    public Plugin(ClassLoader classLoader) {
        mClassLoader = classLoader;
    }

    public int getVersion() {
        return 3500;
    }
}
