/*
 * Wraps an EntitlementState in an event that can carry untyped details, and classifies states.
 * Only the two location-update states count as final, and they split into success and error.
 */
package com.zalnono.f1.interactors.entitlement

import androidx.annotation.Keep

@Keep
class EntitlementStateEvent private constructor(
    val state: EntitlementState,
) {

    companion object {
        @JvmStatic
        fun create(type: EntitlementState): EntitlementStateEvent {
            return EntitlementStateEvent(type)
        }
    }

    /**
     * This is mutable and set after create, so readers must cast it and handle null.
     */
    var details: Any? = null
}

fun EntitlementState.isFinalState(): Boolean =
    when (this) {
        EntitlementState.LOCATION_UPDATE_SUCCESS,
        EntitlementState.LOCATION_UPDATE_ERROR,
        -> true
        else -> false
    }

fun EntitlementState.isTokenRefreshSuccess(): Boolean =
    this == EntitlementState.LOCATION_UPDATE_SUCCESS

fun EntitlementState.isTokenRefreshError(): Boolean =
    this == EntitlementState.LOCATION_UPDATE_ERROR
