/*
 * Result callback for a create or release: success, or an error event.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrplayer.PlayerErrorEvent;

public interface ViewModelManagerCreateReleaseInterface {
    void onSuccess();

    void onError(PlayerErrorEvent clearVRPlayerErrorEvent);
}
