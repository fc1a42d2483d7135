package com.zalnono.f1.ui.subscription.contract

import android.app.Activity

/**
 * An activity that hands its screens the navigation paths it supports, looked up by path class.
 */
interface NavigationProvider {
    /**
     * Null when the activity offers no path of that class.
     */
    fun <T : NavigationPath<E>, E> navigationPathOf(clazz: Class<T>): T?

    companion object {
        /**
         * The activity as a provider; an activity that is none, or a missing one, throws.
         */
        fun of(activity: Activity?): NavigationProvider = activity as NavigationProvider
    }
}
