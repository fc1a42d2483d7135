/*
 * Callbacks for scene creation and destruction, each handed the external interface of the affected
 * view.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrview.ClearVRViewExternalInterface;

public interface ClearVRSceneLifeCycleInterface {
    void cbSceneCreated(ClearVRViewExternalInterface clearVRViewExternalInterface);
    void cbSceneDestroyed(ClearVRViewExternalInterface clearVRViewExternalInterface);
}
