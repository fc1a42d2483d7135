/*
 * Reports the item index a carousel rail has selected.
 */
package com.zalnono.f1.ui.composer.page

import com.zalnono.f1.model.Rail

interface CarouselItemSelectListener {
    fun onCarouselItemSelected(rail: Rail, itemIndex: Int)
}
