package com.control.matrix.wzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.control.matrix.wzone.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The remote config at start: App.init against the platform server's replacement (stubs/platform-server). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Shared by the class-level start and stop.
     */
    private static Process server;

    /** Starts the replacement on 18090 (platform.baseUrl in the build) and waits for its line. */
    static Process startServer(String dataFile) throws Exception {
        // The script and data paths are relative, so the tests must run from the project root;
        // stderr is inherited, so server errors appear in the test output.
        Process p = new ProcessBuilder("python3", "stubs/platform-server/server.py", "18090", dataFile)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its first line; any text counts, and null means its
        // output closed before a line was printed.
        String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        assertNotNull("platform server did not start", line);
        return p;
    }

    @BeforeClass
    public static void start() throws Exception {
        server = startServer("stubs/platform-server/apps.json");
    }

    @AfterClass
    public static void stop() throws InterruptedException {
        // waitFor makes sure the process has exited, and so freed its port, before another class
        // starts a server.
        server.destroy();
        server.waitFor();
    }

    @Test
    public void startStoresTheSevenValuesAndStartsGroMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestStart.awaitConfig(app);
        // These values come from apps.json; note that appSwitch is "0" here, while the unknown-app
        // test expects "1".
        String[][] expected = {{"appSwitch", "0"}, {"screenId", "887000001"}, {"encourageId", "945000002"},
                {"insertId", "946000003"}, {"appId", "5291446"}, {"videoSwitch", "0"}, {"bookSwitch", "0"}};
        for (String[] kv : expected) {
            // The key is the assertion message; a missing key reads as "" and fails against its
            // expected value.
            assertEquals(kv[0], kv[1], SPUtils.getSP(app, kv[0], ""));
        }
        assertTrue(GMMediationAdSdk.configLoadSuccess());
    }
}
