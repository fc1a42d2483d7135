/*
 * Builds a Leanback RowsSupportFragment from one list of content items and its title.
 */
package com.zalnono.f1.ui.player

import androidx.leanback.app.RowsSupportFragment
import com.zalnono.f1.model.ContentItem

interface TvRowFragmentFactory {
    fun createWith(railItems: List<ContentItem>, railTitle: String): RowsSupportFragment
}
