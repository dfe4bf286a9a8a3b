/*
 * Drives MBTempContainerListener's alert callbacks on a container that holds a real WebView. After
 * each step, report reads the last JavaScript the shadow WebView recorded, splits out the event
 * name and the Base64 payload, prints them with container.paused and asserts all three. With no
 * SDK context the payload is "{}". With a context, showing pauses the container with status 1, and
 * both ways of closing resume it with status 2.
 */
package com.mbridge.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Base64;
import android.webkit.WebView;

import com.mbridge.msdk.foundation.controller.SdkController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Does the Mintegral SDK's part: makes a container with its web view and the feedback-alert
 * listener for it, opens and closes the alert, and prints the container's state and each payload.
 * Run: mvn test -Dtest=FeedbackAlertExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackAlertExample {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MBTempContainer container = new MBTempContainer(app);
    private final MBTempContainerListener listener = new MBTempContainerListener(container);

    @Test
    public void feedbackAlert() {
        // report reads this view's last evaluated script, so it must be set before any callback.
        container.windVaneView = new WebView(app);
        // A null context first covers the branch where the SDK has no context.
        SdkController.getInstance().setContext(null);
        listener.onAlertShown();
        report("shown, no SDK context", true, "{}");

        SdkController.getInstance().setContext(app);
        listener.onAlertShown();
        report("shown", true, "{\"status\":1}");
        listener.onAlertClosed();
        report("closed", false, "{\"status\":2}");
        listener.onAlertShown();
        // The closing text does not show up in the payload, which is the same status 2 as a plain
        // close.
        listener.onAlertClosedWithText("too many ads");
        report("closed with text", false, "{\"status\":2}");
    }

    private void report(String step, boolean paused, String payload) {
        String js = shadowOf(container.windVaneView).getLastEvaluatedJavascript();
        // Splitting on single quotes puts the first quoted text at index 1 and the second at index
        // 3, e.g. x('a','b') splits into x(, a, ",", b and ).
        String event = js.split("'")[1];
        // NO_WRAP matches a payload with no line breaks, and the bytes are read with the platform
        // default charset.
        String decoded = new String(Base64.decode(js.split("'")[3], Base64.NO_WRAP));
        System.out.println(step + ": paused=" + container.paused + " " + event + " " + decoded);
        assertEquals(paused, container.paused);
        assertEquals("onFeedbackAlertStatusNotify", event);
        assertEquals(payload, decoded);
    }
}
