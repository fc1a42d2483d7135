/*
 * loadPageStructure suspends, so callers invoke it from a coroutine; isSyndicateUser is
 * read-write, items read-only.
 */
package com.zalnono.f1.interactors.upgrades

import com.zalnono.f1.ui.upgrades.Item

/**
 * The items of the upgrades page, built by loadPageStructure from the user's subscription.
 */
interface UpgradesDataProvider {
    var isSyndicateUser: Boolean
    val items: List<Item>
    suspend fun loadPageStructure()
}
