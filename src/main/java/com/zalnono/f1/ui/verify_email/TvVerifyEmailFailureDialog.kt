/*
 * Shows the failed-verification dialog on TV: it fills its texts from the dictionary, sends all
 * button clicks to one handler and passes user actions to the injected presenter, which answers
 * through the View callbacks. Injection happens in onAttach; the presenter is bound with args in
 * onResume and its subscriptions are cleared in onPause, so pending results are dropped while
 * paused. In forced mode, read through isForced(), a sign-out button replaces do-it-later and
 * close requests do nothing. After a failed recheck, try-again stops responding and focus moves to
 * request-new-link.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvVerifyEmailFailureDialogBinding
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.contract.NavigationProvider

import javax.inject.Inject

import timber.log.Timber

class TvVerifyEmailFailureDialog : TvVerifyEmailDialogBase(), View.OnClickListener,
    TvVerifyEmailContract.View {

    /**
     * Lateinit fields set only by the inject call in onAttach; onViewCreated and the click paths
     * read them afterwards.
     */
    @Inject
    lateinit var presenter: TvVerifyEmailContract.Presenter

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    /**
     * Assigned in onCreateView; showVerificationFailure and setFonts use it afterwards.
     */
    private lateinit var binding: TvVerifyEmailFailureDialogBinding
    private var userEmail: String? = ""
    private var analyticsInput: VerifyEmailAnalyticsInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no PARAM_EMAIL entry, replacing the empty-string
        // default.
        userEmail = arguments?.getString("PARAM_EMAIL")
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Args are passed again on every resume, so onDismiss and result reports use this dialog's
        // values.
        presenter.bindWith(this, args)
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions, so a pending verification or sign-out result no
        // longer reaches this dialog.
        presenter.unbind()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = TvComponent.of(context)
        // If TvComponent.of yields null, injection is skipped and the lateinit fields stay unset.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TvVerifyEmailFailureDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyEmailTitleFailure.text =
            dictionary.getText("verify_email_title_failure")
        binding.verifyEmailDescriptionFailure.text =
            dictionary.getText("verify_email_description_failure")

        with(binding.verifyEmailCtaTryAgain) {
            text = dictionary.getText("verify_email_cta_try_again")
            // Initial focus goes to try-again only when it is enabled.
            if (isEnabled) {
                setFocused()
            }
            setOnClickListener(this@TvVerifyEmailFailureDialog)
        }

        with(binding.verifyEmailTitleRequestANewLink) {
            text =
                dictionary.getText("verify_email_cta_request_new_link_big_screen")
            setOnClickListener(this@TvVerifyEmailFailureDialog)
        }

        with(binding.verifyEmailDoItLaterCta) {
            setOnClickListener(this@TvVerifyEmailFailureDialog)
            text = dictionary.getText("verify_email_do_it_later_cta_big_screen")
        }
        // Forced mode shows the confirm-address text and the sign-out button and hides
        // do-it-later, so this screen offers no way to skip.
        if (isForced()) {
            with(binding.verifyEmailForcedConfirmEmailAddress) {
                isVisible = true
                text =
                    dictionary.getText("verify_email_forced_confirm_email_address")
            }
            binding.verifyEmailDoItLaterCta.isVisible = false
            with(binding.verifyEmailCtaForcedSignOut) {
                isVisible = true
                text =
                    dictionary.getText("verify_email_cta_forced_sign_out")
                setOnClickListener(this@TvVerifyEmailFailureDialog)
            }
        }
        // Typefaces are set for every view, including the forced-only ones even when they stay
        // hidden.
        setFonts(binding)
    }

    fun setFonts(binding: TvVerifyEmailFailureDialogBinding) {
        binding.verifyEmailTitleFailure.typeface = font.formula1DisplayBlack
        binding.verifyEmailDescriptionFailure.typeface = font.titilliumWebRegular
        binding.verifyEmailCtaTryAgain.typeface = font.titilliumWebSemiBold
        binding.verifyEmailTitleRequestANewLink.typeface = font.titilliumWebSemiBold
        binding.verifyEmailDoItLaterCta.typeface = font.titilliumWebSemiBold
        binding.verifyEmailForcedConfirmEmailAddress.typeface = font.titilliumWebRegular
        binding.verifyEmailCtaForcedSignOut.typeface = font.titilliumWebSemiBold
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; a null view or an unlisted id does nothing. Example: the sign-out
        // button's id leads to executeSignOut.
        when (v?.id) {
            R.id.verify_email_cta_try_again -> checkEmailVerification()
            R.id.verify_email_title_request_a_new_link -> openNewLinkScreen()
            R.id.verify_email_do_it_later_cta -> closeDialog()
            R.id.verify_email_cta_forced_sign_out -> executeSignOut()
        }
    }

    private fun executeSignOut() {
        Timber.v("Sign out button clicked")
        presenter.signOutUser()
    }

    private fun checkEmailVerification() {
        Timber.v("Email check Email verification")
        presenter.verifyEmail()
    }

    /**
     * Called by the presenter on a VERIFIED trigger; if the activity offers no NavigationProvider
     * or path, nothing happens.
     */
    override fun showVerificationSuccess() {
        Timber.v("Email showVerificationSuccess")
        NavigationProvider.of(activity)
            ?.navigationPathOf(PathVerifyFailureToVerifySuccess::class.java)
            ?.navigate(Unit)
    }

    override fun showVerificationFailure() {
        Timber.v("Email showVerificationFailure")
        // The button stays visible, but its clicks no longer reach onClick; the grey background
        // marks it as used.
        with(binding.verifyEmailCtaTryAgain) {
            setOnClickListener(null)
            setBackgroundResource(com.zalnono.f1.R.drawable.button_enabled_background_grey)
        }
        with(binding.verifyEmailTitleRequestANewLink) {
            setFocused()
            // Keep focus from moving up to the greyed-out try-again button
            nextFocusUpId = id
        }
    }

    /**
     * Reached after LOGOUT_SUCCESS, or on a forced trigger at sign-in.
     */
    override fun exitFlow() {
        Timber.v("Logout success")
        exitVerification()
    }

    private fun openNewLinkScreen() {
        Timber.v("Email OPEN new link screen")
        NavigationProvider.of(activity)
            ?.navigationPathOf(PathVerifyFailureToNewLink::class.java)
            ?.navigate(Unit)
    }

    /**
     * Returns true in every case. In forced mode nothing is reported and exitVerification is not
     * called; otherwise the dismissal is reported as verifyFailure before exiting.
     */
    override fun onDialogCloseRequest(): Boolean {
        if (isForced()) {
            return true
        }
        presenter.onDismiss("verifyFailure")
        exitVerification()
        return true
    }
}
