// Stand-in for the short-video SDK's IDPWidget: a feed widget's fragment and its back handling.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    boolean canBackPress();
}
