/*
 * A dialog hands itself to registerHostDialog, and this object then observes that dialog's
 * lifecycle. It sends one error report in onCreate and drops the dialog reference in onDestroy.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor
import com.zalnono.f1.di.AppComponent
import javax.inject.Inject

/**
 * Reports the error of its host dialog once the dialog is created, when the dialog's arguments ask for it.
 */
class ErrorDialogAnalytics : ErrorDialogAnalyticsDelegate, DefaultLifecycleObserver {

    @Inject
    lateinit var errorAnalyticsInteractor: ErrorAnalyticsInteractor

    private var hostDialog: DialogFragment? = null

    override fun registerHostDialog(dialog: DialogFragment) {
        hostDialog = dialog
        dialog.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val dialog = hostDialog ?: return
        // Only dialogs that implement ErrorDialogAnalyticsArgs.Provider are reported; any other
        // host is skipped without a report.
        val args = (dialog as? ErrorDialogAnalyticsArgs.Provider)?.provideErrorDialogAnalyticsArgs() ?: return
        if (!args.shouldReport) return
        // Injection happens here, only once a report is due; if no component is found, the method
        // returns before the lateinit interactor is read.
        AppComponent.of(dialog.requireContext())?.inject(this) ?: return
        errorAnalyticsInteractor.onError(args.isFullPageDialog, args.error)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the observer and clearing hostDialog keeps this object from holding on to the
        // destroyed dialog.
        owner.lifecycle.removeObserver(this)
        hostDialog = null
    }
}
