package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlaybackStatisticsListener;

/**
 * What the {@link ViewModelManager} calls on the player it serves: its events, the playback statistics and the
 * end of the application's activity.
 */
public interface ViewModelManagerToPlayerInterface extends ClearVRViewModelManagerToPlayerInterface, PlaybackStatisticsListener {
    /** The application's activity this player lives in has been destroyed. */
    void cbExternalActivityDestroyed();
}
