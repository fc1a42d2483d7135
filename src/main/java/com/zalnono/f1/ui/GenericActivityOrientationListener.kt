/*
 * Turns raw device angles from the orientation sensor into one of four fixed screen orientations
 * and asks the GenericActivity to switch only if needed. The ranges are tested in order, so the
 * first range that holds the angle wins. An angle outside all five ranges changes nothing.
 */
package com.zalnono.f1.ui

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener

internal class GenericActivityOrientationListener(private val activity: GenericActivity) :
    OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(orientation: Int) {
        if (orientation in GenericActivity.PORTRAIT_RANGE_1 || orientation in GenericActivity.PORTRAIT_RANGE_2) {
            activity.changeOrientationIfNeeded(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        } else if (orientation in GenericActivity.PORTRAIT_REVERSE_RANGE) {
            activity.changeOrientationIfNeeded(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)

        } else if (orientation in GenericActivity.LANDSCAPE_RANGE) {
            activity.changeOrientationIfNeeded(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        } else if (orientation in GenericActivity.LANDSCAPE_REVERSE_RANGE) {
            activity.changeOrientationIfNeeded(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)

        }
    }

}
