package com.evnono.clearvrengine;

import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;

/**
 * Callback for display object events such as activation changes, first frame rendered, and render
 * mode changes, each identified by its controller.
 */
public interface ClearVRDisplayObjectControllerExternalInterface {
    /**
     * Relates a new event to a certain ClearVRDisplayObjectController instance. Every time a new event occurs, this method gets called.
     * Events relate to state changes, such as activation or deactivation of the video mesh or a render mode change.
     * */
     void cbClearVRDisplayObjectEvent(ClearVRDisplayObjectController caller, ClearVRDisplayObjectEvent param);
}
