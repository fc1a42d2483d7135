package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.VerifyEmailResendBottomSheetDialogBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.bold
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import javax.inject.Inject

class VerifyEmailResendDialogMobile : BottomSheetDialogFragment(), View.OnClickListener,
    VerifyEmailResendContract.View {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: VerifyEmailResendContract.Presenter

    @Inject
    lateinit var dialogHolder: VerifyDialogHolder

    private lateinit var binding: VerifyEmailResendBottomSheetDialogBinding
    private lateinit var clickListener: DebouncedClickListener
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    private var isResendEmailSuccess = false
    private var isClosedByApp = false
    private var isOutsideGracePeriod = false
    private var isReminder = false
    private var userEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userEmail = getString("EMAIL").orEmpty()
            isReminder = getBoolean("IS_REMINDER")
            isOutsideGracePeriod = getBoolean("OUTSIDE_GRACE_PERIOD")
        }
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        isCancelable = !isOutsideGracePeriod
        clickListener = DebouncedClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun getTheme(): Int =
        if (isOutsideGracePeriod) R.style.BottomSheetDialogStyleNoDrag else R.style.BottomSheetDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyEmailResendBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            verifyEmailTitleRequestANewLink.text = dictionary.getText("verify_email_title_request_a_new_link_big_screen")
            val description = dictionary.getText("verify_email_description")
                .replace(VerifyEmailConst.emailPlaceholder, userEmail, false)
            verifyEmailDescriptionRequestANewLink.text = SpannableStringBuilder(description).bold(userEmail)
            verifyEmailFooterRequestANewLink.text = dictionary.getText("verify_email_footer_request_a_new_link")

            verifyEmailCtaBack.text = dictionary.getText("verify_email_cta_back_big_screen")
            verifyEmailCtaBack.setOnClickListener(clickListener)
            verifyEmailCtaResend.text = dictionary.getText("verify_email_cta_resend")
            verifyEmailCtaResend.setOnClickListener(clickListener)
            btnClose.setOnClickListener(clickListener)

            verifyEmailForcedConfirmEmailAddress.isVisible = isOutsideGracePeriod
            verifyEmailForcedConfirmEmailAddress.text = dictionary.getText("verify_email_forced_confirm_email_address")
            verifyEmailCtaForcedSignOut.isVisible = isOutsideGracePeriod
            verifyEmailCtaForcedSignOut.text = dictionary.getText("verify_email_cta_forced_sign_out")
            verifyEmailCtaForcedSignOut.setOnClickListener(clickListener)
            btnClose.isVisible = !isOutsideGracePeriod
        }
    }

    override fun onResume() {
        presenter.bindWith(this, analyticsInput)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.unbind()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.verify_email_cta_resend -> if (!isResendEmailSuccess) {
                Timber.v("Email resend button clicked")
                presenter.resendRequest(userEmail)
            } else {
                presenter.verifyEmail()
            }
            R.id.verify_email_cta_back -> openVerifyEmail()
            R.id.btn_close -> closeModal()
            R.id.verify_email_cta_forced_sign_out -> presenter.signOutUser()
        }
    }

    private fun openVerifyEmail() {
        closeModal(true)
        dialogHolder.requestVerifyDialog({ factory ->
            factory.createWith(VerifyEmailDialogFactory.Input(userEmail, isReminder, analyticsInput))
        }, { requireFragmentManager() })
    }

    override fun showVerificationLinkUI() {
        Timber.v("Email send verification link success")
        isResendEmailSuccess = true
        binding.apply {
            verifyEmailCtaBack.isVisible = false
            verifyEmailNotificationRequestANewLink.isVisible = true
            verifyEmailNotificationRequestANewLink.text = dictionary.getText("verify_email_notification_request_a_new_link")
            verifyEmailCtaResend.text = dictionary.getText("verify_email_cta")
            val sentText = dictionary.getText("verify_email_passcode_sent_notifcation")
                .replace(VerifyEmailConst.emailPlaceholder, userEmail, false)
            verifyEmailDescriptionRequestANewLink.text = SpannableStringBuilder(sentText).bold(userEmail)
        }
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        Timber.v("Email verification ${if (isSuccess) "success" else "failure"}")
        closeModal(true)
        dialogHolder.requestSuccessDialog({ factory -> factory.createWith(VerifyEmailSuccessDialogFactory.Input(isSuccess, arguments)) }, { requireFragmentManager() })
    }

    override fun exitFlow() {
        closeModal(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isClosedByApp) presenter.onDismiss()
        super.onDismiss(dialog)
    }

    private fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }
}
