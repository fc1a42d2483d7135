/*
 * Declares reports for a live-now result and for a live-now pop-up event.
 */
package com.zalnono.f1.analytics.interactors

interface LiveNowAnalyticsInteractor {
    fun onLiveNowEvent(
        httpCode: String,
        resultCode: String,
        liveAssets: String,
        message: String
    )

    fun onLiveNowPopUpEvent(
        title: String,
        contentId: String
    )
}
