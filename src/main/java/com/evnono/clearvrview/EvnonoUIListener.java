package com.evnono.clearvrview;

import androidx.annotation.NonNull;

import com.evnono.clearvrplayer.PlayerState;
import com.evnono.clearvrplayer.SubtitleTrackChangedEvent;

/**
 * Interface for UI events. Apps can add instances of classes implementing this interface
 * to be notified on UI events.
 * {@link EvnonoPlayerView#addUIEventListener}
 */
public interface EvnonoUIListener {
    /**
     * Called when an error screen is shown
     *
     * @param evnono instance that invoked this callback
     */
    default void onErrorScreenShow(@NonNull final EvnonoUI evnono) {}

    /**
     * Called when the exit button has been pressed
     *
     * @param evnono instance that invoked this callback
     */
    default void onExitButtonPressed(@NonNull final EvnonoUI evnono) {}

    /**
     * Called when the play button has been pressed
     *
     * @param playerState player state called with
     * @param evnono instance that invoked this callback
     */
    default void onPlayButtonPressed(@NonNull final PlayerState playerState, @NonNull final EvnonoUI evnono) {}

    /**
     * Called when the settings menu has been hidden
     *
     * @param evnono instance that invoked this callback
     */
    default void onSettingsHide(@NonNull final EvnonoUI evnono) {}

    /**
     * Called when the settings menu is shown
     *
     * @param evnono instance that invoked this callback
     */
    default void onSettingsShow(@NonNull final EvnonoUI evnono) {}

    /**
     * Called after a new subtitle track has been selected by the user
     *
     * @param evt details about the subtitle track change event
     * @param evnono instance that invoked this callback
     */
    default void onSubtitleTrackChanged(@NonNull final SubtitleTrackChangedEvent evt, @NonNull final EvnonoUI evnono) {}

    /**
     * Called when the user interface has been hidden
     *
     * @param evnono instance that invoked this callback
     */
    default void onUserInterfaceHide(@NonNull final EvnonoUI evnono) {}

    /**
     * Called when the user interface has been shown
     *
     * @param evnono instance that invoked this callback
     */
    default void onUserInterfaceShow(@NonNull final EvnonoUI evnono) {}
}
