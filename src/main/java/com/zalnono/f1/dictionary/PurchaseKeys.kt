/*
 * Holds keys for confirming a purchase and for restore outcomes: success, no change and a
 * customer-care message.
 */
package com.zalnono.f1.dictionary

object PurchaseKeys {
    const val CONFIRM_PURCHASE = "confirm_purchase"
    const val RESTORE_PURCHASE = "restore_purchase"
    const val RESTORE_PURCHASE_SUCCESS = "restore_purchase_success"
    const val RESTORE_PURCHASE_CUSTOMER_CARE_MESSAGE = "restore_purchase_customer_care_message"
    const val RESTORE_NO_CHANGE = "restore_no_change"
}
