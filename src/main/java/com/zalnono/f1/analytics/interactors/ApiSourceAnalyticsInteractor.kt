/*
 * Declares the calls that report API outcomes to analytics: menu, video and page loads, play API
 * success or failure with its HTTP code, and certificate pinning failures.
 */
package com.zalnono.f1.analytics.interactors

interface ApiSourceAnalyticsInteractor {
    fun onMenuResponse(source: String?)
    fun onVideoResponse(source: String?, referrer: String?)
    fun onPageResponse(source: String?)

    fun onPlayApiSuccess(
        message: String,
        errorDescription: String,
        referrer: String?,
        analyticsParams: PlayApiAnalyticsParams
    )

    fun onPlayApiError(
        httpCode: Int,
        message: String,
        errorDescription: String,
        referrer: String?,
        analyticsParams: PlayApiAnalyticsParams
    )

    fun onCertificatePinningFailure(code: Int, errorMessage: String)
}
