package com.evnono.clearvrplayer;

import java.io.Serializable;

/**
 * Handler that is notified when a stop request completes.
 *
 * @see EvnonoPlayer
 * @see ContentItem
 */
public interface PlayerStopRequestHandler extends Serializable {
    /**
     * Called once the stop request has completed.
     */
    void onComplete();
}
