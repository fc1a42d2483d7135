/*
 * Describes the views of a sign-in pairing screen (QR code, rendezvous code, info panels for
 * enabled, disabled and error states, and three buttons) so that a controller can work against
 * either layout. Buttons are wrapped in the sealed Button type. Its properties switch on the
 * wrapped variant, so callers read and set text, size and typeface the same way whether the button
 * is a plain TextView or an ActionButtonTv.
 */
package com.zalnono.f1.ui.subscription

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalnono.f1.ui.widgets.ActionButtonTv

/**
 * Abstracts the sign-in pairing screen views so one controller can drive either layout variant.
 */
interface TvSignInPinPairLayout {
    val root: ConstraintLayout
    val qrCode: ImageView

    val infoLayoutEnabledRoot: View
    val infoLayoutDisabledRoot: View

    val infoLayoutErrorRoot: View
    val refreshButton: View
    val qrCodeErrorTitle: TextView
    val qrCodeErrorDescription: TextView

    val rendezvousCode: TextView
    val rendezvousCodeDescription: TextView

    val qrCodeDisabledTitle: TextView
    val qrCodeEnabledTitle: TextView
    val qrCodeDescription: TextView
    val qrCodeWebSite: TextView
    val btnSubscribe: Button
    val btnOrUseRemote: Button
    val btnExplore: Button

    /**
     * Sealed, so every when below is exhaustive; adding a new variant forces each accessor to
     * handle it.
     */
    sealed class Button {
        var text: String
            get() = when (this) {
                is LegacyButton -> view.text.toString()
                is ActionButton -> view.text
            }
            set(value) {
                when (this) {
                    is LegacyButton -> view.text = value
                    is ActionButton -> view.text = value
                }
            }
        var textSize: Float
            get() = when (this) {
                is LegacyButton -> view.textSize
                is ActionButton -> view.textSize
            }
            set(value) {
                when (this) {
                    is LegacyButton -> view.textSize = value
                    is ActionButton -> view.textSize = value
                }
            }
        /**
         * Returns the wrapped view itself for either variant, for callers that need the plain
         * View.
         */
        val rootView: View
            get() = when (this) {
                is LegacyButton -> view
                is ActionButton -> view
            }
        /**
         * A typeface set here does not round-trip for action buttons: the setter drops it and the
         * getter reads null.
         */
        var typeface: Typeface?
            get() = when (this) {
                is LegacyButton -> view.typeface
                // Action buttons expose no typeface
                is ActionButton -> null
            }
            set(value) {
                when (this) {
                    is LegacyButton -> view.typeface = value
                    // Action buttons ignore the typeface
                    is ActionButton -> {
                    }
                }
            }
        /**
         * Lets callers branch where shared properties such as typeface do not apply.
         */
        val isActionButton: Boolean
            get() = this is ActionButton

        data class LegacyButton(val view: TextView) : Button()

        data class ActionButton(val view: ActionButtonTv) : Button()
    }
}
