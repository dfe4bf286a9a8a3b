package com.control.matrix.wzone.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One event bus for the process; events reach every listener on the sender's thread.
 */
public class Bus {
    private static final Bus INSTANCE = new Bus();
    private final List<IBusListener> listeners = new CopyOnWriteArrayList<>();

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(IBusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IBusListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(BusEvent event) {
        for (IBusListener listener : listeners) {
            listener.onBusEvent(event);
        }
    }
}
