package com.evnono.clearvrview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrplayer.TrackChangedEvent;

/**
 * Common interface for all user interfaces
 */
interface EvnonoUserInterface {
    /**
     * Called when the view is attached; performs the initialization the user interface
     * needs in order to function.
     */
    void onViewAttached();

    /**
     * Implementation should register gesture detectors if needs be
     *
     * @param context context
     * @param scene scene
     */
    void registerGestureDetectors(@NonNull final Context context, @NonNull final ClearVRSceneBase scene);

    /**
     * Implementation should unregister gesture detectors if needs be
     */
    void unregisterGestureDetectors();

    /**
     * Called when the view is detached; an implementation should perform cleanup tasks
     * on the user interface.
     */
    void onViewDetached();

    /**
     * Returns the view on which the user interface is shown.
     *
     * @return View on which the user interface can be attached.
     */
    @NonNull
    EvnonoView getEvnonoView();

    /**
     * Method to fetch the configuration of the user interface.
     *
     * @return Current state of the configuration.
     */
    @NonNull
    EvnonoUIConfig getConfig();

    /**
     * Called whenever a track changed event has been broadcasted.
     *
     * @param evt TrackChangedEvent that triggered this callback
     */
    void onTrackChanged(@NonNull final TrackChangedEvent evt);

    /**
     * Called when the user interface needs to be reset.
     */
    void reset();

    /**
     * Handles a message of the given type from the web view.
     */
    void onMessage(@NonNull final WebViewMessageType messageType, @NonNull final String parameters);

    /**
     * Sets the listener for UI messages
     * @param listener listener to receive UI messages
     */
    void setUIMessageListener(@NonNull TMUIMessageListener listener);
}
