/*
 * The error that requests fail with; the cause form copies the cause's message.
 */
package com.control.matrix.wzone.net;

public class NetError extends Exception {

    public NetError(String message) {
        super(message);
    }

    public NetError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
