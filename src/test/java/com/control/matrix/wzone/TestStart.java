package com.control.matrix.wzone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

/** Waits for the app start's config request (App.init) to store its result, so tests can set SP after it. */
public final class TestStart {
    public static void awaitConfig(Context context) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (context.getSharedPreferences("config", Context.MODE_PRIVATE).contains("appSwitch")) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the start config never arrived");
    }
}
