/*
 * Holds an error payload's error and message; either may be null.
 */
package com.zalnono.f1.net.model.subscriptions

data class SubscriptionOptionsError(
    val error: String? = null,
    val message: String? = null,
)
