/*
 * View-model contract within the SDK, adding an ID, its view and native view, update, draw and
 * present steps, activation and deactivation, player-stopped notice, render stats, pixel
 * dimensions and output Surface. ClearVRViewModelBase implements it, wrapping updateImpl, drawImpl
 * and presentImpl in update, draw and present.
 */
package com.evnono.clearvrview;

import android.view.Surface;
import android.view.View;

import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrengine.ClearVRSceneStats;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.EvnonoPlayer;

public interface ClearVRViewModelInternalInterface extends ClearVRViewModelExternalInterface {
    int getID();

    ClearVRViewInternalInterface getView();

    void updateImpl();

    void drawImpl();

    ClearVREvent activateViewModel(PlayerConfig config, ClearVRViewModelExternalInterface viewModelExternalInterface, EGLRenderTarget parentEGLRenderTarget);

    void deactivateViewModel();

    void startDeactivation();

    void cbEvnonoPlayerStopped(EvnonoPlayer evnonoPlayer);

    View getNativeView();

    void presentImpl();

    ClearVRSceneStats getRenderStats();

    RectInt getDimensionsInPixels();

    Surface getSurface();
}
