/*
 * Reports a tapped content item together with its rail and indices.
 */
package com.zalnono.f1.ui.composer.page

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

interface RailItemClickListener {
    fun onRailItemClick(rail: Rail, contentItem: ContentItem, railIndex: Int, itemIndex: Int)
}
