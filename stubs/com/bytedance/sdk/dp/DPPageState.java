// Stand-in for the short-video SDK's DPPageState: the feed page's state.
package com.bytedance.sdk.dp;

public enum DPPageState {
    FOCUS, UNFOCUS
}
