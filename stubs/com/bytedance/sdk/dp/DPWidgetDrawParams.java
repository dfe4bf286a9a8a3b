// Stand-in for the short-video SDK's DPWidgetDrawParams: takes the draw widget's settings; the
// placeholder widget reads none of them.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }
    public DPWidgetDrawParams liveAdCodeId(String v) { return this; }
    public DPWidgetDrawParams liveNativeAdCodeId(String v) { return this; }
    public DPWidgetDrawParams adOffset(int v) { return this; }
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) { return this; }
    public DPWidgetDrawParams listener(IDPDrawListener v) { return this; }
}
