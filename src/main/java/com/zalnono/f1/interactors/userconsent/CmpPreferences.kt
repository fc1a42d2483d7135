/*
 * Declares a per-vendor boolean consent store keyed by vendor id; the companion constants are
 * ready-made vendor ids for callers to pass.
 */
package com.zalnono.f1.interactors.userconsent

interface CmpPreferences {
    companion object {
        const val F1TV_PERSONALIZATION = "F1TV_PERSONALIZATION"
        const val NEW_RELIC_ANALYTICS = "NEW_RELIC_ANALYTICS"
        const val SALESFORCE_ANALYTICS = "SALES_FORCE_ANALYTICS"
    }

    fun saveVendor(vendorId: String, isEnabled: Boolean)
    fun isVendorEnabled(vendorId: String, fallback: Boolean): Boolean
}
