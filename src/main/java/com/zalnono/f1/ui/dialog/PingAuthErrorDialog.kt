/*
 * Extension functions on a nullable FragmentActivity that build and show TV error dialogs for Ping
 * pairing and device authentication. When the receiver is null, no dialog is built and an error is
 * logged instead.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import timber.log.Timber

/**
 * Builds a single-button dialog in which onClose is wired only through the dismiss action.
 */
fun FragmentActivity?.showPingPairError(
    dictionary: DictionaryRepo,
    onClose: () -> Unit = {},
) = this?.let {
    TvDialog.Builder(it)
        .setTitle(dictionary.getText("error_generic_title"))
        .setMessage(dictionary.getText("pin_pair_option_2_description"))
        .setPrimaryActionLabel(dictionary.getText("pin_pair_close_CTA"))
        .setIsSingleButtonDialog(true)
        .setDismissAction { onClose() }
        .buildAndShow()
} ?: Timber.e("Activity is null, cannot show Ping pairing error dialog")

/**
 * The primary button calls onTryAgain and the secondary button calls onClose. Focus starts on the
 * primary action.
 */
fun FragmentActivity?.showPingDeviceAuthError(
    dictionary: DictionaryRepo,
    onTryAgain: () -> Unit = {},
    onClose: () -> Unit = {},
) = this?.let {
    TvDialog.Builder(it)
        .setTitle(dictionary.getText("error_generic_title"))
        .setMessage(dictionary.getText("pin_pair_option_2_description"))
        .setPrimaryActionLabel(dictionary.getText("error_login_button"))
        .setSecondaryActionLabel(dictionary.getText("pin_pair_close_CTA"))
        .setPrimaryAction { onTryAgain() }
        .setSecondaryAction { onClose() }
        .setDismissAction { back ->
            when (back) {
                // Calls onClose only when the dismiss callback receives null; any non-null value
                // is ignored.
                null -> onClose()
                else -> Unit
            }
        }
        .setActionInFocus(TvDialog.Action.PRIMARY)
        .buildAndShow()
} ?: Timber.e("Activity is null, cannot show Ping device auth error dialog")
