/*
 * Boolean shortcuts over SPUtils; the Boolean default makes the read go through getBoolean, so the
 * cast holds.
 */
package com.control.matrix.wzone.ks;

import android.content.Context;

import com.control.matrix.wzone.utils.SPUtils;

public class SpUtil {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return (Boolean) SPUtils.getSP(context, key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SPUtils.setSP(context, key, value);
    }
}
