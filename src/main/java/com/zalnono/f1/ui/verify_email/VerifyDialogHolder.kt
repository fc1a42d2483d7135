/*
 * Each public request method pairs the caller's creation lambda with its matching injected factory
 * and sends the result through request to showDialog. The lambda and the fragment manager supplier
 * both run before the visibility check, so a dialog is built even when it is then not shown.
 * Because the holder is app-scoped, currentDialog lives across screens.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalnono.f1.di.AppScope
import com.zalnono.f1.repository.SessionRepository
import javax.inject.Inject

/**
 * Shows the verify email dialogs, at most one visible at a time,
 * and records when a dialog was last shown.
 */
@AppScope
class VerifyDialogHolder @Inject constructor(
    private val verifyFactory: VerifyEmailDialogFactory,
    private val confirmFactory: VerifyEmailConfirmDialogFactory,
    private val resendFactory: VerifyEmailResendDialogFactory,
    private val successFactory: VerifyEmailSuccessDialogFactory,
    private val sessionRepository: SessionRepository
) {

    /**
     * Only isVisible is checked, so a dismissed or hidden dialog no longer blocks a new one.
     */
    private var currentDialog: DialogFragment? = null

    private fun showDialog(dialog: DialogFragment, fm: FragmentManager) {
        // "!= true" treats both no dialog yet (null) and a non-visible dialog as free to show.
        if (currentDialog?.isVisible != true) {
            dialog.show(fm, dialog.tag)
            currentDialog = dialog
            // Saved in epoch milliseconds, and only when a dialog is actually shown.
            sessionRepository.saveLastVerifyReminderTime(System.currentTimeMillis())
        }
    }

    /**
     * The bound on T ties each lambda to the exact factory type it receives.
     */
    private fun <T : EmailVerificationDialogFactory<*>> request(
        create: (T) -> DialogFragment,
        factory: T,
        getFragmentManager: () -> FragmentManager
    ) = showDialog(create(factory), getFragmentManager())

    fun requestVerifyDialog(
        createDialog: (VerifyEmailDialogFactory) -> DialogFragment,
        getFragmentManager: () -> FragmentManager
    ) = request(createDialog, verifyFactory, getFragmentManager)

    fun requestConfirmDialog(
        createDialog: (VerifyEmailConfirmDialogFactory) -> DialogFragment,
        getFragmentManager: () -> FragmentManager
    ) = request(createDialog, confirmFactory, getFragmentManager)

    fun requestResendDialog(
        createDialog: (VerifyEmailResendDialogFactory) -> DialogFragment,
        getFragmentManager: () -> FragmentManager
    ) = request(createDialog, resendFactory, getFragmentManager)

    fun requestSuccessDialog(
        createDialog: (VerifyEmailSuccessDialogFactory) -> DialogFragment,
        getFragmentManager: () -> FragmentManager
    ) = request(createDialog, successFactory, getFragmentManager)
}
