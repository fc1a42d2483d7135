/*
 * Forwards live-now callbacks as analytics events through AnalyticsSender, one event per call.
 * Results become NewRelicLiveNowEvent and pop-ups become LiveNowPopUpEvent.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class LiveNowAnalyticsInteractorImpl(
    val analyticsSender: AnalyticsSender
) : LiveNowAnalyticsInteractor {

    /**
     * All four values arrive as strings, so callers must turn numeric codes into text before
     * calling.
     */
    override fun onLiveNowEvent(
        httpCode: String,
        resultCode: String,
        liveAssets: String,
        message: String
    ) {
        analyticsSender.sendEvent(
            AppEvents.NewRelicLiveNowEvent(
                httpCode = httpCode,
                resultCode = resultCode,
                liveAssets = liveAssets,
                message = message
            )
        )
    }

    override fun onLiveNowPopUpEvent(title: String, contentId: String) {
        analyticsSender.sendEvent(
            AppEvents.LiveNowPopUpEvent(
                title = title,
                contentId = contentId
            )
        )
    }
}
