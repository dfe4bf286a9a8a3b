// Stand-in for the short-video SDK's IDPDrawListener: the draw feed's events.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPDrawListener {
    void onDPRequestStart(Map<String, Object> data);
    void onDPRequestSuccess(List<Map<String, Object>> data);
    void onDPRequestFail(int code, String msg, Map<String, Object> extraInfo);
    void onDPClickAvatar(Map<String, Object> data);
    void onDPClickAuthorName(Map<String, Object> data);
    void onDPClickLike(boolean like, Map<String, Object> data);
    void onDPClickComment(Map<String, Object> data);
    void onDPClickShare(Map<String, Object> data);
    void onDPVideoPlay(Map<String, Object> data);
    void onDPVideoPause(Map<String, Object> data);
    void onDPVideoContinue(Map<String, Object> data);
    void onDPVideoOver(Map<String, Object> data);
    void onDPVideoCompletion(Map<String, Object> data);
    void onDPPageChange(int position);
    void onDPPageStateChanged(DPPageState state);
    void onDPRefreshFinish();
    void onDPClose();
}
