package com.zalnono.f1.ui.tiledmediaplayer.pip

import android.app.Activity
import android.content.Context

/**
 * Interface for coordinating Picture-in-Picture state across the application.
 */
interface PipCoordinator {
    /**
     * True if the player is backgrounded.
     */
    var isPlayerBackgrounded: Boolean

    /**
     * True if PiP is currently active and a PiP activity is still referenced.
     */
    val isPipActive: Boolean

    /**
     * True if PiP was closed via the PiP close button.
     */
    val wasClosedViaPipButton: Boolean

    /**
     * Gets the saved PiP state containing all configuration from the previous session.
     */
    fun getSavedState(): PipSavedState?

    /**
     * Saves PiP state for restoring when PiP is re-entered.
     */
    fun savePipState(state: PipSavedState)

    /**
     * Clears the saved PiP state.
     */
    fun clearSavedState()

    /**
     * Called when an activity enters PiP mode.
     */
    fun onPipEntered(activity: Activity)

    /**
     * Called when the activity exits PiP mode.
     */
    fun onPipExited()

    /**
     * Called when PiP is closed via the PiP close button.
     */
    fun onPipClosedViaButton()

    /**
     * Clears the flag that indicates PiP was closed via button.
     */
    fun clearPipClosedFlag()

    /**
     * Closes the PiP activity if one is still referenced. Returns true if it was closed,
     * false if there was no PiP activity.
     */
    fun closePipIfActive(): Boolean

    /**
     * Checks if PIP mode is allowed for this app.
     */
    fun isPictureInPictureAllowed(context: Context): Boolean
}
