package com.evnono.clearvrview;

import android.content.Context;
import android.view.View;

import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrparameters.Feed;

/**
 * Holds view methods meant for use inside the SDK, kept apart from the public
 * EvnonoViewInterface. It also takes in the slate handling methods.
 */
public interface EvnonoViewInternalInterface extends EvnonoViewInterface, SlateHandlerInterface {

    /**
     * Gets the View Visibility
     */
    ViewVisibility getViewVisibility();

    // Resets the video aspect ratio
    void resetVideoAspectRatio();

    /**
     * Get currently loaded feed
     *
     * @return current loaded feed
     */
    Feed getCurrentFeed();

    // View Callbacks

    /**
     * Gets the main View of the EvnonoViewInterface
     *
     * @return View
     */
    View getEvnonoView();

    /**
     * Gets the view width
     *
     * @return int width
     */
    int getViewWidth();

    /**
     * Gets the view height
     *
     * @return int height
     */
    int getViewHeight();

    /**
     * Gets the horizontal scale for the view
     *
     * @return horizontal scale
     */
    float getViewScaleX();

    /**
     * Gets the vertical scale for the view
     *
     * @return vertical scale
     */
    float getViewScaleY();

    /**
     * Called when the video dimensions change while outputting directly to the view
     *
     * @param width  The new video width
     * @param height The new video height
     */
    void cbVideoDimensionsChangedInDirectToViewMode(int width, int height);

    /**
     * Notifies each view of scene creation on the Renderer. Should only be used internal
     *
     * @param context Context to use
     * @param scene   Scene reference to use
     */
    default void cbSceneCreated(Context context, ClearVRSceneBase scene) {

    }

    /**
     * Notifies each view of scene destruction on the Renderer. Should only be used internal
     *
     * @param scene Scene reference to use
     */
    default void cbSceneDestroyed(ClearVRSceneBase scene) {

    }

    /**
     * Tells us if the ViewModel currently has multiview content.
     *
     * @return True if multiview, false otherwise.
     */
    boolean isMultiviewContentSet();

    /**
     * Tells us if the ViewModel currently has omnidirectional content.
     *
     * @return True if Omnidirectional, false otherwise.
     */
    boolean isOmnidirectionalContentSet();

    /**
     * Tells us if the ViewModel currently has rectilinear content.
     *
     * @return True if Rectilinear, false otherwise.
     */
    boolean isRectilinearContentSet();

    /**
     * Gets the first used video selection
     *
     * @return Video selection
     */
    VideoSelection getFirstVideoSelection();

    /**
     * Called when the view model has been deactivated
     */
    default void cbViewModelDeactivated() {

    }

    /**
     * Called when the view model has been activated
     */
    default void cbViewModelActivated() {

    }

    /**
     * use this method to check if the current view is security critical
     *
     * @return true if it should be secured, otherwise false
     */
    boolean isSecuredView();

    /**
     * gets the alpha value black is remapped to
     *
     * @return alpha value
     */
    float getAlphaBlackRemap();

    /**
     * gets the alpha value white is remapped to
     *
     * @return alpha value
     */
    float getAlphaWhiteRemap();

    /**
     * returns if a secure eglcontext is supported
     */
    boolean supportsSecureEGLContext();

    /**
     * Checks if the underlying surface target is a secured one
     */
    boolean isSurfaceTargetSecured();

    /**
     * Sets whether the surface target is secured
     *
     * @param secured - True if the surface target is secured
     */
    void setSurfaceTargetSecured(boolean secured);

    /**
     * Checks if indirect mode is supported with SecuredSurface
     */
    boolean canHaveSecuredSurfaceInIndirectMode();


    /**
     * Size in pixels, while getViewWidth and getViewHeight give the view size without
     * getViewScaleX or getViewScaleY applied.
     */
    RectInt getDimensionsInPixels();

    // Gets the current view model. Should only be used internally
    TMViewModelBase getViewModel();
}
