// Stand-in for GroMore's GMNetworkRequestInfo: the fallback ad network of a splash load, by name.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
    public final String network;

    protected GMNetworkRequestInfo(String network) {
        this.network = network;
    }
}
