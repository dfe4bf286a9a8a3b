package com.control.matrix.wzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.control.matrix.wzone.router.Router;
import com.control.matrix.wzone.router.RouterCallback;
import com.control.matrix.wzone.router.SimpleRouterCallback;
import com.control.matrix.wzone.ui.dashboard.ABJiDingActivity;
import com.control.matrix.wzone.ui.dashboard.BlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 16: launch() through Router. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void remoteOpenedFromCodeShowsItsExtras() {
        BlankActivity from = Robolectric.buildActivity(BlankActivity.class).setup().get();
        ABJiDingActivity.launch(from, "索尼", "电视");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ABJiDingActivity remote = Robolectric.buildActivity(ABJiDingActivity.class, intent).setup().get();
        assertEquals("索尼电视", ((TextView) remote.findViewById(R.id.m_title)).getText().toString());
    }

    @Test
    public void callbackSeesBeforeThenNextOrError() {
        BlankActivity from = Robolectric.buildActivity(BlankActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        Router.setCallback(new RouterCallback() {
            @Override
            public void onBefore(Activity activity, Class<?> target) {
                calls.add("before " + (shadowOf(activity).peekNextStartedActivity() != null));
            }

            @Override
            public void onNext(Activity activity, Class<?> target) {
                calls.add("next " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
            }

            @Override
            public void onError(Activity activity, Class<?> target, Throwable e) {
                calls.add("error " + e.getClass().getSimpleName());
            }
        });
        try {
            BlankActivity.launch(from);
            // An activity the manifest does not declare cannot be started.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            Router.newIntent(from).to(Activity.class).data(new Bundle()).launch();
        } finally {
            Router.setCallback(new SimpleRouterCallback());
        }
        assertNull(shadowOf(from).getNextStartedActivity());
        assertEquals(Arrays.asList("before false", "next .ui.dashboard.BlankActivity",
                "before false", "error ActivityNotFoundException"), calls);
    }
}
