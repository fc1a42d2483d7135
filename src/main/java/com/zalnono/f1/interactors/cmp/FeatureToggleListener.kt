/*
 * Receives a vendor id and its new enabled state when consent changes.
 */
package com.zalnono.f1.interactors.cmp

interface FeatureToggleListener {

    fun onFeatureToggle(vendorId: String, isEnabled: Boolean)
}
