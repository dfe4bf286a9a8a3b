/*
 * Starts the app under Robolectric with native graphics and waits for the start config. It then
 * launches the activity named by the package's launcher intent. If a "privacy" dialog fragment is
 * present, it captures that dialog and accepts it. It then runs the main looper in 20 ms steps
 * until the splash starts another activity, capturing the splash once its ad container gets a
 * child. The started activity is built from that intent and captured too. Every capture goes
 * through show, which draws a view into a bitmap and writes a numbered PNG.
 */
package com.control.matrix.wzone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: boots the app from its manifest as Android does, opens the launcher activity found
 * through the package manager, accepts the privacy dialog and follows the splash to the main tabs, printing each
 * screen and saving a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Count of screens saved so far; show increments it before use, so files are numbered from 1
     * in the order they are taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The config preferences are only complete once this returns, so the print below shows
        // what the start request stored.
        TestStart.awaitConfig(app);
        System.out.println("config: " + app.getSharedPreferences("config", 0).getAll());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name and narrowed with asSubclass, which throws
        // ClassCastException if the launcher is not an Activity; setup runs it through create,
        // start and resume.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Assumes the launcher is a FragmentActivity; the tag lookup gives null when no privacy
        // dialog was shown, and then both steps below are skipped.
        DialogFragment privacy = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("privacy");
        if (privacy != null) {
            show("privacy dialog", privacy.getDialog().getWindow().getDecorView());
            // The click comes after the capture, so the saved screen still shows the dialog.
            privacy.getDialog().findViewById(R.id.privacy_agree).performClick();
        }
        show(splash.getLocalClassName(), splash.getWindow().getDecorView());
        ViewGroup container = splash.findViewById(R.id.splash_container);
        boolean adSeen = false;
        Intent next = null;
        // Allows at most 500 × 20 ms = 10 s of main-looper time; if no activity is started by
        // then, next stays null and building the next activity below fails.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // adSeen makes sure only the first time the container has children is captured.
            if (!adSeen && container.getChildCount() > 0) {
                adSeen = true;
                show("splash ad", splash.getWindow().getDecorView());
            }
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity tabs = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Runs work the new activity posted during setup, so the capture shows its first state
        // rather than an empty window.
        shadowOf(Looper.getMainLooper()).idle();
        show(tabs.getLocalClassName(), tabs.getWindow().getDecorView());
    }

    private void show(String name, View view) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Every run of non-word characters becomes one underscore, e.g. the first capture named
        // "privacy dialog" is saved as 1-privacy_dialog.png.
        File file = new File("target/screens", (++shots) + "-" + name.replaceAll("\\W+", "_") + ".png");
        // Creates target/screens on the first capture; later calls find it already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file);
    }
}
