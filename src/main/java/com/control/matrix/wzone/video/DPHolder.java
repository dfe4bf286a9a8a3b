/*
 * A process-wide instance whose one method asks the short-video SDK's factory for a new draw
 * widget on each call.
 */
package com.control.matrix.wzone.video;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * 短视频组件的创建入口。
 */
public class DPHolder {
    private static final DPHolder INSTANCE = new DPHolder();

    public static DPHolder getInstance() {
        return INSTANCE;
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
