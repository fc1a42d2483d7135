package com.evnono.clearvrplayer;

/**
 * Callback interface for track change notifications.
 *
 */
@SuppressWarnings("unused")
public interface TrackChangedListenerInterface {

    /**
     * Current track information updated.
     *
     * @param event {@link TrackChangedEvent} class containing the track change information.
     */
    public void onTrackChanged(TrackChangedEvent event);
}
