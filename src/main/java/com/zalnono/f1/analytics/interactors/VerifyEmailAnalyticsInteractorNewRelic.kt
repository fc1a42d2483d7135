/*
 * Reports the results of the verify and resend-email calls by HTTP code. Fault details are
 * optional.
 */
package com.zalnono.f1.analytics.interactors

interface VerifyEmailAnalyticsInteractorNewRelic {

        fun reportVerifyAttempt(
            httpCode: String,
            faultSubCode: String? = null,
            faultMessage: String? = null
        )
    fun reportVerifyResendEmail(httpCode: String)
}
