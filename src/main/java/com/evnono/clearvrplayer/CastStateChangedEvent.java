package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrparameters.Feed;

/**
 * A {@link CastStateChangedEvent} is emitted when the casting state changes.
 */
public class CastStateChangedEvent extends PlayerEvent {
    /**
     * Name and state are read from this device info on every call. A null device throws on access.
     */
    private final CastDeviceInfo device;
    private final Feed feed;

    public CastStateChangedEvent(CastDeviceInfo device, Feed feed) {
        // Always created with a generic OK message.
        super(ClearVRMessage.getGenericOKMessage());
        this.device = device;
        this.feed = feed;
    }

    /**
     * The connected device's name
     * @return the device name, empty string for LOCAL
     */
    public String getDeviceName() { return device.getDeviceName(); }

    /**
     * Current (active) source feed
     * @return the feed
     */
    public Feed getFeed() { return feed; }

    /**
     * The current casting state
     */
    public CastingState getState() {
        return device.getState();
    }
}
