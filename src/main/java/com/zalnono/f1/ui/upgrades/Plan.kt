/*
 * Describes one purchasable plan with display strings, a SKU and detail lines; price is the only
 * field that can change after construction.
 */
package com.zalnono.f1.ui.upgrades

import com.zalnono.f1.interactors.entitlement.isPremium

data class Plan(
    val entitlement: String = "",
    var price: String = "",
    val cycle: String = "",
    val cyclePriceLabel: String = "",
    val cycleSwitchLabel: String = "",
    val sku: String = "",
    val details: List<String> = emptyList(),
) {
    /**
     * Derived from entitlement again on every read, never stored.
     */
    val isPremium: Boolean
        get() = entitlement.isPremium()
}
