/*
 * Builds the thank-you message from dictionary strings, with the emitted value placed right after
 * the greeting and blank lines between the parts.
 */
package com.zalnono.f1.ui.upgrades

import kotlinx.coroutines.flow.FlowCollector

class ThankYouTextCollector(
    private val fragment: UpgradesConfirmationPageFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        with(fragment.dictionary) {
            fragment.thankYouTextView.text =
                "${getText("summary_hi")} " +
                    "$value\n\n" +
                    "${getText("welcome_message_1_upgrade")}\n\n" +
                    getText("welcome_message_2")
        }
    }
}
