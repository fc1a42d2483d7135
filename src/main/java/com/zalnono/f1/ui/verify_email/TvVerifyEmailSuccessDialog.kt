/*
 * The TV dialog shown after a successful email verification. onAttach injects fonts, dictionary
 * text and analytics. onCreateView inflates the view binding, and onViewCreated fills the title,
 * description and close button from dictionary keys, sets their typefaces and focuses the button.
 * A tap on the button calls closeDialog. A close request first reports a "verifySuccess" dismiss
 * event built from the fragment arguments, then exits verification.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvVerifyEmailSuccessDialogBinding
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

class TvVerifyEmailSuccessDialog : TvVerifyEmailDialogBase(), View.OnClickListener  {

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var verifyEmailAnalyticsGa: VerifyEmailAnalyticsInteractorGa


    private lateinit var binding: TvVerifyEmailSuccessDialogBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onViewCreated reads the lateinit fields. If TvComponent.of
        // returns null, nothing is injected and the first field access throws
        // UninitializedPropertyAccessException.
        TvComponent.of(context)?.inject(this)
    }
    override fun onDialogCloseRequest(): Boolean {
        // Reporting comes before exitVerification so the event is sent while the fragment
        // arguments are still at hand; the method then returns true every time.
        reportClose()
        exitVerification()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned root itself;
        // binding must be set here before onViewCreated uses it.
        binding = TvVerifyEmailSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.verifyEmailTitleSuccess.text = dictionary.getText("verify_email_title_success")
        binding.verifyEmailDescriptionSuccess.text = dictionary.getText("verify_email_description_success")
        binding.verifyEmailCtaSuccessClose.apply {
            text = dictionary.getText("verify_email_cta_success_close")
            // Focus goes to the close button so a remote's select key acts on it without extra
            // navigation.
            setFocused()
            setOnClickListener(this@TvVerifyEmailSuccessDialog)
        }

        setFonts(binding)
    }

    private fun setFonts(binding: TvVerifyEmailSuccessDialogBinding) {
        with(binding) {
            verifyEmailTitleSuccess.typeface = font.formula1DisplayBlack
            verifyEmailDescriptionSuccess.typeface = font.titilliumWebRegular
            verifyEmailCtaSuccessClose.typeface = font.titilliumWebSemiBold
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(v?.id) {
            R.id.verify_email_cta_success_close -> {
                closeDialog()
            }
        }
    }

    private fun reportClose() {
        // arguments may be null; the helper then returns empty strings rather than failing.
        val input = getVerifyEmailAnalyticsInput(arguments)
        verifyEmailAnalyticsGa.reportDismissModalAction(
            verificationTrigger = input.triggerSource,
            modalType = "verifySuccess",
            verificationType = input.verificationType
        )
    }
}
