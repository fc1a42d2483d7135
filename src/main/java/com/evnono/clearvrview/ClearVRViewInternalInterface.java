package com.evnono.clearvrview;

import android.content.Context;

import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEventTypes;

public interface ClearVRViewInternalInterface extends ClearVRViewExternalInterface {
    /**
     * Called when the scene of this view has been created.
     *
     * @param context Context
     * @param clearVRSceneBase The scene associated with this view
     */
    default void cbSceneCreated(Context context, ClearVRSceneBase clearVRSceneBase) {
    }

    /**
     * Called when the scene of this view has been destroyed.
     *
     * @param clearVRSceneBase The scene associated with this view
     */
    default void cbSceneDestroyed(ClearVRSceneBase clearVRSceneBase) {
    }

    /**
     * Gets the current feed this ClearVRView is displaying.
     *
     * @return The current feed this ClearVRView is displaying.
     */
    Feed getCurrentFeed();

    /**
     * Default no-op called when the view's model is activated.
     */
    default void cbViewModelActivated() {
    }

    default void cbViewModelDeactivated() {
    }

    ViewRenderMode getRenderMode();

    EvnonoUserInterface getUserInterface();

    void emitClearVRDisplayObjectEvent(ClearVRDisplayObjectEventTypes clearVRDisplayObjectEventType, Object payload);

    /**
     * Reports new video size, in pixels, when rendering goes straight to the view.
     */
    void cbVideoDimensionsChangedInDirectToViewMode(int width, int height);

    boolean isVisible();
}
