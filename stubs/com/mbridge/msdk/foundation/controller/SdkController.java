// Stand-in for Mintegral's SdkController: holds the context the SDK is given (null until then).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class SdkController {
    private static final SdkController INSTANCE = new SdkController();
    private Context context;

    public static SdkController getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
