/*
 * Shows the first TV email verification step as a presenter-driven dialog. onViewCreated fills the
 * texts, puts the user's email from the arguments into the description and wires the three
 * buttons. The presenter is bound to this view in onResume and unbound in onPause, so its success,
 * failure and exit callbacks arrive only while the dialog is resumed. Success, failure and the
 * new-link button all move on through navigation paths looked up from the activity.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.TvVerifyEmailDialogBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.contract.NavigationProvider
import javax.inject.Inject

/**
 * The first step of the TV email verification: the user confirms having clicked the link, asks for
 * a new one, or leaves (signs out when verification is forced).
 */
class TvVerifyEmailDialog : TvVerifyEmailDialogBase(), TvVerifyEmailContract.View {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var presenter: TvVerifyEmailContract.Presenter

    @Inject
    lateinit var font: FontProvider

    private var _binding: TvVerifyEmailDialogBinding? = null
    /**
     * Throws whenever _binding is null, that is, outside the span from onCreateView to
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TvVerifyEmailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = arguments?.getString(TvEmailVerificationActivity.PARAM_EMAIL).orEmpty()
        with(binding) {
            title.text = dictionary.getText("verify_email_title_big_screen")
            // The fixed placeholder address in the dictionary text is replaced with the email
            // passed in the arguments.
            description.text = dictionary.getText("verify_email_description").replace("youremail@email.com", email)
            ctaVerify.text = dictionary.getText("verify_email_cta")
            ctaNewLink.text = dictionary.getText("verify_email_cta_request_new_link_big_screen")
            ctaCancel.text = dictionary.getText(
                if (isForced()) "verify_email_cta_forced_sign_out" else "verify_email_do_it_later_cta_big_screen"
            )
            title.typeface = font.formula1DisplayBold
            description.typeface = font.titilliumWebSemiBold
            listOf(ctaVerify, ctaNewLink, ctaCancel).forEach { it.typeface = font.titilliumWebSemiBold }

            ctaVerify.setOnClickListener { presenter.verifyEmail() }
            // If no navigation path of that type is registered, the null check makes the click do
            // nothing.
            ctaNewLink.setOnClickListener {
                NavigationProvider.of(activity)
                    .navigationPathOf(PathVerifyToNewLink::class.java)
                    ?.navigate(Unit)
            }
            ctaCancel.setOnClickListener { onCancel() }
            // The verify button gets focus first, so the remote starts on it.
            ctaVerify.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // args comes from the base class and is passed in with this view on every resume.
        presenter.bindWith(this, args)
    }

    override fun onPause() {
        super.onPause()
        presenter.unbind()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Forced at sign in there is no session yet, so leaving only ends the flow; forced elsewhere
     * the user is signed out.
     */
    private fun onCancel() {
        when {
            isForced() && isAtSignIn() -> exitVerification()
            isForced() -> presenter.signOutUser()
            else -> {
                // The dismissal is reported with MODAL_TYPE before the flow ends, the same report
                // that onDialogCloseRequest makes.
                presenter.onDismiss(MODAL_TYPE)
                exitVerification()
            }
        }
    }

    override fun showVerificationFailure() {
        NavigationProvider.of(activity)
            .navigationPathOf(PathVerifyToVerifyFailure::class.java)
            ?.navigate(Unit)
    }

    override fun showVerificationSuccess() {
        NavigationProvider.of(activity)
            .navigationPathOf(PathVerifyToVerifySuccess::class.java)
            ?.navigate(Unit)
    }

    override fun exitFlow() {
        exitVerification()
    }

    /**
     * Forced verification cannot be closed; otherwise closing is reported and ends the flow.
     */
    override fun onDialogCloseRequest(): Boolean {
        if (isForced()) return true
        presenter.onDismiss(MODAL_TYPE)
        exitVerification()
        return true
    }

    private companion object {
        /**
         * One value shared by both dismissal reports, so they read the same for this dialog.
         */
        const val MODAL_TYPE = "verifyEmail"
    }
}
