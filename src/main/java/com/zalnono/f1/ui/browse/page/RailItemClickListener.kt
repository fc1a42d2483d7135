/*
 * A callback for a click on a rail item that receives the rail, the item, and both indices.
 */
package com.zalnono.f1.ui.browse.page

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

interface RailItemClickListener {
    fun onRailItemClick(rail: Rail, contentItem: ContentItem, railIndex: Int, itemIndex: Int)
}
