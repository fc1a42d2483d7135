/*
 * Fills the confirm dialog's texts from the dictionary and forwards its clicks to the injected
 * confirm presenter. The base class binds this presenter in onResume and unbinds it in onPause,
 * through bindPresenter and flowPresenter. It calls reportDismiss only when the user, not the
 * flow, dismissed the dialog.
 */
package com.zalnono.f1.ui.verify_email

import android.view.View
import android.widget.TextView
import com.zalnono.f1.R
import javax.inject.Inject

/**
 * The confirm dialog of both form factors; phone and tablet supply only the layout, the dialog
 * window and the success dialog request.
 */
abstract class VerifyEmailConfirmDialogBase : VerifyEmailFlowDialogBase(), VerifyEmailConfirmContract.View {

    @Inject
    lateinit var presenter: VerifyEmailConfirmContract.Presenter

    /**
     * Exposes the same injected presenter to the base so it can unbind it on pause.
     */
    override val flowPresenter get() = presenter

    override fun bindPresenter() = presenter.bindWith(this, analyticsInput)

    /**
     * The presenter receives the fixed label "verify" when the user dismisses the dialog.
     */
    override fun reportDismiss() = presenter.onDismiss("verify")

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fun text(id: Int): TextView = view.findViewById(id)

        showVerifyTexts(
            text(R.id.verify_email_title_confirm_email_address),
            text(R.id.verify_email_forced_verify_notification),
            text(R.id.verify_email_cta),
            text(R.id.verify_email_new_link_cta)
        )
        // Both forced sign-out views are visible only outside the grace period, but their texts
        // and listener are set in every case.
        showForcedSignOut(text(R.id.verify_email_forced_confirm_email_address), text(R.id.verify_email_cta_forced_sign_out))
    }

    /**
     * Clicks arrive through the base's debounced listener; unmatched ids, including a null view,
     * are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.verify_email_cta -> presenter.verifyEmail()
            R.id.verify_email_new_link_cta -> openNewLinkScreen()
            R.id.verify_email_cta_forced_sign_out -> presenter.signOutUser()
        }
    }
}
