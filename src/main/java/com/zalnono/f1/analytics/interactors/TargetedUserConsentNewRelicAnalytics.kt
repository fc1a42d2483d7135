/*
 * Reports consent to changed terms and conditions, either as a bare event or together with the
 * details of an API call's outcome. Any of those details may be null.
 */
package com.zalnono.f1.analytics.interactors

interface TargetedUserConsentNewRelicAnalytics {

    fun reportConsentForChangeToTermsAndConditions()

    fun reportConsentForChangeToTermsAndConditionsLogging(
        apiEndPointName: String?,
        httpCode: String?,
        resultCode: String?,
        errorDescription: String?,
        message: String?,
        faultCode: String?,
        faultSubCode: String?,
    )

}
