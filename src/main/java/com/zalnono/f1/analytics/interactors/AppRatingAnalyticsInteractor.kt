/*
 * Declares a single call that reports an app rating request to analytics.
 */
package com.zalnono.f1.analytics.interactors

interface AppRatingAnalyticsInteractor {
    fun reportAppRatingRequest()
}
