/*
 * Forwards a rail and content item to the view model's onHeroClick, usable wherever a two-argument
 * Unit function is expected.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

internal class HeroPresenterRailClick(val rowsViewModel: RowsViewModel) :
    Function2<Rail, ContentItem, Unit> {
    override fun invoke(rail: Rail, contentItem: ContentItem) {
        rowsViewModel.onHeroClick(rail, contentItem)
    }
}
