/*
 * Callbacks for the cast session of an EvnonoPlayer, each passed the player it concerns; only
 * onCastWillStart() returns a value, and its default leaves the configuration unchanged.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.CastConfig;
import com.evnono.clearvrparameters.Feed;

/**
 * Notified of the cast session of an {@link EvnonoPlayer}. Every method has a default, so a listener overrides
 * only what it needs.
 */
public interface CastEventListener {
    default void onCastStarted(EvnonoPlayer evnonoPlayer) {
    }

    default void onCastEnded(EvnonoPlayer evnonoPlayer) {
    }

    default void onCastFailure(PlayerFailureEvent playerFailureEvent, EvnonoPlayer evnonoPlayer) {
    }

    default void onCastStateChanged(CastStateChangedEvent castStateChangedEvent, EvnonoPlayer evnonoPlayer) {
    }

    /** Lets the application change the cast configuration before the feed is cast; returns the one to use. */
    default CastConfig onCastWillStart(Feed feed, CastConfig castConfig, EvnonoPlayer evnonoPlayer) {
        // A listener may return a new or changed configuration; this default keeps the one it was
        // given.
        return castConfig;
    }

    default void onPreviousCastSessionDetected(ContentItemConfig contentItemConfig, EvnonoPlayer evnonoPlayer) {
    }
}
