/*
 * Decides whether a drawer menu item counts as selected for a remote id and URI, and maps
 * subscribe or upgrade flags to a navigation destination. An item is selected when it is the first
 * match among all top-level items and their direct children, or when any of its children is
 * selected.
 */
@file:JvmName("ExtensionsKt")

package com.zalnono.f1.ui.menu

import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase

internal fun DrawerMenuItem.isSelected(
        items: List<DrawerMenuItem>,
        remoteId: String?,
        uri: String?
): Boolean {
    val isSelectedItem = isFirstMatch(items, remoteId, uri)
    val isSelectedChild = children.any { it.isSelected(items, remoteId, uri) }
    return isSelectedItem or isSelectedChild
}

private fun DrawerMenuItem.isFirstMatch(
        items: List<DrawerMenuItem>,
        remoteId: String?,
        uri: String?
): Boolean {
    val allItems = items.flatMap { listOf(it) + it.children }
    // A null or empty remoteId matches any item, a null item URI never matches, and only the first
    // hit wins.
    val firstMatch = allItems.firstOrNull { item ->
        (remoteId.isNullOrEmpty() or (remoteId.contentEquals(item.remoteId))) && (item.uri?.contentEquals(uri) ?: false)
    }
    return firstMatch?.let { this == firstMatch } ?: false
}

/**
 * Subscribe takes priority over upgrade, and when neither applies the result is NONE.
 */
internal val NextBestActionUseCase.nextDestination: NavigationDestination
    get() =
        if (shouldUserSubscribe) NavigationDestination.SUBSCRIBE
        else
            if (shouldUserUpgrade) NavigationDestination.UPGRADE
            else NavigationDestination.NONE
