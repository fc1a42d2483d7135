/*
 * Keeps a weak reference to the last resumed activity by listening to an Application's activity
 * lifecycle callbacks. The reference is set on resume and cleared when that same activity pauses.
 * getCurrentActivity reads it, so it returns null until an application has been registered and an
 * activity has resumed.
 */
package com.zalnono.f1.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the resumed activity through the application's lifecycle callbacks. The activity is held
 * weakly, so the provider never keeps a destroyed activity alive.
 */
class ApplicationActivityProviderImpl : ApplicationActivityProvider {
    /**
     * Even while it is set, get() returns null once the activity has been collected.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Kept so that a later registration with another application can remove the callbacks from
     * this one.
     */
    private var registeredApplication: Application? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Each resume replaces the reference, so the last activity to resume is the one
            // returned.
            currentActivity = WeakReference(activity)
        }

        // Only the activity that is tracked is dropped; a later activity may already be resumed.
        override fun onActivityPaused(activity: Activity) {
            if (currentActivity?.get() === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun getCurrentActivity(): Activity? = currentActivity?.get()

    // Registering the same application twice keeps one set of callbacks.
    override fun registerActivityApplication(application: Application) {
        // Identity check: the callbacks object is never added twice to the same application.
        if (registeredApplication === application) return
        // When moving to a new application, the old one stops calling back before the new one
        // starts.
        registeredApplication?.unregisterActivityLifecycleCallbacks(callbacks)
        application.registerActivityLifecycleCallbacks(callbacks)
        registeredApplication = application
    }
}
