/*
 * Shows a full-page, single-button maintenance-mode dialog whose title, message, button label and
 * help contact all come from dictionary keys. The dialog carries a fixed tag, so calling show
 * while one is already attached does nothing.
 */
package com.zalnono.f1.ui.maintenancemode

import androidx.fragment.app.FragmentActivity

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.utils.toMarkdownLinkOrNull

import javax.inject.Inject

import timber.log.Timber

class TvMaintenanceModeDialog @Inject constructor(
    private val dictionary: DictionaryRepo
) {
    fun show(activity: FragmentActivity) {
        if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) return

        Timber.d("Show maintenance mode dialog")

        val helpLink = dictionary.get("maintenance_mode_f1_help_CTA_link")
        // When the help entry parses as a markdown link, only its URL is appended to the message;
        // otherwise the raw entry text is appended.
        val helpNumber = helpLink.toMarkdownLinkOrNull()?.url
            ?: helpLink
        val message = "${dictionary.get("maintenance_mode_modal_message")}\n\n$helpNumber"

        TvDialog.Builder(activity)
            .setIsFullPage(true)
            .setTitle(dictionary.get("maintenance_mode_modal_title"))
            .setMessage(message)
            .setPrimaryActionLabel(dictionary.get("pin_pair_back_CTA"))
            .setIsSingleButtonDialog(true)
            .setReportableError(false)
            .setTag(TAG)
            .buildAndShow()
    }

    private companion object {
        const val TAG = "TvMaintenanceModeDialog"
    }
}
