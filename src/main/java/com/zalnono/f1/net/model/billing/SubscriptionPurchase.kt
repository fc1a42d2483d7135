/*
 * Immutable record of a subscription purchase; expiry, start and price arrive as strings, and only
 * countryCode is declared nullable.
 */
package com.zalnono.f1.net.model.billing

data class SubscriptionPurchase(
    val acknowledgementState: Int,
    val autoRenewing: Boolean,
    val countryCode: String?,
    val developerPayload: String,
    val expiryTimeMillis: String,
    val kind: String,
    val orderId: String,
    val paymentState: Int,
    val priceAmountMicros: String,
    val priceCurrencyCode: String,
    val purchaseType: Int,
    val startTimeMillis: String
)
