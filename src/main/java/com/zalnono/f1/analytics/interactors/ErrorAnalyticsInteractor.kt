/*
 * Declares error reports for the app, the player and the play API, plus separate My List and
 * pin-and-pair error reports.
 */
package com.zalnono.f1.analytics.interactors

interface ErrorAnalyticsInteractor {

    fun onError(isFullPage: Boolean, errorCode: String)

    fun onBitMovinError(isFullPage: Boolean, errorCode: Int)

    fun onEvnonoError(isFullPage: Boolean, errorCode: Int)

    fun onPlayApiError(errorCode: Int)

    fun reportMyListApiError(isPopup: Boolean, errorCode: String)

    fun reportPinPairAppError(errorType: String, errorCode: String)
}
