/*
 * Supplies a RouterCallback whose three hooks are all empty, so a caller can extend it and
 * override only the hooks it needs.
 */
package com.control.matrix.wzone.router;

import android.app.Activity;

public class SimpleRouterCallback implements RouterCallback {

    public SimpleRouterCallback() {

    }

    @Override
    public void onBefore(Activity activity, Class<?> targetActivity) {

    }

    @Override
    public void onNext(Activity activity, Class<?> targetActivity) {

    }

    @Override
    public void onError(Activity activity, Class<?> targetActivity, Throwable e) {

    }
}
