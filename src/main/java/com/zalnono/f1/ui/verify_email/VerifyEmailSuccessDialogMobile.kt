/*
 * Shows the outcome of an email verification as a bottom sheet and lets the user retry, request a
 * new link, sign out or close it. Flags read from the arguments in onCreate choose the success or
 * failure layout in onViewCreated, and later results from the presenter redraw the same views
 * through showVerificationResult. The presenter is bound in onResume and unbound in onPause, so
 * its callbacks reach the views only while the sheet is in front. Any dismissal is reported to the
 * presenter unless closeModal was called with closedByApp set.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.databinding.VerifyEmailSuccessBottomSheetDialogBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import javax.inject.Inject

/**
 * Open class whose inject and inflateViews are protected open, so a subclass can supply its own
 * dependency path and view wrapper.
 */
open class VerifyEmailSuccessDialogMobile : BottomSheetDialogFragment(), View.OnClickListener,
    VerifyEmailContract.View {

    private var isVerifySuccess: Boolean = false
    private var userEmail: String? = ""
    /**
     * When true and verification failed, the sheet cannot be cancelled, uses the no-drag theme and
     * offers a forced sign-out.
     */
    private var isOutsideGracePeriod: Boolean = false

    private lateinit var binding: VerifyEmailSuccessViews
    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter
    @Inject
    lateinit var dialogHolder: VerifyDialogHolder
    @Inject
    lateinit var dictionary: DictionaryRepo

    private lateinit var clickListener: DebouncedClickListener
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    // Set when the dialog is closed by the app itself, so dismiss is not reported to the presenter
    private var isClosedByApp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to a failed result inside the grace period.
        isVerifySuccess = arguments?.getBoolean("RESULT") ?: false
        userEmail = arguments?.getString("EMAIL")
        isOutsideGracePeriod = arguments?.getBoolean("OUTSIDE_GRACE_PERIOD") ?: false
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        // Every button uses this one debounced wrapper around the fragment, so clicks arrive in
        // onClick.
        clickListener = DebouncedClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.bindWith(this, analyticsInput)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.let { inject(it) }
    }

    protected open fun inject(component: AppComponent) = component.inject(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateViews(inflater, container)
        return binding.root
    }

    /**
     * The binding is wrapped in VerifyEmailSuccessViews, so the rest of the class works against
     * that wrapper rather than the generated binding.
     */
    protected open fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        VerifyEmailSuccessViews(VerifyEmailSuccessBottomSheetDialogBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.v("Email verification %s", isVerifySuccess)
        if (isVerifySuccess) {
            emailVerificationCompleted()
        } else {
            emailVerificationFailure()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.unbind()
    }

    private fun emailVerificationFailure() {
        // Outside the grace period, back and outside taps no longer close the failed sheet,
        // leaving only its buttons as exits.
        isCancelable = !isOutsideGracePeriod
        binding.apply {
            icTick.setBackgroundResource(R.drawable.ic_verify_failed)
            verifyEmailCtaRequestNewLink.text =
                dictionary.getText("verify_email_cta_request_new_link")
            verifyEmailTitleSuccess.text =
                dictionary.getText("verify_email_title_failure")
            verifyEmailDescriptionSuccess.text =
                dictionary.getText("verify_email_description_failure")

            // With isVerifySuccess false, onClick routes this button to presenter.verifyEmail, so
            // it acts as a retry.
            verifyEmailCtaSuccessClose.apply {
                text = dictionary.getText("verify_email_cta_try_again")
                setOnClickListener(clickListener)
            }

            btnClose.apply {
                isVisible = true
                setOnClickListener(clickListener)
            }

            requestNewLinkContainer.apply {
                isVisible = true
                setOnClickListener(clickListener)
            }
        }

        if (isOutsideGracePeriod) {
            binding.apply {
                verifyEmailCtaForcedSignOut.apply {
                    isVisible = true
                    text = dictionary.getText("verify_email_cta_forced_sign_out")
                    setOnClickListener(clickListener)
                }

                // btnClose, shown a few lines up, is hidden again here, so outside the grace
                // period the sheet can only be left through its action buttons.
                verifyEmailForcedConfirmEmailAddress.apply {
                    isVisible = true
                    btnClose.isVisible = false
                    text = dictionary.getText("verify_email_forced_confirm_email_address")
                }
            }
        }
    }

    private fun emailVerificationCompleted() {
        binding.apply {
            icTick.setBackgroundResource(R.drawable.ic_tick_success)
            verifyEmailTitleSuccess.text =
                dictionary.getText("verify_email_title_success")
            verifyEmailDescriptionSuccess.text =
                dictionary.getText("verify_email_description_success")

            verifyEmailCtaSuccessClose.apply {
                text = dictionary.getText("verify_email_cta_success_close")
                setOnClickListener(clickListener)
            }

            // Failure-only controls are hidden because a retry that succeeds redraws views that
            // were first set up for failure.
            btnClose.isVisible = false
            requestNewLinkContainer.isVisible = false
            verifyEmailCtaForcedSignOut.isVisible = false
        }
    }

    override fun onClick(view: View?) {
        // The primary button changes meaning with isVerifySuccess: it closes after success and
        // retries after failure.
        when (view?.id) {
            R.id.verify_email_cta_success_close -> {
                if (isVerifySuccess) {
                    closeModal()
                } else {
                    presenter.verifyEmail()
                }
            }
            R.id.request_new_link_container -> openNewRequestScreen()
            R.id.btn_close -> closeModal()
            R.id.verify_email_cta_forced_sign_out -> presenter.signOutUser()
        }
    }

    private fun openNewRequestScreen() {
        // Marked as closed by the app so that swapping to the resend screen does not report a
        // dismissal; the resend dialog is built from this sheet's own arguments.
        closeModal(closedByApp = true)
        dialogHolder.requestResendDialog(
            {
                it.createWith(VerifyEmailResendDialogFactory.Input(arguments))
            },
            { requireFragmentManager() }
        )
    }

    override fun getTheme(): Int {
        // getTheme is read when the dialog is created, after onCreate has filled both flags.
        if (isOutsideGracePeriod && !isVerifySuccess) {
            return R.style.BottomSheetDialogStyleNoDrag
        }
        return R.style.BottomSheetDialogStyle
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        if (isSuccess) {
            showVerificationSuccess()
        } else {
            showVerificationFailure()
        }
    }

    override fun exitFlow() {
        closeModal()
    }

    private fun showVerificationSuccess() {
        Timber.v("Email verification try again success")
        // Flipping the flag makes the primary button close the sheet and makes a later dismissal
        // report the success type.
        isVerifySuccess = true
        emailVerificationCompleted()
    }

    private fun showVerificationFailure() {
        Timber.v("Email verification try again failure")
        emailVerificationFailure()
        // The grey background and the cleared listener must follow emailVerificationFailure, which
        // had just attached the listener again; this blocks a second retry while the other buttons
        // keep working.
        binding.apply {
            verifyEmailCtaSuccessClose.apply {
                setBackgroundResource(R.drawable.button_pressed_background_grey)
                setOnClickListener(null)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // isClosedByApp is set by closeModal just before dismiss, so only user or flow exits reach
        // the presenter here.
        if (!isClosedByApp) {
            val type = getVerifyEmailDialogModalType(isVerifySuccess)
            presenter.onDismiss(type)
        }
        super.onDismiss(dialog)
    }

    private fun closeModal(closedByApp: Boolean = false) {
        // Defaults to false, so the close button, the success close and exitFlow are all reported
        // on dismiss.
        isClosedByApp = closedByApp
        this.dismiss()
    }
}
