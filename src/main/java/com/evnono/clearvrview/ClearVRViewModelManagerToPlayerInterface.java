/*
 * Receives player events forwarded from the view model manager.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlayerEvent;

public interface ClearVRViewModelManagerToPlayerInterface {
    void cbPlayerEventFromViewModelManager(PlayerEvent clearVRPlayerEvent);
}
