/*
 * Reads a TV verification step's flags from the fragment arguments and sends its navigation
 * through the hosting activity. Both flags fall back to false when the arguments or their keys are
 * missing. Closing and exiting each ask the activity's NavigationProvider for a path of one type,
 * and nothing happens when no such path comes back.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.Fragment
import com.zalnono.f1.ui.subscription.contract.NavigationProvider

/**
 * A step of the TV email verification flow, shown full screen in TvEmailVerificationActivity. Its
 * arguments say whether verification is forced and whether the flow started at sign in.
 */
abstract class TvVerifyEmailDialogBase : Fragment() {

    /**
     * A new Args is built on every read from the current arguments; the analytics input comes from
     * the same bundle, which may be null.
     */
    protected val args: TvVerifyEmailContract.Presenter.Args
        get() = TvVerifyEmailContract.Presenter.Args(
            isForced = isForced(),
            isAtSignIn = isAtSignIn(),
            analytics = getVerifyEmailAnalyticsInput(arguments)
        )

    /**
     * Forced means outside the grace period: the user cannot postpone verification.
     */
    protected fun isForced(): Boolean =
        arguments?.getBoolean(TvEmailVerificationActivity.PARAM_IS_OUTSIDE_GRACE) ?: false

    /**
     * Says whether the flow was opened from the sign-in screen; false when the argument is absent.
     */
    protected fun isAtSignIn(): Boolean =
        arguments?.getBoolean(TvEmailVerificationActivity.PARAM_IS_AT_LOGIN_SCREEN) ?: false

    /**
     * Back or close: true when the step handled it itself, false lets the activity go back.
     */
    open fun onDialogCloseRequest(): Boolean = false

    /**
     * Goes back to the previous step, through the activity's back handling.
     */
    protected fun closeDialog() {
        // The ?. call makes this a no-op when the provider returns no back path.
        NavigationProvider.of(activity)
            .navigationPathOf(PathNavigateBack::class.java)
            ?.navigate(Unit)
    }

    /**
     * Ends the whole verification flow.
     */
    protected fun exitVerification() {
        // Likewise does nothing when no exit path is returned.
        NavigationProvider.of(activity)
            .navigationPathOf(PathExitVerification::class.java)
            ?.navigate(Unit)
    }
}
