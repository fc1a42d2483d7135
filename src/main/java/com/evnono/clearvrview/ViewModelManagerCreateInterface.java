/*
 * Only onError carries detail, a PlayerErrorEvent; success and interruption arrive without
 * arguments.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlayerErrorEvent;

/**
 * The outcome of creating the {@link ViewModelManager}'s renderer: created, failed, or interrupted by a later
 * request.
 */
public interface ViewModelManagerCreateInterface {
    void onSuccess();

    void onError(PlayerErrorEvent playerErrorEvent);

    void onInterrupted();
}
