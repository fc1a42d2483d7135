/*
 * Multi-view is limited to premium, vip and ops entitlements, ignoring case.
 */
package com.zalnono.f1.interactors.entitlement

import com.zalnono.f1.utils.equalsOneOf

fun EntitlementUseCase.isEligibleForMultiView(): Boolean =
    entitlement.lowercase().equalsOneOf("premium", "vip", "ops")
