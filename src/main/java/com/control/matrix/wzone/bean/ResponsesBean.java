/*
 * A read-only holder for seven string settings, three switches and four ids, each exposed by a
 * getter and none set by any code in this class. toString prints every field by name in
 * declaration order, so one log line shows them all.
 */
package com.control.matrix.wzone.bean;

/**
 * The app's switches ("0" is on) and ad unit ids from the platform server.
 */
public class ResponsesBean {
    /**
     * Switches are strings rather than booleans, so callers compare text.
     */
    private String appSwitch;
    private String screenId;
    private String encourageId;
    private String insertId;
    private String appId;
    private String videoSwitch;
    private String bookSwitch;

    public String getAppSwitch() {
        return appSwitch;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getEncourageId() {
        return encourageId;
    }

    public String getInsertId() {
        return insertId;
    }

    public String getAppId() {
        return appId;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public String getBookSwitch() {
        return bookSwitch;
    }

    @Override
    public String toString() {
        return "ResponsesBean{appSwitch=" + appSwitch + ", screenId=" + screenId + ", encourageId=" + encourageId
                + ", insertId=" + insertId + ", appId=" + appId + ", videoSwitch=" + videoSwitch
                + ", bookSwitch=" + bookSwitch + "}";
    }
}
