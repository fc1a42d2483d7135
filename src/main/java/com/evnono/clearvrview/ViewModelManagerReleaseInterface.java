package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlayerErrorEvent;

/**
 * Release interface notifying the caller about the result of the release action.
 */
public interface ViewModelManagerReleaseInterface {

    /**
     * Called when the release has completed.
     */
    void onSuccess();

    /**
     * Called when the release fails, with the error details.
     */
    void onError(PlayerErrorEvent playerErrorEvent);
}
