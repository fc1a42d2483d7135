/*
 * Chooses between two restore paths: when any product is purchasable, possibly only after
 * reloading proposition data, it publishes SKUs; otherwise it forces an entitlement token refresh
 * and then a silent login.
 */
package com.zalnono.f1.interactors.billing

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.proposition.PropositionDataLoader
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import javax.inject.Inject

class RestorePurchaseUseCaseImpl @Inject constructor(
    private val propositionDataLoader: PropositionDataLoader,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : RestorePurchaseUseCase {

    override suspend fun tryToRestorePurchase() {
        if (isUserEligibleToPurchase(subscriptionsUseCase)) {
            tryToConfirmUncompletedPurchase()
        } else {
            refreshUserEntitlement()
        }
    }

    private suspend fun isUserEligibleToPurchase(subscriptionsUseCase: SubscriptionsUseCase): Boolean {
        // Checking availability first means proposition data is reloaded only when nothing is
        // purchasable yet.
        if (subscriptionsUseCase.isAnyProductAvailableForPurchase()) {
            return true
        }

        // Availability is rechecked after the load only when the result's first flag is true; a
        // false flag returns false without rechecking.
        return propositionDataLoader.loadPropositionData().let { result ->
            result.first && subscriptionsUseCase.isAnyProductAvailableForPurchase()
        }
    }

    private fun tryToConfirmUncompletedPurchase() {
        subscriptionsUseCase.publishSkus()
    }
    private fun refreshUserEntitlement() {
        entitlementUseCase.forceTokenRefresh()
        authenticationUseCase.performSilentLogin()
    }
}
