/*
 * Keeps an application listener and the binary event listeners registered for it side by side; the
 * array is stored as given, not copied.
 */
package com.evnono.clearvrplayer;

/**
 * An application's {@link EvnonoPlayerEventListener} together with the binary event listeners
 * registered on its behalf, so they can be released together with it.
 */
public class PlayerBinaryEventListener {
    public final EvnonoPlayerEventListener listener;
    public final Object[] binaryEventListeners;

    public PlayerBinaryEventListener(EvnonoPlayerEventListener listener, Object[] binaryEventListeners) {
        this.listener = listener;
        this.binaryEventListeners = binaryEventListeners;
    }
}
