/*
 * Callbacks a view model uses to pass player events and display-object events outward, each call
 * also passing the interface of the model it concerns; it inherits the scene life-cycle callbacks
 * too.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.PlayerEvent;

public interface ClearVRViewModelExternalInterface extends ClearVRSceneLifeCycleInternalInterface {
    void cbClearVRViewModelEvent(PlayerEvent kmpPlayerEvent, ClearVRViewModelExternalInterface clearVRViewModelExternalInterface);

    void cbClearVRDisplayObjectEvent(
            ClearVRDisplayObjectEvent kmpPlayerDisplayObjectEvent,
            ClearVRDisplayObjectController sourceDisplayObjectController,
            ClearVRViewModelExternalInterface viewModelExternalInterface);

}
