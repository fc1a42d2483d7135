package com.evnono.clearvrplayer;

/**
 * Listener for callbacks when playback statistics data is updated.
 */
public interface PlaybackStatisticsListener {
    /**
     * Triggered when playback statistic values are updated.
     * @param statistics A reference to the PlaybackStatistics object
     */
    void onPlaybackStatisticsChanged(final PlaybackStatistics statistics);
}
