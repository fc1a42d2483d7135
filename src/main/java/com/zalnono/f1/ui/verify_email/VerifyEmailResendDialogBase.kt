/*
 * Runs a two-state resend dialog. At first its main button sends a new link; after the presenter
 * reports a sent link, the same button starts verification. Texts come from the dictionary with
 * the email put in place of the placeholder. Clicks go through the shared debounced listener to
 * the presenter or back to the verify dialog, and the close button is hidden when verification is
 * forced.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.zalnono.f1.R
import com.zalnono.f1.utils.bold
import timber.log.Timber
import javax.inject.Inject

/**
 * The resend dialog of both form factors; phone and tablet supply only the layout, the dialog
 * window and the success dialog request. The back arrow exists only in the tablet layout.
 */
abstract class VerifyEmailResendDialogBase : VerifyEmailFlowDialogBase(), VerifyEmailResendContract.View {

    @Inject
    lateinit var presenter: VerifyEmailResendContract.Presenter

    /**
     * Set to true only by showVerificationLinkUI and never saved, so a recreated dialog starts
     * again in the resend state.
     */
    private var isResendEmailSuccess = false

    override val flowPresenter get() = presenter

    override fun bindPresenter() = presenter.bindWith(this, analyticsInput)

    /**
     * Unlike the other dialogs, the resend presenter gets no label.
     */
    override fun reportDismiss() = presenter.onDismiss()

    /**
     * Uses requireView, so it throws if called before onCreateView returns or after the view is
     * gone.
     */
    private fun text(id: Int): TextView = requireView().findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text(R.id.verify_email_title_request_a_new_link).text = dictionary.getText("verify_email_title_request_a_new_link_big_screen")
        // The replacement is case sensitive; if the text has no placeholder, the email is not
        // inserted, though it is still passed to bold.
        val description = dictionary.getText("verify_email_description")
            .replace(VerifyEmailConst.emailPlaceholder, userEmail, false)
        text(R.id.verify_email_description_request_a_new_link).text = SpannableStringBuilder(description).bold(userEmail)
        text(R.id.verify_email_footer_request_a_new_link).text = dictionary.getText("verify_email_footer_request_a_new_link")

        text(R.id.verify_email_cta_back).text = dictionary.getText("verify_email_cta_back_big_screen")
        text(R.id.verify_email_cta_back).setOnClickListener(clickListener)
        text(R.id.verify_email_cta_resend).text = dictionary.getText("verify_email_cta_resend")
        text(R.id.verify_email_cta_resend).setOnClickListener(clickListener)
        // btn_close must exist in both layouts, whereas the back arrow lookup is nullable because
        // only the tablet layout has one.
        view.findViewById<View>(R.id.btn_close).setOnClickListener(clickListener)
        view.findViewById<View?>(R.id.imageViewBack)?.setOnClickListener(clickListener)

        showForcedSignOut(text(R.id.verify_email_forced_confirm_email_address), text(R.id.verify_email_cta_forced_sign_out))
        // Hidden when forced, matching a dialog that cannot be cancelled then.
        view.findViewById<View>(R.id.btn_close).isVisible = !isOutsideGracePeriod
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Example: the first tap sends a resend request for userEmail; once
            // showVerificationLinkUI has run, the same button calls verifyEmail.
            R.id.verify_email_cta_resend -> if (!isResendEmailSuccess) {
                Timber.v("Email resend button clicked")
                presenter.resendRequest(userEmail)
            } else {
                presenter.verifyEmail()
            }
            // The back text and the tablet's back arrow both return to the verify dialog.
            R.id.verify_email_cta_back, R.id.imageViewBack -> openVerifyEmail()
            R.id.btn_close -> closeModal()
            R.id.verify_email_cta_forced_sign_out -> presenter.signOutUser()
        }
    }

    /**
     * Closes as the app, so no dismissal is reported, then rebuilds the verify dialog from the
     * email, the reminder flag and the analytics input.
     */
    private fun openVerifyEmail() {
        closeModal(true)
        dialogHolder.requestVerifyDialog({ factory ->
            factory.createWith(VerifyEmailDialogFactory.Input(userEmail, isReminder, analyticsInput))
        }, { requireFragmentManager() })
    }

    /**
     * Hides both back controls and shows the sent notice. It relabels the resend button with the
     * verify call to action and rewrites the description with the sent text.
     */
    override fun showVerificationLinkUI() {
        Timber.v("Email send verification link success")
        isResendEmailSuccess = true
        text(R.id.verify_email_cta_back).isVisible = false
        requireView().findViewById<View?>(R.id.imageViewBack)?.isVisible = false
        text(R.id.verify_email_notification_request_a_new_link).isVisible = true
        text(R.id.verify_email_notification_request_a_new_link).text = dictionary.getText("verify_email_notification_request_a_new_link")
        text(R.id.verify_email_cta_resend).text = dictionary.getText("verify_email_cta")
        val sentText = dictionary.getText("verify_email_passcode_sent_notifcation")
            .replace(VerifyEmailConst.emailPlaceholder, userEmail, false)
        text(R.id.verify_email_description_request_a_new_link).text = SpannableStringBuilder(sentText).bold(userEmail)
    }
}
