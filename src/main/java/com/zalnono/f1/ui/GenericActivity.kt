/*
 * Locks landscape screens to sensor landscape in onCreate, and runs an orientation listener only
 * while other screens are resumed. The listener is built lazily on first use. A flag remembers
 * whether a subclass turned the listener off, so onResume does not turn it back on.
 * changeOrientationIfNeeded writes requestedOrientation only when the value differs.
 */
package com.zalnono.f1.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen: follows the device rotation through GenericActivityOrientationListener
 * (a landscape screen stays in landscape) and is told when the upgrade dialog goes away.
 */
open class GenericActivity : AppCompatActivity() {

    /**
     * Created on first access, in onResume or onPause, after the activity exists.
     */
    private val orientationListener by lazy { GenericActivityOrientationListener(this) }
    /**
     * Set by the enable and disable methods, and read on each resume.
     */
    private var isOrientationListenerEnabled = true

    open fun isLandscapeActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isLandscapeActivity()) {
            // Sensor landscape allows both landscape directions, but never portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onResume() {
        super.onResume()
        // All three conditions are needed: not turned off by a subclass, not a fixed-landscape
        // screen, and a sensor that can report the angle.
        if (isOrientationListenerEnabled && !isLandscapeActivity() && orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
    }

    override fun onPause() {
        // Turned off on every pause, whatever the flag, and turned on again in onResume if
        // allowed.
        orientationListener.disable()
        super.onPause()
    }

    fun changeOrientationIfNeeded(orientation: Int) {
        // The write is skipped when the value is already requested.
        if (requestedOrientation != orientation) {
            requestedOrientation = orientation
        }
    }

    fun changeOrientationToPortrait() = changeOrientationIfNeeded(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    fun enableOrientationListener() {
        isOrientationListenerEnabled = true
        // The same checks as onResume except the flag, which was just set.
        if (!isLandscapeActivity() && orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
    }

    fun disableOrientationListener() {
        isOrientationListenerEnabled = false
        // Turns the listener off at once, and the flag keeps it off across later resumes.
        orientationListener.disable()
    }

    /**
     * Called when the upgrade dialog is dismissed without leaving the app.
     */
    open fun onNotifyUpgradeDialogDismissed() {}

    companion object {
        // Sensor angles in degrees; the gaps between ranges keep the current orientation so it
        // does not flip back and forth near a boundary.
        val PORTRAIT_RANGE_1 = 0..30
        /**
         * Together with 0..30, this covers the 60° around upright. An angle such as 45 falls
         * between 30 and 60, in no range.
         */
        val PORTRAIT_RANGE_2 = 330..359
        /**
         * A 60° band centred on 180, upside down.
         */
        val PORTRAIT_REVERSE_RANGE = 150..210
        /**
         * A 60° band centred on 270; the reverse landscape band is centred on 90.
         */
        val LANDSCAPE_RANGE = 240..300
        val LANDSCAPE_REVERSE_RANGE = 60..120
    }
}
