// Stand-in for Mintegral's FeedbackAlertListener: the SDK calls it as its feedback alert opens and closes.
package com.mbridge.msdk.foundation.feedback;

public interface FeedbackAlertListener {
    void onAlertShown();

    void onAlertClosed();

    void onAlertClosedWithText(String text);
}
