/*
 * Defines pin-and-pair analytics; only eventName and apiEndPoint are required, and the other New
 * Relic fields default to empty strings.
 */
package com.zalnono.f1.analytics.interactors

interface PinPairAnalyticsInteractor {
    fun reportAppErrorEvent(errorType: String, errorCode: String)
    fun sendNewRelicEvent(eventName: String, httpStatus: String = "", resultCode: String = "", apiEndPoint: String, errorDescription: String = "",statusCode:String="")
}
