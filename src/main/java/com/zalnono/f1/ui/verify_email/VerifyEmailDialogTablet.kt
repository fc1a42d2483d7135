package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.VerifyEmailDialogBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.bold
import timber.log.Timber
import javax.inject.Inject

class VerifyEmailDialogTablet : DialogFragment(), View.OnClickListener, VerifyEmailContract.View {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter

    @Inject
    lateinit var dialogHolder: VerifyDialogHolder

    private lateinit var binding: VerifyEmailDialogBinding
    private lateinit var clickListener: DebouncedClickListener
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    private var isClosedByApp = false
    private var userEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userEmail = arguments?.getString("EMAIL") ?: ""
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        clickListener = DebouncedClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyEmailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyEmailAddress.text = dictionary.getText("verify_email_title")
        val description = dictionary.getText("verify_email_description") + " " + userEmail
        binding.verifyEmailDescription.text = SpannableStringBuilder(description).bold(userEmail)

        binding.verifyEmailCta.text = dictionary.getText("verify_email_cta")
        binding.verifyEmailCta.setOnClickListener(clickListener)

        val newLinkText = dictionary.getText("verify_email_new_link_cta").addTwoNonBreakingSpaces()
        val context = requireContext()
        val iconSize = Util.dpToPixel(context, 14)
        binding.verifyEmailNewLinkCta.text = SpannableStringBuilder(newLinkText)
            .addImageToEndOfTheString(R.drawable.ic_chevron_right, context, iconSize, iconSize)
        binding.verifyEmailNewLinkCta.setOnClickListener(clickListener)
        binding.btnClose.setOnClickListener(clickListener)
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
            R.id.verify_email_cta -> presenter.verifyEmail()
            R.id.verify_email_new_link_cta -> openNewLinkScreen()
            R.id.btn_close -> closeModal()
        }
    }

    private fun openNewLinkScreen() {
        closeModal(true)
        dialogHolder.requestResendDialog({ factory -> factory.createWith(VerifyEmailResendDialogFactory.Input(arguments)) }, { requireFragmentManager() })
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        Timber.v("Email verification ${if (isSuccess) "success" else "failure"}")
        closeModal(true)
        dialogHolder.requestSuccessDialog(VerifyEmailDialogResultLambda(isSuccess, this), { requireFragmentManager() })
    }

    override fun exitFlow() {
        closeModal(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isClosedByApp) presenter.onDismiss("verify")
        super.onDismiss(dialog)
    }

    private fun closeModal(isClosedByApp: Boolean = false) {
        this.isClosedByApp = isClosedByApp
        dismiss()
    }
}
