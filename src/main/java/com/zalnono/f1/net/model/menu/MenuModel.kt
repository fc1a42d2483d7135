/*
 * Extension helpers that read the menu models: the upgrade flag, the search item's URI and each
 * container's first action, returning false, null or an empty string when data is missing.
 */
package com.zalnono.f1.net.model.menu

private const val TYPE_MENU_ITEM_SEARCH = "search"
private const val FREE_TEXT = "FREE_TEXT"

fun MenuResultObject.isUpgradeButtonEnabled(): Boolean {
    // A null metadata object and a null flag both give false.
    return this.metadata?.upgradeButtonDisplay ?: false
}

fun List<MenuContainer>.getSearchUri(): String? {
    // Only the first search item counts, so if it has no actions the result is null even when a
    // later search item has one.
    return this.firstOrNull { it.metadata.isSearchItem() }?.let {
        if (it.actions.isNotEmpty()) {
            it.actions[0].uri
        } else {
            null
        }
    }
}

fun Metadata.isSearchItem(): Boolean {
    return TYPE_MENU_ITEM_SEARCH.equals(type, ignoreCase = true)
}

fun List<Actions>.getUri(): String {
    return if (this.isEmpty()) {
        ""
    } else {
        this[0].uri
    }
}

fun MenuContainer.getActionUri() = actions.firstOrNull()?.uri ?: ""

fun MenuContainer.getFeatureIdentifier() = metadata.featureIdentifier

fun List<Actions>.isFreeText(): Boolean {
    // Only the first action's targetType is checked.
    return this.isNotEmpty() && FREE_TEXT.equals(this[0].targetType, ignoreCase = true)
}
