/*
 * Implemented by anything registered on Bus to receive its events.
 */
package com.control.matrix.wzone.video;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
