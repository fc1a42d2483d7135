/*
 * Classifies the access and pro products by which billing cycles both of them offer; a cycle
 * counts as offered when its price is not empty.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.Products

/**
 * Checks run in order and the first match wins: if access offers only the first cycle and pro
 * offers both, the result is TWO_PRODUCTS_SINGLE_CYCLE_FIRST; anything unmatched falls to
 * SINGLE_PRODUCT_TWO_CYCLES.
 */
val Products.combination: ProductCombination
    get() = when {
        this.hasTwoProductsForTwoBillingCycles() -> ProductCombination.TWO_PRODUCTS_TWO_CYCLES
        this.hasTwoProductsForFirstBillingCycle() -> ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_FIRST
        this.hasTwoProductsForSecondBillingCycle() -> ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND
        else -> ProductCombination.SINGLE_PRODUCT_TWO_CYCLES
    }

fun Products.hasTwoProductsForTwoBillingCycles(): Boolean =
        this.productAccess.hasTwoBillingCycles() && this.productPro.hasTwoBillingCycles()

private fun Products.hasTwoProductsForFirstBillingCycle(): Boolean =
        this.productAccess.billingCycleFirst.isNotEmpty() && this.productPro.billingCycleFirst.isNotEmpty()

private fun Products.hasTwoProductsForSecondBillingCycle(): Boolean =
        this.productAccess.billingCycleSecond.isNotEmpty() && this.productPro.billingCycleSecond.isNotEmpty()

private fun Products.ProductInfo.hasTwoBillingCycles(): Boolean =
        this.billingCycleSecond.isNotEmpty() && this.billingCycleFirst.isNotEmpty()

private fun Products.BillingCycle.isNotEmpty(): Boolean =
        this.price.isNotEmpty()
