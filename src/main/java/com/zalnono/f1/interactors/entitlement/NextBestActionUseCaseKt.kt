/*
 * Helpers that turn the session's entitlement token into an ents JSON string, and that classify
 * next best action values and a use case's current action.
 */
package com.zalnono.f1.interactors.entitlement

import com.zalnono.f1.model.parseJwt
import com.zalnono.f1.repository.SessionRepository
import com.google.gson.Gson
import timber.log.Timber

/**
 * Returns ents from current entitlement token as a valid JSON string.
 */
internal fun SessionRepository.getEntsJsonString() = try {
    // A missing token, missing ents, or any parsing or serialization exception gives null, which
    // callers treat as no ents.
    entitlementToken
        ?.parseJwt()
        ?.ents
        ?.let { Gson().toJson(it) }
} catch (error: Exception) {
    Timber.e("Failed to retrieve/stringify 'ents' from current entitlement token: $error")
    null
}

val NextBestAction.isUpgradeAction
    get() = this == NextBestAction.UPGRADE_AT_UPGRADE_PAGE || this == NextBestAction.GET_PREMIUM_AT_UPGRADE_PAGE

val NextBestActionUseCase.isNextSubscribe
    get() = nextAction.value == NextBestAction.SUBSCRIBE_AT_PROPS_PAGE

val NextBestActionUseCase.isNextUpgrade
    get() = nextAction.value == NextBestAction.UPGRADE_AT_UPGRADE_PAGE

val NextBestActionUseCase.isNextGetPremium
    get() = nextAction.value == NextBestAction.GET_PREMIUM_AT_UPGRADE_PAGE
