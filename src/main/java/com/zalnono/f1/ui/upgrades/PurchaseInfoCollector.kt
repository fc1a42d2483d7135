/*
 * Reacts to the purchase flags pair by setting the completion text and possibly showing a
 * restore-purchase dialog.
 */
package com.zalnono.f1.ui.upgrades

import kotlinx.coroutines.flow.FlowCollector

class PurchaseInfoCollector(
        private val fragment: UpgradesConfirmationPageFragment
) : FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        // The first flag requests the restore notice and the second marks an existing purchase.
        // For (false, false), only the completion text is set.
        val (mustBeNoticed, alreadyPurchased) = value

        if (!alreadyPurchased) {
            fragment.binding.completeText.text = fragment.dictionary.getText(
                "welcome_upgrade_complete"
            )
        }

        if (mustBeNoticed) {
            fragment.showRestorePurchaseNotificationDialog()
        }
    }
}
