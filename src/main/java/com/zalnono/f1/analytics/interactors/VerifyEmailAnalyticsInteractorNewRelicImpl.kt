/*
 * Sends each verification call result to AnalyticsSender as an
 * AppEvents.NewRelicEmailVerification. The events are told apart by their event name.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import javax.inject.Inject

class VerifyEmailAnalyticsInteractorNewRelicImpl @Inject constructor(
    private val analyticsSender: AnalyticsSender
) : VerifyEmailAnalyticsInteractorNewRelic {

    override fun reportVerifyAttempt(
        httpCode: String,
        faultSubCode: String?,
        faultMessage: String?
    ) {

        // When callers rely on the interface defaults, both fault fields are sent as null.
        analyticsSender.sendEvent(
            AppEvents.NewRelicEmailVerification(
                eventName = "emailVerificationVerifyAttempt",
                httpCode = httpCode,
                faultSubCode = faultSubCode,
                faultMessage = faultMessage
            )
        )

    }

    override fun reportVerifyResendEmail(httpCode: String) {
        // Only the HTTP code is recorded for a resend, and the fault fields keep the event's
        // defaults.
        analyticsSender.sendEvent(
            AppEvents.NewRelicEmailVerification(
                eventName = "emailVerificationResendEmail",
                httpCode = httpCode
            )
        )
    }

}
