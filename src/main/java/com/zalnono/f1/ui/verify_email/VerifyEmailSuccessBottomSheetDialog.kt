/*
 * A bottom sheet that shows the outcome of an email verification check, taken from the RESULT
 * argument. On failure it lets the user retry the check or ask for a new link. onViewCreated draws
 * the success or failure layout, and a retry goes to presenter.verifyEmail, whose answer comes
 * back through showVerificationResult and redraws the sheet. isEmailVerificationResult drives both
 * the main button's action and the modal type reported when the user closes the sheet.
 * isClosedByApp suppresses that report when the sheet hands over to the resend dialog.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.VerifyEmailSuccessBottomSheetDialogBinding
import com.zalnono.f1.dictionary.VerifyEmailStringRepo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import timber.log.Timber

class VerifyEmailSuccessBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener, VerifyEmailContract.View {
    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter
    @Inject
    lateinit var verifyRepo: VerifyEmailStringRepo
    @Inject
    lateinit var resendDialogFactory: VerifyEmailResendDialogFactory

    private lateinit var binding: VerifyEmailSuccessBottomSheetDialogBinding
    /**
     * Comes from the "RESULT" argument and turns true once a retry succeeds, so the button and
     * dismiss handling follow the result shown.
     */
    private var isEmailVerificationResult = false
    /**
     * This stays null when the argument bundle or the EMAIL key is missing, and it is passed on
     * unchanged to the resend dialog input.
     */
    private var userEmail: String? = ""
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput
    private var isClosedByApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean gives false for a missing key and the elvis gives false for missing
        // arguments, so the failure layout is the default.
        isEmailVerificationResult = arguments?.getBoolean("RESULT") ?: false
        userEmail = arguments?.getString("EMAIL")
        analyticsInput = arguments.getVerifyEmailAnalyticsInput()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindWith(this, analyticsInput)
    }

    override fun getTheme() = R.style.BottomSheetDialogStyle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerifyEmailSuccessBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.v("Email verification %s", isEmailVerificationResult)
        if (isEmailVerificationResult) {
            emailVerificationCompleted()
        } else {
            emailVerificationFailure()
        }

    }

    /**
     * Failure layout: failure icon and texts, the main button labelled as try again, and both the
     * close button and the request-new-link row made visible and clickable.
     */
    private fun emailVerificationFailure() {
        binding.icTick.setBackgroundResource(R.drawable.ic_verify_failed)
        binding.verifyEmailCtaRequestNewLink.text = verifyRepo.verifyEmailCtaRequestNewLink
        binding.verifyEmailTitleSuccess.text = verifyRepo.emailTitleFailure
        binding.verifyEmailDescriptionSuccess.text = verifyRepo.emailDescriptionFailure

        binding.verifyEmailCtaSuccessClose.apply {
            text = verifyRepo.emailVerifyTryAgain
            setOnClickListener(this@VerifyEmailSuccessBottomSheetDialog)
        }
        binding.btnClose.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@VerifyEmailSuccessBottomSheetDialog)
        }

        binding.requestNewLinkContainer.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@VerifyEmailSuccessBottomSheetDialog)
        }
    }

    /**
     * Success layout. Hiding the close button and the request row also undoes what an earlier
     * failure layout showed, since both layouts draw into the same views.
     */
    private fun emailVerificationCompleted() {
        binding.icTick.setBackgroundResource(R.drawable.ic_tick_success)

        binding.verifyEmailTitleSuccess.text = verifyRepo.verifyEmailTitleSuccess
        binding.verifyEmailDescriptionSuccess.text = verifyRepo.verifyEmailDescriptionSuccess

        binding.verifyEmailCtaSuccessClose.apply {
            text = verifyRepo.emailSuccessCloseCTA
            setOnClickListener(this@VerifyEmailSuccessBottomSheetDialog)
        }
        binding.btnClose.visibility = View.GONE
        binding.requestNewLinkContainer.visibility = View.GONE
    }


    /**
     * When the result is success, the main button closes the sheet as a user close. Otherwise it
     * asks the presenter to check again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.verify_email_cta_success_close -> {
                if (isEmailVerificationResult) {
                    closeModal()
                } else {
                    presenter.verifyEmail()
                }

            }
            R.id.request_new_link_container -> {
                openNewRequestScreen()
            }
            R.id.btn_close -> {
                closeModal()
            }
        }
    }

    /**
     * Closes quietly so that no dismiss is reported, then opens the resend dialog with the same
     * email and analytics input.
     */
    private fun openNewRequestScreen() {
        closeModal(true)
        val inputResendDialog = VerifyEmailResendDialogFactory.Input(userEmail, analyticsInput)
        val fragment = resendDialogFactory.createWith(inputResendDialog)
        fragment.show(requireFragmentManager(), fragment.tag)
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        if (isSuccess) {
            showVerificationSuccess()
        } else {
            showVerificationFailure()
        }
    }

    /**
     * Setting the flag before redrawing makes the main button close the sheet, and makes a later
     * dismiss report the success modal type.
     */
    private fun showVerificationSuccess() {
        Timber.v("Email verification try again success")
        isEmailVerificationResult = true
        emailVerificationCompleted()
    }

    /**
     * Failure after a retry. The failure layout re-attaches the main button's listener, so greying
     * the button and clearing the listener must come afterwards to leave try again inert.
     */
    private fun showVerificationFailure() {
        Timber.v("Email verification try again failure")
        emailVerificationFailure()
        binding.verifyEmailCtaSuccessClose.setBackgroundResource(R.drawable.button_pressed_background_grey)
        binding.verifyEmailCtaSuccessClose.setOnClickListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isClosedByApp) {
            // The modal type follows the result shown, including a successful retry.
            val modalInputType = getVerifyEmailDialogModalType(isEmailVerificationResult)
            presenter.onDismiss(modalInputType)
        }
        super.onDismiss(dialog)
    }

    /**
     * The flag is stored before dismiss because the onDismiss that follows reads it.
     */
    private fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }
}
