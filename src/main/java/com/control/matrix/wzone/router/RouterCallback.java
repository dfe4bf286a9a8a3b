/*
 * Declares hooks that a navigation caller can receive around an activity jump: one before it, one
 * next, and one on failure.
 */
package com.control.matrix.wzone.router;

import android.app.Activity;

public interface RouterCallback {
    /**
     * 跳转之前的回调函数
     */
    void onBefore(Activity activity, Class<?> targetActivity);

    void onNext(Activity activity, Class<?> targetActivity);

    /**
     * 跳转发生异常时候回调
     */
    void onError(Activity activity, Class<?> targetActivity, Throwable e);
}
