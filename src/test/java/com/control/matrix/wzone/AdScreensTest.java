/*
 * Drives SplashActivity and TabActivity under Robolectric. Each test sets preferences before a
 * screen starts, then advances the main looper clock to check what the screen shows, starts or
 * finishes at given times. Two private fields are reached by reflection, so renaming
 * mAdSplashManager in SplashActivity or mLoadCallback in AdSplashManager breaks a test.
 */
package com.control.matrix.wzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.control.matrix.wzone.kai.AdSplashManager;
import com.control.matrix.wzone.kai.GMAdManagerHolder;
import com.control.matrix.wzone.kai.SplashActivity;
import com.control.matrix.wzone.ks.SpUtil;
import com.control.matrix.wzone.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The launch screen's consent and splash ad, and the tabs' interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every main-thread task that falls due within the given span of fake time.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private SplashActivity splash(String appSwitch, String screenId) throws Exception {
        TestStart.awaitConfig(app);
        // Records consent so the splash goes straight to its ad flow; the consent test below
        // leaves this out and gets the dialog.
        SpUtil.setBoolean(app, SplashActivity.KEY_USER_AGREE_PRIVACY, true);
        SPUtils.setSP(app, "appSwitch", appSwitch);
        SPUtils.setSP(app, "screenId", screenId);
        GMAdManagerHolder.init(app);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertOpensTabs(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each check consumes that start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashAdIsRequestedOnceShownThenTabsOpen() throws Exception {
        SplashActivity a = splash("0", "887000001");
        ViewGroup container = a.findViewById(R.id.splash_container);
        // By 2500 ms the container must hold one view, a TextView reading "AD", with nothing
        // started yet; the tabs open by 4000 ms.
        idleFor(2500);
        assertEquals(1, container.getChildCount());
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        idleFor(1500);
        assertOpensTabs(a);
    }

    @Test
    public void loadTimeoutAfterTheRequestOpensTabs() throws Exception {
        SplashActivity a = splash("1", "887000001");
        SPUtils.setSP(app, "config_b", true);
        // Reflection reaches the private load callback so the test can fire onAdLoadTimeout
        // directly; the tabs must open within 3000 ms after it.
        Field manager = SplashActivity.class.getDeclaredField("mAdSplashManager");
        Field callback = AdSplashManager.class.getDeclaredField("mLoadCallback");
        manager.setAccessible(true);
        callback.setAccessible(true);
        ((GMSplashAdLoadCallback) callback.get(manager.get(a))).onAdLoadTimeout();
        idleFor(3000);
        assertOpensTabs(a);
    }

    @Test
    public void emptyScreenIdFailsToTabs() throws Exception {
        // With appSwitch "0" and an empty screen id, the tabs must open within 500 ms.
        SplashActivity a = splash("0", "");
        idleFor(500);
        assertOpensTabs(a);
    }

    @Test
    public void adsOffOpensTabsWhenTheBarIsFull() throws Exception {
        SplashActivity a = splash("1", "887000001");
        // With appSwitch "1", nothing starts by 1900 ms, the tabs open by 2100 ms, and no ad view
        // is ever added.
        idleFor(1900);
        assertNull(shadowOf(a).getNextStartedActivity());
        idleFor(200);
        assertOpensTabs(a);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void firstStartAsksConsentAndDisagreeCloses() throws Exception {
        TestStart.awaitConfig(app);
        // No consent flag is set here, so the dialog tagged "privacy" is expected at start, and
        // after Disagree the screen must finish without starting another.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("privacy");
        dialog.getDialog().findViewById(R.id.privacy_disagree).performClick();
        idleFor(3000);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void resultCode11ShowsInterstitialOnlyWhenAdsAreOn() throws Exception {
        TestStart.awaitConfig(app);
        SPUtils.setSP(app, "insertId", "946000002");
        SPUtils.setSP(app, "appSwitch", "1");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The switch changes between two results on the same TabActivity, so the test passes only
        // if the switch is read when result code 11 arrives, not when the screen starts.
        tabs.onActivityResult(11, Activity.RESULT_OK, null);
        idleFor(100);
        assertNull(ShadowDialog.getLatestDialog());

        SPUtils.setSP(app, "appSwitch", "0");
        tabs.onActivityResult(11, Activity.RESULT_OK, null);
        idleFor(100);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The ad dialog must be showing 100 ms after the result and closed 3000 ms later.
        idleFor(3000);
        assertFalse(ad.isShowing());
    }
}
