/*
 * After a purchase, this triggers a silent login and waits for the entitlement to settle,
 * reporting whether it rose above the level held before. It takes a snapshot of the old
 * entitlement, starts the login, then reads state changes one at a time until a location update
 * succeeds or fails. A timeout caps the whole wait.
 */
package com.zalnono.f1.interactors.billing

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.toEntitlement
import javax.inject.Inject
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.reactive.awaitFirst

class EntitlementUpdateConfirmationDelegateImpl @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : EntitlementUpdateConfirmationDelegate {

    companion object {
        /**
         * Ten seconds; once exceeded, withTimeout throws TimeoutCancellationException to the
         * caller instead of returning false.
         */
        const val OPERATION_TIMEOUT_MILLS = 10 * 1000L
    }

    override suspend fun updateEntitlementAfterPurchase(): Boolean {
        return withTimeout(OPERATION_TIMEOUT_MILLS) {
            // The snapshot is taken before the login so that the comparison sees the pre-purchase
            // value.
            val oldEntitlement = entitlementUseCase.entitlement.toEntitlement()
            authenticationUseCase.performSilentLogin()

            while (true) {
                // awaitFirst suspends for one state per pass; any state other than the two below
                // loops back for the next one.
                val event = entitlementUseCase.stateChanges().awaitFirst()
                when (event.state) {
                    EntitlementState.LOCATION_UPDATE_SUCCESS -> {
                        val newEntitlement = entitlementUseCase.entitlement.toEntitlement()

                        // Relies on the entitlement ordering: this is true only when the new value
                        // compares strictly greater, so an unchanged level gives false.
                        return@withTimeout oldEntitlement < newEntitlement
                    }
                    EntitlementState.LOCATION_UPDATE_ERROR -> return@withTimeout false
                    else -> { // skip
                    }
                }
            }
            // The loop only ends through the returns above; this gives the block its Boolean type.
            @Suppress("UNREACHABLE_CODE")
            false
        }
    }
}
