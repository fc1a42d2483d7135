/*
 * Lets code outside an activity reach the resumed one, after an Application has been registered
 * for tracking.
 */
package com.zalnono.f1.ui

import android.app.Activity
import android.app.Application

/**
 * Gives the activity that is currently resumed, or null when none is.
 */
interface ApplicationActivityProvider {
    fun getCurrentActivity(): Activity?
    fun registerActivityApplication(application: Application)
}
