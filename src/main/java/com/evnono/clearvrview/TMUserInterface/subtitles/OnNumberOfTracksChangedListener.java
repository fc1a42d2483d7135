package com.evnono.clearvrview.TMUserInterface.subtitles;

/**
 * This interface provides callbacks for changes to the number of available tracks for a track
 * class.
 */
public interface OnNumberOfTracksChangedListener {
    /**
     * Called when the number of available tracks changes.
     *
     * @param numberOfTracks The new number of available tracks.
     */
    public void onNumberOfTracksChanged(int numberOfTracks);
}
