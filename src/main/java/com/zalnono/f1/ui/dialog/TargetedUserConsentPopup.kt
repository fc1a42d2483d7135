/*
 * A full-screen consent popup that neither back nor an outside touch can cancel; its own button is
 * handled through TargetedUserConsentPopupButtonForwarder. The host can swap the three callbacks
 * before showing it. onViewCreated picks the texts by the user's entitlement tier, and onDismiss
 * calls onDialogDismissed however the dialog was closed.
 */
package com.zalnono.f1.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.databinding.FragmentTargetedUserConsentPopupBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isAccess
import javax.inject.Inject

class TargetedUserConsentPopup : DialogFragment() {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var entitlementUseCase: EntitlementUseCase

    /**
     * The callbacks are plain fields that are not saved in the arguments, so a fragment recreated
     * by the system starts again with these defaults.
     */
    var onButtonClick: () -> Unit = TargetedUserConsentPopupOnButtonClick
    var onSupportLinkClick: () -> Unit = TargetedUserConsentPopupOnSupportLinkClick
    var onDialogDismissed: () -> Unit = TargetedUserConsentPopupOnDialogDismissed

    private var binding: FragmentTargetedUserConsentPopupBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenPopupDialog)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTargetedUserConsentPopupBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // There are only two tiers: access when entitlement.isAccess() holds, and pro otherwise.
        // Paragraphs one to three therefore read keys such as france_pop_up_access_text_1 or
        // france_pop_up_pro_text_1. The title, paragraph four and both buttons use one key for
        // either tier.
        val tier = if (entitlementUseCase.entitlement.isAccess()) "access" else "pro"
        binding.title.text = dictionary.getText("france_pop_up_title")
        binding.paragraph1.text = dictionary.getText("france_pop_up_${tier}_text_1")
        binding.paragraph2.text = dictionary.getText("france_pop_up_${tier}_text_2")
        binding.paragraph3.text = dictionary.getText("france_pop_up_${tier}_text_3")
        binding.paragraph4.text = dictionary.getText("france_pop_up_text_4")
        binding.supportLink.text = dictionary.getText("france_pop_up_support_cta")
        // The lambda reads onSupportLinkClick at click time, so a callback assigned after the view
        // exists is still used.
        binding.supportLink.setOnClickListener { onSupportLinkClick() }
        binding.btn.text = dictionary.getText("france_pop_up_continue_cta")
        binding.btn.onClick(TargetedUserConsentPopupButtonForwarder(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
