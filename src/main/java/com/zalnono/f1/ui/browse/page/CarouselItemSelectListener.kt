/*
 * A callback for a carousel selection that receives the rail and the selected item's index.
 */
package com.zalnono.f1.ui.browse.page

import com.zalnono.f1.model.Rail

interface CarouselItemSelectListener {
    fun onCarouselItemSelected(rail: Rail, itemIndex: Int)
}
