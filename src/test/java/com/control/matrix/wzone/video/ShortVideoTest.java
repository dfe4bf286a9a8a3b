/*
 * Tests how MediaServiceImpl and MediaInitHelper start the short-video SDK. freshProcess uses
 * reflection and the static setters to reset DPSdkPlugin's state, its DPSdk instance and the
 * DP-inited flag. The first test resets before awaitConfig, to observe the app start's own init.
 * The others reset afterwards, so that only their own init calls, plugin-listener events or
 * network callbacks count. Results are read from isDPInited, from TabActivity fragments whose view
 * is a "Video feed" TextView, and from the number of log lines under the tag "AdManagerAdpater".
 */
package com.control.matrix.wzone.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.plugin.DPSdkPlugin;
import com.control.matrix.wzone.TabActivity;
import com.control.matrix.wzone.TestStart;
import com.control.matrix.wzone.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Field;

/** The ad SDK's start, the short-video SDK's start through DPSdkPlugin, the video tab. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaServiceImpl media = MediaServiceImpl.Companion.getInstance();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Statics outlive a test under Robolectric: put the plug-in loader back as a fresh process has it. */
    private static void freshProcess() throws Exception {
        // mState is not public, so it is reached by reflection and set back to PluginState.INIT.
        Field state = DPSdkPlugin.class.getDeclaredField("mState");
        state.setAccessible(true);
        state.set(DPSdkPlugin.INSTANCE, DPSdkPlugin.PluginState.INIT);
        DPSdkPlugin.mDPSdk = null;
        MediaInitHelper.INSTANCE.setDPInited(false);
    }

    private static int registrations() {
        // Each log line under this tag counts as one registration; the tag is matched exactly as
        // written.
        return ShadowLog.getLogsForTag("AdManagerAdpater").size();
    }

    private static boolean hasVideoFeed(TabActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // The video tab is recognised only by a fragment whose root view is a TextView reading
            // "Video feed".
            if (f.getView() instanceof TextView && "Video feed".equals(((TextView) f.getView()).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appStartInitsAdSdkThenShortVideoAndRepeatInitAnswersAtOnce() throws Exception {
        freshProcess();
        TestStart.awaitConfig(app);
        // This flag was set by the app start's own init, which awaitConfig waited for.
        assertTrue(media.isDPInited());

        // Only the flag is cleared; the plugin stays loaded, and init sets the flag again without
        // any idle.
        MediaInitHelper.INSTANCE.setDPInited(false);
        media.init(app);
        assertTrue(media.isDPInited());
    }

    @Test
    public void initTwiceWithTheSameConfigAnswersEachCall() throws Exception {
        TestStart.awaitConfig(app);
        freshProcess();
        int[] answers = {0};
        // The listener counts every answer, whether it reports success or failure.
        DPSdkConfig config = new DPSdkConfig.Builder().initListener(success -> answers[0]++).build();
        for (int i = 0; i < 2; i++) {
            DPSdk.init(app, "SDK_Setting_5291446.json", config);
            idle();
        }
        // Each of the two calls with the same config must get its own answer.
        assertEquals(2, answers[0]);
    }

    @Test
    public void pluginLoadFailureReportsFalseKeepsVideoTabOutAndInitLoadsAgain() throws Exception {
        TestStart.awaitConfig(app);
        freshProcess();
        // Simulates the plugin loader reporting a load failure, with no extra arguments.
        DPSdkPlugin.INSTANCE.onPluginListener(DPSdkPlugin.STATUS_PLUGIN_LOAD_FAILED, null, null, null);
        idle();
        assertFalse(media.isDPInited());

        // "0" lets the video tab in (see the last test), so it is missing here only because the
        // SDK failed to start.
        SPUtils.setSP(app, "videoSwitch", "0");
        ActivityController<TabActivity> c = Robolectric.buildActivity(TabActivity.class).setup();
        idle();
        assertFalse(hasVideoFeed(c.get()));
        c.destroy();

        // After the failure, init loads the plugin again and the flag turns true.
        media.init(app);
        idle();
        assertTrue(media.isDPInited());
    }

    @Test
    public void offlineStartFetchesAgainOnceTheNetworkIsBack() throws Exception {
        TestStart.awaitConfig(app);
        freshProcess();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A null active network means the device counts as offline while init runs.
        shadowOf(cm).setActiveNetworkInfo(null);
        media.init(app);
        idle();
        assertTrue(media.isDPInited());

        // Each registered network callback gets onAvailable twice, but only one new registration
        // may follow.
        int before = registrations();
        for (int i = 0; i < 2; i++) {
            for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
                cb.onAvailable(ShadowNetwork.newInstance(1));
            }
        }
        assertEquals(before + 1, registrations());
    }

    @Test
    public void videoTabIsBuiltThroughDPHolderAfterTheInitEvent() throws Exception {
        TestStart.awaitConfig(app);
        freshProcess();
        SPUtils.setSP(app, "videoSwitch", "0");
        ActivityController<TabActivity> c = Robolectric.buildActivity(TabActivity.class).setup();
        idle();
        assertFalse(hasVideoFeed(c.get()));

        // The tab activity was built before init, so the feed must appear from the init event
        // without rebuilding the activity.
        media.init(app);
        idle();
        assertTrue(hasVideoFeed(c.get()));
        c.destroy();
    }
}
