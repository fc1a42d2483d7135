/*
 * Routes pin-and-pair analytics two ways. App errors are passed unchanged to
 * ErrorAnalyticsInteractor.reportPinPairAppError. New Relic events are built as
 * NewRelicPinAndPair, with every given field copied across, and sent through AnalyticsSender. When
 * called through the interface, the optional fields take the empty-string defaults declared there.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class PinPairAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender,
    private val errorAnalytics: ErrorAnalyticsInteractor
) : PinPairAnalyticsInteractor {
    /*
    * Errors
    *
    * */

    override fun reportAppErrorEvent(errorType: String, errorCode: String) {
        errorAnalytics.reportPinPairAppError(errorType, errorCode)
    }

    /*
    * NewRelic
    *
    * */
    override fun sendNewRelicEvent(eventName: String, httpStatus: String, resultCode: String, apiEndPoint: String, errorDescription: String,statusCode:String) {
        AppEvents.NewRelicPinAndPair(
            eventName = eventName,
            httpStatus = httpStatus,
            resultCode = resultCode,
            apiEndPoint = apiEndPoint,
            errorDescription = errorDescription,
            statusCode = statusCode
        ).let(analyticsSender::sendEvent)
    }
}
