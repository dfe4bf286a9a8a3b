/*
 * Serves a temporary data file whose only entry is another package, so the server has no config
 * for this app. The test checks that the start still stores appSwitch as "1" and stores no
 * screenId. It reuses RemoteConfigTest.startServer and deletes the file after the server has
 * stopped.
 */
package com.control.matrix.wzone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.control.matrix.wzone.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The remote config's failure path: the server's data file lacks this app, so App keeps the ads off. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigUnknownAppTest {
    private static Process server;
    private static File data;

    @BeforeClass
    public static void start() throws Exception {
        data = File.createTempFile("apps", ".json");
        // The only key is com.example.other, so a lookup by this app's package finds nothing.
        Files.write(data.toPath(), "{\"com.example.other\": {\"appSwitch\": \"0\"}}".getBytes(StandardCharsets.UTF_8));
        server = RemoteConfigTest.startServer(data.getPath());
    }

    @AfterClass
    public static void stop() throws InterruptedException {
        server.destroy();
        server.waitFor();
        // Deleted only after waitFor, once the server can no longer be reading it.
        data.delete();
    }

    @Test
    public void unknownAppTurnsTheAppSwitchOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestStart.awaitConfig(app);
        // awaitConfig returns only once appSwitch exists, so this failure path must still write it
        // or the wait throws.
        assertEquals("1", SPUtils.getSP(app, "appSwitch", ""));
        // The default "none" tells an absent key apart from a stored empty string.
        assertEquals("none", SPUtils.getSP(app, "screenId", "none"));
    }
}
