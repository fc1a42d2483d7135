package com.evnono.clearvrplayer;

/**
 * Interface definition for a callback to be invoked when state changes occur.
 */
public interface StateChangedEventListenerInterface {

    /**
     * This callback method will be executed when any state related event gets emitted by the SDK.
     *
     * @param stateChangedEvent The event being emitted.
     */
    void onStateChanged(
            StateChangedEvent stateChangedEvent);
}
