/*
 * Maps overlay impressions to AppEvents.FeatureImpression and endpoint results to
 * AppEvents.NewRelicUpNextApiCall, sending each through AnalyticsSender. The mid and end overlays
 * differ only in the feature name they send.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

internal class UpNextAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender
) : UpNextAnalyticsInteractor {

    override fun reportEndOverlayVisible() {
        analyticsSender.sendEvent(AppEvents.FeatureImpression("upNextEndOverlay"))
    }

    override fun reportMidOverlayVisible() {
        analyticsSender.sendEvent(AppEvents.FeatureImpression("upNextMidOverlay"))
    }

    override fun reportEndPointSuccess(httpCode: String, liveAssets: String?, totalResults: String?) {
        // After the named eventName, the values liveAssets, totalResults and "OK" fill the
        // constructor parameters that follow it in order. "OK" marks success.
        analyticsSender.sendEvent(
            AppEvents.NewRelicUpNextApiCall(
                eventName = "UpNext",
                liveAssets,
                totalResults,
                "OK",
                httpCode = httpCode
            )
        )
    }

    override fun reportEndPointFail(httpCode: String, message: String?) {
        // A failure marks resultCode as "KO" and adds the message. The live asset and result
        // counts are left to the event's defaults.
        analyticsSender.sendEvent(
            AppEvents.NewRelicUpNextApiCall(
                eventName = "UpNext",
                resultCode = "KO",
                message = message,
                httpCode = httpCode
            )
        )
    }
}
