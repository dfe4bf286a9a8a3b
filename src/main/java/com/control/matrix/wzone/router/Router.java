/*
 * Used as a builder: newIntent, then to and data or putString, then launch. launch always calls
 * onBefore and then exactly one of onError or onNext.
 */
package com.control.matrix.wzone.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with a bundle as its extras, telling the callback before, after, or on error.
 */
public class Router {
    private static final RouterCallback callback = new SimpleRouterCallback();

    private final Activity from;
    private Class<?> to;
    private Bundle data = new Bundle();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity activity) {
        return new Router(activity);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    /**
     * Replaces the bundle, so strings added earlier with putString are dropped; call this before
     * putString.
     */
    public Router data(Bundle data) {
        this.data = data;
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public void launch() {
        callback.onBefore(from, to);
        try {
            Intent intent = new Intent(from, to);
            intent.putExtras(data);
            from.startActivity(intent);
        } catch (RuntimeException e) {
            callback.onError(from, to, e);
            return;
        }
        callback.onNext(from, to);
    }
}
