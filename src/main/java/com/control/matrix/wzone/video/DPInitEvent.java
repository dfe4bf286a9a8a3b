package com.control.matrix.wzone.video;

/**
 * Sent once the short-video SDK has finished initializing.
 */
public class DPInitEvent extends BusEvent {
    public final boolean isSuccess;

    public DPInitEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
