/*
 * Holds dictionary lookup keys for the title and message of the subscription-required modal.
 */
package com.zalnono.f1.dictionary

object SubscriptionRequiredKeys {
    const val MODAL_TITLE = "modal_subscription_required_title"
    const val MODAL_MESSAGE = "modal_subscription_required_message_1"
}
