/*
 * Moves verification analytics fields in and out of a Bundle under two fixed keys, and maps
 * outcomes and login responses to analytics values.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.net.model.login.SilentLoginResponse
import timber.log.Timber

/**
 * A null bundle or a missing key yields "" rather than null; for example, a null bundle gives both
 * fields as "". The result is logged at verbose level.
 */
fun getVerifyEmailAnalyticsInput(bundle: Bundle?): VerifyEmailAnalyticsInput {
    val input = VerifyEmailAnalyticsInput(
        triggerSource = bundle?.getString("ANALYTICS_TRIGGER_SOURCE").orEmpty(),
        verificationType = bundle?.getString("ANALYTICS_VERIFICATION_TYPE").orEmpty()
    )
    Timber.v(input.toString())
    return input
}

/**
 * A null input leaves the bundle untouched; the same bundle is returned for chaining.
 */
fun setVerifyEmailAnalyticsInput(bundle: Bundle, analyticsInput: VerifyEmailAnalyticsInput?): Bundle {
    analyticsInput?.let {
        bundle.putString("ANALYTICS_TRIGGER_SOURCE", it.triggerSource)
        bundle.putString("ANALYTICS_VERIFICATION_TYPE", it.verificationType)
    }

    return bundle
}

fun getVerifyEmailDialogModalType(isVerifySuccess: Boolean): String =
    if (isVerifySuccess) "verifySuccess" else "verifyFailure"

/**
 * Null-safe: a null response or null code gives null.
 */
fun getFaultSubCode(r: SilentLoginResponse?) = r?.code?.value

fun getFaultDisplayName(r: SilentLoginResponse?) = r?.code?.displayName
