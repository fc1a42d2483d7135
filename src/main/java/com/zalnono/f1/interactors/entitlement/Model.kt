/*
 * Maps raw entitlement strings to the Entitlement enum by case-insensitive substring search.
 */
package com.zalnono.f1.interactors.entitlement

/**
 * mapOf keeps insertion order, so earlier keys win when a string contains several of them.
 */
private val entitlementMapping by lazy {
    mapOf(
        EntitlementType.ANONYMOUS to Entitlement.ANONYMOUS,
        EntitlementType.REGISTERED to Entitlement.REGISTERED,
        EntitlementType.ACCESS to Entitlement.ACCESS,
        EntitlementType.PRO to Entitlement.PRO,
        EntitlementType.VIP to Entitlement.VIP,
        EntitlementType.OPS to Entitlement.OPS,
        EntitlementType.PREMIUM to Entitlement.PREMIUM
    )
}

fun String?.toEntitlement(): Entitlement {
    if (isNullOrBlank()) return Entitlement.INITIAL
    return entitlementMapping
        .entries
        .firstNotNullOfOrNull {
            // For example, "Premium" fails the Anonymous, Reg, Access, PRO, vip and ops checks,
            // then matches premium.
            if (this.contains(it.key, true)) it.value else null
        } ?: Entitlement.INITIAL
}

fun String.isAccess() = contains("ACCESS", true)
fun String.isPremium() = contains("PREMIUM", true)
