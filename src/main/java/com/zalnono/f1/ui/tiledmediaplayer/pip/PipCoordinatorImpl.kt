/*
 * Tracks Picture-in-Picture state in one app-scoped instance: a weak reference to the activity in
 * PiP, a saved grid and track configuration, a flag for closes via the PiP button, and a
 * player-backgrounded flag. onPipEntered sets the reference, and onPipExited, onPipClosedViaButton
 * and closePipIfActive clear it, so isPipActive is true only between entry and one of those calls,
 * and only while the activity has not been garbage-collected. Saved state and the close flag are
 * independent of the reference and last until cleared explicitly.
 */
package com.zalnono.f1.ui.tiledmediaplayer.pip

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

import com.zalnono.f1.di.AppScope

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * Implementation of [PipCoordinator].
 * Singleton that lives for the app's lifetime.
 */
@AppScope
class PipCoordinatorImpl @Inject constructor() : PipCoordinator {

    // Use a weak reference to avoid memory leaks
    private var pipActivityRef: WeakReference<Activity>? = null

    /**
     * Kept across PiP sessions until clearSavedState; savePipState replaces the whole value rather
     * than merging fields.
     */
    private var _savedState: PipSavedState? = null
    /**
     * Set by onPipClosedViaButton and stays true, even through onPipExited, until
     * clearPipClosedFlag is called.
     */
    private var _wasClosedViaPipButton: Boolean = false

    override var isPlayerBackgrounded: Boolean = false

    override val isPipActive: Boolean
        get() = pipActivityRef?.get() != null

    override val wasClosedViaPipButton: Boolean
        get() = _wasClosedViaPipButton

    override fun getSavedState(): PipSavedState? = _savedState

    override fun savePipState(state: PipSavedState) {
        _savedState = state
    }

    override fun clearSavedState() {
        _savedState = null
    }

    override fun onPipEntered(activity: Activity) {
        pipActivityRef = WeakReference(activity)
    }

    override fun onPipExited() {
        pipActivityRef = null
        // Exiting PiP also resets the backgrounded flag, but leaves the close-button flag and
        // saved state as they are.
        isPlayerBackgrounded = false
    }

    override fun onPipClosedViaButton() {
        _wasClosedViaPipButton = true
        // Drops the reference without finishing the activity, so a later closePipIfActive returns
        // false.
        pipActivityRef = null
    }

    override fun clearPipClosedFlag() {
        _wasClosedViaPipButton = false
    }

    /**
     * Finishes the referenced PiP activity, removing its task when it is still in PiP mode.
     */
    override fun closePipIfActive(): Boolean {
        val activity = pipActivityRef?.get()
        if (activity != null) {
            if (activity.isInPictureInPictureMode) {
                activity.finishAndRemoveTask()
            } else {
                activity.finish()
            }
            // Cleared so a repeated call returns false instead of finishing the same activity
            // again.
            pipActivityRef = null
            return true
        }
        return false
    }

    /**
     * On API 26+, asks AppOpsManager whether the PiP op is MODE_ALLOWED for this uid and package;
     * checkOpNoThrow reports an error as a mode instead of throwing.
     */
    override fun isPictureInPictureAllowed(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context.packageName,
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            // Below Android O, PiP is always reported as not allowed.
            false
        }
}
