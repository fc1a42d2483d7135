/*
 * Receives a vendor id and its new enabled state when consent changes a toggle.
 */
package com.zalnono.f1.interactors.userconsent

interface FeatureToggleListener {
    fun onFeatureToggle(vendorId: String, isEnabled: Boolean)
}
