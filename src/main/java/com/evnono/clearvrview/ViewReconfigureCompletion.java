/*
 * The result is SUCCESS, SKIPPED or RETRY_NEXT_TICK, from ViewReconfigureResult.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlayerFailureEvent;

/**
 * Called once a view's reconfiguration finished; the event is null on success.
 */
public interface ViewReconfigureCompletion {
    void onComplete(ViewReconfigureResult result, PlayerFailureEvent event);
}
