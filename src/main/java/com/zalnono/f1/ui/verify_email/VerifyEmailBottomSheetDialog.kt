/*
 * Bottom sheet that asks the user to verify their email, showing the address taken from the EMAIL
 * argument. Dependencies are injected in onAttach, and the presenter is bound to this view only
 * between onResume and onPause. Clicks either ask the presenter to check verification, open the
 * resend dialog, or close the sheet. Before it opens a follow-up dialog, the sheet dismisses
 * itself with isClosedByApp set, so onDismiss tells the presenter only about dismissals the user
 * made.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.VerifyEmailBottomSheetDialogBinding
import com.zalnono.f1.dictionary.VerifyEmailStringRepo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import javax.inject.Inject

class VerifyEmailBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener, VerifyEmailContract.View {

    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter

    @Inject
    lateinit var successDialogFactory: VerifyEmailSuccessDialogFactory

    @Inject
    lateinit var resendDialogFactory: VerifyEmailResendDialogFactory

    @Inject
    lateinit var verifyEmailStringRepo: VerifyEmailStringRepo

    private lateinit var binding: VerifyEmailBottomSheetDialogBinding

    /**
     * Set by closeModal just before dismiss. onDismiss reads it to decide whether the presenter
     * should be told.
     */
    private var isClosedByApp: Boolean = false
    private var userEmail: String = ""

    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        // If there is no bundle or no EMAIL key, the address is left empty.
        userEmail = bundle?.getString("EMAIL") ?: ""
        analyticsInput = getVerifyEmailAnalyticsInput(bundle)
        Timber.v("Email address %s", userEmail)
    }

    override fun onAttach(context: Context) {
        // Injection runs here, before onCreate and onViewCreated read the injected fields.
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyEmailBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyEmailCta.setOnClickListener(this)
        binding.verifyEmailNewLinkCta.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.verifyEmailAddress.text = verifyEmailStringRepo.verifyEmailTitle
        // The address follows the description after a single space, and bold(userEmail) styles
        // only that part.
        val descriptionWithEmail = "${verifyEmailStringRepo.verifyEmailDescription} $userEmail"
        binding.verifyEmailDescription.text = SpannableStringBuilder(descriptionWithEmail).bold(userEmail)
        binding.verifyEmailCta.text = verifyEmailStringRepo.verifyEmailCTA
        binding.verifyEmailNewLinkCta.text = verifyEmailStringRepo.emailNewLinkCTA
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the close button, a swipe or an outside tap. Handoffs to another dialog set
        // isClosedByApp first and are skipped.
        if (!isClosedByApp) presenter.onDismiss("verify")
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // Binds before super.onResume, using the analytics input parsed in onCreate.
        presenter.bindWith(this, analyticsInput)
        super.onResume()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.verify_email_cta -> checkVerification()
            R.id.verify_email_new_link_cta -> openNewLinkScreen()
            R.id.btn_close -> closeModal()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unbinds so the presenter stops holding this view while it is paused.
        presenter.unbind()
    }

    private fun openNewLinkScreen() {
        Timber.v("Open new link CTA")
        // Dismisses with isClosedByApp true so the handoff to the resend dialog does not count as
        // a user dismissal.
        closeModal(true)
        val dialogFragment = resendDialogFactory.createWith(VerifyEmailResendDialogFactory.Input(userEmail, analyticsInput))
        dialogFragment.show(requireFragmentManager(), dialogFragment.tag)
    }

    private fun checkVerification() {
        Timber.v("Email check button click")
        // The outcome comes back through showVerificationResult.
        presenter.verifyEmail()
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        Timber.v("Email verification ${if (isSuccess) "success" else "failure"}")
        // The sheet closes on success and on failure alike. The created dialog receives isSuccess
        // so it can tell the two apart.
        closeModal(true)
        val dialogFragment = successDialogFactory.createWith(VerifyEmailSuccessDialogFactory.Input(userEmail, isSuccess, analyticsInput))
        dialogFragment.show(requireFragmentManager(), dialogFragment.tag)
    }

    /**
     * The default of false is what the close button uses, which marks that close as made by the
     * user.
     */
    private fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }

    companion object {
        const val ANALYTICS_TRIGGER_SOURCE = "ANALYTICS_TRIGGER_SOURCE"
        const val ANALYTICS_VERIFICATION_TYPE = "ANALYTICS_VERIFICATION_TYPE"
    }
}
