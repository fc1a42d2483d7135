/*
 * Callbacks for promo page changes, with a swipe flag, and for icon taps.
 */
package com.zalnono.f1.ui.proposition.viewholders

interface FeaturePromoItemChangeListener {
    fun onPageChange(position: Int, isSwiped: Boolean)
    fun onIconButtonClick(position: Int)
}
