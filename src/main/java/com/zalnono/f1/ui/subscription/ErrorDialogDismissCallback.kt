/*
 * Closes the activity when the error dialog is dismissed, unless the shared flag marks the
 * dismissal as a retry.
 */
package com.zalnono.f1.ui.subscription

import kotlin.jvm.internal.Ref

/**
 * The flag is a shared reference, so the caller can set it after this callback is built and before
 * the dialog closes.
 */
internal class ErrorDialogDismissCallback(
    private val dismissedByRetry: Ref.BooleanRef,
    private val activity: PropositionActivity
) : () -> Unit {

    override fun invoke() {
        if (!dismissedByRetry.element) {
            activity.finish()
        }
    }
}
