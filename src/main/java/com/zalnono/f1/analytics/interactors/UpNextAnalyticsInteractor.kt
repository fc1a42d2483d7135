/*
 * Reports when the up-next overlays are shown, and whether the up-next endpoint call succeeded or
 * failed.
 */
package com.zalnono.f1.analytics.interactors

interface UpNextAnalyticsInteractor {
    fun reportEndOverlayVisible()
    fun reportMidOverlayVisible()
    fun reportEndPointSuccess(httpCode: String, liveAssets: String?, totalResults: String?)
    fun reportEndPointFail(httpCode: String, message : String?)
}
