/*
 * Base type of every event sent through Bus; it carries no data itself.
 */
package com.control.matrix.wzone.video;

public abstract class BusEvent {
}
