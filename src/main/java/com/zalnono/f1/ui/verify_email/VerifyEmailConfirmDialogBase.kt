package com.zalnono.f1.ui.verify_email

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.bold
import timber.log.Timber
import javax.inject.Inject

/**
 * The confirm dialog of both form factors; phone and tablet supply only the layout, the dialog
 * window and the success dialog request.
 */
abstract class VerifyEmailConfirmDialogBase : DialogFragment(), View.OnClickListener,
    VerifyEmailConfirmContract.View {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: VerifyEmailConfirmContract.Presenter

    @Inject
    lateinit var dialogHolder: VerifyDialogHolder

    private lateinit var clickListener: DebouncedClickListener
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    private var isClosedByApp = false
    protected var isOutsideGracePeriod = false
    private var userEmail = ""

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View

    protected abstract fun requestSuccessDialog(isSuccess: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userEmail = getString("EMAIL") ?: ""
            isOutsideGracePeriod = getBoolean("OUTSIDE_GRACE_PERIOD")
        }
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        isCancelable = !isOutsideGracePeriod
        clickListener = DebouncedClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fun text(id: Int): TextView = view.findViewById(id)

        text(R.id.verify_email_title_confirm_email_address).text = dictionary.getText("verify_email_title")
        val description = dictionary.getText("verify_email_description") + " " + userEmail
        text(R.id.verify_email_forced_verify_notification).text = SpannableStringBuilder(description).bold(userEmail)

        text(R.id.verify_email_cta).text = dictionary.getText("verify_email_cta")
        text(R.id.verify_email_cta).setOnClickListener(clickListener)

        val newLinkText = dictionary.getText("verify_email_new_link_cta").addTwoNonBreakingSpaces()
        val context = requireContext()
        val iconSize = Util.dpToPixel(context, 14)
        text(R.id.verify_email_new_link_cta).text = SpannableStringBuilder(newLinkText)
            .addImageToEndOfTheString(R.drawable.ic_chevron_right, context, iconSize, iconSize)
        text(R.id.verify_email_new_link_cta).setOnClickListener(clickListener)

        text(R.id.verify_email_forced_confirm_email_address).isVisible = isOutsideGracePeriod
        text(R.id.verify_email_forced_confirm_email_address).text = dictionary.getText("verify_email_forced_confirm_email_address")
        text(R.id.verify_email_cta_forced_sign_out).isVisible = isOutsideGracePeriod
        text(R.id.verify_email_cta_forced_sign_out).text = dictionary.getText("verify_email_cta_forced_sign_out")
        text(R.id.verify_email_cta_forced_sign_out).setOnClickListener(clickListener)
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
            R.id.verify_email_cta_forced_sign_out -> presenter.signOutUser()
        }
    }

    private fun openNewLinkScreen() {
        closeModal(true)
        dialogHolder.requestResendDialog({ factory -> factory.createWith(VerifyEmailResendDialogFactory.Input(arguments)) }, { requireFragmentManager() })
    }

    override fun showVerificationResult(isSuccess: Boolean) {
        Timber.v("Email verification ${if (isSuccess) "success" else "failure"}")
        closeModal(true)
        requestSuccessDialog(isSuccess)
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
