/*
 * Keeps the page's rails, an orientation-change flag and the index selected in each carousel, so
 * they outlive the screen's views through configuration changes.
 */
package com.zalnono.f1.ui.composer.page

import androidx.lifecycle.ViewModel

import com.zalnono.f1.model.Rail

import javax.inject.Inject

class PageListViewModel @Inject constructor(): ViewModel(), CarouselItemSelectListener {

    var items: List<Rail>? = null
    var isOrientationChange: Boolean = false

    private val _carouselSelections: MutableMap<Rail, Int> = mutableMapOf()
    /**
     * Read-only view of the same map, keyed by Rail equality.
     */
    val carouselSelections: Map<Rail, Int> = _carouselSelections

    override fun onCarouselItemSelected(rail: Rail, itemIndex: Int) {
        _carouselSelections[rail] = itemIndex
    }
}
