/*
 * A full-screen TV notice that the app is not available in the user's region. onAttach injects
 * through TvComponent. onCreateView sets the fonts, picks the message by login and VIP state, and
 * focuses the button. The button runs UnsupportedRegionDialogOnCreateViewAction.
 */
package com.zalnono.f1.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.R
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.dictionary.UnsupportedRegionErrorKeys
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.tv.databinding.TvUnsupportedRegionLayoutBinding
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

class UnsupportedRegionDialog : DialogFragment() {

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var entitlementUseCase: EntitlementUseCase

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    var buttonAction: () -> Unit = UnsupportedRegionDialogButtonAction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TvComponent.of(context)?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenPopupDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TvUnsupportedRegionLayoutBinding.inflate(inflater, container, false)
        binding.textTitle.typeface = font.formula1DisplayBold
        binding.textMessage.typeface = font.titilliumWebRegular
        binding.button.typeface = font.titilliumWebSemiBold
        binding.textTitle.text = dictionary.getText(UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_TITLE)
        // Logged-in users without VIP get descriptions 4 and 5. Everyone else, logged-out users
        // and VIP users alike, gets descriptions 1 and 2. The two parts are joined by a blank
        // line.
        binding.textMessage.text = if (authenticationUseCase.isLoggedIn && !entitlementUseCase.isVip) {
            dictionary.getText(UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_4) + "\n\n" +
                dictionary.getText(UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_5)
        } else {
            dictionary.getText(UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_1) + "\n\n" +
                dictionary.getText(UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_2)
        }
        binding.button.text = dictionary.getText("dismiss")
        val action = UnsupportedRegionDialogOnCreateViewAction(this)
        // The action is built once per view and invoked on every click.
        binding.button.setOnClickListener { action() }
        // Focus is requested so that the remote's centre key works on the button without any
        // navigation first.
        binding.button.requestFocus()
        return binding.root
    }
}
