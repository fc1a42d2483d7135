/*
 * Sends a nullable content item on to the fragment's openWallPageFragment without checking it
 * first.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.model.ContentItem

internal class OpenWallPageFragmentFunction(val fragment: RowsFragment) : Function1<ContentItem?, Unit> {
    override fun invoke(p1: ContentItem?) {
        fragment.openWallPageFragment(p1)
    }
}
