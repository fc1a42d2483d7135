/*
 * Builds a new NewRelicAppRatings event and sends it through the AnalyticsSender each time a
 * rating request is reported, with no other data.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class AppRatingAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender
) : AppRatingAnalyticsInteractor {

    override fun reportAppRatingRequest() =
        analyticsSender.sendEvent(AppEvents.NewRelicAppRatings())
}
