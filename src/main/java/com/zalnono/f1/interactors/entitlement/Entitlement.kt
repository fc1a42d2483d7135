/*
 * Entitlement tiers, with INITIAL for a missing or unrecognised value.
 */
package com.zalnono.f1.interactors.entitlement

import androidx.annotation.Keep

@Keep
enum class Entitlement {
    INITIAL,
    ANONYMOUS,
    REGISTERED,
    ACCESS,
    PRO,
    PREMIUM,
    VIP,
    OPS,
}
