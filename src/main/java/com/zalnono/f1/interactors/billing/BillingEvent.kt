/*
 * Carries one billing outcome as an event: a type from the nested enum plus optional error texts.
 */
package com.zalnono.f1.interactors.billing

/**
 * Both error fields default to null, so success events carry only a type.
 */
data class BillingEvent(
    val type: Type,
    val errorDescription: String? = null,
    val errorFullDescription: String? = null
) {
    enum class Type {
        ON_SKU,
        UNCONFIRMED_PURCHASES_NOT_FOUND,
        PURCHASE_CONFIRMED,
        CANCELED_BY_USER,
        SUBMIT_ORDER_FAILED,
        SUBMIT_ORDER_MAINTENANCE_MODE,
        ENTITLEMENT_UPDATE_FAILED,
        PURCHASE_FAILED,
        PURCHASE_FAILED_ALREADY_PURCHASED,
        PURCHASE_FAILED_INVALID_SKU,
        PURCHASE_FAILED_NOT_SUPPORTED,
        BILLING_UNAVAILABLE,
        BILLING_NOT_READY,
        PLAY_STORE_PURCHASED_CONFIRMED,
        NO_GOOGLE_ACCOUNT_AVAILABLE,
    }
}
