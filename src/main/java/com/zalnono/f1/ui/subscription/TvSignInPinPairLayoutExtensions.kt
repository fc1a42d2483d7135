/*
 * Adapts the two sign-in layout bindings, pin pairing and syndication, to the one
 * TvSignInPinPairLayout interface, so the onboarding code can drive either one with the same
 * calls. Both functions map the same views: the root, the enabled, disabled and error info panels
 * with their titles and texts, the QR code, the refresh button and the rendezvous code. The only
 * difference is the button wrapper: LegacyButton for the pin pairing binding, ActionButton for the
 * syndication one.
 */
package com.zalnono.f1.ui.subscription

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnono.f1.tv.databinding.AppleSyndicationSignInLayoutBinding
import com.zalnono.f1.tv.databinding.SignInPinPairLayoutBinding

/**
 * The pin pairing layout of the onboarding page: plain text buttons.
 */
fun SignInPinPairLayoutBinding.toLayout(): TvSignInPinPairLayout {
    // Captured before the object expression, because inside it this would mean the anonymous
    // TvSignInPinPairLayout instead of the binding.
    val binding = this
    return object : TvSignInPinPairLayout {
        /**
         * Each property is read from the binding once, when the object is built, so the result
         * stays tied to this binding; a newly inflated layout needs a new toLayout call.
         */
        override val root: ConstraintLayout = binding.root
        override val qrCode: ImageView = binding.infoLayoutEnabled.qrCode
        override val infoLayoutEnabledRoot: View = binding.infoLayoutEnabled.root
        override val infoLayoutDisabledRoot: View = binding.infoLayoutDisabled.root
        override val infoLayoutErrorRoot: View = binding.infoLayoutError.root
        override val refreshButton: View = binding.infoLayoutEnabled.refreshButton
        override val qrCodeErrorTitle: TextView = binding.infoLayoutError.title
        override val qrCodeErrorDescription: TextView = binding.infoLayoutError.qrCodeErrorDescription
        override val rendezvousCode: TextView = binding.infoLayoutEnabled.rendezvousCode
        override val rendezvousCodeDescription: TextView = binding.infoLayoutEnabled.rendezvousCodeDescription
        override val qrCodeDisabledTitle: TextView = binding.infoLayoutDisabled.title
        override val qrCodeEnabledTitle: TextView = binding.infoLayoutEnabled.title
        override val qrCodeDescription: TextView = binding.infoLayoutEnabled.qrCodeDescription
        override val qrCodeWebSite: TextView = binding.infoLayoutEnabled.qrCodeWebSite
        /**
         * The three buttons go through the Button wrapper so callers handle them through one type,
         * whichever binding is behind them.
         */
        override val btnSubscribe: TvSignInPinPairLayout.Button = TvSignInPinPairLayout.Button.LegacyButton(binding.btnSubscribe)
        override val btnOrUseRemote: TvSignInPinPairLayout.Button = TvSignInPinPairLayout.Button.LegacyButton(binding.btnOrUseRemote)
        override val btnExplore: TvSignInPinPairLayout.Button = TvSignInPinPairLayout.Button.LegacyButton(binding.btnExplore)
    }
}

/**
 * The syndication onboarding layout: action buttons.
 */
fun AppleSyndicationSignInLayoutBinding.toLayout(): TvSignInPinPairLayout {
    // Same capture as above: inside the object expression this would be the anonymous layout, not
    // the binding.
    val binding = this
    return object : TvSignInPinPairLayout {
        override val root: ConstraintLayout = binding.root
        override val qrCode: ImageView = binding.infoLayoutEnabled.qrCode
        override val infoLayoutEnabledRoot: View = binding.infoLayoutEnabled.root
        override val infoLayoutDisabledRoot: View = binding.infoLayoutDisabled.root
        override val infoLayoutErrorRoot: View = binding.infoLayoutError.root
        override val refreshButton: View = binding.infoLayoutEnabled.refreshButton
        override val qrCodeErrorTitle: TextView = binding.infoLayoutError.title
        override val qrCodeErrorDescription: TextView = binding.infoLayoutError.qrCodeErrorDescription
        override val rendezvousCode: TextView = binding.infoLayoutEnabled.rendezvousCode
        override val rendezvousCodeDescription: TextView = binding.infoLayoutEnabled.rendezvousCodeDescription
        override val qrCodeDisabledTitle: TextView = binding.infoLayoutDisabled.title
        override val qrCodeEnabledTitle: TextView = binding.infoLayoutEnabled.title
        override val qrCodeDescription: TextView = binding.infoLayoutEnabled.qrCodeDescription
        override val qrCodeWebSite: TextView = binding.infoLayoutEnabled.qrCodeWebSite
        /**
         * ActionButton here, against LegacyButton for pin pairing, is the one way the two results
         * differ.
         */
        override val btnSubscribe: TvSignInPinPairLayout.Button = TvSignInPinPairLayout.Button.ActionButton(binding.btnSubscribe)
        override val btnOrUseRemote: TvSignInPinPairLayout.Button = TvSignInPinPairLayout.Button.ActionButton(binding.btnOrUseRemote)
        override val btnExplore: TvSignInPinPairLayout.Button = TvSignInPinPairLayout.Button.ActionButton(binding.btnExplore)
    }
}
