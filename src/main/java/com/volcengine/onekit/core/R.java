package com.volcengine.onekit.core;

public final class R {
    private R() {
    }

    /***
     * Default Android Resource start at 0x7f
     ***/
    public static final class id {
        private id() {
        }

        public static final int text_tip = 0x7f080715;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f100033;
        public static final int hours_ago = 0x7f1001fa;
        public static final int just_now = 0x7f100200;
        public static final int minutes_ago = 0x7f1003ba;
    }

    public static final class color {
        private color() {
        }

        public static final int background_light_dark = 0x7f050024;
        public static final int black = 0x7f0500b7;
        public static final int colorAccent = 0x7f0500ce;
        public static final int colorControlActivated = 0x7f0500d6;
        public static final int colorPrimaryDark = 0x7f0500de;
        public static final int colorSplashBackground = 0x7f0500e8;
        public static final int colorToolbarText = 0x7f0500ea;
        public static final int colorTransparent = 0x7f0500eb;
        public static final int defaultDivisionLine = 0x7f050106;
        public static final int defaultHintText = 0x7f050107;
        public static final int defaultLinkText = 0x7f050108;
        public static final int defaultMainText = 0x7f050109;
        public static final int switch_blue = 0x7f0502bc;
        public static final int w1 = 0x7f0502e8;
        public static final int w2 = 0x7f0502e9;
        public static final int w3 = 0x7f0502ea;
        public static final int w4 = 0x7f0502eb;
        public static final int w5 = 0x7f0502ec;
        public static final int white = 0x7f0502ee;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_simulate = 0x7f0b0026;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int mohist_utility_large_pad_min_height = 0x7f0601cd;
        public static final int mohist_utility_large_pad_min_width = 0x7f0601ce;
    }
}
