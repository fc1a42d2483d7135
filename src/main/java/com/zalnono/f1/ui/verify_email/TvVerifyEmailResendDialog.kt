/*
 * A TV dialog that asks the user to request a new verification email and then to confirm that the
 * address has been verified. Injection happens in onAttach. onCreate reads the email and analytics
 * input from the arguments, and onViewCreated fills every label from the dictionary. The presenter
 * is bound in onResume and unbound in onPause. A resend click goes to the presenter, which calls
 * back showVerificationLinkUI; that callback sets isResendEmailSuccess, so from then on the same
 * button checks verification instead of resending. Verification results come back as navigation to
 * a success or failure path, or as exitFlow after sign-out.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvVerifyEmailResendDialogBinding
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.contract.NavigationProvider
import javax.inject.Inject
import timber.log.Timber

class TvVerifyEmailResendDialog :
    TvVerifyEmailDialogBase(),
    TvVerifyEmailResendContract.View,
    View.OnClickListener {

    /**
     * Set in onCreateView. showVerificationLinkUI writes to it, so presenter callbacks are only
     * safe once the view exists, which the onResume binding ensures.
     */
    private lateinit var binding: TvVerifyEmailResendDialogBinding

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: TvVerifyEmailResendContract.Presenter

    private var userEmail: String = ""
    /**
     * Once true, it changes what the resend button does and makes onDialogCloseRequest exit
     * verification.
     */
    private var isResendEmailSuccess = false
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the address is an empty string, and that empty string is
        // what sendResend passes to the presenter.
        userEmail = arguments?.getString("PARAM_EMAIL") ?: ""
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        Timber.v("Email Address %s ", userEmail)
    }

    override fun onResume() {
        super.onResume()
        // Binding here and unbinding in onPause means subscriptions end when the dialog is paused,
        // so a resend or verify result that arrives while paused is dropped.
        presenter.bindWith(this, analyticsInput)
    }

    override fun onPause() {
        super.onPause()
        presenter.unbind()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TvVerifyEmailResendDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            verifyEmailTitleRequestANewLink.text = dictionary.getText("verify_email_title_request_a_new_link_big_screen")
            verifyEmailDescriptionRequestANewLink.text =
                dictionary.getText("verify_email_passcode_sent_notifcation")
                    .replace("youremail@email.com", userEmail)
            // The footer joins the plain text and the bold text with one space between them.
            verifyEmailFooterRequestANewLink.text =
                "${dictionary.getText("verify_email_footer_request_a_new_link")} " +
                    dictionary.getText("verify_email_footer_request_a_new_link_BOLD")
            verifyEmailCtaResend.apply {
                text = dictionary.getText("verify_email_cta_resend")
                setFocused()
            }
            verifyEmailCtaBack.apply {
                text = dictionary.getText("verify_email_cta_back_big_screen")
                setOnClickListener(this@TvVerifyEmailResendDialog)
            }

            // The forced sign-out button is made visible only here and in showVerificationLinkUI,
            // and only when isForced() is true.
            if (isForced()) {
                verifyEmailCtaForcedSignOut.apply {
                    visibility = View.VISIBLE
                    text = dictionary.getText("verify_email_cta_forced_sign_out")
                    setOnClickListener(this@TvVerifyEmailResendDialog)
                }
            }

            verifyEmailCtaResend.setOnClickListener(this@TvVerifyEmailResendDialog)

            setFonts(binding)
        }
    }

    /**
     * Views that stay hidden until showVerificationLinkUI also get their typeface here, so they
     * are already styled when they appear.
     */
    private fun setFonts(binding: TvVerifyEmailResendDialogBinding) {
        binding.verifyEmailTitleRequestANewLink.typeface = font.formula1DisplayBold
        binding.verifyEmailDescriptionRequestANewLink.typeface = font.titilliumWebSemiBold
        binding.verifyEmailFooterRequestANewLink.typeface = font.titilliumWebSemiBold
        binding.verifyEmailCtaResend.typeface = font.titilliumWebSemiBold
        binding.verifyEmailCtaBack.typeface = font.titilliumWebSemiBold
        binding.verifyEmailCtaForcedSignOut.typeface = font.titilliumWebSemiBold
        binding.verifyEmailForcedConfirmEmailAddress.typeface = font.titilliumWebSemiBold
        binding.verifyEmailDoItLaterCtaNew.typeface = font.titilliumWebSemiBold
        binding.verifyEmailNotificationRequestANewLink.typeface = font.formula1DisplayRegular
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs before onCreate, onViewCreated and onResume, which use dictionary and
        // presenter. If TvComponent.of gives null, nothing is injected and the lateinit fields
        // throw on first access.
        TvComponent.of(context)?.inject(this)
    }

    /**
     * Called by the presenter after a resend succeeds. It sets the flag, hides Back, shows the
     * notification and relabels the resend button as the verify action. It repeats the description
     * and footer text and adds the forced-mode or do-it-later controls.
     */
    override fun showVerificationLinkUI() {
        Timber.v("Email showVerificationLinkUI ")
        isResendEmailSuccess = true
        binding.apply {
            verifyEmailCtaBack.visibility = View.GONE
            relativeContainer.visibility = View.VISIBLE
            verifyEmailNotificationRequestANewLink.apply {
                visibility = View.VISIBLE
                text = dictionary.getText("verify_email_notification_request_a_new_link")
            }
            verifyEmailCtaResend.text = dictionary.getText("verify_email_cta")
            verifyEmailDescriptionRequestANewLink.text =
                dictionary.getText("verify_email_passcode_sent_notifcation")
                    .replace("youremail@email.com", userEmail)
            verifyEmailFooterRequestANewLink.text =
                "${dictionary.getText("verify_email_footer_request_a_new_link")} " +
                    dictionary.getText("verify_email_footer_request_a_new_link_BOLD")

            if (isForced()) {
                verifyEmailForcedConfirmEmailAddress.apply {
                    visibility = View.VISIBLE
                    text = dictionary.getText("verify_email_forced_confirm_email_address")
                }
                verifyEmailCtaForcedSignOut.apply {
                    visibility = View.VISIBLE
                    text = dictionary.getText("verify_email_cta_forced_sign_out")
                    setOnClickListener(this@TvVerifyEmailResendDialog)
                }
            }

            verifyEmailDoItLaterCtaNew.apply {
                // In forced mode, do-it-later stays hidden, so the user can only check
                // verification or sign out.
                visibility = if (isForced()) View.GONE else View.VISIBLE
                text = dictionary.getText("verify_email_do_it_later_cta_big_screen")
                setOnClickListener(this@TvVerifyEmailResendDialog)
            }
            // Links up and down focus between the relabelled button and do-it-later.
            verifyEmailCtaResend.nextFocusDownId = R.id.verify_email_do_it_later_cta_new
            verifyEmailDoItLaterCtaNew.nextFocusUpId = R.id.verify_email_cta_resend
        }
    }

    override fun showVerificationSuccess() {
        Timber.v("Email showVerificationSuccess ")
        // Each call in the chain is null-safe, so if the activity has no NavigationProvider or no
        // such path, nothing happens.
        NavigationProvider.of(activity)
            ?.navigationPathOf(PathEmailResendToVerifySuccess::class.java)
            ?.navigate(Unit)
    }

    override fun showVerificationFailure() {
        Timber.v("Email showVerificationFailure ")
        NavigationProvider.of(activity)
            ?.navigationPathOf(PathEmailResendToVerifyFailure::class.java)
            ?.navigate(Unit)
    }

    override fun exitFlow() {
        exitVerification()
    }

    /**
     * The resend button's action depends on isResendEmailSuccess. Before a resend succeeds it
     * sends a resend request; after that it runs checkVerification.
     */
    override fun onClick(clickView: View?) {
        when (clickView?.id) {
            R.id.verify_email_cta_back -> closeDialog()
            R.id.verify_email_cta_resend -> if (!isResendEmailSuccess) sendResend() else checkVerification()
            R.id.verify_email_do_it_later_cta_new -> closeDialog()
            R.id.verify_email_cta_forced_sign_out -> onSignOut()
        }
    }

    /**
     * When the flow is forced and the user is at sign-in, the dialog only closes. Otherwise the
     * presenter logs out and later calls exitFlow on LOGOUT_SUCCESS.
     */
    private fun onSignOut() {
        if (isForced() && isAtSignIn()) {
            closeDialog()
        } else {
            presenter.signOutUser()
        }
    }

    /**
     * In the same forced-at-sign-in case, verification is left directly and no verify call is
     * made.
     */
    private fun checkVerification() {
        Timber.v("Email check button click")
        if (isForced() && isAtSignIn()) {
            exitVerification()
        } else {
            presenter.verifyEmail()
        }
    }

    private fun sendResend() {
        Timber.v("Email resend button clicked")
        presenter.resendRequest(userEmail)
    }

    /**
     * Reports the dismiss to analytics on every close request. It returns true after exiting
     * verification once a resend has succeeded, and false otherwise.
     */
    override fun onDialogCloseRequest(): Boolean {
        presenter.onDismiss()
        if (isResendEmailSuccess) {
            exitVerification()
            return true
        }
        return false
    }
}
