package com.zalnono.f1.ui.proposition.viewholders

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
