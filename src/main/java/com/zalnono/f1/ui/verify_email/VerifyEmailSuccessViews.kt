/*
 * Gathers the ten views the result dialog uses into one holder, so the dialog fills either
 * generated binding in the same way. Each secondary constructor copies the same ten views from one
 * binding type. Both layouts must therefore keep views under those names.
 */
package com.zalnono.f1.ui.verify_email

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnono.f1.databinding.VerifyEmailSuccessBottomSheetDialogBinding
import com.zalnono.f1.databinding.VerifyEmailSuccessDialogBinding

/**
 * The views of the result dialog that the phone sheet and the tablet dialog both have, so one
 * dialog class fills either layout.
 */
class VerifyEmailSuccessViews(
    val root: View,
    val icTick: ImageView,
    val verifyEmailCtaRequestNewLink: TextView,
    val verifyEmailTitleSuccess: TextView,
    val verifyEmailDescriptionSuccess: TextView,
    val verifyEmailCtaSuccessClose: TextView,
    val btnClose: View,
    val requestNewLinkContainer: View,
    val verifyEmailCtaForcedSignOut: TextView,
    val verifyEmailForcedConfirmEmailAddress: TextView,
) {
    /**
     * Bottom sheet binding; the views are passed in the primary constructor's order.
     */
    constructor(binding: VerifyEmailSuccessBottomSheetDialogBinding) : this(
        binding.root, binding.icTick, binding.verifyEmailCtaRequestNewLink, binding.verifyEmailTitleSuccess,
        binding.verifyEmailDescriptionSuccess, binding.verifyEmailCtaSuccessClose, binding.btnClose,
        binding.requestNewLinkContainer, binding.verifyEmailCtaForcedSignOut, binding.verifyEmailForcedConfirmEmailAddress
    )

    /**
     * Dialog binding; a view added to the holder must be added to both layouts and to both
     * constructors.
     */
    constructor(binding: VerifyEmailSuccessDialogBinding) : this(
        binding.root, binding.icTick, binding.verifyEmailCtaRequestNewLink, binding.verifyEmailTitleSuccess,
        binding.verifyEmailDescriptionSuccess, binding.verifyEmailCtaSuccessClose, binding.btnClose,
        binding.requestNewLinkContainer, binding.verifyEmailCtaForcedSignOut, binding.verifyEmailForcedConfirmEmailAddress
    )
}
