/*
 * A bottom sheet that requests a new verification link for the email given in its arguments and
 * then lets the user check whether that address is verified. Arguments are read in onCreate, the
 * injected fields are filled in onAttach, and views are filled from the string repo in
 * onViewCreated. Button clicks go to the presenter, which answers through showVerificationLinkUI
 * after a resend and through showVerificationResult after a check. isResendEmailSuccess decides
 * which of those two requests the main button sends. isClosedByApp keeps onDismiss from reporting
 * a close when the sheet hands over to another dialog.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.VerifyEmailResendBottomSheetDialogBinding
import com.zalnono.f1.dictionary.VerifyEmailStringRepo
import com.zalnono.f1.utils.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import timber.log.Timber

class VerifyEmailResendBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener, VerifyEmailResendContract.View {

    @Inject
    lateinit var presenter: VerifyEmailResendContract.Presenter
    @Inject
    lateinit var verifyRepo: VerifyEmailStringRepo
    @Inject
    lateinit var verifyEmailDialogFactory: VerifyEmailDialogFactory
    @Inject
    lateinit var successDialogFactory: VerifyEmailSuccessDialogFactory

    private lateinit var binding: VerifyEmailResendBottomSheetDialogBinding
    /**
     * False until showVerificationLinkUI runs; while it is false the main button asks for a
     * resend, and after that it asks the presenter to check verification.
     */
    private var isResendEmailSuccess = false
    private var userEmail = ""
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput
    /**
     * Set by closeModal just before dismiss. True means the app closed the sheet to open another
     * dialog, so onDismiss skips presenter.onDismiss.
     */
    private var isClosedByApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or a missing key gives an empty string, so the placeholder
        // replacement below then simply removes the placeholder text.
        userEmail = arguments?.getString("EMAIL").orEmpty()
        analyticsInput = arguments.getVerifyEmailAnalyticsInput()
    }

    override fun onResume() {
        // The presenter is bound again on every resume, before super.onResume, so its callbacks
        // reach this instance.
        presenter.bindWith(this, analyticsInput)
        super.onResume()
    }

    override fun getTheme() = R.style.BottomSheetDialogStyle

    override fun onAttach(context: Context) {
        // Fills the @Inject fields from the application component here, so they are set before
        // onCreate and onResume use them.
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyEmailResendBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyEmailTitleRequestANewLink.text = verifyRepo.verifyEmailTitleRequestANewLink

        // The dictionary text holds a placeholder address that is swapped for the user's own
        val requestANewLinkDescription = verifyRepo.verifyEmailDescriptionRequestANewLink
                .replace("youremail@email.com", userEmail, false)
        binding.verifyEmailDescriptionRequestANewLink.text = SpannableStringBuilder(requestANewLinkDescription).bold(userEmail)

        // The plain footer text and the emphasised part are joined by one space, and only that
        // second part is passed to bold.
        val requestANewLinkFooter = "${verifyRepo.verifyEmailFooterRequestANewLink} ${verifyRepo.verifyEmailFooterRequestANewLinkBOLD}"
        binding.verifyEmailFooterRequestANewLink.text = SpannableStringBuilder(requestANewLinkFooter).bold(
                verifyRepo.verifyEmailFooterRequestANewLinkBOLD)

        binding.verifyEmailCtaBack.text = verifyRepo.verifyEmailCtaBack
        binding.verifyEmailCtaBack.setOnClickListener(this)
        binding.verifyEmailCtaResend.text = verifyRepo.verifyEmailCtaResend
        binding.verifyEmailCtaResend.setOnClickListener(this)

        binding.imageViewBack.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

    }

    /**
     * The back arrow and the back button both reopen the verify dialog. The close button counts as
     * a user close, so the presenter is told about it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.verify_email_cta_resend -> {
                if (!isResendEmailSuccess) {
                    sendResend()
                } else {
                    checkVerification()
                }
            }
            R.id.imageViewBack -> {
                openVerifyEmail()
            }
            R.id.verify_email_cta_back -> {
                openVerifyEmail()
            }
            R.id.btn_close -> {
                closeModal()
            }
        }
    }

    /**
     * Closes quietly first, so that onDismiss does not report a user close, then shows a new
     * verify dialog built with the same email and analytics input.
     */
    private fun openVerifyEmail() {
        closeModal(true)
        val inputVerifyEmailDialog = VerifyEmailDialogFactory.Input(userEmail, analyticsInput)
        val fragment = verifyEmailDialogFactory.createWith(inputVerifyEmailDialog)
        fragment.show(requireFragmentManager(), fragment.tag)
    }

    private fun checkVerification() {
        Timber.v("Email check button click")
        presenter.verifyEmail()
    }

    private fun sendResend() {
        Timber.v("Email resend button clicked")
        presenter.resendRequest(userEmail)
    }

    /**
     * Called after a successful resend. From then on the main button checks verification, a close
     * button replaces the back controls, the notification is shown and the description is
     * rewritten with the sent-link text.
     */
    override fun showVerificationLinkUI() {
        Timber.v("Email send verification link success")
        isResendEmailSuccess = true
        binding.btnClose.visibility = View.VISIBLE
        binding.imageViewBack.visibility = View.GONE
        binding.verifyEmailCtaBack.visibility = View.GONE
        binding.verifyEmailNotificationRequestANewLink.visibility = View.VISIBLE
        binding.verifyEmailNotificationRequestANewLink.text = verifyRepo.verifyEmailNotificationRequestANewLink
        // Cloning the container's current constraints means applyTo changes only the resend
        // button's top margin, which is 86 dp converted to pixels.
        val set = ConstraintSet()
        set.clone(binding.resendLayoutContainer)
        set.setMargin(R.id.verify_email_cta_resend, ConstraintSet.TOP,
                Util.dpToPixel(context, 86))
        set.applyTo(binding.resendLayoutContainer)
        binding.verifyEmailCtaResend.text = verifyRepo.verifyEmailCTA

        val sendLinkText = verifyRepo.verifyEmailPasscodeSentNotifcation.replace("youremail@email.com", userEmail, false)
        binding.verifyEmailDescriptionRequestANewLink.text = SpannableStringBuilder(sendLinkText).bold(userEmail)
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        val resultText = if (isSuccess) "success" else "failure"
        Timber.v("Email verification $resultText")
        closeModal(true)
        val inputVerifySuccessDialog = VerifyEmailSuccessDialogFactory.Input(userEmail, isSuccess, analyticsInput)
        val fragment = successDialogFactory.createWith(inputVerifySuccessDialog)
        fragment.show(requireFragmentManager(), fragment.tag)
    }

    /**
     * Only closes not made through closeModal(true) reach presenter.onDismiss, such as the close
     * button or dismissing the sheet directly.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isClosedByApp) {
            presenter.onDismiss()
        }
        super.onDismiss(dialog)
    }

    /**
     * The flag has to be stored before dismiss, because dismissing the dialog leads to onDismiss,
     * which reads it.
     */
    private fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }

}
