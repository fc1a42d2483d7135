/*
 * Adds manager-only calls on top of TMViewModelExternalInterface, which it extends. Activation
 * takes the PlayerConfig, a TMViewModelExternalInterface and the RenderAPIType in a single call
 * and answers with a TMViewModelActivationResult.
 */
package com.evnono.clearvrview;

import android.view.Surface;

import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrengine.ClearVRSceneStats;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoViewStatistics;

/**
 * What the {@link ViewModelManager} asks of a view model: (de)activation, the per-tick update, draw and
 * present steps, and the callbacks of its scene and display objects.
 */
public interface TMViewModelInternalInterface extends TMViewModelExternalInterface {
    /**
     * A WAITING_FOR_SURFACE result means activation is not finished when this returns; it
     * completes once the view gets a surface.
     */
    TMViewModelActivationResult activateViewModel(PlayerConfig playerConfig, TMViewModelExternalInterface tmViewModelExternalInterface, RenderAPIType renderAPIType);

    void deactivateViewModel();

    void scheduleDeactivation();

    int getID();

    PlayerConfig getPlayerConfig();

    EvnonoViewInternalInterface getEvnonoViewInternalInterface();

    void updateImpl();

    /** Returns whether something was drawn. */
    boolean drawImpl();

    void presentImpl();

    ViewVisibility getViewVisibility();

    EvnonoViewStatistics getEvnonoViewStatistics();

    void cbEvnonoPlayerStopped(EvnonoPlayer evnonoPlayer);

    RectInt getDimensionsInPixels();

    ClearVRSceneStats getRenderStats();

    Surface getSurface();
}
