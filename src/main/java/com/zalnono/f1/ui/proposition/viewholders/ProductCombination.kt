package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.Products

/**
 * Possible combinations of displayed products and cycles
 */
enum class ProductCombination {
    /**
     * Two products, each with two billing cycles.
     */
    TWO_PRODUCTS_TWO_CYCLES,
    TWO_PRODUCTS_SINGLE_CYCLE_FIRST,
    TWO_PRODUCTS_SINGLE_CYCLE_SECOND,
    /**
     * One product offered in two billing cycles.
     */
    SINGLE_PRODUCT_TWO_CYCLES,
}

/**
 * A set without a Pro product shows the Access product alone; otherwise a cycle counts as offered
 * when either product has a plan for it.
 */
fun Products.getCombination(): ProductCombination {
    val products = listOf(productPro, productAccess)
    val hasFirstCycle = products.any { it.billingCycleFirst.productReferenceSku.isNotEmpty() }
    val hasSecondCycle = products.any { it.billingCycleSecond.productReferenceSku.isNotEmpty() }
    return when {
        productPro.title.isEmpty() -> ProductCombination.SINGLE_PRODUCT_TWO_CYCLES
        hasFirstCycle && !hasSecondCycle -> ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_FIRST
        hasSecondCycle && !hasFirstCycle -> ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND
        else -> ProductCombination.TWO_PRODUCTS_TWO_CYCLES
    }
}
