/*
 * Raw entitlement strings in mixed case, matched case-insensitively by toEntitlement.
 */
package com.zalnono.f1.interactors.entitlement

object EntitlementType {
    const val ANONYMOUS = "Anonymous"
    const val REGISTERED = "Reg"
    const val ACCESS = "Access"
    const val PREMIUM = "premium"
    const val PRO = "PRO"
    const val VIP = "vip"
    const val OPS = "ops"
}
