package com.evnono.clearvrview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEventTypes;

/**
 * An interface used to communicate between internals and externals of this class.
 */
public interface TMViewInternalInterface extends TMViewExternalInterface {

    /**
     * Number of surfaces that we provide.
     * @return int
     */
    int getGridCount();
    /**
     * Pairs with isRenderModeSetByDeveloper, which tells an explicit developer choice apart from a
     * default.
     */
    ViewRenderMode getRenderMode();
    boolean isRenderModeSetByDeveloper();
    /**
     * Runs on the main UI thread and checks this view against the given screen rectangle.
     */
    ViewVisibility checkIfVisibleOnMainUIThread(final Rect screenRect);
    EvnonoUserInterface getUserInterface();
    /**
     * The data payload is untyped, and what it holds depends on the event type.
     */
    void emitClearVRDisplayObjectEvent(final ClearVRDisplayObjectEventTypes type, final Object data);
    View getEvnonoView();
    Feed getCurrentFeed();
    /**
     * The three content checks report which kind of content is currently set on this view.
     */
    boolean isMultiviewContentSet();
    boolean isRectilinearContentSet();
    boolean isOmnidirectionalContentSet();
    /**
     * Width and height are only reported here while the view renders in direct-to-view mode.
     */
    void cbVideoDimensionsChangedInDirectToViewMode(final int width, final int height);


    /**
     * Called when a new scene has been created associated with this ClearVRView.
     * @param activity context the scene belongs to.
     * @param sceneBase scene representation that we interface with.
     */
    default void cbSceneCreated(final Context activity, final ClearVRSceneBase sceneBase){}


    /**
     * Called when the scene representation associated with this ClearVRView will be or
     * has been destroyed.
     * @param sceneBase scene representation that we interface with.
     */
    default void cbSceneDestroyed(final ClearVRSceneBase sceneBase){}

    /**
     * Called whenever this ClearView is active.
     */
    default void cbViewModelActivated(){

    }

    /**
     * Called whenever this ClearView is no longer active.
     */
    default void cbViewModelDeactivated(){

    }
}
