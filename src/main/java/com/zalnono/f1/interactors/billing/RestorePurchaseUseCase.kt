/*
 * Declares one suspending entry point for restoring a user's purchase.
 */
package com.zalnono.f1.interactors.billing

interface RestorePurchaseUseCase {
    suspend fun tryToRestorePurchase()
}
