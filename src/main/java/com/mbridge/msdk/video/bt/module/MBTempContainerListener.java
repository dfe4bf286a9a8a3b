/*
 * Bridges feedback-alert callbacks to the owning container. Each callback first pauses or resumes
 * that container, then builds a small JSON object and fires one shared event name at the
 * container's windVaneView with the JSON Base64-encoded. The only shared state is the container
 * reference.
 */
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
    /**
     * Set once in the constructor; all three callbacks use its pause/resume methods and its
     * windVaneView.
     */
    final MBTempContainer container;

    MBTempContainerListener(MBTempContainer container) {
        this.container = container;
    }

    @Override
    public final void onAlertShown() {
        // Pausing comes before the payload is built, so the container halts even if building or
        // sending the event fails.
        container.onPause();
        String payload = "";
        try {
            JSONObject json = new JSONObject();
            // With no SDK context, the status key is skipped and the payload is the empty object
            // "{}".
            if (SdkController.getInstance().getContext() != null) {
                json.put("status", 1);
            }
            payload = json.toString();
        } catch (Throwable e) {
            // Errors are logged under the container's tag and not rethrown, so the event below
            // still fires.
            SdkLogger.error(MBTempContainer.getLogTag(), e.getMessage(), e);
        }
        // The encoded payload has no line breaks. The event fires even if building the JSON failed;
        // the payload is then empty.
        WindVaneEventSender.getInstance().fireEvent(container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP));
    }

    @Override
    public final void onAlertClosed() {
        container.onResume();
        String payload = "";
        try {
            JSONObject json = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                json.put("status", 2);
            }
            payload = json.toString();
        } catch (Throwable e) {
            SdkLogger.error(MBTempContainer.getLogTag(), e.getMessage(), e);
        }
        WindVaneEventSender.getInstance().fireEvent(container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP));
    }

    @Override
    public final void onAlertClosedWithText(String text) {
        // The closing text is ignored; this behaves exactly like onAlertClosed, resuming and
        // reporting status 2.
        container.onResume();
        String payload = "";
        try {
            JSONObject json = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                json.put("status", 2);
            }
            payload = json.toString();
        } catch (Throwable e) {
            SdkLogger.error(MBTempContainer.getLogTag(), e.getMessage(), e);
        }
        // All callbacks use the same event name, so the web side can tell them apart only by the
        // status value.
        WindVaneEventSender.getInstance().fireEvent(container.windVaneView, "onFeedbackAlertStatusNotify", Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP));
    }
}
