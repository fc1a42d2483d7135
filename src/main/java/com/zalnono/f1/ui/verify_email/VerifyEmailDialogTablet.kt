/*
 * Tablet dialog that asks the user to verify their email, wired to the verify presenter. Texts and
 * listeners are set once the view exists. Clicks go to the presenter, to the resend hand-over
 * inherited from the base, or to a close that counts as a user dismissal.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.R
import com.zalnono.f1.databinding.VerifyEmailDialogBinding
import javax.inject.Inject

class VerifyEmailDialogTablet : VerifyEmailFlowDialogBase(), VerifyEmailContract.View {

    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter

    /**
     * Set in inflateView, so it may be read only after onCreateView has run.
     */
    private lateinit var binding: VerifyEmailDialogBinding

    override val flowPresenter get() = presenter

    override fun bindPresenter() = presenter.bindWith(this, analyticsInput)

    /**
     * The presenter receives the fixed label "verify" when the user dismisses the dialog.
     */
    override fun reportDismiss() = presenter.onDismiss("verify")

    override fun inject(component: AppComponent) = component.inject(this)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = VerifyEmailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showVerifyTexts(binding.verifyEmailAddress, binding.verifyEmailDescription, binding.verifyEmailCta, binding.verifyEmailNewLinkCta)
        // showVerifyTexts already attached the shared debounced listener to both calls to action;
        // the close button gets the same one.
        binding.btnClose.setOnClickListener(clickListener)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.verify_email_cta -> presenter.verifyEmail()
            R.id.verify_email_new_link_cta -> openNewLinkScreen()
            // closeModal with no argument leaves isClosedByApp false, so onDismiss reports this
            // dismissal.
            R.id.btn_close -> closeModal()
        }
    }

    /**
     * Passes a result lambda built from the outcome and this dialog, in place of the base's
     * factory lambda.
     */
    override fun requestSuccessDialog(isSuccess: Boolean) {
        dialogHolder.requestSuccessDialog(VerifyEmailDialogResultLambda(isSuccess, this), { requireFragmentManager() })
    }
}
