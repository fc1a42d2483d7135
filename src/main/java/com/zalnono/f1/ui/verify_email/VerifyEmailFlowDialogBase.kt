/*
 * Holds the lifecycle that every verification dialog shares, leaving each form only its layout,
 * injection, presenter binding and dismissal report. Dependencies are injected on attach and
 * arguments are read in onCreate. The presenter is bound in onResume and unbound in onPause. Each
 * close passes through one flag that separates a user close from a close the flow makes before it
 * asks the holder for the next dialog.
 */
package com.zalnono.f1.ui.verify_email

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.bold
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber
import javax.inject.Inject

/**
 * What the verify, confirm and resend dialogs of both form factors share: the arguments they read,
 * one debounced click listener, the presenter bound while resumed, the verify texts, the forced
 * sign-out row, the hand-over to the resend and result dialogs, and closing without reporting a
 * dismissal when the flow itself moves on. The phone forms show it as a bottom sheet.
 */
abstract class VerifyEmailFlowDialogBase : DialogFragment(), View.OnClickListener {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var dialogHolder: VerifyDialogHolder

    /**
     * One instance, created in onCreate, serves every clickable view, so all clicks pass through
     * the same debounce before onClick.
     */
    protected lateinit var clickListener: DebouncedClickListener
    protected lateinit var analyticsInput: VerifyEmailAnalyticsInput

    /**
     * Written by every closeModal call; when it is true, onDismiss skips reportDismiss.
     */
    private var isClosedByApp = false
    /**
     * Decides cancelability, the bottom sheet style and the visibility of the forced sign-out
     * views.
     */
    protected var isOutsideGracePeriod = false
    protected var isReminder = false
    protected var userEmail = ""

    /**
     * The presenter that onPause unbinds; each form returns the one it binds in bindPresenter.
     */
    protected abstract val flowPresenter: VerifyEmailBaseContract.Presenter<*>

    /**
     * Phone forms override this to true, which changes both the dialog class and the theme.
     */
    protected open val isBottomSheet: Boolean get() = false

    /** Injects the form that is shown, through the component's method for its own class. */
    protected abstract fun inject(component: AppComponent)

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View

    protected abstract fun bindPresenter()

    protected abstract fun reportDismiss()

    /**
     * The component is requested with false; when none comes back, injection is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.let { inject(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the email stays empty and both flags stay false; a missing EMAIL
        // string also gives an empty email.
        arguments?.apply {
            userEmail = getString("EMAIL").orEmpty()
            isReminder = getBoolean("IS_REMINDER")
            isOutsideGracePeriod = getBoolean("OUTSIDE_GRACE_PERIOD")
        }
        // Read even when arguments are null; the null is handed to that function as it is.
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        // Outside the grace period neither back nor an outside tap can cancel the dialog.
        isCancelable = !isOutsideGracePeriod
        clickListener = DebouncedClickListener(this)
    }

    /**
     * Bottom sheet forms get a BottomSheetDialog themed by getTheme; the others keep the
     * DialogFragment default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (isBottomSheet) BottomSheetDialog(requireContext(), theme) else super.onCreateDialog(savedInstanceState)

    /**
     * Example: a phone form outside the grace period gets the no-drag style, while a tablet form
     * always keeps the inherited theme.
     */
    override fun getTheme(): Int = when {
        !isBottomSheet -> super.getTheme()
        isOutsideGracePeriod -> R.style.BottomSheetDialogStyleNoDrag
        else -> R.style.BottomSheetDialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(inflater, container)

    /**
     * Binding before super and unbinding after super limits the binding to the resumed span.
     */
    override fun onResume() {
        bindPresenter()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        flowPresenter.unbind()
    }

    protected fun showVerifyTexts(title: TextView, description: TextView, cta: TextView, newLinkCta: TextView) {
        title.text = dictionary.getText("verify_email_title")
        // The email is appended after one space, and the whole text is passed to the bold
        // extension together with the email.
        val descriptionText = dictionary.getText("verify_email_description") + " " + userEmail
        description.text = SpannableStringBuilder(descriptionText).bold(userEmail)

        cta.text = dictionary.getText("verify_email_cta")
        cta.setOnClickListener(clickListener)

        // The chevron is appended after the label with its spacing added, drawn 14 dp square and
        // converted to pixels for the current display.
        val newLinkText = dictionary.getText("verify_email_new_link_cta").addTwoNonBreakingSpaces()
        val context = requireContext()
        val iconSize = Util.dpToPixel(context, 14)
        newLinkCta.text = SpannableStringBuilder(newLinkText)
            .addImageToEndOfTheString(R.drawable.ic_chevron_right, context, iconSize, iconSize)
        newLinkCta.setOnClickListener(clickListener)
    }

    protected fun showForcedSignOut(notice: TextView, signOut: TextView) {
        notice.isVisible = isOutsideGracePeriod
        notice.text = dictionary.getText("verify_email_forced_confirm_email_address")
        signOut.isVisible = isOutsideGracePeriod
        signOut.text = dictionary.getText("verify_email_cta_forced_sign_out")
        signOut.setOnClickListener(clickListener)
    }

    /**
     * The dialog closes as the app first, so no dismissal is reported, and then the resend dialog
     * is requested with the same arguments.
     */
    protected fun openNewLinkScreen() {
        closeModal(true)
        dialogHolder.requestResendDialog({ factory -> factory.createWith(VerifyEmailResendDialogFactory.Input(arguments)) }, { requireFragmentManager() })
    }

    /**
     * Tablet forms override this to pass their own result lambda.
     */
    protected open fun requestSuccessDialog(isSuccess: Boolean) {
        dialogHolder.requestSuccessDialog({ factory -> factory.createWith(VerifyEmailSuccessDialogFactory.Input(isSuccess, arguments)) }, { requireFragmentManager() })
    }

    /**
     * Closes without reporting a dismissal and then asks for the result dialog with the outcome.
     */
    fun showVerificationResult(isSuccess: Boolean) {
        Timber.v("Email verification ${if (isSuccess) "success" else "failure"}")
        closeModal(true)
        requestSuccessDialog(isSuccess)
    }

    /**
     * Closes without reporting a dismissal; no next dialog is requested.
     */
    fun exitFlow() {
        closeModal(true)
    }

    /**
     * Back presses, outside taps and closeModal() with no argument all reach here with the flag
     * false, so they are reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isClosedByApp) reportDismiss()
        super.onDismiss(dialog)
    }

    /**
     * The flag must be set before dismiss(), because onDismiss reads it.
     */
    protected fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }
}
