/*
 * Carries two text fields for email verification analytics and prints both under an AnalyticsInput
 * label.
 */
package com.zalnono.f1.analytics.email_verification

class VerifyEmailAnalyticsInput(
    val triggerSource: String = "",
    val verificationType: String = ""
) {
    override fun toString(): String {
        return "AnalyticsInput(triggerSource='$triggerSource', verificationType='$verificationType')"
    }
}
