/*
 * Receives binary events from the core bridge and hands them to a BinaryEventListenerManager,
 * which schedules delivery to listeners. Construction creates the manager and registers this
 * object with ClearVRBinaryEventBridge at once; finalize unregisters it. The observer ID given to
 * the bridge and to setDeliveryEnabled comes from hashCode, so suspend and resume switch delivery
 * for this observer alone. The volatile flag makes register and unregister return early when
 * already in the requested state.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRBinaryEventBridge;
import com.evnono.clearvrcorewrapper.ClearVRBinaryEventObserverInterface;
import com.evnono.clearvrenums.BinaryEventType;

import java.nio.ByteBuffer;

public class BinaryEventObserver implements ClearVRBinaryEventObserverInterface {
    private volatile boolean isRegisteredAsBinaryEventObserver = false;

    public final BinaryEventListenerManager listenerManager;
    
    public BinaryEventObserver(String tag) {
        // The manager is set before registering, so a callback that arrives just after
        // registration finds it ready.
        this.listenerManager = new BinaryEventListenerManager(tag,this);
        this.registerAsEventObserver();
    }

    @Override
    public void cbBinaryEvent(ByteBuffer binaryEventBytes, int wallclockTimestamp) {
        // array() needs a buffer backed by an accessible array. A null parse result is dropped
        // without notice.
        BinaryEvent binaryEvent = ClearVRBinaryEventBridge.parseBinaryEvent(binaryEventBytes.array());
        if (binaryEvent != null) {
            this.listenerManager.scheduleBinaryEventCallback(binaryEvent, wallclockTimestamp);
        }
    }

    /**
     * Builds the event locally from the JSON and type, so no bridge parsing is done. It then
     * follows the same scheduling path as cbBinaryEvent.
     */
    public void cbBinaryEventJSON(String jsonMessage, BinaryEventType type, int wallclockTimestamp) {
        BinaryEvent binaryEvent = new BinaryEvent(jsonMessage, type);
        this.listenerManager.scheduleBinaryEventCallback(binaryEvent, wallclockTimestamp);
    }

    @Override
    public void finalize() {
        this.unregisterAsEventObserver();
    }

    @Override
    public long getObserverID() {
        // The int hash widens to long. The class does not override hashCode, so this is the
        // identity hash.
        return this.hashCode();
    }

    @Override
    public String getTag() {
        return this.listenerManager.getTag();
    }

    @Override
    public boolean isRegisteredAsEventObserver() {
        return this.isRegisteredAsBinaryEventObserver;
    }

    @Override
    public void onListenerActivated(BinaryEventListenerManager.BinaryEventListener binaryEventListener) {
        
    }

    @Override
    public void registerAsEventObserver() {
        if (this.isRegisteredAsBinaryEventObserver) {
            return;
        }
        ClearVRBinaryEventBridge.registerBinaryEventObserver(this);
        this.isRegisteredAsBinaryEventObserver = true;
    }

    public void resumeObserver() {
        this.listenerManager.setDeliveryEnabled(this.getObserverID(), true);
    }

    public void suspendObserver() {
        this.listenerManager.setDeliveryEnabled(this.getObserverID(), false);
    }

    @Override
    public void unregisterAsEventObserver() {
        if (!this.isRegisteredAsBinaryEventObserver) {
            return;
        }
        ClearVRBinaryEventBridge.unregisterBinaryEventObserver(this.getObserverID());
        this.isRegisteredAsBinaryEventObserver = false;
    }

    @Override
    public void unregisterEventListeners() {
        this.listenerManager.unregisterBinaryEventListeners();
    }

}
