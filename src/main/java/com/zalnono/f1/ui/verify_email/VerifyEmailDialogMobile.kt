/*
 * Shows a bottom sheet asking the user to confirm their email, built from dictionary texts and the
 * email passed in the fragment arguments. The injected presenter is bound in onResume and unbound
 * in onPause, and it calls back through showVerificationResult and exitFlow. Each app-driven exit
 * closes the sheet itself and, where needed, hands over to the success or resend dialog through
 * the injected holder, passing the same arguments on.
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
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.bold
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import javax.inject.Inject

class VerifyEmailDialogMobile : BottomSheetDialogFragment(), View.OnClickListener,
    VerifyEmailContract.View {

    companion object {
        const val ANALYTICS_TRIGGER_SOURCE = "ANALYTICS_TRIGGER_SOURCE"
        const val ANALYTICS_VERIFICATION_TYPE = "ANALYTICS_VERIFICATION_TYPE"
    }

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter

    @Inject
    lateinit var dialogHolder: VerifyDialogHolder

    private lateinit var binding: VerifyEmailBottomSheetDialogBinding
    private lateinit var clickListener: DebouncedClickListener
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput


    /**
     * Set to true when the app itself closes the sheet, so onDismiss skips the dismiss analytics
     * that a close by the user would report.
     */
    private var isClosedByApp = false
    private var isReminder = false
    /**
     * Stays empty when there are no arguments or no EMAIL entry, so the description is then just
     * the dictionary text followed by a space.
     */
    private var userEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userEmail = getString("EMAIL") ?: ""
            isReminder = getBoolean("IS_REMINDER")
        }
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        Timber.v("Email address $userEmail")
        Timber.v("IS REMINDER $isReminder")

        // The three buttons share this wrapper around the fragment, which passes their clicks on
        // to onClick.
        clickListener = DebouncedClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.run { inject(this@VerifyEmailDialogMobile) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyEmailBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.verifyEmailAddress.text = dictionary.getText("verify_email_title")
        // The email is appended after a space and then bolded, so only the address part of the
        // description stands out.
        val description = dictionary.getText("verify_email_description") + " " + userEmail
        binding.verifyEmailDescription.text = SpannableStringBuilder(description).bold(userEmail)

        val cta = binding.verifyEmailCta
        cta.text = dictionary.getText("verify_email_cta")
        cta.setOnClickListener(clickListener)

        // Two non-breaking spaces are added because the chevron image replaces the last character;
        // the first stays as the gap before the icon, and neither lets the icon wrap away from the
        // text.
        val newLinkText = dictionary.getText("verify_email_new_link_cta").addTwoNonBreakingSpaces()
        val context = requireContext()
        // 14 dp is converted to pixels and used for both the width and the height of the chevron.
        val iconSize = Util.dpToPixel(context, 14)
        val newLinkCta = binding.verifyEmailNewLinkCta
        newLinkCta.text = SpannableStringBuilder(newLinkText).addImageToEndOfTheString(com.zalnono.f1.R.drawable.ic_chevron_right, context, iconSize, iconSize)
        newLinkCta.setOnClickListener(clickListener)
        binding.btnClose.setOnClickListener(clickListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a close by the user, through the close button or by dismissing the sheet, is
        // reported, with modal type verify.
        if (!isClosedByApp) presenter.onDismiss("verify")
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // Binding here and unbinding in onPause keeps presenter work tied to the visible sheet;
        // unbind also drops any pending verification subscription.
        presenter.bindWith(this, analyticsInput)
        super.onResume()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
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
        presenter.unbind()
    }

    private fun openNewLinkScreen() {
        Timber.v("Open new link CTA")
        // Closed as an app action so no dismiss is reported; the original arguments are forwarded,
        // so the resend dialog gets the same email and analytics data.
        closeModal(true)
        dialogHolder.requestResendDialog({ factory -> factory.createWith(VerifyEmailResendDialogFactory.Input(arguments))}, { requireFragmentManager() })
    }

    private fun checkVerification() {
        Timber.v("Email check button click")
        presenter.verifyEmail()
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        Timber.v("Email verification ${if (isSuccess) "success" else "failure"}")
        // The result dialog receives the success flag plus the same arguments, and the fragment
        // manager is supplied through a lambda.
        closeModal(true)
        dialogHolder.requestSuccessDialog({ factory -> factory.createWith(VerifyEmailSuccessDialogFactory.Input(isSuccess, arguments)) }, { requireFragmentManager() })
    }

    override fun exitFlow() {
        closeModal(true)
    }

    /**
     * Defaults to a close by the user, which is what the close button uses; the other callers pass
     * true.
     */
    private fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }
}
