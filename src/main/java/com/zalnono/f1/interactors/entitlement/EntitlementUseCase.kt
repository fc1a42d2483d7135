/*
 * Contract for reading the current entitlement and token state, driving token refresh and timers,
 * and observing changes as a Flowable of EntitlementStateEvent. The entitlement is exposed as a
 * raw String, which toEntitlement maps to the enum.
 */
package com.zalnono.f1.interactors.entitlement

import androidx.annotation.Keep
import io.reactivex.Flowable

@Keep
interface EntitlementUseCase {

    companion object {
        const val NO_SUBSCRIPTION_DATA_FOUND = "ACN_1005"
    }

    val lastEventState: EntitlementState

    fun getLastEventStateAndClear(): EntitlementState

    val entitlement: String

    val entitlementTokenExpiryMillis: Long

    val isForceTokenRefreshAllowed: Boolean

    val isVipOrOps: Boolean

    val isVip: Boolean

    val isTokenExpired: Boolean

    val isRegisteredOnly: Boolean

    fun updateToken(token: String)

    fun refreshToken()

    fun forceTokenRefresh()

    fun stateChanges(): Flowable<EntitlementStateEvent>

    fun setupTokenUpdateTimer()

    fun unsubscribeTokenUpdateTimer()

    fun setupRestorePurchaseTimer()

    fun start()

    fun userHasNoSubscriptions(): Boolean
}
