/*
 * Suspending check that reports whether entitlement improved after a purchase.
 */
package com.zalnono.f1.interactors.billing

interface EntitlementUpdateConfirmationDelegate {
    suspend fun updateEntitlementAfterPurchase(): Boolean
}
