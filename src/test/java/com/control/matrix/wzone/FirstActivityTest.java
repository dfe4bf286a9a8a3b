/*
 * Checks FirstActivity's privacy gate in both orders. With the agreement flag already stored, the
 * activity opens TabActivity at once and finishes. Without it, a "privacy" dialog fragment
 * appears: disagree finishes without starting anything, and agree stores the flag and opens
 * TabActivity. Whenever the tabs open, the "isFirst" preference must have been written as false.
 * setUp waits for the start config first, so that its asynchronous write cannot land after the
 * preferences a test sets.
 */
package com.control.matrix.wzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.control.matrix.wzone.ks.SpUtil;
import com.control.matrix.wzone.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy gate in front of the tabs. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestStart.awaitConfig(app);
    }

    /**
     * Takes the next started intent off the shadow's queue; if nothing was started the intent is
     * null and the class-name check throws rather than failing an assertion.
     */
    private static void assertOpensTabs(FirstActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreedBeforeOpensTabsAtOnce() {
        // The flag is kept through SpUtil, while "isFirst" is read through SPUtils; the test
        // depends on both helpers.
        SpUtil.setBoolean(app, FirstActivity.KEY_USER_AGREE_PRIVACY, true);
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertOpensTabs(activity);
        assertTrue(activity.isFinishing());
        // The default passed is true, so reading false proves the activity wrote "isFirst" =
        // false.
        assertEquals(false, SPUtils.getSP(app, "isFirst", true));
    }

    @Test
    public void dialogDisagreeClosesAgreeStoresAndOpensTabs() {
        // No agreement flag has been stored in this test, so the dialog is shown here.
        FirstActivity declined = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(declined, R.id.privacy_disagree);
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertFalse(SpUtil.getBoolean(app, FirstActivity.KEY_USER_AGREE_PRIVACY, false));

        // The declined run stored no flag (checked above), so this second activity shows the
        // dialog again.
        FirstActivity accepted = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(accepted, R.id.privacy_agree);
        assertTrue(SpUtil.getBoolean(app, FirstActivity.KEY_USER_AGREE_PRIVACY, false));
        assertOpensTabs(accepted);
        assertTrue(accepted.isFinishing());
        assertEquals(false, SPUtils.getSP(app, "isFirst", true));
    }

    /** Clicks a button of the shown dialog and checks the dialog is gone afterwards. */
    private static void click(FirstActivity activity, int buttonId) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy");
        // Fails if the dialog exists but is not showing, before any click is made.
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(buttonId).performClick();
        // Lets the dismissal's fragment transaction run, so the tag lookup below sees the fragment
        // removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("privacy"));
    }
}
