package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.databinding.VerifyEmailSuccessDialogBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.DebouncedClickListener
import androidx.fragment.app.DialogFragment
import timber.log.Timber
import javax.inject.Inject

class VerifyEmailSuccessDialogTablet : DialogFragment(), View.OnClickListener,
    VerifyEmailContract.View {

    private var isVerifySuccess: Boolean = false
    private var userEmail: String? = ""
    private var isOutsideGracePeriod: Boolean = false

    private lateinit var binding: VerifyEmailSuccessDialogBinding
    @Inject
    lateinit var presenter: VerifyEmailContract.Presenter
    @Inject
    lateinit var dialogHolder: VerifyDialogHolder
    @Inject
    lateinit var dictionary: DictionaryRepo

    private lateinit var clickListener: DebouncedClickListener
    private lateinit var analyticsInput: VerifyEmailAnalyticsInput

    private var isClosedByApp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVerifySuccess = arguments?.getBoolean("RESULT") ?: false
        userEmail = arguments?.getString("EMAIL")
        isOutsideGracePeriod = arguments?.getBoolean("OUTSIDE_GRACE_PERIOD") ?: false
        analyticsInput = getVerifyEmailAnalyticsInput(arguments)
        clickListener = DebouncedClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.bindWith(this, analyticsInput)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifyEmailSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.v("Email verification %s", isVerifySuccess)
        if (isVerifySuccess) {
            emailVerificationCompleted()
        } else {
            emailVerificationFailure()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.unbind()
    }

    private fun emailVerificationFailure() {
        isCancelable = !isOutsideGracePeriod
        binding.apply {
            icTick.setBackgroundResource(R.drawable.ic_verify_failed)
            verifyEmailCtaRequestNewLink.text =
                dictionary.getText("verify_email_cta_request_new_link")
            verifyEmailTitleSuccess.text =
                dictionary.getText("verify_email_title_failure")
            verifyEmailDescriptionSuccess.text =
                dictionary.getText("verify_email_description_failure")

            verifyEmailCtaSuccessClose.apply {
                text = dictionary.getText("verify_email_cta_try_again")
                setOnClickListener(clickListener)
            }

            btnClose.apply {
                isVisible = true
                setOnClickListener(clickListener)
            }

            requestNewLinkContainer.apply {
                isVisible = true
                setOnClickListener(clickListener)
            }
        }

        if (isOutsideGracePeriod) {
            binding.apply {
                verifyEmailCtaForcedSignOut.apply {
                    isVisible = true
                    text = dictionary.getText("verify_email_cta_forced_sign_out")
                    setOnClickListener(clickListener)
                }

                verifyEmailForcedConfirmEmailAddress.apply {
                    isVisible = true
                    btnClose.isVisible = false
                    text = dictionary.getText("verify_email_forced_confirm_email_address")
                }
            }
        }
    }

    private fun emailVerificationCompleted() {
        binding.apply {
            icTick.setBackgroundResource(R.drawable.ic_tick_success)
            verifyEmailTitleSuccess.text =
                dictionary.getText("verify_email_title_success")
            verifyEmailDescriptionSuccess.text =
                dictionary.getText("verify_email_description_success")

            verifyEmailCtaSuccessClose.apply {
                text = dictionary.getText("verify_email_cta_success_close")
                setOnClickListener(clickListener)
            }

            btnClose.isVisible = false
            requestNewLinkContainer.isVisible = false
            verifyEmailCtaForcedSignOut.isVisible = false
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.verify_email_cta_success_close -> {
                if (isVerifySuccess) {
                    closeModal()
                } else {
                    presenter.verifyEmail()
                }
            }
            R.id.request_new_link_container -> openNewRequestScreen()
            R.id.btn_close -> closeModal()
            R.id.verify_email_cta_forced_sign_out -> presenter.signOutUser()
        }
    }

    private fun openNewRequestScreen() {
        closeModal(closedByApp = true)
        dialogHolder.requestResendDialog(
            {
                it.createWith(VerifyEmailResendDialogFactory.Input(arguments))
            },
            { requireFragmentManager() }
        )
    }


    override fun showVerificationResult(isSuccess: Boolean) {
        if (isSuccess) {
            showVerificationSuccess()
        } else {
            showVerificationFailure()
        }
    }

    override fun exitFlow() {
        closeModal()
    }

    private fun showVerificationSuccess() {
        Timber.v("Email verification try again success")
        emailVerificationCompleted()
    }

    private fun showVerificationFailure() {
        Timber.v("Email verification try again failure")
        emailVerificationFailure()
        binding.apply {
            verifyEmailCtaSuccessClose.apply {
                setBackgroundResource(R.drawable.button_pressed_background_grey)
                setOnClickListener(null)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isClosedByApp) {
            val type = getVerifyEmailDialogModalType(isVerifySuccess)
            presenter.onDismiss(type)
        }
        super.onDismiss(dialog)
    }

    private fun closeModal(closedByApp: Boolean = false) {
        isClosedByApp = closedByApp
        this.dismiss()
    }
}
