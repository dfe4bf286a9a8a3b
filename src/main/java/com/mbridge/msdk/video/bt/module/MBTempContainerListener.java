package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;
import com.mbridge.msdk.foundation.tools.SdkLogger;
import com.mbridge.msdk.mbjscommon.windvane.WindVaneEventSender;

import org.json.JSONObject;

// Pauses or resumes the container while the feedback alert is open and reports
// the alert status to the web content: 1 when shown, 2 when closed.
final class MBTempContainerListener implements FeedbackAlertListener {
    final MBTempContainer container;

    MBTempContainerListener(MBTempContainer container) {
        this.container = container;
    }

    @Override
    public final void onAlertShown() {
        // Pausing comes first, so the container is already paused when the page receives status 1.
        container.onPause();
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            // Without an SDK context the status is left out and "{}" is sent.
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 1);
            }
            str = jSONObject.toString();
        } catch (Throwable e) {
            SdkLogger.error(MBTempContainer.getLogTag(), e.getMessage(), e);
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded payload has no line breaks. The event fires
        // even if building the JSON failed; the payload is then empty.
        WindVaneEventSender.getInstance().fireEvent(container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(str.getBytes(), 2));
    }

    @Override
    public final void onAlertClosed() {
        container.onResume();
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 2);
            }
            str = jSONObject.toString();
        } catch (Throwable e) {
            SdkLogger.error(MBTempContainer.getLogTag(), e.getMessage(), e);
        }
        WindVaneEventSender.getInstance().fireEvent(container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(str.getBytes(), 2));
    }

    @Override
    public final void onAlertClosedWithText(String str) {
        // Sends the same status 2 payload as onAlertClosed.
        container.onResume();
        String str2 = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 2);
            }
            str2 = jSONObject.toString();
        } catch (Throwable e) {
            SdkLogger.error(MBTempContainer.getLogTag(), e.getMessage(), e);
        }
        WindVaneEventSender.getInstance().fireEvent(container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(str2.getBytes(), 2));
    }
}
