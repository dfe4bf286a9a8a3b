package com.control.matrix.wzone;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.control.matrix.wzone.router.Router;
import com.control.matrix.wzone.ui.dashboard.BlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Navigation: launch() through Router; an activity that cannot be started goes to the callback's onError. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void undeclaredTargetStartsNothingAndDoesNotCrash() {
        BlankActivity from = Robolectric.buildActivity(BlankActivity.class).setup().get();
        // An activity the manifest does not declare cannot be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Router.newIntent(from).to(Activity.class).data(new Bundle()).launch();
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
