/*
 * A function object that passes a list of rails to the fragment's setItems.
 */
package com.zalnono.f1.ui.browse.page

import com.zalnono.f1.model.Rail

internal class BrowseFragmentSetItemsReference(private val receiver: BrowseFragment) : Function1<List<Rail>, Unit> {
    override fun invoke(p1: List<Rail>) {
        receiver.setItems(p1)
    }
}
