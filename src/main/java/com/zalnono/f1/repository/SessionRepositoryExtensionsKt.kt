/*
 * Reads the entitlement list out of the session's entitlement token claims and turns it into an
 * order-independent string.
 */
@file:JvmName("SessionRepositoryExtensionsKt")

package com.zalnono.f1.repository

import com.zalnono.f1.model.parseJwt

import timber.log.Timber

/** Get entitlement list from entitlement token as a string */
val SessionRepository.entitlementsFromToken: String
    get() {
        val entitlements = this.entitlementListFromEntitlementToken
        // Sorting on country, entitlement and syndication joined together gives the same string
        // whatever the claim order. A missing token or a parse failure gives an empty string.
        val sortedEntitlements = entitlements?.sortedBy { it.country + it.entitlement + it.syndication }
        return sortedEntitlements?.joinToString() ?: ""
    }

/** Get entitlement list from entitlement token */
val SessionRepository.entitlementListFromEntitlementToken: List<EntitlementEntry>?
    @SuppressWarnings("unchecked", "TooGenericExceptionCaught", "SwallowedException")
    get() = try {
        // A null token or a missing ents claim gives null. Any exception, such as from JWT parsing
        // or from an entry that isn't a map of strings, is logged and also gives null.
        this.entitlementToken
            ?.parseJwt()
            ?.ents?.let { it as List<Map<String, Any?>> }?.map {
                EntitlementEntry(
                    it["country"] as String?,
                    it["ent"] as String?,
                    it["syn"] as String?
                )
            }
    } catch (e: Exception) {
        Timber.e("Failed to parse entitlement token 'ents' list, reason: $e")
        null
    }
