/*
 * Holds one event listener and its binary listeners in final fields; the array is kept as passed,
 * not copied.
 */
package com.evnono.clearvrview;

/**
 * A view's {@link EvnonoViewEventListener} with the binary event listeners registered on its behalf, so they
 * are released together.
 */
public class ViewBinaryEventListener {
    public final EvnonoViewEventListener listener;
    public final Object[] binaryEventListeners;

    public ViewBinaryEventListener(EvnonoViewEventListener listener, Object[] binaryEventListeners) {
        this.listener = listener;
        this.binaryEventListeners = binaryEventListeners;
    }
}
