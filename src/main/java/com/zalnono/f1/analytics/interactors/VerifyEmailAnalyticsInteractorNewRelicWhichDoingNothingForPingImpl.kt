/*
 * No-op version of the verification call reporting: every method ignores its arguments and sends
 * nothing.
 */
package com.zalnono.f1.analytics.interactors

class VerifyEmailAnalyticsInteractorNewRelicWhichDoingNothingForPingImpl : VerifyEmailAnalyticsInteractorNewRelic {

    override fun reportVerifyAttempt(httpCode: String, faultSubCode: String?, faultMessage: String?) {
        // Intentionally left empty
    }

    override fun reportVerifyResendEmail(httpCode: String) {
        // Intentionally left empty
    }

}
