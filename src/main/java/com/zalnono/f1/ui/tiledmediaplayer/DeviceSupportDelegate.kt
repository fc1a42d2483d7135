/*
 * Adds to DeviceSupport a suspending check that accepts a possibly null Activity.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity

interface DeviceSupportDelegate : DeviceSupport {
    suspend fun checkSupportWith(activity: Activity?)
}
