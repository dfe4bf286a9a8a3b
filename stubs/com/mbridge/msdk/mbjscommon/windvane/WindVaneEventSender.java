// Stand-in for Mintegral's WindVaneEventSender: hands an event and its payload to a web view's
// content as a JavaScript call.
package com.mbridge.msdk.mbjscommon.windvane;

import android.webkit.WebView;

public class WindVaneEventSender {
    private static final WindVaneEventSender INSTANCE = new WindVaneEventSender();

    public static WindVaneEventSender getInstance() {
        return INSTANCE;
    }

    public void fireEvent(WebView view, String event, String payload) {
        view.evaluateJavascript("javascript:window.WindVane.fireEvent('" + event + "','" + payload + "');", null);
    }
}
