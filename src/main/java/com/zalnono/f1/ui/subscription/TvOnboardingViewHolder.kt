/*
 * Drives a TV sign-in screen: it fills titles, descriptions and button labels from the dictionary,
 * sets their fonts, and shows one of three info panels for pin pairing being enabled, disabled or
 * in error. It also displays the QR code, rendezvous code and web link, and wires key listeners
 * that move focus between the subscribe, sign-in, explore and refresh buttons. setupInfoLayout
 * stores the chosen panel type, and setOnboardingActions later reads it to decide whether an
 * unused sign-in button is gone or only invisible. So setupInfoLayout (or one of the error setups
 * that call it) should run before the actions are set. Factory builds a holder from either of two
 * bindings, turning each into the shared layout type.
 */
package com.zalnono.f1.ui.subscription

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.pinPairing.ErrorDetails
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.AppleSyndicationSignInLayoutBinding
import com.zalnono.f1.tv.databinding.SignInPinPairLayoutBinding
import com.zalnono.f1.ui.ResourceDimensionOffsetInPix
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.qrCode.QrCodeImageBuilder
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.updateConstraintMarginBottom
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds one sign-in layout and updates it in place; every public method writes straight into the
 * views of that layout.
 */
class TvOnboardingViewHolder(
    private var layout: TvSignInPinPairLayout,
    private val dictionary: DictionaryRepo,
    private val diagnostics: DiagnosticsPreferencesManager,
    private val font: FontProvider,
    private val configuration: Configuration,
    private val bottomSpacer: View? = null
) {

    private val actionButtonTextSize = 16f

    /**
     * Lazy so the layout root is only read on first use; all dimension lookups below share this
     * context.
     */
    private val context by lazy { layout.root.context }
    /**
     * Used for both width and height, so the generated QR image is always square.
     */
    private val qrCodeImageSize by lazy {
        ResourceDimensionOffsetInPix(context.resources).get(R.dimen.qr_code_size)
    }
    private val qrCodeImageBuilder = QrCodeImageBuilder()

    /**
     * The small bottom margin goes with the enabled and error panels, and the big one with the
     * disabled panel.
     */
    private val bottomMarginSmall by lazy {
        ResourceDimensionOffsetInPix(context.resources).get(R.dimen.landing_page_bottom_margin_small)
    }

    private val bottomMarginBig by lazy {
        ResourceDimensionOffsetInPix(context.resources).get(R.dimen.landing_page_bottom_margin_big)
    }

    /**
     * Defaults to the enabled type, so calling setOnboardingActions before any setup makes an
     * unused sign-in button invisible rather than gone.
     */
    private var _layoutType: InfoLayoutType = InfoLayoutType.PIN_PAIRING_ENABLED

    /**
     * Texts and fonts are refreshed first, then the type is stored. Each branch then shows exactly
     * one of the three panel roots and hides the other two with gone, so the hidden panels take no
     * space.
     */
    fun setupInfoLayout(type: InfoLayoutType, isAppleSyndication: Boolean = false) {
        setupTexts(isAppleSyndication)
        _layoutType = type

        with(layout) {
            // All three action buttons get the same text size on every call, whatever the panel
            // type.
            listOf(btnSubscribe, btnOrUseRemote, btnExplore).forEach { button ->
                button.textSize = actionButtonTextSize
            }
            // The Apple syndication flag only switches which dictionary keys are read; the panel
            // logic below is the same for both.
            btnSubscribe.text = dictionary.get(if(isAppleSyndication) "enhanced_settings_subscribe_cta" else "pin_pair_subscribe_CTA")
            btnExplore.text = dictionary.get(if(isAppleSyndication) "explore" else "pin_pair_explore_CTA")
            when (type) {
                InfoLayoutType.PIN_PAIRING_ENABLED -> {
                    // Only the enabled panel uses the remote sign-in label; the disabled and error
                    // panels share the plain sign-in label unless Apple syndication is on.
                    btnOrUseRemote.text =
                        if (isAppleSyndication) dictionary.get("big_screen_login_use_remote")
                        else dictionary.get("pin_pair_sign_in_remote_CTA")

                    infoLayoutDisabledRoot.setGone()
                    infoLayoutEnabledRoot.setVisible()
                    infoLayoutErrorRoot.setGone()
                    btnExplore.rootView.updateConstraintMarginBottom(bottomMarginSmall)
                }

                InfoLayoutType.PIN_PAIRING_DISABLED -> {
                    btnOrUseRemote.text =
                        if (isAppleSyndication) dictionary.get("big_screen_login_use_remote")
                        else dictionary.get("pin_pair_sign_in_CTA")

                    infoLayoutDisabledRoot.setVisible()
                    if (isAppleSyndication) {
                        // Only the Apple syndication disabled case lets the root wrap its content
                        // and gives the optional spacer the offset_54 height. Holders built
                        // without a spacer skip that step through the safe call.
                        root.updateHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        bottomSpacer?.updateHeight(ResourceDimensionsInPix(context.resources).get(com.zalnono.f1.R.dimen.offset_54))
                    }
                    infoLayoutEnabledRoot.setGone()
                    infoLayoutErrorRoot.setGone()
                    // The disabled panel pushes the explore button up with the big margin, while
                    // the other two panels use the small one.
                    btnExplore.rootView.updateConstraintMarginBottom(bottomMarginBig)
                }

                InfoLayoutType.PIN_PAIRING_ERROR -> {
                    btnOrUseRemote.text =
                        if (isAppleSyndication) dictionary.get("big_screen_login_use_remote")
                        else dictionary.get("pin_pair_sign_in_CTA")

                    infoLayoutDisabledRoot.setGone()
                    infoLayoutEnabledRoot.setGone()
                    infoLayoutErrorRoot.setVisible()
                    btnExplore.rootView.updateConstraintMarginBottom(bottomMarginSmall)
                }
            }
        }
    }

    /**
     * The URL comes from the first element of the pair.
     */
    fun showQrCode(info: Pair<String, Boolean>, onError: () -> Unit) {
        qrCodeImageBuilder
            .createImage(
                url = info.first,
                width = qrCodeImageSize,
                height = qrCodeImageSize,
                isFailureSimulation = isQrCodeFailureSimulation()
            )
            ?.let { layout.qrCode.setImageBitmap(it) }
            ?: run {
                Timber.w("Error while generating onboarding QR code image")
                onError()
            }
    }

    fun showRendezvousCode(code: String) {
        layout.rendezvousCode.text = code
    }

    fun showWebLinkUrl(url: String) {
        layout.qrCodeWebSite.text = url
    }

    /**
     * A failure during app launch shows the disabled panel, and any other failure shows the error
     * panel. Both calls run without the Apple syndication flag, so the standard keys are used.
     */
    fun setupErrorLayout(errorDetails: ErrorDetails) {
        if (errorDetails.isApiFailedOnAppLaunch()) {
            setupInfoLayout(InfoLayoutType.PIN_PAIRING_DISABLED)
        } else {
            setupInfoLayout(InfoLayoutType.PIN_PAIRING_ERROR)
        }
    }

    /**
     * Shows the error panel, then hides three extra elements. The error description becomes
     * invisible, so it keeps its space, while the sign-in and refresh buttons become gone.
     */
    fun setupPingErrorLayout(isAppleSyndication: Boolean = false) {
        setupInfoLayout(InfoLayoutType.PIN_PAIRING_ERROR, isAppleSyndication = isAppleSyndication)

        with(layout) {
            qrCodeErrorDescription.setInvisible()
            btnOrUseRemote.rootView.setGone()
            refreshButton.setGone()
        }
    }

    fun setOnboardingActions(
        actions: List<OnboardingAction>,
        onAnyInteraction: () -> Unit = {},
    ) {
        with(layout) {
            // Subscribe is hidden first and only comes back if a SUBSCRIBE action is in the list.
            // Sign-in is gone in the disabled panel, but elsewhere it is only invisible, which
            // keeps its space in the layout. The explore and refresh buttons are not reset here.
            btnSubscribe.rootView.setGone()
            when {
                _layoutType == InfoLayoutType.PIN_PAIRING_DISABLED -> {
                    btnOrUseRemote.rootView.setGone()
                }
                else -> {
                    btnOrUseRemote.rootView.setInvisible()
                }
            }


            // When this flag is false, every directional callback below becomes null through
            // listenIfActionButton. Only onClick and onKey are then always set.
            val focusableActionButton = btnSubscribe.isActionButton
            // Each action only wires the button that matches its type. A duplicate type replaces
            // the earlier key listener, because setOnKeyListener keeps only the last one.
            actions.forEach { item ->
                when (item.actionType) {
                    OnboardingAction.ActionType.SUBSCRIBE -> {
                        btnSubscribe.rootView.apply {
                            setVisible()
                            setOnKeyListener(
                                ButtonKeyListener(
                                    onClick = { item.onClick() },
                                    onRight = listenIfActionButton(focusableActionButton) { btnExplore.rootView.setFocused() },
                                    onUp = listenIfActionButton(focusableActionButton) { btnOrUseRemote.rootView.setFocused() },
                                    onKey = { _, _, _ ->
                                        onAnyInteraction()
                                        false
                                    }
                                )
                            )
                        }
                    }

                    OnboardingAction.ActionType.SIGN_IN -> {
                        btnOrUseRemote.rootView.apply {
                            setVisible()
                            // Up leads to the refresh button only when a refresh action exists
                            nextFocusUpId =
                                if (actions.containRefreshCodeAction()) refreshButton.id else View.NO_ID
                            setOnKeyListener(
                                ButtonKeyListener(
                                    onClick = { item.onClick() },
                                    onUp = listenIfActionButton(focusableActionButton) { refreshButton.setFocused() },
                                    onDown = listenIfActionButton(focusableActionButton) { btnSubscribe.rootView.setFocused() },
                                    onKey = { _, _, _ ->
                                        onAnyInteraction()
                                        false
                                    }
                                )
                            )
                        }
                    }

                    OnboardingAction.ActionType.EXPLORE -> {
                        btnExplore.rootView.apply {
                            setOnKeyListener(
                                ButtonKeyListener(
                                    onClick = { item.onClick() },
                                    onUp = listenIfActionButton(focusableActionButton) {
                                        // Up from explore goes to the sign-in button if it is
                                        // visible, and to refresh otherwise. For example, in the
                                        // disabled panel sign-in is gone, so Up lands on refresh.
                                        val viewToFocus = when {
                                            btnOrUseRemote.rootView.isVisible -> btnOrUseRemote.rootView
                                            else -> refreshButton
                                        }

                                        viewToFocus.setFocused()
                                    },
                                    onLeft = listenIfActionButton(focusableActionButton) { btnSubscribe.rootView.setFocused() },
                                    onKey = { _, _, _ ->
                                        onAnyInteraction()
                                        false
                                    }
                                )
                            )
                        }
                    }

                    // Down from refresh goes to sign-in if it is visible, and to explore
                    // otherwise. Right, Up and Left are all routed to ButtonKeyListener.disabled.
                    OnboardingAction.ActionType.REFRESH_CODE -> {
                        refreshButton.apply {
                            setOnKeyListener(
                                ButtonKeyListener(
                                    onClick = { item.onClick() },
                                    onRight = listenIfActionButton(focusableActionButton) {
                                        ButtonKeyListener.disabled()
                                    },
                                    onDown = listenIfActionButton(focusableActionButton) {
                                        val viewToFocus = when {
                                            btnOrUseRemote.rootView.isVisible -> btnOrUseRemote.rootView
                                            else -> btnExplore.rootView
                                        }
                                        viewToFocus.setFocused()
                                    },
                                    onUp = listenIfActionButton(focusableActionButton) {
                                        ButtonKeyListener.disabled()
                                    },
                                    onLeft = listenIfActionButton(focusableActionButton) {
                                        ButtonKeyListener.disabled()
                                    },
                                    onKey = { _, _, _ ->
                                        onAnyInteraction()
                                        false
                                    }
                                )
                            )
                        }
                    }
                }

                // The first action marked hasInitialFocus is mapped to its view through
                // getButtonView, and that view is focused. If no action is marked, focus is left
                // alone.
                actions.find { item -> item.hasInitialFocus }?.let { focusableAction ->
                    val view = getButtonView(focusableAction.actionType)
                    view.setFocused()
                }
            }
        }
    }

    /**
     * The when has one branch per action type, so each type maps to exactly one view. Three of
     * them are the buttons' root views, and refresh is the refresh button itself.
     */
    private fun getButtonView(actionType: OnboardingAction.ActionType): View {
        return when (actionType) {
            OnboardingAction.ActionType.SUBSCRIBE -> layout.btnSubscribe.rootView
            OnboardingAction.ActionType.SIGN_IN -> layout.btnOrUseRemote.rootView
            OnboardingAction.ActionType.EXPLORE -> layout.btnExplore.rootView
            OnboardingAction.ActionType.REFRESH_CODE -> layout.refreshButton
        }
    }

    /**
     * Runs at the start of every setupInfoLayout call, so the texts and fonts follow the latest
     * Apple syndication flag.
     */
    private fun setupTexts(isAppleSyndication: Boolean) {
        setTextsFromDictionary(isAppleSyndication)
        setFonts(isAppleSyndication)
    }

    private fun setTextsFromDictionary(isAppleSyndication: Boolean) {
        with(layout) {
            // The enabled panel's title key depends on whether SSO ping is turned on in the
            // configuration, not on the Apple syndication flag.
            qrCodeEnabledTitle.text =
                if (configuration.isSsoPingEnabled)
                    dictionary.get("pin_pair_tv_sign_in")
                else
                dictionary.get("sign_in")

            // Only this title changes with Apple syndication; the description and error texts
            // below always use the pin pair keys.
            qrCodeDisabledTitle.text =
                if (isAppleSyndication) dictionary.get("apple_syndication_registered_user_screen")
                else dictionary.get("pin_pair_subscribe_title")


            qrCodeDescription.text = dictionary.get("pin_pair_QR_code_description")


            rendezvousCodeDescription.text = dictionary.get("pin_pair_rendezvous_code_description")
            qrCodeErrorTitle.text = dictionary.get("pin_pair_modal_title")
            qrCodeErrorDescription.text = dictionary.get("pin_pair_modal_title_description")
        }
    }

    /**
     * Only the disabled title changes typeface with the flag: black for Apple syndication, regular
     * otherwise.
     */
    private fun setFonts(isAppleSyndication: Boolean) {
        with(layout) {
            qrCodeEnabledTitle.typeface = font.formula1DisplayBlack
            qrCodeDescription.typeface = font.formula1DisplayRegular
            qrCodeWebSite.typeface = font.titilliumWebBold
            rendezvousCodeDescription.typeface = font.formula1DisplayRegular
            rendezvousCode.typeface = font.titilliumWebBold
            qrCodeDisabledTitle.typeface =
                if(isAppleSyndication) font.formula1DisplayBlack else font.formula1DisplayRegular
            qrCodeErrorTitle.typeface = font.formula1DisplayBlack
            qrCodeErrorDescription.typeface = font.titilliumWebSemiBold
            btnOrUseRemote.typeface = font.titilliumWebSemiBold
            btnExplore.typeface = font.titilliumWebSemiBold
            btnSubscribe.typeface = font.titilliumWebSemiBold
        }
    }

    /**
     * indexOfFirst returns -1 when no action matches, so the check is true only if at least one
     * REFRESH_CODE action is present.
     */
    private fun List<OnboardingAction>.containRefreshCodeAction() = indexOfFirst { action ->
        action.actionType == OnboardingAction.ActionType.REFRESH_CODE
    } >= 0

    private fun isQrCodeFailureSimulation(): Boolean {
        return false
    }

    /**
     * Gives back the callback when focus handling is on and null otherwise. ButtonKeyListener then
     * receives null for that direction.
     */
    private fun listenIfActionButton(isFocusable: Boolean, onClicked: () -> Unit) =
        if (isFocusable) onClicked else null

    /**
     * Injected with the shared dependencies, it turns each binding into the common layout through
     * toLayout before building a holder.
     */
    class Factory @Inject constructor(
        private val dictionary: DictionaryRepo,
        private val diagnosticsPreferences: DiagnosticsPreferencesManager,
        private val font: FontProvider,
        private val configuration: Configuration
    ) {
        /**
         * The standard binding gets no bottom spacer, so the Apple syndication height change in
         * setupInfoLayout has nothing to resize.
         */
        fun createWith(binding: SignInPinPairLayoutBinding): TvOnboardingViewHolder {
            return TvOnboardingViewHolder(
                layout = binding.toLayout(),
                dictionary = dictionary,
                diagnostics = diagnosticsPreferences,
                font = font,
                configuration = configuration
            )
        }

        /**
         * The Apple syndication binding must come with a spacer view, which setupInfoLayout
         * resizes in the disabled panel.
         */
        fun createWith(binding: AppleSyndicationSignInLayoutBinding, bottomSpacer: View): TvOnboardingViewHolder {
            return TvOnboardingViewHolder(
                layout = binding.toLayout(),
                dictionary = dictionary,
                diagnostics = diagnosticsPreferences,
                font = font,
                configuration = configuration,
                bottomSpacer = bottomSpacer
            )
        }
    }
}
