/*
 * Collects optional dialog settings through chained setters, each returning the builder, and
 * writes them into the fragment's argument Bundle in build. A setting left null adds no key.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

class VerifyEmailDialogBuilder(private val fragment: DialogFragment) {

    private var email: String? = null
    private var result: Boolean? = null
    private var analyticsInput: VerifyEmailAnalyticsInput? = null
    private var isOutsideGracePeriod: Boolean? = null
    private var isForcedDialog: Boolean? = null
    private var isReminder: Boolean? = null
    private var rawArgs: Bundle? = null

    fun setEmail(email: String?): VerifyEmailDialogBuilder {
        this.email = email
        return this
    }

    fun setResult(result: Boolean?): VerifyEmailDialogBuilder {
        this.result = result
        return this
    }

    fun setAnalytics(analyticsInput: VerifyEmailAnalyticsInput?): VerifyEmailDialogBuilder {
        this.analyticsInput = analyticsInput
        return this
    }

    fun setOutsideGracePeriod(isOutsideGracePeriod: Boolean?): VerifyEmailDialogBuilder {
        this.isOutsideGracePeriod = isOutsideGracePeriod
        return this
    }

    /**
     * The value passed here is written under the "IS_SIGNED_IN" key in build.
     */
    fun setIsSignedIn(isForcedDialog: Boolean?): VerifyEmailDialogBuilder {
        this.isForcedDialog = isForcedDialog
        return this
    }

    fun setReminder(isReminder: Boolean?): VerifyEmailDialogBuilder {
        this.isReminder = isReminder
        return this
    }

    fun setRawArgs(args: Bundle?): VerifyEmailDialogBuilder {
        this.rawArgs = args
        return this
    }

    fun build(): DialogFragment {
        // Starting from rawArgs keeps caller-supplied arguments; that Bundle itself is filled in,
        // not copied. Typed settings overwrite matching keys. A null setting leaves an existing
        // key alone, so a null email keeps any "EMAIL" already in rawArgs.
        val args = rawArgs ?: Bundle()
        email?.let { args.putString("EMAIL", it) }
        result?.let { args.putBoolean("RESULT", it) }
        // Analytics input is written through a helper rather than under a single key here.
        analyticsInput?.let { setVerifyEmailAnalyticsInput(args, it) }
        isOutsideGracePeriod?.let { args.putBoolean("OUTSIDE_GRACE_PERIOD", it) }
        isReminder?.let { args.putBoolean("IS_REMINDER", it) }
        isForcedDialog?.let { args.putBoolean("IS_SIGNED_IN", it) }

        // Returns the same fragment instance the builder was given, now carrying the arguments.
        fragment.arguments = args
        return fragment
    }
}
