/*
 * A key must be read with a default of the same type it was written with, because
 * SharedPreferences throws ClassCastException on a mismatched getter.
 */
package com.control.matrix.wzone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Everything lives in the preferences file "config"; the value's (or default's) type, String or Boolean, picks the accessor.
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSP(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        // Runs even when nothing was put, as for an Integer value, so other types are dropped
        // without error.
        editor.apply();
    }

    public static Object getSP(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any other default type, null included, gives null without reading the file.
        return null;
    }
}
