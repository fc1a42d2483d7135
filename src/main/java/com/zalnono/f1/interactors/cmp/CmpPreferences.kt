/*
 * Declares a store of on/off consent flags keyed by vendor id, with fixed ids for three vendors.
 */
package com.zalnono.f1.interactors.cmp

interface CmpPreferences {

    companion object {
        const val NEW_RELIC_ANALYTICS = "NEW_RELIC_ANALYTICS"
        const val SALESFORCE_ANALYTICS = "SALES_FORCE_ANALYTICS"
        const val F1TV_PERSONALIZATION = "F1TV_PERSONALIZATION"
    }

    fun saveVendor(vendorId: String, isEnabled: Boolean)
    /**
     * Returns fallback when nothing was saved for vendorId.
     */
    fun isVendorEnabled(vendorId: String, fallback: Boolean): Boolean
}
