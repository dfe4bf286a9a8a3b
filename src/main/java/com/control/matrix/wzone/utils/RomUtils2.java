package com.control.matrix.wzone.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class RomUtils2 {
    private static final String DEFAULT_CHANNEL = "default";

    /**
     * The channel is the phone maker's name in lower case, or a fixed default when there is none.
     */
    public static String getChannelValue() {
        String maker = Build.MANUFACTURER;
        return TextUtils.isEmpty(maker) ? DEFAULT_CHANNEL : maker.toLowerCase(Locale.ROOT);
    }
}
