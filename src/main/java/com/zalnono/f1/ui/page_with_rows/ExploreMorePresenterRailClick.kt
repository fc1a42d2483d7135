/*
 * Adapts a rail and content item pair into a call to the presenter selector's onRailItemClicked,
 * passing both arguments through unchanged and returning nothing.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

internal class ExploreMorePresenterRailClick(val rowsFragmentCustomPresenterSelector: RowsFragmentCustomPresenterSelector) :
    Function2<Rail, ContentItem, Unit> {
    override fun invoke(rail: Rail, contentItem: ContentItem) {
        rowsFragmentCustomPresenterSelector.onRailItemClicked(rail, contentItem)
    }
}
