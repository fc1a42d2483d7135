/*
 * Maps positions in the 100000-long looping lists to real feature indexes and picks a start
 * position near the middle.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomFeaturePromo

class ItemsHolder(
    val items: List<PieceAtomFeaturePromo.Feature>,
) {

    companion object {

        const val INFINITE_LOOP_SIMULATION_ITEMS_COUNT = 100000
        private const val MAX_VISIBLE_ITEMS_NUMBER = 5
    }

    /**
     * Wraps any adapter position into 0 until items.size; items must not be empty.
     */
    fun calculateRealPosition(position: Int) = position % items.size

    fun canScrollHorizontally() = items.size > visibleItemsNumber

    val visibleItemsNumber = if (items.size >= MAX_VISIBLE_ITEMS_NUMBER) MAX_VISIBLE_ITEMS_NUMBER else items.size
    /**
     * Rounds the midpoint down to a multiple of visibleItemsNumber: with 3 items, 50000 − 50000 %
     * 3 = 49998, which wraps to index 0.
     */
    val middleZeroPosition = INFINITE_LOOP_SIMULATION_ITEMS_COUNT / 2 -
            (INFINITE_LOOP_SIMULATION_ITEMS_COUNT / 2) % visibleItemsNumber
}
