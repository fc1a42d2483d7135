/*
 * Extends the scene life-cycle contract with two callbacks through which a view model receives
 * display-object events along with their controller, and player events, each also passing the
 * parent view model.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrengine.ClearVRDisplayObjectController;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.PlayerEvent;

public interface TMViewModelExternalInterface extends ClearVRSceneLifeCycleInternalInterface {

    void cbClearVRDisplayObjectEvent(
            final ClearVRDisplayObjectEvent event,
            final ClearVRDisplayObjectController controller,
            final TMViewModelExternalInterface parentViewModel);

    void cbClearVRViewModelEvent(
            final PlayerEvent playerEvent,
            final TMViewModelExternalInterface parentViewModel);

}
