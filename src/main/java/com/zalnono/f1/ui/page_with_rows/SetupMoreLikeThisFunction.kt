/*
 * Forwards a non-null list of content items to the fragment's setupMoreLikeThis unchanged.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.model.ContentItem

internal class SetupMoreLikeThisFunction(val fragment: RowsFragment) : Function1<List<ContentItem>, Unit> {
    override fun invoke(items: List<ContentItem>) {
        fragment.setupMoreLikeThis(items)
    }
}
