package com.evnono.clearvrplayer;

/**
 * Listener to get notified when new timed metadata is received (if any)
 */
public interface TimedMetadataListener {
    /**
     * Called once per event, and the event may hold several metadata entries.
     */
    void onTimedMetadataUpdate(TimedMetadataEvent metadataEvent);
}
