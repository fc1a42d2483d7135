/*
 * Hands each emitted item list to the list adapter; a null list throws via !!.
 */
package com.zalnono.f1.ui.upgrades

import kotlin.jvm.internal.Lambda

internal class SetItemsFunction(private val listAdapter: UpgradesListAdapter) : Lambda<Unit>(1),
    Function1<List<Item>?, Unit> {
    override fun invoke(items: List<Item>?) {
        listAdapter.items = items!!
    }
}
