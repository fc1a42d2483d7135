/*
 * Contract for an observer of the core's binary events: it receives the raw bytes with a
 * wall-clock timestamp, supplies an ID and a tag, and manages its own registration and event
 * listeners.
 */
package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrplayer.BinaryEventListenerManager;

import java.nio.ByteBuffer;

/**
 * Receives the core's binary events through {@link ClearVRBinaryEventBridge}.
 */
public interface ClearVRBinaryEventObserverInterface {
    void cbBinaryEvent(ByteBuffer binaryEventBytes, int wallclockTimestamp);

    long getObserverID();

    String getTag();

    boolean isRegisteredAsEventObserver();

    void onListenerActivated(BinaryEventListenerManager.BinaryEventListener binaryEventListener);

    void registerAsEventObserver();

    void unregisterAsEventObserver();

    void unregisterEventListeners();
}
